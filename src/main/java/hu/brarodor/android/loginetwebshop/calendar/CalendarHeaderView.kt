/*
 * Header row of seven equal-width labels showing short weekday names in the context's locale,
 * rotated so the week begins on a chosen day. Construction collects the seven TextViews and sizes
 * each to a seventh of the screen width minus padding. The labels stay unset until bind supplies
 * the start day.
 */
package hu.brarodor.android.loginetwebshop.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import hu.brarodor.android.loginetwebshop.common.DateUtils
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewCalendarHeaderBinding
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar

class CalendarHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle) {

    private val binding = ViewCalendarHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var startDay = Calendar.MONDAY
    private val dayTextViews = ArrayList<TextView>()

    init {
        populateDayTextViewList()
        initAllTextViewWidth()
    }

    /**
     * Expects a Calendar weekday constant from SUNDAY (1) to SATURDAY (7), so that exactly seven
     * names are built for the seven labels.
     */
    fun bind(startDay: Int = Calendar.MONDAY) {
        this.startDay = startDay

        addWeekDaysToTextViews()
    }

    private fun addWeekDaysToTextViews() {
        val symbols = DateFormatSymbols(DateUtils.getLocaleFromContext(context))
        val shortWeekDays = ArrayList<String>()
        // shortWeekdays is indexed by Calendar day constants; with startDay MONDAY (2) this loop
        // adds Mon to Sat and the next loop adds Sun, giving Mon..Sun.
        for (i in startDay..7) {
            shortWeekDays.add(symbols.shortWeekdays[i])
        }
        for (i in 1 until startDay) {
            shortWeekDays.add(symbols.shortWeekdays[i])
        }

        dayTextViews.forEachIndexed() { index, textView -> textView.text = shortWeekDays[index] }
    }

    private fun initAllTextViewWidth() {
        // Integer division into seven columns, with padding_medium counted twice, once per side.
        val textViewWidth =
            (resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.padding_medium)
                .toInt() * 2) / 7

        for (textView in dayTextViews) {
            // Views without layout params are skipped by the safe call but are still asked to
            // relayout.
            textView.layoutParams?.width = textViewWidth
            textView.requestLayout()
        }
    }

    private fun populateDayTextViewList() {
        dayTextViews.add(binding.firstDayTextView)
        dayTextViews.add(binding.secondDayTextView)
        dayTextViews.add(binding.thirdDayTextView)
        dayTextViews.add(binding.fourthDayTextView)
        dayTextViews.add(binding.fifthDayTextView)
        dayTextViews.add(binding.sixthDayTextView)
        dayTextViews.add(binding.seventhDayTextView)
    }

}
