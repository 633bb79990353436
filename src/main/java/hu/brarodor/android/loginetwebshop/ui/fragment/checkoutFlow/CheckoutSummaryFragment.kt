/*
 * Drives the checkout summary screen: it shows the order as a list, places or updates the order
 * when the submit button is pressed, and then routes the user to the next checkout step or to a
 * payment screen. The list is rebuilt from the view model's order LiveData. Each async result is
 * turned into a navigation action plus data, which are stored on the view model and run through
 * handleNavigation. Because handleNavigation acts only while the fragment is resumed, a result
 * that arrives while it is paused stays stored and is replayed in onResume. EventBus posts drive
 * the shared title bar, step indicator and bottom navigation elevation, and @Subscribe handlers
 * react to edit and charity events from the list rows.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.event.CheckoutSummaryModifyActionEvent
import hu.brarodor.android.loginetwebshop.event.SaveCharityEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCheckoutSummaryBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow.CheckoutSummaryRecyclerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.AddPhoneNumberDialogViewModel
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.BaseCheckoutViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.CheckoutSummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CheckoutNavigationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CheckoutSummaryFragment : BaseFragment() {

    /**
     * Request code for the Braintree drop-in activity; onActivityResult pays the order only for
     * results that carry this code.
     */
    private val BRAIN_TREE_PAYMENT_REQUEST_CODE = 213
    /**
     * Order placed just before the Braintree sheet is opened, kept here so onActivityResult can
     * send the nonce for its id; it lives only in this fragment instance's memory.
     */
    private var brainTreeOrder: Order? = null

    private lateinit var binding: FragmentCheckoutSummaryBinding
    private lateinit var viewModel: CheckoutSummaryViewModel
    private lateinit var summaryViewModel: SummaryViewModel
    /**
     * Created with the fragment; besides the rows, it holds the terms and newsletter checkbox
     * state that the submit button reads.
     */
    private var adapter = CheckoutSummaryRecyclerAdapter()

    /**
     * Both configurations are read once, when the fragment is constructed, and are used only by
     * the modify-event handler.
     */
    private val sessionSelectorConfig = ConfigurationManager.getSessionSelectorConfiguration()
    private val checkoutFlowConfig = ConfigurationManager.getCheckoutFlowConfiguration()

    /**
     * Every emission clears the adapter and rebuilds all rows from the view model, so the list
     * always mirrors the latest order instead of being patched row by row.
     */
    private var orderObserver = Observer<Order> {
        adapter.clear()
        adapter.addAll(
            viewModel.createCheckoutSummaryFragmentModels(resources, summaryViewModel)
        )
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The root is returned as a ConstraintLayout because onCreateView is overridden with that
        // narrower return type.
        binding = FragmentCheckoutSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup waits until here, since init posts EventBus events and creates the view models
        // that onResume then reads.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Replays any navigation result that arrived while the fragment was not resumed; if
        // nothing is pending, both values are null and handleNavigation does nothing.
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown undoes init: the adapter is detached from the list, the bottom bar gets its
        // large elevation back and the step indicator is hidden.
        binding.checkoutRecyclerView?.removeAdapterAfterDetached()
        EventBus.getDefault()
            .post(
                UpdateBottomNavigationElevationEvent(
                    resources.getDimension(
                        R.dimen.elevation_large
                    )
                )
            )
        EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }

    /**
     * Any returning activity result, whatever its request code, stops the submit button's loading
     * animation. The Braintree payment sheet's nonce pays the placed order; a cancelled sheet
     * leaves it unpaid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stopped first so the button never stays animating, even when the sheet is cancelled or
        // the result belongs to another request.
        binding.submitOrderButton?.endAnimation()
        if (requestCode == BRAIN_TREE_PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // If the result carries no nonce, an empty string is sent instead of null.
            val nonce = data?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)?.paymentMethodNonce?.nonce ?: ""
            // When no order was stored, an empty id is sent; the callback's order and error
            // message become AFTER_BRAIN_TREE_PAYMENT data, which moves to the next step and shows
            // any error.
            viewModel.sendPaymentBraintreeNonce(brainTreeOrder?.orderId ?: "", nonce) { order, errorMessage ->
                viewModel.navigationAction = CheckoutNavigationAction.AFTER_BRAIN_TREE_PAYMENT
                viewModel.navigationData = CheckoutNavigationData(order, errorMessage = errorMessage)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            }
        }
    }

    /**
     * Order matters: the view models must exist before the observer, recycler and submit button
     * are wired to them, and initLiveDatas runs before the order LiveData is observed.
     */
    private fun init() {
        bindTitleBar()
        EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0f))
        // Marks the summary as the current step before any of its views are shown.
        CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.CHECKOUT_SUMMARY)
        viewModel = ViewModelProviders.of(this).get(CheckoutSummaryViewModel::class.java)
        summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel::class.java)
        viewModel.initLiveDatas()

        addObservers()
        initRecyclerView()
        initPersonalInfo()
        initSubmitOrderButton()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_summary))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun addObservers() {
        // Only called from init, so once submitOrder removes the observer it is not attached again
        // for this view.
        viewModel.orderLiveData.reObserve(this, orderObserver)
    }

    private fun initRecyclerView() {
        binding.checkoutRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    private fun initSubmitOrderButton() {
        // The click handler is a chain of guards: a missing required phone number opens the
        // add-phone dialog, and unchecked terms mark the row and show an info dialog; either one
        // ends the click before the animation starts or any request is sent.
        binding.submitOrderButton.setOnClickListener {
            if (viewModel.isPhoneNumberValidationNeeded() && viewModel.hasPhoneNumber(resources) == false) {
                val addPhoneNumberDialogViewModel =
                    ViewModelProviders.of(this).get(AddPhoneNumberDialogViewModel::class.java)
                DialogManager.showAddPhoneNumberDialog(context, addPhoneNumberDialogViewModel)
                return@setOnClickListener
            }

            if (adapter.isTermAndConditionsChecked() == false) {
                adapter.setTermErrorState()
                DialogManager.showInfoDialog(
                    resources.getString(R.string.missing_terms_and_conditions),
                    context
                )
                return@setOnClickListener
            }

            // The animation started here is stopped by whichever callback ends the flow (update,
            // commit failure, onsite, card, Braintree or activity result).
            binding.submitOrderButton?.startAnimation()

            // The newsletter subscription is requested before the order call and does not wait for
            // its outcome.
            subscribe()
            // In modify state the existing order is updated rather than a new one committed.
            if (viewModel.isModifyState()) updateOrder() else submitOrder()
        }
    }

    private fun initPersonalInfo() {
        viewModel.setPersonalInfoToOrder()
    }

    private fun subscribe() {
        if (adapter.isSubscribeChecked()) {
            viewModel.subscribe()
        }
    }

    private fun updateOrder() {
        // Success moves to the next checkout step with the updated order; failure stays on this
        // screen and shows the error.
        viewModel.updateOrder { order, errorMessage ->
            binding.submitOrderButton?.endAnimation()
            if (order != null) {
                viewModel.navigationAction = CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                viewModel.navigationData =
                    CheckoutNavigationData(order)
            } else {
                viewModel.navigationAction = CheckoutNavigationAction.STAY_ON_THIS_SCREEN
                viewModel.navigationData =
                    CheckoutNavigationData(errorMessage = errorMessage)
            }
            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    private fun submitOrder() {
        // Detached before committing, so later order emissions no longer rebuild the list while
        // payment and navigation run.
        viewModel.orderLiveData.removeObserver(orderObserver)

        viewModel.commitOrder { order, errorMessage ->
            if (order != null) {
                // The committed order picks the follow-up: onsite and any type not listed go
                // straight to the next step, while card and Braintree start their own payment
                // calls, which stop the animation themselves.
                when (viewModel.getSelectedPaymentType(order)) {
                    PaymentMethodType.onsite -> handleOnSitePayment(order)
                    PaymentMethodType.card -> handleCardPayment(order)
                    PaymentMethodType.braintree -> handleBrainTreePayment(order)
                    else -> {
                        binding.submitOrderButton?.endAnimation()
                        viewModel.navigationAction =
                            CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                        viewModel.navigationData =
                            CheckoutNavigationData(order = order)
                        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
                    }
                }
            } else {
                binding.submitOrderButton?.endAnimation()
                viewModel.navigationAction = CheckoutNavigationAction.STAY_ON_THIS_SCREEN
                viewModel.navigationData =
                    CheckoutNavigationData(errorMessage = errorMessage)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            }
        }
    }

    private fun handleOnSitePayment(order: Order) {
        binding.submitOrderButton?.endAnimation()
        viewModel.navigationData = CheckoutNavigationData(order)
        viewModel.navigationAction = CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }


    private fun handleCardPayment(order: Order) {
        // The callback decides the card route: TWO_STEP moves on to the next step, THREE_STEP
        // opens the web payment page with the returned configuration, and a null type moves on to
        // the next step with the unsuccessful-payment message.
        viewModel.startPaymentWithCreditCard(order) { paymentType, configuration, errorMessage ->
            binding.submitOrderButton?.endAnimation()
            when (paymentType) {
                BaseCheckoutViewModel.CreditCardPaymentType.TWO_STEP -> {
                    viewModel.navigationData = CheckoutNavigationData(order)
                    viewModel.navigationAction = CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                }
                BaseCheckoutViewModel.CreditCardPaymentType.THREE_STEP -> {
                    viewModel.navigationData =
                        CheckoutNavigationData(
                            order = order,
                            webPaymentConfiguration = configuration
                        )
                    viewModel.navigationAction =
                        CheckoutNavigationAction.CARD_PAYMENT
                }
                null ->
                    run {
                        viewModel.navigationAction = CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                        viewModel.navigationData =
                            CheckoutNavigationData(
                                order = order,
                                errorMessage = context?.getString(R.string.unsuccessful_payment)
                            )
                    }
                else -> {
                }
            }

            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    private fun navigateToCardPayment(
        orderId: String,
        webPaymentConfiguration: WebPaymentConfiguration?
    ) {
        // Missing configuration values become empty strings, so the card payment screen always
        // gets non-null URLs.
        val paymentPage = webPaymentConfiguration?.paymentPage ?: ""
        val timeoutUrl = webPaymentConfiguration?.timeoutUrl ?: ""
        val backUrl = webPaymentConfiguration?.backUrl ?: ""

        // The current main tab stack is cleared before the card payment screen is opened.
        NavigationManager.clearCurrentMainTabStack()
        NavigationManager.navigateToCardPaymentFragment(
            paymentPage,
            timeoutUrl,
            backUrl,
            orderId,
            CardPaymentOrigin.CHECKOUT_FLOW
        )
    }

    private fun handleBrainTreePayment(order: Order) {
        // Stored before the token request, because the order is needed again only when the drop-in
        // activity returns.
        brainTreeOrder = order
        viewModel.startPaymentWithBraintree(order) { token, errorMessage ->
            binding.submitOrderButton?.endAnimation()

            // A token counts only when it is non-empty and no error came back; otherwise the
            // error, or the unsuccessful-payment text, is stored so the drop-in sheet is never
            // opened.
            if (errorMessage.isNullOrEmpty() && token?.isNotEmpty() == true) {
                viewModel.navigationData = CheckoutNavigationData(token = token)
            } else {
                viewModel.navigationData = CheckoutNavigationData(
                    errorMessage = errorMessage ?: context?.getString(R.string.unsuccessful_payment) ?: ""
                )
            }

            viewModel.navigationAction = CheckoutNavigationAction.START_BRAIN_TREE_PAYMENT
            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    /**
     * Results that come from callbacks may land while the fragment is paused, so nothing happens
     * unless it is resumed. When it is resumed the action runs and both stored values are cleared
     * so it does not run again in onResume; when it is not, they stay on the view model for
     * onResume to replay.
     */
    private fun handleNavigation(
        navigationAction: CheckoutNavigationAction?,
        navigationData: CheckoutNavigationData?
    ) {
        if (isResumed) {
            when (navigationAction) {
                CheckoutNavigationAction.CHECKOUT_FLOW_NEXT_PAGE -> {
                    // The next step gets the order from the navigation data, and any error message
                    // is shown as a dialog on top of it.
                    CheckoutFlowNavigationManager.next(navigationData?.order)
                    navigationData?.errorMessage?.showAsDialog(context)
                }
                CheckoutNavigationAction.START_BRAIN_TREE_PAYMENT -> {
                    // With no error the drop-in sheet opens with the stored token; with an error
                    // only the dialog is shown and the user stays on the summary.
                    if (navigationData?.errorMessage == null) {
                        startBrainTreePaymentActivity(navigationData?.token)
                    } else
                        navigationData.errorMessage?.showAsDialog(context)
                }
                CheckoutNavigationAction.AFTER_BRAIN_TREE_PAYMENT -> {
                    CheckoutFlowNavigationManager.next(navigationData?.order)
                    navigationData?.errorMessage?.showAsDialog(context)
                }
                CheckoutNavigationAction.CARD_PAYMENT -> {
                    // An order without an id is passed on as an empty string.
                    val orderId = navigationData?.order?.orderId ?: ""
                    navigateToCardPayment(orderId, navigationData?.webPaymentConfiguration)
                }
                CheckoutNavigationAction.STAY_ON_THIS_SCREEN ->
                    navigationData?.errorMessage?.showAsDialog(context)
                CheckoutNavigationAction.FEEDBACK -> {
                    CheckoutFlowNavigationManager.next(navigationData?.order)
                    navigationData?.errorMessage?.showAsDialog(context)
                }
                else -> {
                }
            }
            viewModel.navigationAction = null
            viewModel.navigationData = null
        }
    }

    private fun startBrainTreePaymentActivity(token: String?) {
        // The drop-in result comes back through onActivityResult under
        // BRAIN_TREE_PAYMENT_REQUEST_CODE.
        startActivityForResult(DropInRequest().clientToken(token).getIntent(context), BRAIN_TREE_PAYMENT_REQUEST_CODE)
    }

    @Subscribe
    fun onCheckoutSummaryModifyActionEvent(event: CheckoutSummaryModifyActionEvent) {
        // Contact info is its own step only when listed in the checkout steps; then editing goes
        // back to that step. If it is not listed but shown in the session selector, editing goes
        // back to SESSION. If neither holds, the event does nothing.
        if (event.checkoutFlowState == CheckoutFlowState.CONTACT_INFO) {
            // Any other state is passed to stepBackInCheckoutFlow unchanged.
            if (checkoutFlowConfig.steps.contains(CheckoutFlowState.CONTACT_INFO)) {
                NavigationManager.stepBackInCheckoutFlow(CheckoutFlowState.CONTACT_INFO)
            } else if (sessionSelectorConfig.isContactInfoVisible) {
                NavigationManager.stepBackInCheckoutFlow(CheckoutFlowState.SESSION)
            }
        } else {
            NavigationManager.stepBackInCheckoutFlow(event.checkoutFlowState)
        }
    }

    @Subscribe
    fun onSaveCharityEvent(event: SaveCharityEvent) {
        // A full-screen loader blocks input until the delete or save callback ends it.
        LoadingManager.startBlurFullScreenLoading(context)
        // Read before the async call, while the fragment is still attached, so the callback does
        // not need resources.
        val successMessage = resources.getString(R.string.charity_successful_save)
        // An exact amount of 0.0 deletes the charity instead of saving it; any other value,
        // negative ones included, is saved as given. Both paths show the same success text or the
        // returned error.
        if (event.amount == 0.0) {
            viewModel.deleteCharity(resources) { errorMessage ->
                LoadingManager.endFullScreenLoading(context)
                if (errorMessage == null) {
                    successMessage.showAsDialog(context)
                } else {
                    errorMessage.showAsDialog(context)
                }
            }
        } else
            viewModel.saveCharity(resources, event.amount) { errorMessage ->
                LoadingManager.endFullScreenLoading(context)
                if (errorMessage == null) {
                    successMessage.showAsDialog(context)
                } else {
                    errorMessage.showAsDialog(context)
                }
            }
    }

    companion object {
        /**
         * Takes no arguments, since the screen gets all its data from its view models.
         */
        @JvmStatic
        fun newInstance() = CheckoutSummaryFragment()
    }
}
