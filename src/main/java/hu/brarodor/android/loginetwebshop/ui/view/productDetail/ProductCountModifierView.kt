/*
 * Displays a product's quantity and price label and lets the user step the quantity up or down.
 * After bind stores the item model, the buttons adjust the step count held by its view model.
 * Every change, and each of two sticky EventBus events, ends in updateText, which asks the view
 * model for the current count and price and formats them into one HTML string. The view model is
 * therefore the shared state that the buttons, the events and the label all go through.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateCountModifierAfterUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateCountModifierEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductCountModifierItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductCountModifierBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.setHtmlText
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductCountModifierView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = ViewProductCountModifierBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Set only by bind, so bind has to run before a click or an event reaches updateText, or
     * reading this throws.
     */
    private lateinit var model: ProductCountModifierItemModel

    /**
     * Re-binding replaces both click listeners, so only the latest model's view model receives the
     * step changes.
     */
    fun bind(model: ProductCountModifierItemModel) {
        this.model = model

        updateText()

        binding.increaseImageButton.setOnClickListener {
            // The view model decides whether another step is allowed; when it refuses, the click
            // changes nothing and the label is not redrawn.
            if(model.viewModel.isCountIncreaseEnabled()) {
                model.viewModel.countModifierStepCount += 1

                updateText()
            }
        }

        binding.decreaseImageButton.setOnClickListener {
            // Step count never goes below 1 through this button: at 1 the click does nothing, at 3
            // it becomes 2.
            if (model.viewModel.countModifierStepCount > 1) {
                model.viewModel.countModifierStepCount -= 1

                updateText()
            }
        }
    }

    /**
     * Fills price_by_amount with four values in order: the rounded count, the selected unit, the
     * locale-formatted price and the currency. The result is rendered as HTML.
     */
    private fun updateText() {
        binding.contentTextView.setHtmlText(
            resources.getString(
                R.string.price_by_amount,
                model.viewModel.calculateCountForCountModifierLabel().roundAfterOperation().formatToString(),
                model.viewModel.selectedUnit,
                model.viewModel.calculatePriceForCountModifierLabel().formatAccordingLocale(),
                model.currency
            )
        )
    }

    @Subscribe(sticky = true)
    fun onUpdateCountModifierEvent(event: UpdateCountModifierEvent) {
        // Removing the sticky event stops it from being delivered again to a later subscriber or
        // re-registration; the label is then rebuilt from the view model.
        EventBus.getDefault().removeStickyEvent(event)
        updateText()
    }

    @Subscribe(sticky = true)
    fun onUpdateCountModifierAfterUnitChangedEvent(event: UpdateCountModifierAfterUnitChangedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        updateText()
    }
}
