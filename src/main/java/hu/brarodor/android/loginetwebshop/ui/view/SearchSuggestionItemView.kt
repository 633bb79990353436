/*
 * Shows one search suggestion with the part that matches the user's typed input in bold. Tapping
 * it announces the selection and starts a search for it over EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.StartSearchEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.SuggestionSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.SuggestionTextItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSearchSuggestionItemBinding
import org.greenrobot.eventbus.EventBus

class SearchSuggestionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context, attrs, defStyle
) {

    private lateinit var binding: ViewSearchSuggestionItemBinding

    init {
        binding = ViewSearchSuggestionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: SuggestionTextItemModel) {
        val word = model.suggestion
        val spannable = SpannableString(word)
        // The match ignores case: suggestion "Aspirin" with input "pir" gives index 2, so
        // characters 2 up to 5 are bolded. Only the first occurrence is marked, and no match (-1)
        // leaves the text plain.
        val indexOfBold =
            word.lowercase().indexOf(model.inputString.lowercase())
        if (indexOfBold != -1) {
            spannable.setSpan(
                StyleSpan(BOLD),
                indexOfBold,
                indexOfBold + model.inputString.length,
                0
            )
        }
        binding.suggestionTextView?.text = spannable

        // Two events are posted in order, first the selection and then the search request, and
        // both carry the full suggestion text rather than the typed input.
        binding.rootConstraintLayout.setOnClickListener {
            EventBus.getDefault().post(SuggestionSelectedEvent(model.suggestion))
            EventBus.getDefault().post(StartSearchEvent(model.suggestion))
        }
    }
}
