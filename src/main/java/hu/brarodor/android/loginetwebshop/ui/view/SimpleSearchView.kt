/*
 * Wraps a search text field with a clear button: a TextWatcher shows the clear icon only while
 * there is text, and the keyboard's Done action hands the current text to the SearchListener and
 * hides the keyboard. updateTextInSearchBox lets callers fill the field from code.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSimpleSearchBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.UiUtils

class SimpleSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewSimpleSearchBinding
    /**
     * May stay null; Done then only hides the keyboard.
     */
    var listener: SearchListener? = null

    private val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, including setText calls from the clear button and
            // updateTextInSearchBox, so the icon tracks the field's content.
            if (s!!.isEmpty()) {
                binding.clearIconContainer?.gone()
            } else {
                binding.clearIconContainer?.visible()
            }
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewSimpleSearchBinding.inflate(inflater, this, true)
        binding.searchInputEditText.addTextChangedListener(textChangedListener)
        // Setting empty text fires the watcher, which then hides the clear icon.
        binding.clearIconContainer.setOnClickListener { binding.searchInputEditText?.setText("") }

        binding.searchInputEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true for Done consumes the action; any other action returns false and
                // gets the default handling.
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val searchText = binding.searchInputEditText?.text?.toString()
                        if (searchText != null) {
                            listener?.onSearchEvent(searchText)
                        }
                        UiUtils.hideSoftKeyboard(binding.searchInputEditText, context)
                        true
                    }
                    else -> false
                }
            }
        })
    }

    fun bind(listener: SearchListener) {
        this.listener = listener
    }

    fun updateTextInSearchBox(searchString: String) {
        binding.searchInputEditText?.setText(searchString)
        // Puts the cursor after the new text, for example at index 5 for a five-letter string.
        binding.searchInputEditText?.setSelection(searchString.length)
    }

    /**
     * Receives the field's full text each time Done is pressed, including an empty string.
     */
    interface SearchListener {
        fun onSearchEvent(searchString: String)
    }
}
