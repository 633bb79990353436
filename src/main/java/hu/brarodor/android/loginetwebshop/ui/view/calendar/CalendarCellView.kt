/*
 * Renders one calendar day cell from a CalendarCellItemModel. bind formats the date into an
 * optional month label and a day label, using the locale DateUtils reads from the resources. It
 * then picks the cell background and the day text color from the model's status. The layout is
 * inflated once at construction and reused on every bind, so each call overwrites earlier state
 * only in the branches it enters.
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
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCalendarCellBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.util.DateUtils

import java.text.SimpleDateFormat

/**
 * The lint rule is suppressed because the view only offers a Context constructor, so it is created
 * in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CalendarCellView
(context: Context) : CalendarItemView<CalendarItemModel>(context) {

    // Inflated with attachToParent true, so the cell layout becomes this view's child when the
    // property initializer runs during construction.
    private var binding: ViewCalendarCellBinding =
        ViewCalendarCellBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: CalendarItemModel) {
        binding.run{
            // Other CalendarItemModel subtypes are ignored and leave the views as they were.
            if(model is CalendarCellItemModel)
            {
                if (model.isMonthVisible) {
                    val sdf = SimpleDateFormat(DateUtils.monthFormat, DateUtils.getLocaleFromContext(context.resources))
                    // Kotlin's no-argument uppercase() uses the invariant locale, not the locale
                    // passed to the formatter.
                    monthTextView.text = sdf.format(model.date).uppercase()
                    monthTextView.visible()
                } else {
                    monthTextView.invisible()
                }
                    /* Day */
                val sdf = SimpleDateFormat(DateUtils.simpleDayFormat, DateUtils.getLocaleFromContext(context.resources))
                dayTextView.text = sdf.format(model.date)

                /* Status */
                when(model.status){

                    // Only SELECTED sets a background drawable. The other two states set it to
                    // null, so a background left by an earlier SELECTED bind is removed.
                    CalendarCellStatus.SELECTABLE ->{
                        selectableBlockConstraintLayout.background = null
                        dayTextView.setTextColor(ContextCompat.getColor(context,R.color.colorCalendarCellContentTextColor))
                    }

                    CalendarCellStatus.NOT_SELECTABLE ->{
                        selectableBlockConstraintLayout.background = null
                        dayTextView.setTextColor(ContextCompat.getColor(context,R.color.colorCalendarCellUnavailableTextColor))
                    }

                    CalendarCellStatus.SELECTED ->{
                        selectableBlockConstraintLayout.background = ContextCompat.getDrawable(context,R.drawable.background_selected_calendar_cell)
                        dayTextView.setTextColor(ContextCompat.getColor(context,R.color.colorCalendarCellSelectedTextColor))
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
