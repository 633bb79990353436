/*
 * Loads the delivery time slots for the order and shows them as a calendar plus a frame selector
 * for the selected day, then saves the frame the user picks. init sets fragmentData, posts the
 * title bar, initialises the view model's live data and observes the order. The first non-null
 * order triggers the only slot request. After a successful load, updateUi rebinds the calendar and
 * selector from view model state, and each date tap stores the day in the view model and rebinds
 * them. A picked frame goes to saveTimeSlot, and on success fragmentData.origin chooses the next
 * screen.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.calendar.CalendarView
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.TimeFrameFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentTimeFrameCalendarBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.timeFrameSelector.listener.OnTimeFrameSelectListener
import hu.brarodor.android.loginetwebshop.ui.adapter.CalendarViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.TimeFrameViewModel

import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Delivery time frame of the current order, after the delivery method (and postal code or point)
 * was chosen: a day in the calendar, then one of that day's frames. A saved frame leads on to the
 * checkout when the screen was opened from the cart's checkout button, and back otherwise.
 */
class TimeFrameFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = TimeFrameFragment().apply {
            // This key must match the one read in initViewModel.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    private lateinit var binding: FragmentTimeFrameCalendarBinding
    lateinit var viewModel: TimeFrameViewModel
    /**
     * Set before the request starts, so later order emissions, such as a changed order, do not
     * start another one. The flag lives as long as the fragment instance.
     */
    private var isTimeSlotRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        binding = FragmentTimeFrameCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        // The live data is initialised before the observer is attached, with this fragment as the
        // lifecycle owner.
        viewModel.initLiveData()
        viewModel.orderLiveData.reObserve(this, orderObserver)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TimeFrameViewModel::class.java)
        // Without arguments a default TimeFrameFragmentData is used, so fragmentData, whose origin
        // is read after saving, is always set.
        viewModel.fragmentData = arguments?.getParcelable("fragment_data_key") ?: TimeFrameFragmentData()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_time_frame))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    // The frames are asked once, when the order is first there.
    private val orderObserver: Observer<Order?> = Observer { order ->
        if (order != null && !isTimeSlotRequested) {
            isTimeSlotRequested = true
            getDeliveryTimeSlots()
        }
    }

    private fun getDeliveryTimeSlots() {
        LoadingManager.startLoading(context)
        viewModel.getDeliveryTimeSlots { timeSlots, errorMessage ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                // Both checks must pass. A non-empty list in which hasAvailableTimeSlot finds
                // nothing available also ends in the empty container.
                if (!timeSlots.isNullOrEmpty() && viewModel.hasAvailableTimeSlot()) {
                    binding.emptyContainer.gone()
                    // The date range text is set only here, so it stays unset while the empty
                    // container is shown.
                    binding.dateRangeTextView.text = viewModel.getDateRangeText(resources)
                    updateUi()
                } else {
                    binding.emptyContainer.visible()
                    // The dialog appears only when there is a message. An empty result without an
                    // error shows just the empty container.
                    errorMessage?.showAsDialog(context)
                }
            }
        }
    }

    private fun updateUi() {
        // This local value shadows the property. With no context the rebind is skipped entirely.
        val context = context ?: return
        // Each call builds a new CalendarViewAdapter from the view model's current calendar
        // models, so the selected day is reflected on every rebind.
        binding.calendarView.bind(CalendarViewAdapter(context, viewModel.getCalendarItemModels(), dateSelectedListener))
        binding.selectedDayTextView.text = viewModel.getSelectedDayText(resources)
        binding.selectedDateTextView.text = viewModel.getSelectedDateText(resources)
        // The selector model carries timeFrameSelectListener, which is how a picked frame reaches
        // saveTimeFrame.
        binding.timeFrameSelectorView.bind(viewModel.createTimeFrameSelectorModel(resources, timeFrameSelectListener))
    }

    /**
     * Initialised when the fragment is constructed, so it exists before updateUi first hands it to
     * the adapter.
     */
    private val dateSelectedListener = object : CalendarView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            // The chosen day is kept in the view model. The calendar, both day texts and the
            // selector are all rebuilt from it.
            viewModel.selectedDay = date
            updateUi()
        }
    }

    private val timeFrameSelectListener = object : OnTimeFrameSelectListener {
        override fun onTimeFrameSelected(startDate: Date, endDate: Date) {
            saveTimeFrame(startDate, endDate)
        }
    }

    private fun saveTimeFrame(startDate: Date, endDate: Date) {
        LoadingManager.startBlurFullScreenLoading(context)
        // Unlike the other callbacks, the full-screen loading is ended before the isAdded check,
        // so it ends even when the fragment is no longer added.
        viewModel.saveTimeSlot(startDate, endDate) { error ->
            LoadingManager.endFullScreenLoading(context)
            if (isAdded) {
                if (error == null) {
                    // Only CHECKOUT moves forward to the checkout. Any other origin returns to the
                    // previous screen.
                    if (viewModel.fragmentData.origin == TimeFrameOrigin.CHECKOUT) {
                        NavigationManager.navigateToCheckout()
                    } else {
                        NavigationManager.onBackPressed()
                    }
                } else {
                    // On failure the screen stays open, so another frame can be picked.
                    error.showAsDialog(context)
                }
            }
        }
    }
}
