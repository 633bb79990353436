/*
 * Renders one language row with an optional flag, the language name and a background that marks
 * the current choice, and reports taps on the EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption
import hu.brarodor.android.loginetwebshop.event.LanguageSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewLanguageItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class LanguageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewLanguageItemBinding

    init {
        binding = ViewLanguageItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: LanguageItemModel) {
        // The system language option shows no flag. Every other option makes the flag visible
        // again, which a reused row hidden by an earlier system-language item needs.
        if (model.languageOption == LanguageOption.systemLanguage) {
            binding.flagIconTextView.gone()
        } else {
            binding.flagIconTextView.visible()
            binding.flagIconTextView.text = model.flagIconText
        }
        binding.languageNameTextView.text = model.languageName
        val colorRes = if (model.isLanguageSelected)
            R.color.colorLanguageChooserSelectedCell else R.color.colorLanguageChooserNormalCell
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
        // The listener is replaced on each bind, so it posts the option of the current model. Taps
        // post LanguageSelectedEvent even when this language is already selected.
        setOnClickListener {
            EventBus.getDefault().post(LanguageSelectedEvent(model.languageOption))
        }
    }
}
