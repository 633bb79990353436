/*
 * Shows a calendar of delivery dates, loads the available time slots through DateSelectorViewModel
 * and saves the date the user taps. Setup runs in lifecycle order: the view model and title bar
 * are set up when the activity is created, and onStart posts a delayed runnable that starts the
 * live data and observes the order. A non-null order triggers the slot request, which fills the
 * calendar or shows the empty container. After a successful save, viewModel.navigationAction
 * records that navigation is pending, and it is carried out only while the fragment is resumed,
 * either straight away or from the next onResume.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.calendar.CalendarView
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.DateSelectorNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.DateSelectorOrigin
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DateSelectorFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDateSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.CalendarViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.DateSelectorViewModel

import java.util.Date

import org.greenrobot.eventbus.EventBus

class DateSelectorFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = DateSelectorFragment().apply {
            // The key must match the one initViewModel reads, or viewModel.fragmentData is never
            // assigned from the arguments.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    private val handler = Handler()
    /**
     * Kept as a field so onDestroyView can cancel exactly this pending callback.
     */
    private val initRunnable = Runnable {
        viewModel.initLiveData()
        viewModel.orderLiveData.reObserve(this, orderObserver)
    }

    internal lateinit var binding: FragmentDateSelectorBinding
    internal lateinit var viewModel: DateSelectorViewModel

    /**
     * binding is assigned before the root is returned, because every later step reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            FragmentDateSelectorBinding.inflate(inflater, container, false).let {
                binding = it
                it.root
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before onStart, so viewModel is initialized by the time the delayed runnable uses
        // it.
        init()
    }

    override fun onStart() {
        super.onStart()
        // Posts again on every start, so initLiveData runs again each time the fragment becomes
        // visible.
        addObserver()
    }

    override fun onResume() {
        super.onResume()
        // Completes a navigation that a save finished while the fragment was not resumed.
        handleNavigationAfterTimeFrameSelected()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a still-pending runnable so it cannot start live data or observe after the view
        // is gone.
        handler.removeCallbacks(initRunnable)
    }

    private fun init() {
        // This loading indicator is ended only in the completion of the time-slot request.
        LoadingManager.startLoading(context)
        initViewModel()
        bindTitleBar()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_time_frame))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()

        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DateSelectorViewModel::class.java)
        // With no argument of this type, fragmentData keeps whatever value the view model already
        // holds.
        arguments?.getParcelable<DateSelectorFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    internal fun initHeaderTitleTexts() {
        binding.titleTextView?.text = viewModel.getHeaderItemTitle(resources)
        binding.subtitleTextView?.text = viewModel.getHeaderItemSubTitle()
    }

    private var orderObserver: Observer<Order?> = Observer {
        // A null order is ignored, so no request starts and the loading indicator stays up.
        it?.let { getDeliveryTimeSlots() }
    }

    // Live data is observed only after the fragment transition animation has finished
    private fun addObserver() {
        // The delay is the animation duration resource, used as milliseconds.
        handler.postDelayed(initRunnable, resources.getInteger(R.integer.fragment_anim_time).toLong())
    }

    private fun getDeliveryTimeSlots() {
        context?.let { context ->
            viewModel.getDeliveryTimeSlots(completion = { timeFrames, errorMessage ->
                LoadingManager.endLoading(context)
                // The answer can come after a chosen date has already closed the screen.
                if (!isAdded) return@getDeliveryTimeSlots
                if (timeFrames != null && !timeFrames.isNullOrEmpty()) {
                    // A non-empty list hides the empty state and binds the calendar.
                    binding.emptyContainer?.gone()
                    binding.dateRangeTextView?.text = viewModel.getDateRangeText(viewModel.startDate, viewModel.endDate, context)
                    binding.calendarView?.bind(CalendarViewAdapter(context, viewModel.getCalendarItemModels(context), dateSelectedListener))
                    initHeaderTitleTexts()
                } else {
                    // A null or empty result shows the empty state, and a dialog appears only when
                    // an error message was returned.
                    binding.emptyContainer?.visible()
                    errorMessage?.showAsDialog(context)
                }
            })
        }
    }

    internal val dateSelectedListener = object : CalendarView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            saveSelectedDate(date)
        }
    }

    internal fun saveSelectedDate(date: Date) {
        // The full-screen loading is ended in the completion whether or not the save failed.
        LoadingManager.startBlurFullScreenLoading(context)
        viewModel.saveTimeSlot(date, completion = { error ->
            LoadingManager.endFullScreenLoading(context)
            if (error == null) {
                // Set before the call so that, if the fragment is not resumed now, onResume still
                // finds it.
                viewModel.navigationAction = DateSelectorNavigationAction.NAVIGATION
                handleNavigationAfterTimeFrameSelected()
            } else error.showAsDialog(context)
        })
    }

    private fun handleNavigationAfterTimeFrameSelected() {
        // When not resumed, the flag is left untouched for onResume to handle.
        if (isResumed) {
            if (viewModel.navigationAction == DateSelectorNavigationAction.NAVIGATION) {
                // Only the checkout origin goes back, and the other origins just clear the flag.
                if (viewModel.fragmentData.origin == DateSelectorOrigin.CHECKOUT) {
                    NavigationManager.onBackPressed()
                }
                // Cleared so that a later onResume does not navigate a second time.
                viewModel.navigationAction = null
            }
        }
    }
}
