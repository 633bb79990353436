/*
 * Renders a calendar day cell that carries an extra text label. Like the plain cell, it formats
 * the month, shown only when the model asks, and the day with SimpleDateFormat in the locale from
 * DateUtils, then copies the model's label into its own text view. The status chooses one color
 * for both the label and the day, plus a background drawable only for SELECTED. Binding does
 * nothing for models that are not CalendarCellItemModel, and a status outside the three handled
 * ones keeps whatever colors and background the views already had.
 */
package hu.brarodor.android.loginetwebshop.ui.view.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.calendar.itemView.CalendarItemView
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CalendarCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCalendarLabeledCellBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.util.DateUtils

import java.text.SimpleDateFormat

/**
 * Constructed only in code from a Context, so the lint warning about missing XML constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class CalendarLabeledCellView
(context: Context) : CalendarItemView<CalendarItemModel>(context) {

    // Created during construction and attached as a child of this view, so the binding's views
    // exist before bind is first called.
    private var binding: ViewCalendarLabeledCellBinding =
        ViewCalendarLabeledCellBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: CalendarItemModel) {
        binding.run{
            if(model is CalendarCellItemModel)
            {
                // When the month is hidden, the label is only made invisible, and its earlier text
                // stays set.
                if (model.isMonthVisible) {
                    val sdf = SimpleDateFormat(DateUtils.monthFormat, DateUtils.getLocaleFromContext(context.resources))
                    monthTextView.text = sdf.format(model.date).uppercase()
                    monthTextView.visible()
                } else {
                    monthTextView.invisible()
                }
                    /* Day */
                val sdf = SimpleDateFormat(DateUtils.simpleDayFormat, DateUtils.getLocaleFromContext(context.resources))
                dayTextView.text = sdf.format(model.date)
                // The label is set for every status, including NOT_SELECTABLE.
                labelTextView.text = model.label

                /* Status */
                when(model.status){

                    // Within each status branch, the label and the day always use the same color
                    // resource.
                    CalendarCellStatus.SELECTABLE ->{
                        selectableBlockConstraintLayout.background = null
                        labelTextView.setTextColor(
                                ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellContentTextColor
                            )
                        )
                        dayTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellContentTextColor
                            )
                        )
                    }

                    CalendarCellStatus.NOT_SELECTABLE ->{
                        selectableBlockConstraintLayout.background = null
                        labelTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellUnavailableTextColor
                            )
                        )
                        dayTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellUnavailableTextColor
                            )
                        )
                    }

                    // The selected look comes from background_selected_calendar_cell, the same
                    // drawable the plain cell uses.
                    CalendarCellStatus.SELECTED ->{
                        selectableBlockConstraintLayout.background = ContextCompat.getDrawable(context,R.drawable.background_selected_calendar_cell)
                        labelTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellSelectedTextColor
                            )
                        )
                        dayTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorCalendarCellSelectedTextColor
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
