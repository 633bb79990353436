package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.suggestion.InputSuggestionSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressSuggestionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewInputSuggestionItemBinding

import org.greenrobot.eventbus.EventBus

/**
 * Recyclerview item with a textview. Covers the basic elements of the suggestion list shown under
 * the focused input field.
 * Onclick posts an event on the EventBus.
 */
class InputSuggestionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            BaseView(context, attrs, defStyle)
{
    private lateinit var binding : ViewInputSuggestionItemBinding

    init {
        binding = ViewInputSuggestionItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Makes the typed input bold in the suggestion; on click posts the selection on the EventBus. */
    fun bind(itemModel: AddressSuggestionItemModel) {
        val originalString =  itemModel.location.formattedLocation(itemModel.fieldTypes)
        val spannableString = SpannableString(originalString)

        // Both strings are lowercased, so the match ignores case. Only the first occurrence is
        // found. For example, input "ut" in "Fő út" gives beginIndex 3.
        val beginIndex = originalString.lowercase().indexOf(itemModel.inputString.lowercase(),0, false)
        if (beginIndex != -1)
            // The span covers the input's length starting at the match, so the location keeps its
            // own casing while the typed part is shown bold. An empty input gives a zero-length
            // span.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), beginIndex, beginIndex + itemModel.inputString.length, 0)

        binding.suggestionTextView.text = spannableString
        // The listener captures this itemModel and is replaced on every bind, so a recycled item
        // posts the location of its latest data.
        binding.rootRelativeLayout.setOnClickListener {
            EventBus.getDefault().post(InputSuggestionSelectedEvent(itemModel.location, itemModel.fieldTypes))
        }
    }
}
