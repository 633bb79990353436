/*
 * Shows a list of billing or delivery addresses, depending on the AddressesFragmentData passed in
 * the arguments. init copies that data into the view model and registers the fragment as the view
 * model's listener. It may post a title bar event, then sets up the list and the add button and
 * observes the LiveData that matches the type. Each observer either shows the empty screen or has
 * the view model build item models, which replace the adapter's contents. Selection events start a
 * loading overlay and call the view model, and its listener callbacks end the loading and then go
 * back or show an error.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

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
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.event.BillingAddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.DeliveryAddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.EditBillingInfoClickedEvent
import hu.brarodor.android.loginetwebshop.event.EditDeliveryAddressClickedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressesFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentAddressesBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.AddressesRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.AddressesFragmentListener
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.itemDecoration.SpacesLastItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.address.AddressesViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddressesFragment : BaseFragment(), AddressesFragmentListener {

    private lateinit var viewModel: AddressesViewModel
    private lateinit var binding: FragmentAddressesBinding

    /**
     * Created with the fragment rather than with its view, so the same adapter is reattached
     * whenever the view is recreated; the observers always replace its full contents rather than
     * appending.
     */
    var adapter = AddressesRecyclerViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = AddressesFragment().apply {
            // The key must match the one read in init, where the value is read back as
            // AddressesFragmentData.
            arguments = bundleOf(
                "fragment_data_key" to data
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs after onCreateView, so binding is already assigned when init touches the
        // views.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model can outlive this view, so the listener is cleared to keep save callbacks
        // from reaching a fragment without a view.
        viewModel.addressesFragmentListener = null
        binding.addressesRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        // Scoped to this fragment, so the same view model, with its fragmentData, is returned
        // after the view is recreated.
        viewModel = ViewModelProviders.of(this)[AddressesViewModel::class.java]

        // If the argument is missing, fragmentData keeps whatever value the view model already
        // holds.
        arguments?.getParcelable<AddressesFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }

        viewModel.addressesFragmentListener = this

        if (viewModel.fragmentData.needTitleBar) {
            // Only BILLING gets the billing title; DELIVERY and any other type fall through to the
            // shipping title.
            if (viewModel.fragmentData.addressesFragmentType == AddressesFragmentType.BILLING) {
                bindTitleBar(getString(R.string.title_billing_addresses))
            } else {
                bindTitleBar(getString(R.string.title_shipping_addresses))
            }
        }

        initRecyclerView()
        initFloatingActionButton()

        // Only BILLING and DELIVERY attach an observer and an add-button action; any other type
        // leaves the list empty and the button without a click handler.
        when (viewModel.fragmentData.addressesFragmentType) {
            AddressesFragmentType.BILLING -> {
                viewModel.billingInfosLiveData.reObserve(this, billingInfosObserver)
                binding.addAddressFloatingActionButton?.setOnClickListener {
                    NavigationManager.navigateToAddBillingAddress(viewModel.fragmentData.addressesOrigin)
                }
            }
            AddressesFragmentType.DELIVERY -> {
                viewModel.deliveryAddressesLiveData.reObserve(this, deliveryAddressesObserver)
                binding.addAddressFloatingActionButton?.setOnClickListener {
                    NavigationManager.navigateToAddShippingAddress(viewModel.fragmentData.addressesOrigin)
                }
            }
            else -> {}
        }
    }

    private fun bindTitleBar(title: String) {
        val titleBarModel = TitleBarModel
            .TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.addressesRecyclerView?.layoutManager = layoutManager
        binding.addressesRecyclerView?.adapter = adapter
        // The extra spacing comes from fab_scroll_over_margin, and toInt truncates, so a dimension
        // of 72.6 px becomes 72.
        binding.addressesRecyclerView?.addItemDecoration(SpacesLastItemDecoration(resources.getDimension(R.dimen.fab_scroll_over_margin).toInt()))
    }

    private fun initFloatingActionButton() {
        // Visibility depends only on the config flag; the click listener is set in init whatever
        // this flag says.
        if (viewModel.generalAddressConfig.isAddressAdditionEnabled) {
            binding.addAddressFloatingActionButton.visible()
        } else {
            binding.addAddressFloatingActionButton.gone()
        }
    }

    private val billingInfosObserver = Observer<List<BillingAddress>> {
        // A null list and an empty list are treated the same: the recycler is hidden and the empty
        // screen is bound with this fragment.
        if (it.isNullOrEmpty()) {
            binding.emptyScreenView?.visible()
            binding.addressesRecyclerView?.gone()
            binding.emptyScreenView?.bind(this)
        } else {
            binding.emptyScreenView?.gone()
            binding.addressesRecyclerView?.visible()
            // The flag is true only when the origin is CHECKOUT; the callback's list replaces
            // every row, and notifyDataSetChanged redraws the whole list.
            viewModel.createBillingAddressItemModel(viewModel.fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT)
            { list ->
                adapter.apply {
                    clear()
                    addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same flow as the billing observer, but for shipping addresses built by
     * createShippingAddressesItemModel.
     */
    private val deliveryAddressesObserver = Observer<List<ShippingAddress>> {
        if (it.isNullOrEmpty()) {
            binding.emptyScreenView?.visible()
            binding.addressesRecyclerView?.gone()
            binding.emptyScreenView?.bind(this)
        } else {
            binding.emptyScreenView?.gone()
            binding.addressesRecyclerView?.visible()
            viewModel.createShippingAddressesItemModel(viewModel.fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT)
            { list ->
                adapter.apply {
                    clear()
                    addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe
    fun onBillingAddressSelectedEvent(event: BillingAddressSelectedEvent) {
        // Events can arrive while the fragment is detached, when context is null; the guard skips
        // both the loading overlay and the selection call then.
        if (isAdded) {
            LoadingManager.startTransparentLoading(context)
            // The loading started here is ended by onBillingInfoSaved or onBillingInfoSaveError.
            viewModel.selectBillingInfo(event.id)
        }
    }

    @Subscribe
    fun onDeliveryAddressSelectedEvent(event: DeliveryAddressSelectedEvent) {
        if (isAdded) {
            // The loading started here is ended by onDeliveryAddressSaved or
            // onDeliveryAddressSaveError.
            LoadingManager.startTransparentLoading(context)
            viewModel.selectDeliveryAddress(event.id)
        }
    }

    @Subscribe
    fun onEditDeliveryAddressClicked(event: EditDeliveryAddressClickedEvent) {
        // Edit events are filtered by list type, so a billing list ignores delivery edits; the
        // selection handlers above have no such filter.
        if (viewModel.fragmentData.addressesFragmentType == AddressesFragmentType.DELIVERY) {
            NavigationManager.navigateToEditShippingAddress(
                event.id,
                event.isSelected,
                viewModel.fragmentData.addressesOrigin
            )
        }
    }

    @Subscribe
    fun onEditBillingInfoClicked(event: EditBillingInfoClickedEvent) {
        // Mirrors the delivery edit handler: only a BILLING list navigates to the billing editor.
        if (viewModel.fragmentData.addressesFragmentType == AddressesFragmentType.BILLING) {
            NavigationManager.navigateToEditBillingAddress(
                event.id,
                event.isSelected,
                viewModel.fragmentData.addressesOrigin
            )
        }
    }

    /**
     * On success the overlay is closed and the screen is popped, returning to the caller with the
     * new selection made.
     */
    override fun onBillingInfoSaved() {
        if (isAdded) {
            LoadingManager.endLoading(context)
            NavigationManager.onBackPressed()
        }
    }

    /**
     * On failure the user stays on the list; the overlay is closed before the message dialog is
     * shown.
     */
    override fun onBillingInfoSaveError(errorMessage: String?) {
        if (isAdded) {
            LoadingManager.endLoading(context)
            errorMessage.showAsDialog(context)
        }
    }

    /**
     * Delivery counterpart of onBillingInfoSaved: ends the loading and leaves the screen.
     */
    override fun onDeliveryAddressSaved() {
        if (isAdded) {
            LoadingManager.endLoading(context)
            NavigationManager.onBackPressed()
        }
    }

    /**
     * Delivery counterpart of onBillingInfoSaveError: ends the loading and shows the message
     * without leaving the list.
     */
    override fun onDeliveryAddressSaveError(errorMessage: String?) {
        if (isAdded) {
            LoadingManager.endLoading(context)
            errorMessage.showAsDialog(context)
        }
    }

}
