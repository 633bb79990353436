/*
 * Shows the payment method step of the checkout flow: a list of selectable payment methods and a
 * vouchers area, both fed by PaymentMethodSelectorViewModel. In onActivityCreated, init reads the
 * arguments, posts EventBus events that show the checkout indicator and title bar, starts a
 * loading overlay, and observes two LiveData streams. The payment method stream refills the
 * adapter, and the order stream rebinds the vouchers view. User actions arrive as EventBus events
 * in the @Subscribe methods. Each of these starts loading, calls the view model with a callback,
 * and ends loading from that callback; the voucher handlers end it only while the fragment is
 * still added.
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
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.VoucherAdditionMode
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.event.SelectPaymentMethodEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.cart.AddVoucherClickedEvent
import hu.brarodor.android.loginetwebshop.event.cart.RemoveVoucherItemClickedEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.PaymentMethodSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutFlowSelectableItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentPaymentMethodSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow.CheckoutFlowSelectableItemsAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.PaymentMethodSelectorViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaymentMethodSelectorFragment : BaseFragment() {

    private lateinit var viewModel: PaymentMethodSelectorViewModel

    private lateinit var binding: FragmentPaymentMethodSelectorBinding

    private val adapter = CheckoutFlowSelectableItemsAdapter()

    private var fragmentData: PaymentMethodSelectorFragmentData? = null

    /**
     * Both branches end the loading started in init. On error the list is refilled from an empty
     * model list, so no earlier items stay visible, and then the error is shown as a dialog. A
     * null wrapper, or one with neither data nor error, matches no branch and leaves both the
     * adapter and the loading state as they were.
     */
    private val paymentMethodsObserver = Observer<ResponseWrapper<ArrayList<PaymentMethod>, String>> { responseWrapper ->
        when {
            responseWrapper?.data != null -> {
                LoadingManager.endLoading(context)
                updateAdapter(viewModel.createPaymentMethodItemModels(responseWrapper.data))
            }
            responseWrapper?.error != null -> {
                LoadingManager.endLoading(context)
                updateAdapter(viewModel.createPaymentMethodItemModels(arrayListOf()))
                responseWrapper.error.showAsDialog(context)
            }
        }
    }

    /**
     * Only a non-null order rebinds the vouchers view, and the view model builds the voucher model
     * from resources. The safe call skips the bind when the binding has no vouchers view.
     */
    private val orderObserver = Observer<Order?> {
        if (it != null) {
            binding.vouchersView?.bind(viewModel.createVoucherModel(resources))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentPaymentMethodSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup waits until the host activity exists, and by then onCreateView has already assigned
     * the binding that init uses through initRecyclerView and initAddCouponButton.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the recycler view does not keep it after the view is gone. The
        // hide event that follows pairs with the show event posted in init.
        binding.paymentMethodsRecyclerView.removeAdapterAfterDetached()
        EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }

    private fun init() {
        // The key must match the one written by newInstance. When the arguments lack it,
        // fragmentData keeps its null default.
        arguments?.getParcelable<PaymentMethodSelectorFragmentData>("fragment_data_key")?.let {
            fragmentData = it
        }

        EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
        CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.PAYMENT_METHOD)
        bindTitleBar()
        // Only paymentMethodsObserver ends this overlay, once the list arrives or fails.
        LoadingManager.startTransparentLoading(context)
        // Scoped to this fragment, so the provider hands back the same view model instance while
        // the fragment's store lives. initLiveData runs before the observers attach.
        viewModel = ViewModelProviders.of(this).get(PaymentMethodSelectorViewModel::class.java)
        viewModel.initLiveData()
        viewModel.paymentMethodsLiveData.reObserve(this, paymentMethodsObserver)
        viewModel.orderLiveData.reObserve(this, orderObserver)
        initRecyclerView()
        initAddCouponButton()
    }

    private fun bindTitleBar() {
        val titleBarModel =
            TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_payment_method))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener {
                    NavigationManager.onBackPressed()
                }
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        binding.paymentMethodsRecyclerView.apply {
            // Vertical scrolling of the list itself is disabled
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            adapter = this@PaymentMethodSelectorFragment.adapter
        }
    }

    private fun initAddCouponButton() {
        binding.addNewCouponButton.setOnClickListener {
            // The configured mode decides what the button does. SELECTABLE opens the selectable
            // vouchers screen, ADD_VOUCHER_BY_CODE opens the code entry dialog, and any other mode
            // does nothing.
            when (ConfigurationManager.getGeneralCheckoutConfiguration().voucherAdditionMode) {
                VoucherAdditionMode.SELECTABLE -> {
                    NavigationManager.navigateToVouchers(VouchersScreenType.SELECTABLE, true)
                }
                VoucherAdditionMode.ADD_VOUCHER_BY_CODE -> {
                    DialogManager.showAddCouponDialog(context)
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces the whole list on each update, which is why it uses a full data set notification
     * rather than item-level ones.
     */
    private fun updateAdapter(paymentMethodItemModels: ArrayList<CheckoutFlowSelectableItemModel>) {
        adapter.clear()
        adapter.addAll(paymentMethodItemModels)
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onSelectPaymentMethod(event: SelectPaymentMethodEvent) {
        LoadingManager.startTransparentLoading(context)
        viewModel.selectPaymentMethod(event.paymentMethodId) { order, error ->
            when {
                order != null -> {
                    // Two checks are needed before the credit cards screen opens, with action BACK
                    // and origin CHECKOUT_FLOW. The selected payment type must be card, and the
                    // configuration must allow saving cards. For example, a card payment with
                    // saving disabled, or any non-card method, goes straight to the next checkout
                    // step.
                    if (order.selectedPaymentMethod?.paymentType == PaymentMethodType.card &&
                        ConfigurationManager.getGeneralCheckoutConfiguration().isSaveCreditCardAvailable
                    ) {
                        NavigationManager.navigateToCreditCardsFragment(ActionAfterSaveCreditCard.BACK, CreditCardsOrigin.CHECKOUT_FLOW)
                    } else {
                        CheckoutFlowNavigationManager.next()
                    }
                    // In the success branch the loading ends after navigation has been requested.
                    // In the error branch it ends before the dialog is shown.
                    LoadingManager.endLoading(context)
                }
                else -> {
                    LoadingManager.endLoading(context)
                    error?.showAsDialog(context)
                }
            }
        }
    }

    @Subscribe
    fun onRemoveVoucherItemClicked(event: RemoveVoucherItemClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        viewModel.removeVoucher(event.code) { error ->
            if (isAdded) {
                error?.showAsDialog(context)
                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe
    fun onAddVoucherClickedEvent(event: AddVoucherClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        // Passes resources and the code typed into the coupon event. The same isAdded guard as in
        // voucher removal applies to the result.
        viewModel.addVoucherCode(resources ,event.couponCode) { error ->
            if (isAdded) {
                error?.showAsDialog(context)
                LoadingManager.endLoading(context)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable): PaymentMethodSelectorFragment {
            return PaymentMethodSelectorFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
        }

    }
}
