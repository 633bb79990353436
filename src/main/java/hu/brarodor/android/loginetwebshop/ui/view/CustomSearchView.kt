/*
 * A search bar that turns typing into EventBus events. Text changes refresh or hide suggestions,
 * and the keyboard's enter or done action starts a search once enough characters are typed. Both
 * limits come from ConfigurationManager's main configuration and are read once, when the view is
 * built. Chosen suggestions and search-history records arrive as events and are written in through
 * fillSearchInput, which detaches the text watcher so that writing the text does not trigger
 * another suggestion request. Two optional right-side icons are set up through resource setters
 * and pass clicks on to listeners that the caller assigns.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import hu.brarodor.android.loginetwebshop.event.SearchRecordClickedEvent
import hu.brarodor.android.loginetwebshop.event.StartSearchEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.RefreshSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.SuggestionSelectedEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCustomSearchBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CustomSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val startSearchThreshold = ConfigurationManager.getMainConfiguration().startSearchThreshold
    private val searchSuggestionCharacterMinimum = ConfigurationManager.getMainConfiguration().searchSuggestionCharacterMinimum

    /**
     * Posts RefreshSuggestionsEvent when the text reaches searchSuggestionCharacterMinimum and
     * HideSuggestionsEvent otherwise; with a minimum of 3, "as" hides suggestions and "asp"
     * refreshes them. It also keeps the clear icon in step with the text.
     */
    private val textChangedListener = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            if (charSequence.length >= searchSuggestionCharacterMinimum) {
                EventBus.getDefault()
                    .post(RefreshSuggestionsEvent(charSequence.toString()))
            } else {
                EventBus.getDefault().post(HideSuggestionsEvent())
            }
            updateClearIconVisibility(charSequence.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }

    private val binding: ViewCustomSearchBinding = ViewCustomSearchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {
        // A search starts only for enter or done, only on key down when a key event exists, and
        // only with at least startSearchThreshold characters. The listener returns true in every
        // case, so the action is always reported as handled.
        binding.searchInputEditText.setOnEditorActionListener { textView, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) &&
                (event == null || event.action == KeyEvent.ACTION_DOWN) &&
                ((textView?.text?.length ?: 0) >= startSearchThreshold)
            ) {
                EventBus.getDefault().post(StartSearchEvent(textView!!.text.toString()))
            }
            true
        }

        binding.searchInputEditText?.addTextChangedListener(textChangedListener)

        binding.clearIconContainer?.setOnClickListener {
            // The watcher stays attached, so clearing reports the empty text just like typing and
            // also hides the clear icon.
            binding.searchInputEditText?.setText("")
        }

        binding.searchFirstRightSideIconContainer.setOnClickListener {
            searchFirstRightSideIconClickListener?.onClick(it)
        }

        binding.searchSecondRightSideIconContainer.setOnClickListener {
            searchSecondRightSideIconClickListener?.onClick(it)
        }
    }

    private fun updateClearIconVisibility(str: String) {
        if (str.isNotEmpty()) {
            binding.clearIconContainer?.visible()
        } else {
            binding.clearIconContainer?.gone()
        }
    }

    fun disableEditing() {
        // setText runs with the watcher attached, so suggestion events fire for the emptied text.
        binding.searchInputEditText?.setText("")
        binding.searchInputEditText?.isFocusableInTouchMode = false
        binding.searchInputEditText?.isFocusable = false
        binding.searchInputEditText?.isClickable = false
        binding.searchInputEditText?.isCursorVisible = false
    }

    fun enableEditing() {
        binding.searchInputEditText?.isFocusableInTouchMode = true
        binding.searchInputEditText?.isFocusable = true
        binding.searchInputEditText?.isClickable = true
        binding.searchInputEditText?.isCursorVisible = true
    }

    fun addContainerClickListener(onClickListener: OnClickListener) {
        // Android's setOnClickListener makes the view clickable again, so calling this after
        // disableEditing undoes its isClickable setting.
        binding.searchInputEditText?.setOnClickListener { onClickListener.onClick(it) }
    }

    fun removeContainerClickListener() {
        binding.searchInputEditText?.setOnClickListener(null)
    }

    fun resetSearchField() {
        fillSearchInput("")
        binding.clearIconContainer?.gone()
    }

    fun showKeyboard() {
        binding.searchInputEditText?.showSoftKeyboard()
    }

    /**
     * Fill search input text while temporary detach text change listener
     */
    private fun fillSearchInput(selectedSuggestion: String) {
        // Detaching first keeps setText from posting suggestion events. The cursor is moved to the
        // end, and the clear icon is updated by hand because the watcher never saw the change.
        binding.searchInputEditText?.removeTextChangedListener(textChangedListener)
        binding.searchInputEditText?.setText(selectedSuggestion)
        binding.searchInputEditText?.setSelection(selectedSuggestion.length)
        binding.searchInputEditText?.addTextChangedListener(textChangedListener)
        updateClearIconVisibility(selectedSuggestion)
    }

    /**
     * Setting a resource id above zero shows the icon and requests a new layout; setting zero or
     * less hides the container. The initial 0 does not run the setter.
     */
    var searchFirstRightSideIconRes: Int = 0
    set(value) {
      field = value
      if (value > 0) {
        binding.searchFirstRightSideIconContainer?.visible()
        binding.searchFirstRightSideIconImageView?.setImageResource(field)
        binding.rootConstraintLayout?.requestLayout()
      } else {
        binding.searchFirstRightSideIconContainer?.gone()
      }
    }

    var searchFirstRightSideIconClickListener: OnClickListener? = null

    /**
     * Follows the same rule as the first icon, for the second container.
     */
    var searchSecondRightSideIconRes: Int = 0
    set(value) {
      field = value
      if (value > 0) {
        binding.searchSecondRightSideIconContainer?.visible()
        binding.searchSecondRightSideIconImageView?.setImageResource(field)
        binding.rootConstraintLayout?.requestLayout()
      } else {
        binding.searchSecondRightSideIconContainer?.gone()
      }
    }

    var searchSecondRightSideIconClickListener: OnClickListener? = null

    /**
     * Returns an empty string when the field or its text is null.
     */
    fun getText(): String = binding.searchInputEditText?.text?.toString() ?: ""

    // region eventbus
    @Subscribe
    fun onSearchRecordClickedEvent(event: SearchRecordClickedEvent) {
        // Delivered by EventBus while this view is registered; it fills the field without asking
        // for new suggestions.
        fillSearchInput(event.searchExpression)
    }

    @Subscribe
    fun onSuggestionSelectedEvent(event: SuggestionSelectedEvent) {
        fillSearchInput(event.suggestion)
    }
    // endregion
}
