/*
 * Renders one language row with a check indicator and makes only unselected languages tappable,
 * each tap posting LanguageSelectedEvent.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.LanguageSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemLanguageBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class LanguageOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    private lateinit var binding: ListItemLanguageBinding

    init {
        binding = ListItemLanguageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: LanguageOptionItemModel) {
        binding.languageTextView.text = model.languageName
        // The indicator and the click behaviour always switch together, so the visible mark shows
        // which row ignores taps.
        if (model.isLanguageSelected) {
            binding.selectedLanguageIndicatorImageView.visible()
            // Clearing the listener matters for reused rows: without it, a row bound earlier to an
            // unselected language would still post that older option.
            binding.rootConstraintLayout.setOnClickListener(null)
        } else {
            binding.selectedLanguageIndicatorImageView.gone()
            // A new listener on each bind captures the current model's option.
            binding.rootConstraintLayout.setOnClickListener {
                EventBus.getDefault().post(LanguageSelectedEvent(model.languageOption))
            }
        }
    }
}
