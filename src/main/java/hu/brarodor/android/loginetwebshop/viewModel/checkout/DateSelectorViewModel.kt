/*
 * Backs a checkout date-picker screen. It loads delivery time slots for the order held in the
 * checkout repository's LiveData, turns the span they cover into one calendar cell per day, and
 * saves a chosen day back as a time slot. initLiveData should run first, because every lookup
 * reads orderLiveData's current value. getDeliveryTimeSlots must succeed before
 * getCalendarItemModels, which needs startDate and endDate set. The fetched slots are cached in
 * one private list that both saveTimeSlot and the calendar builder search by day.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.calendar.CalendarCellStatus
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.DeliveryTimeSlotClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.DateSelectorNavigationAction
import hu.brarodor.android.loginetwebshop.model.fragmentData.DateSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.CalendarCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryTimeFrameSelectable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateSelectorViewModel(application: Application) : AndroidViewModel(application),
    DeliveryTimeFrameSelectable {

    private val checkoutRepository = RepositoryFactory.getCheckoutRepository()

    lateinit var fragmentData: DateSelectorFragmentData
    var startDate: Date? = null
    var endDate: Date? = null
    var navigationAction: DateSelectorNavigationAction? = null

    /**
     * Starts as a MutableLiveData with no value, so until initLiveData swaps it every order lookup
     * falls back to empty strings or defaults.
     */
    var orderLiveData: LiveData<Order> = MutableLiveData()

    /**
     * Null until the first successful getDeliveryTimeSlots; until then saveTimeSlot uses the raw
     * date and no calendar cell has slots.
     */
    private var deliveryTimeSlots: ArrayList<DeliveryTimeSlot>? = null

    fun initLiveData() {
        orderLiveData = checkoutRepository.checkoutLiveDataOnly
    }

    fun saveTimeSlot(date: Date, completion: (error: String?) -> Unit) {
        val calendar = createCalendar(date)
        // Takes the first cached slot whose start lies on the same local day as date. Picking
        // 10:00 on a day whose slot runs 08:00–16:00 saves 08:00–16:00; with no match, both ends
        // are date itself.
        var deliveryTimeSlot: DeliveryTimeSlot? = deliveryTimeSlots?.find {
            val deliveryTimeSlotCalendar = createCalendar(it.fromDate)
            calendar.isSameDay(deliveryTimeSlotCalendar)
        }

        saveSelectedTimeSlot(
            selectedDeliveryMethodId = getSelectedDeliveryMethodId(),
            orderId = getOrderId(),
            fromDate = deliveryTimeSlot?.fromDate ?: date,
            toDate = deliveryTimeSlot?.toDate ?: date,
            completion = completion
        )
    }

    /**
     * Empty string when no order value is loaded yet.
     */
    private fun getOrderId(): String {
        return orderLiveData.value?.orderId ?: ""
    }

    private fun getSelectedDeliveryMethodId(): String {
        return orderLiveData.value?.selectedDeliveryMethod?.deliveryId ?: ""
    }

    fun getHeaderItemTitle(resources: Resources): String {
        // A missing setup is treated as shipToAddress, so the title falls back to the home
        // delivery string; both pickup setups show the delivery point name instead.
        return when(orderLiveData.value?.selectedDeliveryMethod?.setup ?: DeliveryMethodSetup.shipToAddress) {
            DeliveryMethodSetup.shipToAddress -> resources.getString(R.string.home_delivery)
            DeliveryMethodSetup.pickAddress,
            DeliveryMethodSetup.pickFromManyAddresses -> orderLiveData.value?.selectedDeliveryPoint?.name ?: ""
        }
    }

    fun getHeaderItemSubTitle(): String {
        return when(orderLiveData.value?.selectedDeliveryMethod?.setup ?: DeliveryMethodSetup.shipToAddress) {
            DeliveryMethodSetup.shipToAddress -> orderLiveData.value?.shippingAddress?.address?.formattedAddress() ?: ""

            DeliveryMethodSetup.pickAddress,
            DeliveryMethodSetup.pickFromManyAddresses -> orderLiveData.value?.selectedDeliveryPoint?.address?.formattedAddress() ?: ""
        }
    }

    /**
     * Compares year and day of year, so any two times on the same local day match, while Dec 31
     * and Jan 1 differ by year.
     */
    private fun Calendar.isSameDay(calendar: Calendar): Boolean {
        return this[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] &&
                this[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

    /**
     * Uses the device's default time zone, so day matching is done in local time.
     */
    private fun createCalendar(date: Date): Calendar {
        return Calendar.getInstance(TimeZone.getDefault()).also {
            it.time = date
        }
    }

    fun getCalendarItemModels(context: Context?): ArrayList<CalendarCellItemModel> {
        val calendarCellItemModels = arrayListOf<CalendarCellItemModel>()
        val dateFormat =
            SimpleDateFormat(DateUtils.getYearMonthShortDayFormat(), DateUtils.getLocaleFromContext(context?.resources))

        // Slots are keyed by their start formatted as year-month-day text, and each cell looks
        // them up with the same format. A slot crossing midnight is filed only under its start
        // day.
        val groupedDeliveryTimeSlots = deliveryTimeSlots?.groupBy { dateFormat.format(it.fromDate) }

        val startCalendar = Calendar.getInstance(TimeZone.getDefault())
        val endCalendar = Calendar.getInstance(TimeZone.getDefault())
        startCalendar.time = startDate
        endCalendar.time = endDate

        // Makes one cell per day while the cursor is strictly before endDate, keeping the time of
        // day. With start Mon 08:00, an end on Wed at 18:00 gives Mon, Tue and Wed, but an end on
        // Wed at 06:00 gives only Mon and Tue.
        while (startCalendar.before(endCalendar)) {
            calendarCellItemModels.add(
                createCalendarCellItemModel(
                    context?.resources,
                    startCalendar,
                    groupedDeliveryTimeSlots?.get(dateFormat.format(startCalendar.time))
                )
            )
            startCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return calendarCellItemModels
    }

    private fun createCalendarCellItemModel(
        resources: Resources?,
        calendar: Calendar,
        dailyTimeSlots: List<DeliveryTimeSlot>?
    ): CalendarCellItemModel {
        return CalendarCellItemModel(
            date = calendar.time,
            status = getCalendarCellStatus(dailyTimeSlots, calendar)
        ).also {
            // The label is set after construction because it depends on the status computed for
            // the cell.
            it.label = getCalendarCellLabel(resources, it.status, dailyTimeSlots)
        }
    }

    private fun getCalendarCellLabel(resources: Resources?, calendarCellStatus: CalendarCellStatus, dailyTimeSlots: List<DeliveryTimeSlot>?): String {
        return "-"
    }

    private fun getCalendarCellStatus(timeSlots: List<DeliveryTimeSlot>?, cell: Calendar): CalendarCellStatus {
        // The day of the order's already chosen slot shows SELECTED even if it has no available
        // slot. Otherwise a day is selectable when any of its slots has status available.
        val isSelectedTimeSlotDay = orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryFromDate?.let {
            createCalendar(it).isSameDay(cell)
        } ?: false

        return when {
            isSelectedTimeSlotDay -> CalendarCellStatus.SELECTED
            timeSlots?.any { it.status == DeliveryTimeSlotStatus.available } == true -> CalendarCellStatus.SELECTABLE
            else -> CalendarCellStatus.NOT_SELECTABLE
        }
    }

    /**
     * Returns an empty string if either date is null; otherwise it gives "start - end" in the
     * locale's year-month-short-day format.
     */
    fun getDateRangeText(startDate: Date?, endDate: Date?, context: Context?): String {
        startDate ?: return ""
        endDate ?: return ""

        val dateFormat =
            SimpleDateFormat(DateUtils.getYearMonthShortDayFormat(), DateUtils.getLocaleFromContext(context?.resources))

        return "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
    }

    fun getDeliveryTimeSlots(completion: (timeSlots: ArrayList<DeliveryTimeSlot>?,
                                          error: String?) -> Unit) {
        var shippingPointId: String? = null

        val timeSlotClientData = DeliveryTimeSlotClientData(
            orderLiveData.value?.selectedDeliveryMethod?.deliveryId,
            orderLiveData.value?.selectedPostalCode
        )

        // The shipping point id is sent for every setup except pickAddress, including
        // shipToAddress, and is null when no delivery point is selected.
        if (orderLiveData.value?.selectedDeliveryMethod?.setup != DeliveryMethodSetup.pickAddress) {
            shippingPointId = orderLiveData.value?.selectedDeliveryPoint?.pointId
            timeSlotClientData.shippingPointId = shippingPointId
        }

        checkoutRepository.getDeliveryTimeSlots(timeSlotClientData) { timeSlots, error ->
            if (timeSlots != null) {
                // Replaces the cache only on success, so an error keeps the earlier slots and
                // dates.
                deliveryTimeSlots = timeSlots
                // The calendar spans the days of the loaded slots.
                startDate = timeSlots.minOfOrNull { it.fromDate }
                // An empty slot list leaves both startDate and endDate null.
                endDate = timeSlots.maxOfOrNull { it.toDate }
                completion(timeSlots, null)
            } else {
                completion(null, error)
            }
        }
    }
}
