/*
 * Shows a price range filter: bind sets the seek bar's bounds and starting thumb positions from a
 * RangeFilterItemModel and labels both ends with locale-formatted amounts and the currency. While
 * a thumb is dragged only the labels follow it; when the drag ends, a FilterPriceRangeChangedEvent
 * with the filter id and the chosen range is posted on the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.filter.FilterPriceRangeChangedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.RangeFilterItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewRangeSeekbarBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale

import org.greenrobot.eventbus.EventBus

class RangeSeekbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ViewRangeSeekbarBinding

    init {
        binding = ViewRangeSeekbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: RangeFilterItemModel) {
        with(binding) {
            rangeSeekBar.setMinValue(model.minValue)
            rangeSeekBar.setMaxValue(model.maxValue)
            rangeSeekBar.setMinStartValue(model.selectedMinValue)
            rangeSeekBar.setMaxStartValue(model.selectedMaxValue)
            // On bind the labels show the range bounds, not the selected values: with minValue 0
            // and selectedMinValue 100 the left label reads 0 until a thumb moves.
            minValueTextView.text = "${model.minValue.toDouble().formatAccordingLocale()} ${model.currency}"
            maxValueTextView.text = "${model.maxValue.toDouble().formatAccordingLocale()} ${model.currency}"
            // apply() follows all the setters above, so the bounds and start values are set before
            // the listeners are attached.
            rangeSeekBar.apply()

            // This listener fires repeatedly during a drag and only rewrites the labels; no event
            // is posted from it.
            rangeSeekBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                minValueTextView.text = "${minValue.toDouble().formatAccordingLocale()} ${model.currency}"
                maxValueTextView.text = "${maxValue.toDouble().formatAccordingLocale()} ${model.currency}"
            }
            // The final-value listener posts the event once per finished drag, converting both
            // values to Float for the event.
            rangeSeekBar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                EventBus.getDefault().post(
                    FilterPriceRangeChangedEvent(
                        model.filterId,
                        minValue.toFloat(),
                        maxValue.toFloat()
                    )
                )
            }
        }
    }

}
