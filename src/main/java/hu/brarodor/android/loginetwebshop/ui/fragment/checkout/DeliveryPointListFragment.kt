/*
 * Shows the delivery points or stores for one shipping method, lets the user filter them by search
 * text, and handles picking one. init, run from onActivityCreated, loads the view model from the
 * arguments and wires the search box, list, observers, title bar and checkout indicator; onStart
 * then either re-renders the loaded points or requests them. Search results, selections and
 * location changes arrive as EventBus events and either redraw the list or start selection.
 * Picking a point for checkout either checks the cart for differences and selects the delivery
 * method before going to the time-frame screen, or selects the point directly and moves on.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.enumeration.CartQueryType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryPointEvent
import hu.brarodor.android.loginetwebshop.event.UpdateDeliveryPointsAfterFilterEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationAvailableEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationRequestedEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationUnavailableEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointListFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeliveryPointListBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.DeliveryPointsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.SimpleSearchView
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.DeliveryPointListViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeliveryPointListFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
                DeliveryPointListFragment().apply {
                    // The key must match the one read back in initViewModel, or fragmentData stays
                    // at the view model's default.
                    arguments = bundleOf("fragment_data_key" to data)
                }
    }

    /**
     * Assigned in onCreateView; every later view access depends on that having run.
     */
    private lateinit var binding: FragmentDeliveryPointListBinding
    /**
     * Assigned in initViewModel. onStart and onDestroyView read it, which relies on
     * onActivityCreated having run first.
     */
    lateinit var viewModel: DeliveryPointListViewModel
    /**
     * Stays null until a filter event for this method arrives, so searchedDeliveryPoints can
     * reapply the last query when the list is redrawn.
     */
    private var searchString: String? = null
    /**
     * Created once per fragment instance, so it outlives its view; onDestroyView detaches it from
     * the recycler view.
     */
    private val adapter: DeliveryPointsRecyclerViewAdapter = DeliveryPointsRecyclerViewAdapter()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentDeliveryPointListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }


    /**
     * When points are already loaded, for example on returning to this screen, the list is redrawn
     * with the current filter instead of being requested again.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.hasDeliveryPoints())
            updateUi(searchedDeliveryPoints())
        else
            requestData()

        if (viewModel.isLocationPermissionRequestNeeded())
            checkLocation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same condition as in init, so the indicator is only hidden when this fragment showed it.
        if (viewModel.needToShowCheckoutFlowIndicator()) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
        binding.recyclerView?.let {
            removeAdapterAfterDetached(it)
        }
    }

    /**
     * initViewModel must run first because every later step reads viewModel and its fragmentData.
     */
    private fun init() {
        initViewModel()
        bindSearchView()
        initRecyclerView()
        initData()
        if (viewModel.needToBindTitleBar())
            bindTitleBar()
        if (viewModel.needToShowCheckoutFlowIndicator()) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.DELIVERY_ADDRESS)
        }
    }

    private fun initViewModel() {
        // The cast requires newInstance to have been given a DeliveryPointListFragmentData; any
        // other Parcelable under the key throws.
        viewModel = ViewModelProviders.of(this).get(DeliveryPointListViewModel::class.java)
        arguments?.let { args ->
            args.getParcelable<Parcelable>("fragment_data_key")?.let { data ->
                viewModel.fragmentData = data as DeliveryPointListFragmentData
            }
        }
    }

    private fun bindTitleBar() {
        // Delivery-point sources get the pick-pack-point title; every other source gets the stores
        // title.
        val titleText: String = if (viewModel.dataSourceIsDeliveryPoints()) resources.getString(R.string.title_pick_pack_point) else resources.getString(R.string.title_stores)
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION).titleText(titleText)
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener { NavigationManager.onBackPressed() }
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView?.adapter = adapter
    }


    private fun bindSearchView() {
        // The list is not filtered here. The filtered copy of the full point list is posted as an
        // event and applied in onUpdateDeliveryPointsAfterFilterEvent, so each query filters all
        // points and not the previous result.
        binding.simpleSearchView?.bind(object : SimpleSearchView.SearchListener {
            override fun onSearchEvent(searchString: String) {
                EventBus.getDefault().post(UpdateDeliveryPointsAfterFilterEvent(viewModel.getMethodId(),
                        searchString,
                        ArrayList(viewModel.filterDeliveryPoints(searchString, viewModel.deliveryPoints))))
            }
        })
    }

    private fun initData() {
        // Set up before the observers below are attached to the view model's live data.
        viewModel.initTransformedLiveData()

        if (viewModel.dataSourceIsDeliveryPoints())
            // Only delivery-point sources observe the selected point; the observer is removed
            // again in onSelectDeliveryPointEvent.
            viewModel.selectedDeliveryPointLiveData.reObserve(this, selectedDeliveryPointObserver)

        // Without a selectable time frame the indicator stays hidden; otherwise the observer shows
        // it on each emission.
        if (viewModel.isSelectedTimeFrameAvailable())
            viewModel.deliveryTimeSlotLiveData.reObserve(this, selectedDeliveryTimeSlotObserver)
        else hideSelectedTimeFrameIndicator()
    }

    private fun checkLocation() {
        EventBus.getDefault().post(LocationRequestedEvent())
    }

    private fun requestData() {
        LoadingManager.startTransparentLoading(context)
        // The callback may arrive after the fragment was removed, so isAdded is checked before
        // context is used. A null point list means failure, and the error message is shown as a
        // dialog.
        viewModel.requestData(resources) { deliveryPoints, errorMessage ->
            if (this@DeliveryPointListFragment.isAdded) {
                LoadingManager.endLoading(context)
                deliveryPoints?.let {
                    updateUi(it)
                } ?: errorMessage.showAsDialog(context)
            }
        }
    }


    /**
     * The loaded points, narrowed by the search text that the search box holds, if any.
     */
    private fun searchedDeliveryPoints(): ArrayList<DeliveryPoint> =
        searchString?.let { ArrayList(viewModel.filterDeliveryPoints(it, viewModel.deliveryPoints)) } ?: viewModel.deliveryPoints

    private fun updateUi(deliveryPoints: ArrayList<DeliveryPoint>) {
        // Search visibility is re-evaluated on every render, since it comes from the view model
        // and not from the layout.
        handleSearchViewVisibility()
        updateAdapter(deliveryPoints)
    }

    private fun handleSearchViewVisibility() {
        if (viewModel.isSearchEnabled())
            binding.simpleSearchView.visible()
        else
            binding.simpleSearchView.gone()
    }

    private fun hideSelectedTimeFrameIndicator() {
        binding.selectedTimeFrameTextView.gone()
        binding.divider.gone()
    }

    private fun showSelectedTimeFrameIndicator() {
        binding.selectedTimeFrameTextView.visible()
        binding.divider.visible()
    }

    /**
     * The whole list is replaced: the view model turns the points into item models and the adapter
     * is fully refreshed.
     */
    private fun updateAdapter(deliveryPoints: ArrayList<DeliveryPoint>) {
        adapter.clear()
        adapter.addAll(viewModel.createStoreItemModels(deliveryPoints))
        adapter.notifyDataSetChanged()
    }

    /**
     * A null or empty cart-item list means the cart is unchanged. Then, when a method id exists,
     * the delivery method is selected with this point and the time-frame screen opens. A non-empty
     * list opens the cart-difference screen instead.
     */
    private fun checkCartDifference(deliveryPointId: String) {
        LoadingManager.startTransparentLoading(context)
        viewModel.checkCartDifference(CartQueryType.DELIVERY_POINT_ID.value, deliveryPointId) { cartItems: ArrayList<CartItem>? ->
            if (cartItems.isNullOrEmpty() ) {
                // With no method id no further call follows, so loading ends here; otherwise it
                // ends in the selectDeliveryMethod callback.
                if (viewModel.getMethodId() == null && isAdded)
                    LoadingManager.endLoading(context)
                viewModel.getMethodId()?.let {
                    viewModel.selectDeliveryMethod(it, null, deliveryPointId) { order: Order?, errorMessage: String? ->
                        if (this@DeliveryPointListFragment.isAdded) {
                            LoadingManager.endLoading(context)
                            errorMessage?.let {
                                DialogManager.showInfoDialog(errorMessage, context)
                            } ?: NavigationManager.navigateToTimeFrame(viewModel.fragmentData.timeFrameOrigin ?: TimeFrameOrigin.SHIPPING_METHOD_SELECTOR)
                        }
                    }
                }
            } else {
                if (isAdded) {
                    LoadingManager.endLoading(context)
                    viewModel.fragmentData.methodId?.let {
                        // This branch is only reached when cartItems is neither null nor empty, so
                        // the non-null assertion holds.
                        NavigationManager.navigateToCartDifferenceFragment(cartItems!!,
                                it,
                                null,
                                deliveryPointId)
                    }
                }
            }
        }
    }

    private fun selectDeliveryPoint(methodId: String?, pointId: String?) {
        LoadingManager.startTransparentLoading(context)
        // The point is only sent when the event's method id equals the one this list was opened
        // for.
        if (viewModel.getMethodId() == methodId) {
            viewModel.selectDeliveryPoint(viewModel.getMethodId(), pointId) { errorMessage: String? ->
                if (this@DeliveryPointListFragment.isAdded) {
                    LoadingManager.endLoading(context)
                    if (errorMessage == null) {
                        // Inside the checkout flow the next step opens; elsewhere the user returns
                        // to the previous screen.
                        if (viewModel.isCheckoutFlow()) {
                            CheckoutFlowNavigationManager.next()
                        } else {
                            NavigationManager.onBackPressed()
                        }
                    } else {
                        DialogManager.showInfoDialog(errorMessage, context)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onUpdateDeliveryPointsAfterFilterEvent(event: UpdateDeliveryPointsAfterFilterEvent) {
        // Every subscribed list receives the event, including the one that posted it. The method
        // id check confines it to lists for the same method. Storing the query and writing it into
        // the search box keeps such lists showing the same text and filter.
        if (viewModel.getMethodId() == event.methodId) {
            searchString = event.searchString
            binding.simpleSearchView?.updateTextInSearchBox(event.searchString)
            updateUi(event.filteredDeliveryPoints)
        }
    }

    @Subscribe
    fun onSelectDeliveryPointEvent(event: SelectDeliveryPointEvent) {
        // fragmentData's selection action decides whether a tap selects the point for checkout or
        // opens its detail screen.
        when (viewModel.fragmentData.selectionAction) {
            DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT -> {
                // The observer is removed before selecting, so changes to the selected point made
                // by the selection no longer reach this fragment.
                viewModel.selectedDeliveryPointLiveData.removeObserver(selectedDeliveryPointObserver)
                if (viewModel.getMethodId() == event.methodId) {
                    // When a time frame must still be chosen, the cart is checked first; otherwise
                    // the point is selected directly.
                    if (viewModel.isNeedToGoToTimeFrameSelector()) {
                        checkCartDifference(event.pointId)
                    } else {
                        selectDeliveryPoint(event.methodId, event.pointId)
                    }
                }
            }
            DeliveryPointSelectionAction.NAVIGATE_TO_POINT_DETAIL -> {
                // An id that matches no loaded point does nothing.
                viewModel.findDeliveryPoint(event.pointId)?.let {
                    NavigationManager.navigateToStoreDetailFragment(it)
                }
            }
        }
    }

    @Subscribe
    fun onLocationAvailableEvent(event: LocationAvailableEvent) {
        // With points loaded, the list is redrawn under the current filter so the item models are
        // rebuilt with the new location. Without them, the later requestData result is rendered
        // after this location has been stored.
        viewModel.userLocation = event.location
        if (viewModel.hasDeliveryPoints())
            updateUi(searchedDeliveryPoints())
    }

    @Subscribe
    fun onLocationUnavailableEvent(locationUnavailableEvent: LocationUnavailableEvent) {
        // The location is cleared and the list is rebuilt the same way as when one becomes
        // available.
        viewModel.userLocation = null
        if (viewModel.hasDeliveryPoints())
            updateUi(searchedDeliveryPoints())
    }


    private val selectedDeliveryTimeSlotObserver: Observer<SelectedDeliveryTimeSlot?> = Observer { timeFrame ->
        showSelectedTimeFrameIndicator()
        // A null slot shows the choose_shop text instead of a formatted time frame.
        binding.selectedTimeFrameTextView?.text = if (timeFrame != null) viewModel.getSelectedTimeFrameText(timeFrame) else getString(R.string.choose_shop)
    }

    /**
     * Does nothing on change, but must be this same instance so that removeObserver in
     * onSelectDeliveryPointEvent detaches the observer registered in initData.
     */
    private val selectedDeliveryPointObserver: Observer<DeliveryPoint?> = Observer { }

}
