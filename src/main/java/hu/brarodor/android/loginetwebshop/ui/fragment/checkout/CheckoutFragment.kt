/*
 * Runs the checkout screen: it shows the order being built as a list of cells and fills that list
 * only once the order, the user (when logged in), the delivery methods and the payment methods
 * have reported back. Each of those four observers sets an arrival flag on the view model and
 * calls updateUi, which does nothing until the view model says the UI can be built. Submitting
 * either updates an existing order or commits a new one, then branches on payment type into
 * on-site, card, Braintree drop-in or plain feedback handling. Every asynchronous outcome is
 * stored as a navigationAction/navigationData pair on the view model and passed to
 * handleNavigation, which acts only while the fragment is resumed and then clears the pair, so
 * onResume can replay an outcome that arrived while paused. Cell interactions reach the fragment
 * as EventBus events handled in the EventBus region.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult

import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.event.CheckoutOptionCellOpenedEvent
import hu.brarodor.android.loginetwebshop.event.DeliveryMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.event.PaymentMethodSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SameShippingAndBillingAddressEvent
import hu.brarodor.android.loginetwebshop.event.SaveCharityEvent
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryMethodEvent
import hu.brarodor.android.loginetwebshop.event.SelectPaymentMethodEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCheckoutBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.CheckoutRecyclerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.AddPhoneNumberDialogViewModel
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.BaseCheckoutViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.classic.CheckoutViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CheckoutNavigationData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CheckoutFragment : BaseFragment() {
    private lateinit var binding: FragmentCheckoutBinding

    /**
     * Request code passed with the Braintree drop-in intent; onActivityResult only handles results
     * carrying this code.
     */
    private val BRAIN_TREE_PAYMENT_REQUEST_CODE: Int = 213
    // The placed order that the Braintree payment sheet pays.
    private var brainTreeOrder: Order? = null
    /**
     * Assigned in init from onActivityCreated; every observer, callback and onResume reads it, so
     * none may run before init.
     */
    private lateinit var viewModel: CheckoutViewModel
    private lateinit var summaryViewModel: SummaryViewModel
    /**
     * Created once with the fragment, so the same adapter instance is attached again in
     * initRecyclerView whenever a new view is created, and detached in onDestroyView.
     */
    private var adapter = CheckoutRecyclerAdapter()

    /**
     * Set in initSmoothScroller and shared by the error scroll on submit and the scroll when a
     * cell opens; targetPosition is reassigned before each use.
     */
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    /**
     * Null values are ignored; a real user only marks its arrival and lets updateUi decide whether
     * everything needed is present.
     */
    private var userObserver = Observer<User> { user: User? ->
        user?.let {
            viewModel.isUserArrived = true
            updateUi()
        }
    }
    private var orderObserver = Observer<Order> { order: Order? ->
        order?.let {
            viewModel.isOrderArrived = true
            updateUi()
        }
    }
    /**
     * A response carrying either data or an error counts as arrived, so a failed load is treated
     * like a successful one here; a wrapper with neither is ignored.
     */
    private val deliveryMethodsObserver =
        Observer { response: ResponseWrapper<ArrayList<DeliveryMethod>, String>? ->
            if (response?.data != null || response?.error != null) {
                viewModel.isDeliveryMethodsArrived = true
                updateUi()
            }
        }

    /**
     * Same rule as the delivery-method observer: data or error marks arrival, an empty wrapper
     * does not.
     */
    private val paymentMethodsObserver =
        Observer { response: ResponseWrapper<ArrayList<PaymentMethod>, String>? ->
            if (response?.data != null || response?.error != null) {
                viewModel.isPaymentMethodsArrived = true
                updateUi()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout? {
        // Not attached to the container here because the fragment machinery adds the returned root
        // view itself.
        binding =
            FragmentCheckoutBinding.inflate(inflater, container, /* attachToParent= */false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the view exists, so the binding used by init is already inflated.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Replays any outcome left pending while the fragment was not resumed, for example a
        // payment result delivered before resume; handleNavigation clears it once handled.
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the old view, since the adapter object outlives it.
        binding.checkoutRecyclerView?.removeAdapterAfterDetached()
        // Restores the large bottom navigation elevation that init set to zero for this screen.
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
    }

    // region init

    private fun init() {
        // The loading indicator started here is ended in updateUi once the view model reports the
        // UI can be built.
        LoadingManager.startLoading(context)
        EventBus.getDefault().post(UpdateBottomNavigationElevationEvent(0f))

        bindTitleBar()
        initRecyclerView()
        initSmoothScroller()
        // The view models must exist before initLiveData and addObservers, and the recycler view
        // is set up before any data can arrive in it.
        viewModel = ViewModelProviders.of(this).get(CheckoutViewModel::class.java)
        summaryViewModel = ViewModelProviders.of(this).get(SummaryViewModel::class.java)
        viewModel.initLiveData()
        addObservers()

        // A pull to refresh resets the view model data; the observers then call updateUi again,
        // which also stops the refresh indicator.
        binding.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.resetData()
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_checkout))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener() {
                NavigationManager.onBackPressed()
            }
            .build()

        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initRecyclerView() {
        binding.checkoutRecyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
    }

    /**
     * Sets up the scroller used to bring a cell to the top of the list.
     */
    private fun initSmoothScroller() {
        // increase here to make scrolling time longer
        val itemsPerViewportInMilliseconds = 2

        context?.let {
            smoothScroller = object : LinearSmoothScroller(it) {
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // The distance is doubled before the base class computes the duration, so a
                    // 300 px scroll takes as long as a normal 600 px one.
                    return super.calculateTimeForScrolling(dx * itemsPerViewportInMilliseconds)
                }

                override fun getVerticalSnapPreference(): Int {
                    // Aligns the target item with the top of the list rather than the nearest
                    // edge.
                    return SNAP_TO_START
                }
            }
        }
    }

    /**
     * Shows the user status bar in the logged-in or logged-out colour and text; both branches
     * clear any click listener, so the bar is never clickable.
     */
    private fun initUserStatusBar() {
        context?.let {
            binding.userStatusTextView?.visible()

            if (viewModel.getUserIsLoggedIn()) {
                binding.userStatusTextView?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.colorUserStatusBarLoggedIn,
                        null
                    )
                )
                // The logged-in text is formatted with the user name from the view model.
                binding.userStatusTextView?.text = it.getString(R.string.logged_in, viewModel.getUserName())
                binding.userStatusTextView?.setOnClickListener(null)
            } else {
                binding.userStatusTextView?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.colorUserStatusBarLoggedOut,
                        null
                    )
                )
                binding.userStatusTextView?.text = it.getString(R.string.log_in_or_sign_up)
                binding.userStatusTextView?.setOnClickListener(null)
            }
        }
    }

    /**
     * Called on every updateUi; setOnClickListener replaces the previous listener, so only one
     * handler is ever attached.
     */
    private fun initSubmitOrderButton() {
        binding.submitOrderButton?.setOnClickListener {
            // When validation is needed and no phone number is present, the add-phone-number
            // dialog is shown and submission stops before any validation or animation.
            if (viewModel.isPhoneNumberValidationNeeded()) {
                if (!viewModel.hasPhoneNumber(resources)) {
                    // This local view model shadows the checkout one and is scoped to this
                    // fragment, so the dialog and the fragment share the same instance.
                    val viewModel = ViewModelProviders.of(this).get(AddPhoneNumberDialogViewModel::class.java)
                    DialogManager.showAddPhoneNumberDialog(context, viewModel)
                    return@setOnClickListener
                }
            }

            // A null error text means the order passed validation, including the
            // terms-and-conditions checkbox state read from the adapter.
            val errorText = viewModel.getErrorText(resources, adapter.isTermAndConditionsChecked())
            if (errorText == null) {
                binding.submitOrderButton?.startAnimation()
                // The subscription request is sent before the order itself is committed or
                // updated.
                subscribe()
                // An order in modify state is updated instead of committed, and its callback skips
                // payment handling.
                if (viewModel.isModifyState()) {
                    updateOrder()
                } else {
                    submitOrder()
                }
            } else {
                // On failure the adapter marks the invalid cells, the list scrolls to the first of
                // them and the error is shown in a dialog.
                adapter.handleError(viewModel.orderValidation())
                smoothScroller.targetPosition = adapter.getFirstErrorMenuPosition()
                binding.checkoutRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                DialogManager.showInfoDialog(errorText, context)
            }
        }
    }

    /**
     * Re-registers the observers on the view model's live data for this fragment; the user is
     * observed only when logged in.
     */
    private fun addObservers() {
        viewModel.orderLiveData.reObserve(this, orderObserver)
        if (viewModel.getUserIsLoggedIn()) {
            viewModel.userLiveData.reObserve(this, userObserver)
        }
        viewModel.deliveryMethodsLiveData.reObserve(this, deliveryMethodsObserver)
        viewModel.paymentMethodsLiveData.reObserve(this, paymentMethodsObserver)
    }

    private fun updateUi() {
        // Runs the full UI build only when the view model reports all needed data present; until
        // then loading and refresh indicators stay on.
        if (viewModel.isUpdateUiPossible()) {
            updateUiAfterDataAvailable()
            LoadingManager.endLoading(context)
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Order matters: the modify-state label is set before the list is rebuilt, and the submit
     * button is wired last, once the cells it validates exist.
     */
    private fun updateUiAfterDataAvailable() {
        if (viewModel.needToShowUserStatusSection()) {
            initUserStatusBar()
        }
        if (viewModel.isModifyState()) {
            changeStateToModify()
        }
        updateAdapter()
        savePersonalInfoIfNeeded()
        initSubmitOrderButton()
    }

    // endregion

    // region modify state

    private fun changeStateToModify() {
        // In modify state the submit button reads as modify order and the modification view is
        // bound to the view model.
        binding.submitOrderButton?.labelText = getString(R.string.modify_order)
        binding.orderModificationView?.visible()
        binding.orderModificationView?.bind(viewModel)
    }

    // endregion

    private fun updateAdapter() {
        // Rebuilds the whole list from the view model's cell models; skipped when the fragment has
        // no context.
        context?.let {
            adapter.clear()
            adapter.addAll(viewModel.createCheckoutFragmentModels(it, summaryViewModel))
            adapter.notifyDataSetChanged()
        }
    }

    private fun savePersonalInfoIfNeeded() {
        if (viewModel.updatePersonalInfoCellIsNeeded()) {
            // The callback may arrive after the fragment is detached, so isAdded is checked; on
            // success only the personal-info cell is replaced and redrawn, and an error is
            // ignored.
            viewModel.savePersonalInfo { order: Order?, errorText: String? ->
                if (isAdded && order != null) {
                    adapter.set(adapter.getPersonalInfoCellPosition(), viewModel.getPersonalInfoCellModel())
                    adapter.notifyItemChanged(adapter.getPersonalInfoCellPosition())
                }
            }
        }
    }

    private fun subscribe() {
        // Subscribes only when the subscribe checkbox cell is checked.
        if (adapter.isSubscribeChecked()) {
            viewModel.subscribe()
        }
    }

    // region PaymentTypes

    private fun submitOrder() {
        // A null order means the commit failed; the error text is shown and the user stays on
        // checkout.
        viewModel.commitOrder { order: Order?, errorText: String? ->
            order?.let {
                // The selected payment type of the committed order decides the next step; any
                // other type goes straight to feedback.
                when (viewModel.getSelectedPaymentType(it)) {
                    PaymentMethodType.onsite -> handleOnSitePayment(it)
                    PaymentMethodType.card -> handleCardPayment(it)
                    PaymentMethodType.braintree -> handleBrainTreePayment(it)
                    else -> {
                        binding.submitOrderButton?.endAnimation()
                        viewModel.navigationAction = CheckoutNavigationAction.FEEDBACK
                        viewModel.navigationData = CheckoutNavigationData(it)
                        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
                    }
                }
            } ?: run {
                binding.submitOrderButton?.endAnimation()
                viewModel.navigationAction = CheckoutNavigationAction.STAY_ON_THIS_SCREEN
                viewModel.navigationData = CheckoutNavigationData(errorMessage = errorText)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            }
        }
    }

    private fun updateOrder() {
        viewModel.updateOrder { order: Order?, errorText: String? ->
            binding.submitOrderButton?.endAnimation()
            order?.let {
                viewModel.navigationAction = CheckoutNavigationAction.FEEDBACK
                viewModel.navigationData = CheckoutNavigationData(it)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            } ?: run {
                viewModel.navigationAction = CheckoutNavigationAction.STAY_ON_THIS_SCREEN
                viewModel.navigationData = CheckoutNavigationData(errorMessage = errorText)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            }
        }
    }

    private fun handleOnSitePayment(order: Order) {
        binding.submitOrderButton?.endAnimation()

        viewModel.navigationData = CheckoutNavigationData(order)
        viewModel.navigationAction = CheckoutNavigationAction.FEEDBACK
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }

    /**
     * Card payment: a null type sends the user to feedback with the unsuccessful-payment message;
     * TWO_STEP goes to feedback, while THREE_STEP opens the card payment page with the web payment
     * configuration.
     */
    private fun handleCardPayment(order: Order) {
        // The message is read now, while the fragment may still be attached, rather than inside
        // the asynchronous callback.
        val errorMessage = context?.getString(R.string.unsuccessful_payment)
        viewModel.startPaymentWithCreditCard(order) { type, webPaymentConfig, token ->
            binding.submitOrderButton?.endAnimation()
            if (type != null) {
                when (type) {
                    BaseCheckoutViewModel.CreditCardPaymentType.TWO_STEP -> {
                        viewModel.navigationData = CheckoutNavigationData(order)
                        viewModel.navigationAction = CheckoutNavigationAction.FEEDBACK
                    }
                    BaseCheckoutViewModel.CreditCardPaymentType.THREE_STEP -> {
                        viewModel.navigationData = CheckoutNavigationData(order, webPaymentConfig)
                        viewModel.navigationAction = CheckoutNavigationAction.CARD_PAYMENT
                    }
                }
            } else {
                viewModel.navigationAction = CheckoutNavigationAction.FEEDBACK
                viewModel.navigationData =
                    CheckoutNavigationData(order, errorMessage = errorMessage)
            }

            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    /**
     * Stores the order so onActivityResult can send the payment nonce for it after the drop-in
     * sheet closes.
     */
    private fun handleBrainTreePayment(order: Order) {
        brainTreeOrder = order
        // Falls back to an empty string when the fragment has no context.
        val unsuccessfulMessage = context?.getString(R.string.unsuccessful_payment) ?: ""
        viewModel.startPaymentWithBraintree(order) { clientToken, errorMessage ->
            binding.submitOrderButton?.endAnimation()
            // A reported error or a missing token both count as failure; the fallback message is
            // used only when the reported error is empty.
            if (!errorMessage.isNullOrEmpty() || clientToken.isNullOrEmpty()) {
                viewModel.navigationData =
                    CheckoutNavigationData(errorMessage = if (errorMessage.isNullOrEmpty()) unsuccessfulMessage else errorMessage)
            } else {
                viewModel.navigationData =
                    CheckoutNavigationData(token = clientToken)
            }

            // The same action is used on success and failure; handleNavigation shows the error
            // when one is set and otherwise launches the drop-in sheet with the token.
            viewModel.navigationAction = CheckoutNavigationAction.START_BRAIN_TREE_PAYMENT
            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    // endregion

    // region Handle navigation

    private fun handleNavigation(
        action: CheckoutNavigationAction?,
        data: CheckoutNavigationData?
    ) {
        // When not resumed, the pair stays on the view model and onResume retries it; clearing it
        // after handling ensures each outcome is acted on once.
        if (isResumed) {
            when (action) {
                // Both feedback outcomes navigate when an order is present and show a dialog when
                // an error message is present, so a failed card payment reaches feedback and also
                // shows its message.
                CheckoutNavigationAction.FEEDBACK, CheckoutNavigationAction.AFTER_BRAIN_TREE_PAYMENT -> {
                    data?.order?.let {
                        navigateToFeedback(it)
                    }
                    data?.errorMessage?.showAsDialog(context)
                }
                CheckoutNavigationAction.STAY_ON_THIS_SCREEN -> {
                    data?.errorMessage?.showAsDialog(context)
                }
                CheckoutNavigationAction.CARD_PAYMENT -> {
                    // A missing order passes an empty order id.
                    navigateToCardPayment(data?.order?.orderId ?: "", data?.webPaymentConfiguration)
                }
                CheckoutNavigationAction.START_BRAIN_TREE_PAYMENT -> {
                    data?.errorMessage?.let {
                        it.showAsDialog(context)
                    } ?: kotlin.run {
                        startBrainTreePaymentActivity(data?.token)
                    }
                }
                else -> {}
            }

            viewModel.navigationAction = null
            viewModel.navigationData = null
        }
    }

    // endregion

    // region Navigation

    private fun navigateToFeedback(order: Order) {
        NavigationManager.navigateToFeedback(
            FeedbackOrigin.CHECKOUT,
            order
        )
    }

    /**
     * Missing configuration values become empty strings before the card payment page is opened.
     */
    private fun navigateToCardPayment(orderId: String, webPaymentConfiguration: WebPaymentConfiguration?) {
        val paymentPage = webPaymentConfiguration?.paymentPage ?: ""
        val timeoutUrl = webPaymentConfiguration?.timeoutUrl ?: ""
        val backUrl = webPaymentConfiguration?.backUrl ?: ""

        // The current main tab stack is cleared before the card payment page is pushed.
        NavigationManager.clearCurrentMainTabStack()
        NavigationManager.navigateToCardPaymentFragment(
            paymentPage,
            timeoutUrl,
            backUrl,
            orderId,
            CardPaymentOrigin.CHECKOUT
        )
    }

    // endregion

    // region EventBus

    @Subscribe
    fun onSelectPaymentMethodEvent(event: SelectPaymentMethodEvent) {
        selectPaymentMethod(event.paymentMethodId)
    }

    @Subscribe
    fun onSelectDeliveryMethodEvent(event: SelectDeliveryMethodEvent) {
        selectDeliveryMethod(event.deliveryMethodId)
    }

    @Subscribe
    fun onSameShippingAndBillingAddressEvent(event: SameShippingAndBillingAddressEvent) {
        saveShippingAddressAsBillingAddress()
    }

    @Subscribe
    fun onCheckoutOptionCellOpenedEvent(event: CheckoutOptionCellOpenedEvent) {
        // Scrolls the opened cell to the top of the list, using the start-snapping scroller.
        smoothScroller.targetPosition = event.position
        binding.checkoutRecyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    @Subscribe
    fun onSaveCharityEvent(event: SaveCharityEvent) {
        // The full-screen loading is ended inside both callbacks.
        LoadingManager.startBlurFullScreenLoading(context)
        val successMessage = resources.getString(R.string.charity_successful_save)
        // An amount of exactly 0.0 deletes the charity donation; any other amount saves it.
        if (event.amount == 0.0) {
            viewModel.deleteCharity(resources) {
                LoadingManager.endFullScreenLoading(context)
                // The callback receives null on success, which shows the success message;
                // otherwise the error text is shown.
                if (it == null) {
                    successMessage.showAsDialog(context)
                } else {
                    it.showAsDialog(context)
                }
            }
        } else {
            viewModel.saveCharity(resources, event.amount) {
                LoadingManager.endFullScreenLoading(context)
                if (it == null) {
                    successMessage.showAsDialog(context)
                } else {
                    it.showAsDialog(context)
                }
            }
        }
    }

    // endregion

    // region Actions

    private fun selectPaymentMethod(paymentMethodId: String) {
        // Results are ignored unless the fragment is resumed; unlike the submit path they are not
        // kept for onResume.
        viewModel.selectPaymentMethod(paymentMethodId) { order, errorText ->
            if (isResumed) {
                order?.let {
                    updateAdapter()
                    // After the list is rebuilt, the newly selected payment method is broadcast to
                    // other listeners.
                    EventBus.getDefault().post(PaymentMethodSelectedEvent(order.selectedPaymentMethod))
                    handleNavigationAfterPaymentMethodSelected(order.selectedPaymentMethod?.paymentType)
                } ?: run {
                    DialogManager.showInfoDialog(errorText, context)
                }
            }
        }
    }

    private fun handleNavigationAfterPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
        when {
            // Selecting card payment opens the saved credit cards screen, but only when the
            // checkout configuration allows saving cards.
            paymentMethodType == PaymentMethodType.card &&
                    ConfigurationManager.getGeneralCheckoutConfiguration().isSaveCreditCardAvailable -> {
                NavigationManager.navigateToCreditCardsFragment(
                    ActionAfterSaveCreditCard.BACK,
                    CreditCardsOrigin.CHECKOUT
                )
            }
        }
    }

    private fun selectDeliveryMethod(deliveryMethodId: String) {
        // Same resumed check as payment selection; the loading indicator is ended after either
        // outcome.
        viewModel.selectDeliveryMethod(deliveryMethodId) { order, errorText ->
            if (isResumed) {
                order?.let {
                    updateAdapter()
                    EventBus.getDefault().post(DeliveryMethodSelectedEvent(order.selectedDeliveryMethod))
                    // A missing delivery id is passed as an empty string, and the method's setup
                    // decides which screen opens next.
                    handleNavigationAfterDeliveryMethodSelected(
                        order.selectedDeliveryMethod?.deliveryId ?: "",
                        order.selectedDeliveryMethod?.setup
                    )
                } ?: run {
                    DialogManager.showInfoDialog(errorText, context)
                }
                LoadingManager.endLoading(context)
            }
        }
    }

    private fun handleNavigationAfterDeliveryMethodSelected(
        deliveryMethodId: String,
        deliveryMethodSetup: DeliveryMethodSetup?
    ) {
        when (deliveryMethodSetup) {
            // Many-address setups open the delivery point pager, single pick setups the delivery
            // points list.
            DeliveryMethodSetup.pickFromManyAddresses -> {
                NavigationManager.navigateToDeliveryPointPager(
                    deliveryMethodId,
                    DeliveryPointsOrigin.CHECKOUT
                )
            }
            DeliveryMethodSetup.pickAddress -> {
                NavigationManager.navigateToDeliveryPointsList(
                    deliveryMethodId,
                    DeliveryPointsOrigin.CHECKOUT,
                    DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT,
                    DeliveryPointDataSourceType.DELIVERY_POINTS
                )
            }
            DeliveryMethodSetup.shipToAddress -> {
                // Ship-to-address opens the saved address list when any exist, otherwise the
                // add-address screen.
                if (viewModel.hasDeliveryAddresses()) {
                    NavigationManager.navigateToShippingAddresses(AddressesOrigin.CHECKOUT)
                } else {
                    NavigationManager.navigateToAddShippingAddress(AddressesOrigin.CHECKOUT)
                }
            }
            else -> {}
        }
    }

    private fun saveShippingAddressAsBillingAddress() {
        // Copies the shipping address to billing; on success the list is rebuilt, otherwise the
        // error is shown.
        LoadingManager.startBlurFullScreenLoading(context)
        viewModel.saveShippingAddressAsBillingAddress { order, errorText ->
            if (isResumed) {
                order?.let { updateAdapter() } ?: DialogManager.showInfoDialog(
                    errorText,
                    context
                )
                LoadingManager.endFullScreenLoading(context)
            }
        }
    }

    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled payment sheet leaves the order as it is, unpaid.
        if (requestCode == BRAIN_TREE_PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing result or nonce becomes an empty string, and the order id comes from the
            // order stored when the Braintree payment started.
            val nonce = data?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)?.paymentMethodNonce?.nonce ?: ""
            viewModel.sendPaymentBraintreeNonce(brainTreeOrder?.orderId ?: "", nonce) { order: Order?, errorText: String? ->
                viewModel.navigationAction = CheckoutNavigationAction.AFTER_BRAIN_TREE_PAYMENT
                viewModel.navigationData = CheckoutNavigationData(order, errorMessage = errorText)
                handleNavigation(viewModel.navigationAction, viewModel.navigationData)
            }
        }
    }

    private fun startBrainTreePaymentActivity(token: String?) {
        // Launches the drop-in sheet for a result, so its outcome returns to onActivityResult
        // under the Braintree request code.
        startActivityForResult(DropInRequest().clientToken(token).getIntent(context), BRAIN_TREE_PAYMENT_REQUEST_CODE)
    }

    companion object {

        /**
         * Creates the fragment with no arguments; all state is loaded through the view model.
         */
        @JvmStatic
        fun newInstance() =
            CheckoutFragment()
    }
}
