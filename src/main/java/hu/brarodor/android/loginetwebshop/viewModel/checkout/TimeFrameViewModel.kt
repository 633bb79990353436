/*
 * Fetches the delivery time slots for the current order and turns them into calendar cells (one
 * per day across the slot range) and time frame cells for the selected day. initLiveData must run
 * first so that orderLiveData is the repository's order. getDeliveryTimeSlots then stores the
 * slots and picks selectedDay, and the model builders and text getters all read that shared state.
 * A chosen frame is passed to saveSelectedTimeSlot of DeliveryTimeFrameSelectable, together with
 * the order's delivery id and order id. Until slots arrive, the calendar and the range text are
 * empty and hasAvailableTimeSlot is false.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.DeliveryTimeSlotClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.model.fragmentData.TimeFrameFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.CalendarCellItemModel
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.listener.OnTimeFrameSelectListener
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameCellItemModel
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameSelectorModel
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryTimeFrameSelectable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The delivery time frames of the current order's delivery method: a calendar of the days that
 * have frames, and the frames of the chosen day. A chosen frame is saved on the order.
 */
class TimeFrameViewModel : ViewModel(), DeliveryTimeFrameSelectable {

    private val checkoutRepository = RepositoryFactory.getCheckoutRepository()

    lateinit var fragmentData: TimeFrameFragmentData
    var orderLiveData: LiveData<Order> = MutableLiveData()

    /**
     * Holds the slots of the last successful fetch; a success replaces the whole list, and a
     * failure leaves it as it was.
     */
    private var deliveryTimeSlots: ArrayList<DeliveryTimeSlot> = arrayListOf()
    /**
     * Public and settable, so the calendar and the frame list follow whichever day the caller sets
     * here.
     */
    var selectedDay: Date? = null

    /**
     * Until this runs, orderLiveData is an empty placeholder.
     */
    fun initLiveData() {
        orderLiveData = checkoutRepository.checkoutLiveDataOnly
    }

    /**
     * Asks the frames for the order's delivery method, postal code and (except for pickAddress)
     * delivery point, the same way as the date selector. On success the first day with a free
     * frame (or the day of the frame already chosen) becomes the selected day.
     */
    fun getDeliveryTimeSlots(completion: (timeSlots: ArrayList<DeliveryTimeSlot>?, error: String?) -> Unit) {
        val order = orderLiveData.value
        val timeSlotClientData = DeliveryTimeSlotClientData(order?.selectedDeliveryMethod?.deliveryId, order?.selectedPostalCode)
        // Only the pickAddress setup leaves the shipping point id unset. Any other setup sets it,
        // including a null order or method (null is not pickAddress), in which case the id itself
        // may be null.
        if (order?.selectedDeliveryMethod?.setup != DeliveryMethodSetup.pickAddress) {
            timeSlotClientData.shippingPointId = order?.selectedDeliveryPoint?.pointId
        }
        checkoutRepository.getDeliveryTimeSlots(timeSlotClientData) { timeSlots, error ->
            if (timeSlots != null) {
                deliveryTimeSlots = timeSlots
                // A frame already saved on the order wins, even if its day has no free frame.
                // Otherwise the first available slot in list order, not sorted by date, gives the
                // day; without one the day is null.
                selectedDay = order?.selectedDeliveryTimeSlot?.deliveryFromDate
                        ?: timeSlots.firstOrNull { it.status == DeliveryTimeSlotStatus.available }?.fromDate
                completion(timeSlots, null)
            } else {
                completion(null, error)
            }
        }
    }

    fun hasAvailableTimeSlot() = deliveryTimeSlots.any { it.status == DeliveryTimeSlotStatus.available }

    /**
     * One cell per day from the first to the last frame's day. A day is selectable when it has a
     * free frame.
     */
    fun getCalendarItemModels(): ArrayList<CalendarCellItemModel> {
        val itemModels = arrayListOf<CalendarCellItemModel>()
        // An empty slot list yields no cells. The range spans the earliest to the latest slot
        // start.
        val first = deliveryTimeSlots.minByOrNull { it.fromDate } ?: return itemModels
        val last = deliveryTimeSlots.maxByOrNull { it.fromDate } ?: return itemModels
        // The loop starts from midnight of the first slot's day and runs while that midnight is
        // not after the last slot's start. Example: first slot Mon 14:00 and last slot Wed 09:00
        // give Mon, Tue and Wed, because Thu 00:00 is after Wed 09:00. Days without slots in
        // between become NOT_SELECTABLE.
        val day = startOfDay(first.fromDate)
        while (!day.time.after(last.fromDate)) {
            val date = day.time
            val status = when {
                // The selected day is checked before availability, so it shows SELECTED even when
                // it has no free frame.
                selectedDay?.let { isSameDay(it, date) } == true -> CalendarCellStatus.SELECTED
                slotsOfDay(date).any { it.status == DeliveryTimeSlotStatus.available } -> CalendarCellStatus.SELECTABLE
                else -> CalendarCellStatus.NOT_SELECTABLE
            }
            itemModels.add(CalendarCellItemModel(date = date, status = status))
            // Calendar.add carries the day over month and year ends.
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return itemModels
    }

    /**
     * The frames of the selected day. The frame the order already has is shown selected.
     */
    fun createTimeFrameSelectorModel(resources: Resources, listener: OnTimeFrameSelectListener): TimeFrameSelectorModel {
        val timeFormat = SimpleDateFormat(DateUtils.hourMinuteFormat, DateUtils.getLocaleFromContext(resources))
        val selectedFrom = orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryFromDate
        val itemModels = arrayListOf<TimeFrameCellItemModel>()
        selectedDay?.let { day ->
            slotsOfDay(day).sortedBy { it.fromDate }.forEach { slot ->
                val state = when {
                    // The order's saved frame is matched by exact start Date equality and checked
                    // before status, so it stays selected even when its slot is full.
                    slot.fromDate == selectedFrom -> TimeFrameCellState.SELECTED
                    slot.status == DeliveryTimeSlotStatus.available -> TimeFrameCellState.SELECTABLE
                    slot.status == DeliveryTimeSlotStatus.full -> TimeFrameCellState.FULL
                    else -> TimeFrameCellState.NOT_AVAILABLE
                }
                itemModels.add(TimeFrameCellItemModel(slot.fromDate, slot.toDate, 1,
                        "${timeFormat.format(slot.fromDate)} - ${timeFormat.format(slot.toDate)}", state))
            }
        }
        // A null selectedDay gives an empty frame list.
        return TimeFrameSelectorModel(itemModels, listener)
    }

    fun saveTimeSlot(fromDate: Date, toDate: Date, completion: (error: String?) -> Unit) {
        val order = orderLiveData.value
        // A missing order or delivery method passes empty strings for the ids.
        saveSelectedTimeSlot(order?.selectedDeliveryMethod?.deliveryId ?: "", order?.orderId ?: "", fromDate, toDate, completion)
    }

    /**
     * The pattern gives the full weekday name in the resources' locale; the text is empty when no
     * day is selected.
     */
    fun getSelectedDayText(resources: Resources): String =
            selectedDay?.let { SimpleDateFormat("EEEE", DateUtils.getLocaleFromContext(resources)).format(it) } ?: ""

    fun getSelectedDateText(resources: Resources): String =
            selectedDay?.let { SimpleDateFormat(DateUtils.getYearMonthShortDayFormat(), DateUtils.getLocaleFromContext(resources)).format(it) } ?: ""

    fun getDateRangeText(resources: Resources): String {
        // The range covers the earliest to the latest slot start, and is empty when there are no
        // slots.
        val first = deliveryTimeSlots.minByOrNull { it.fromDate } ?: return ""
        val last = deliveryTimeSlots.maxByOrNull { it.fromDate } ?: return ""
        val dateFormat = SimpleDateFormat(DateUtils.getYearMonthShortDayFormat(), DateUtils.getLocaleFromContext(resources))
        return "${dateFormat.format(first.fromDate)} - ${dateFormat.format(last.fromDate)}"
    }

    /**
     * The result keeps the stored list order; callers sort it where order matters.
     */
    private fun slotsOfDay(day: Date) = deliveryTimeSlots.filter { isSameDay(it.fromDate, day) }

    private fun startOfDay(date: Date): Calendar = Calendar.getInstance().also {
        it.time = date
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Compares the year and the day of year in the device's default time zone, so time of day is
     * ignored.
     */
    private fun isSameDay(first: Date, second: Date): Boolean {
        val firstCalendar = startOfDay(first)
        val secondCalendar = startOfDay(second)
        return firstCalendar[Calendar.YEAR] == secondCalendar[Calendar.YEAR] &&
                firstCalendar[Calendar.DAY_OF_YEAR] == secondCalendar[Calendar.DAY_OF_YEAR]
    }
}
