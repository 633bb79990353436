/*
 * Shows a checkout step that lists either billing or shipping addresses, picked by the
 * AddressSelectorFragmentType in the fragment arguments, and moves the checkout flow forward once
 * an address is saved. newInstance stores the data, and onActivityCreated runs init. init reads
 * that data, posts title bar and flow indicator events on EventBus, gets the view model, then sets
 * up the list, the LiveData observer for the active type and the add button. Selections arrive as
 * EventBus events handled by the @Subscribe methods. These call the view model under a loading
 * overlay and call CheckoutFlowNavigationManager.next() on success. fragmentType is lateinit and
 * set only in init, so every method that reads it depends on init having run first.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.enumeration.AddressSelectorFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.event.AddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SameShippingAndBillingAddressEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressSelectorFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentAddressSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow.CheckoutFlowSelectableItemsAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.AddressSelectorViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddressSelectorFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable) =
            AddressSelectorFragment().apply {
                // init reads this same key back and casts it to AddressSelectorFragmentData, so
                // any other Parcelable passed here leaves the fragment uninitialized.
                arguments = bundleOf("fragment_data_key" to data)
            }
    }

    /**
     * One adapter instance serves both modes; it belongs to the fragment rather than the view, and
     * initRecyclerView attaches it to the view.
     */
    private val adapter = CheckoutFlowSelectableItemsAdapter()

    private lateinit var binding: FragmentAddressSelectorBinding

    private lateinit var fragmentData: AddressSelectorFragmentData

    private lateinit var fragmentType: AddressSelectorFragmentType

    private lateinit var viewModel: AddressSelectorViewModel

    /**
     * The emitted list is ignored; the items are rebuilt from the view model, and clear() first
     * empties the adapter, so the list afterwards holds exactly what
     * createBillingAddressItemModels returns.
     */
    private val billingInfosObserver = Observer<List<BillingAddress>> {
        adapter.clear()
        adapter.addAll(viewModel.createBillingAddressItemModels())
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like the billing observer, but builds shipping address items.
     */
    private val deliveryAddressesObserver = Observer<List<ShippingAddress>> {
        adapter.clear()
        adapter.addAll(viewModel.createDeliveryAddressItemModels())
        adapter.notifyDataSetChanged()
    }

    /**
     * The return type is narrowed to ScrollView because the binding's root view is a ScrollView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentAddressSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding already exists here, which initRecyclerView and initButton rely on.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the observer registered for the current type is removed; the billing LiveData is
        // nullable, hence the safe call.
        when (fragmentType) {
            AddressSelectorFragmentType.BILLING -> viewModel.billingInfosLiveData?.removeObserver(billingInfosObserver)
            else -> viewModel.deliveryAddressesLiveData.removeObserver(deliveryAddressesObserver)
        }
        binding.addressesRecyclerView?.removeAdapterAfterDetached()
        // Undoes the ShowCheckoutFlowIndicatorEvent posted in init.
        EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }

    private fun init() {
        // If the arguments lack this parcelable, both lateinit fields stay unset and the when
        // below throws UninitializedPropertyAccessException.
        arguments?.getParcelable<AddressSelectorFragmentData>("fragment_data_key")?.apply {
            fragmentData = this
            fragmentType = this.addressSelectorFragmentType
        }
        // The else branch covers every non-BILLING type, while initObservers and initButton only
        // handle BILLING and DELIVERY explicitly.
        when (fragmentType) {
            AddressSelectorFragmentType.BILLING -> {
                bindTitleBar(getString(R.string.title_billing_addresses_selector))
                EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
                CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.BILLING_ADDRESS)
            }
            else -> {
                bindTitleBar(getString(R.string.title_shipping_address_selector))
                EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
                CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.DELIVERY_ADDRESS)
            }
        }
        // The view model must be fetched before the init calls below, since each of them uses it.
        viewModel = ViewModelProviders.of(this).get(AddressSelectorViewModel::class.java)

        // The list gets its fixed item before the observers are attached, and the first emission
        // then replaces it with the built address items.
        initRecyclerView()
        initObservers()
        initButton()
    }

    private fun bindTitleBar(title: String) {
        EventBus.getDefault().post(
            BindTitleBarEvent(
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .titleText(title)
                    .leftSideIconRes(R.drawable.arrow_back)
                    .leftSideIconClickListener { NavigationManager.onBackPressed() }
                    .build()
            )
        )
    }

    private fun initRecyclerView() {
        binding.addressesRecyclerView?.run {
            // Vertical scrolling is turned off so that the outer ScrollView scrolls the whole
            // screen, list included.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }

            // The this@ label is needed because inside run the bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@AddressSelectorFragment.adapter.apply {
                add(viewModel.createSameBillingAndShippingItemModel())
            }
        }
    }

    private fun initObservers() {
        when (fragmentType) {
            AddressSelectorFragmentType.BILLING -> {
                // billingInfosLiveData is nullable, so initBillingLiveData is called first to
                // create it before observing.
                viewModel.initBillingLiveData()
                viewModel.billingInfosLiveData?.reObserve(this, billingInfosObserver)
            }
            AddressSelectorFragmentType.DELIVERY -> {
                viewModel.deliveryAddressesLiveData.reObserve(this, deliveryAddressesObserver)
            }
        }
    }

    private fun initButton() {
        // Only the button label depends on login state; the click target depends only on
        // fragmentType.
        if (viewModel.isUserLoggedIn()) {
            binding.addNewAddressButton?.labelText = resources.getString(R.string.add_new_address)
        } else {
            binding.addNewAddressButton?.labelText = resources.getString(R.string.add_address)
        }

        binding.addNewAddressButton?.setOnClickListener {
            when (fragmentType) {
                AddressSelectorFragmentType.BILLING ->
                    NavigationManager.navigateToAddBillingAddress(AddressesOrigin.CHECKOUT_FLOW)
                AddressSelectorFragmentType.DELIVERY ->
                    NavigationManager.navigateToAddShippingAddress(AddressesOrigin.CHECKOUT_FLOW)
            }
        }
    }

    /**
     * The event carries the chosen address id, and the same id path is used for both types. The
     * loading overlay ends on both outcomes. On success next() runs before endLoading; on error
     * the overlay closes before the error dialog opens. The first callback argument is unused.
     */
    @Subscribe
    fun onAddressSelectedEvent(event: AddressSelectedEvent) {
        LoadingManager.startTransparentLoading(context)
        when (fragmentType) {
            AddressSelectorFragmentType.BILLING -> {
                viewModel.selectBillingInfo(event.id) { _, errorModel ->
                    if (errorModel == null) {
                        CheckoutFlowNavigationManager.next()
                        LoadingManager.endLoading(context)
                    } else {
                        LoadingManager.endLoading(context)
                        errorModel.showAsDialog(context)
                    }
                }
            }
            AddressSelectorFragmentType.DELIVERY -> {
                viewModel.selectDeliveryAddress(event.id) { _, errorModel ->
                    if (errorModel == null) {
                        CheckoutFlowNavigationManager.next()
                        LoadingManager.endLoading(context)
                    } else {
                        LoadingManager.endLoading(context)
                        errorModel.showAsDialog(context)
                    }
                }
            }
        }
    }

    /**
     * This handler does not check fragmentType, so it saves the shipping address as the billing
     * address and advances in either mode, using the same loading and error handling as
     * onAddressSelectedEvent.
     */
    @Subscribe
    fun onSameShippingAndBillingAddressEvent(event: SameShippingAndBillingAddressEvent) {
        LoadingManager.startTransparentLoading(context)
        viewModel.saveShippingAddressAsBillingAddress { _, errorModel ->
            if (errorModel == null) {
                CheckoutFlowNavigationManager.next()
                LoadingManager.endLoading(context)
            } else {
                LoadingManager.endLoading(context)
                errorModel.showAsDialog(context)
            }
        }
    }
}
