/*
 * Shows the checkout step where the user picks a delivery method from a vertical list. newInstance
 * stores the step's data in the arguments bundle. Once the activity is created, the fragment hands
 * that data to its view model, starts loading and observes the view model's delivery-method
 * LiveData, which refills the adapter. A SelectDeliveryMethodEvent sends the chosen id to the view
 * model: a returned order moves the checkout flow on, and an error is shown as a dialog. The title
 * bar and the checkout flow indicator are driven by event-bus posts, and the indicator is hidden
 * again when the view is destroyed.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryMethodEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeliveryMethodSelectorListBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow.DeliveryMethodSelectorAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.DeliveryMethodSelectorListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeliveryMethodSelectorListFragment : BaseFragment() {

    private lateinit var binding: FragmentDeliveryMethodSelectorListBinding
    private lateinit var viewModel: DeliveryMethodSelectorListViewModel
    /**
     * Created once per fragment instance rather than per view, so each run of initRecyclerView
     * attaches this same adapter with whatever items it still holds.
     */
    private val adapter: DeliveryMethodSelectorAdapter = DeliveryMethodSelectorAdapter()

    //-------------------------------------- Lifecycle --------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentDeliveryMethodSelectorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init reads the binding, so it has to run after onCreateView, which always precedes
        // onActivityCreated.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.deliveryMethodsRecyclerView?.removeAdapterAfterDetached()
        // Pairs with the ShowCheckoutFlowIndicatorEvent posted in init.
        EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }
    //---------------------------------------------------------------------------------------------

    //-------------------------------------- Initialization ---------------------------------------
    private fun init() {
        // Ended by deliveryMethodsObserver once a response carrying data or an error arrives.
        LoadingManager.startLoading(context)
        EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())

        CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.DELIVERY_METHOD)
        // initViewModel must come before the reObserve call below, because viewModel is lateinit
        // and reading it before assignment throws UninitializedPropertyAccessException.
        initViewModel()
        bindTitleBar()
        initRecyclerView()
        viewModel.deliveryMethodsLiveData.reObserve(this, deliveryMethodsObserver)
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_delivery_method_selector))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener {
                NavigationManager.onBackPressed()
            }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DeliveryMethodSelectorListViewModel::class.java)
        // The key must match the one written by newInstance. If there are no arguments or nothing
        // is stored under the key, the assignment is skipped and fragmentData keeps its existing
        // value.
        arguments?.getParcelable<DeliveryMethodSelectorListFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
        // fragmentData is assigned first so that initLiveData can see it.
        viewModel.initLiveData()
    }

    private fun initRecyclerView() {
        binding.deliveryMethodsRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.deliveryMethodsRecyclerView?.adapter = adapter
    }
    //---------------------------------------------------------------------------------------------

    //-------------------------------------- Observers --------------------------------------------
    private val deliveryMethodsObserver =
        Observer<ResponseWrapper<ArrayList<DeliveryMethod>, String>> {
            // Branches are checked in order, so data wins when a wrapper has both data and an
            // error. A null wrapper, or one with neither, matches no branch and leaves the loading
            // indicator running.
            when {
                it?.data != null -> {
                    LoadingManager.endLoading(context)
                    updateAdapter(viewModel.createDeliveryMethodItemModels(it.data))
                }
                it?.error != null -> {
                    LoadingManager.endLoading(context)
                    // Building item models from an empty list clears the adapter, so entries from
                    // an earlier successful response do not stay visible beside the error dialog.
                    updateAdapter(viewModel.createDeliveryMethodItemModels(ArrayList()))
                    showAsDialog(it.error, context)
                }
            }
        }
    //---------------------------------------------------------------------------------------------

    //-------------------------------------- UI ---------------------------------------------------
    private fun updateAdapter(items: ArrayList<DeliveryMethodItemModel>) {
        // Clearing and then adding replaces the whole content. notifyDataSetChanged redraws every
        // row because no per-item changes are worked out.
        adapter.clear()
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
    }
    //---------------------------------------------------------------------------------------------

    //--------------------------------------- Subscribers -----------------------------------------
    @Subscribe
    fun onSelectDeliveryMethod(event: SelectDeliveryMethodEvent) {
        // Ended inside the callback, whichever outcome arrives.
        LoadingManager.startTransparentLoading(context)

        viewModel.selectDeliveryMethod(event.deliveryMethodId) { order, error ->
            LoadingManager.endLoading(context)
            // order is checked first. If both order and error are null, loading still ends, but
            // there is no navigation and no dialog.
            when {
                order != null -> CheckoutFlowNavigationManager.next()
                error != null -> showAsDialog(error, context)
            }
        }
    }
    //---------------------------------------------------------------------------------------------

    companion object {
        //------------------------------------- Companion ---------------------------------------------
        @JvmStatic
        fun newInstance(data: Parcelable) =
            DeliveryMethodSelectorListFragment().apply {
                // Uses the same key that initViewModel reads back. For example, newInstance(data)
                // followed by a transaction gives a fragment whose view model receives data in
                // onActivityCreated.
                arguments = bundleOf("fragment_data_key" to data)
            }
        //---------------------------------------------------------------------------------------------
    }
}
