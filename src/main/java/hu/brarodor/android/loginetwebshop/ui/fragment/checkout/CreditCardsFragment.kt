/*
 * Lists the user's saved credit cards and lets them pick or add one, then goes back, moves on in
 * the checkout flow or starts a card payment. The fragment arguments become the view model's
 * fragmentData, which decides the context (profile, checkout flow or other). The user LiveData
 * observer switches between the empty screen and the list. EventBus events feed saveCreditCard,
 * which branches on the view model's after-save action. Payment results are stored in the view
 * model as a pending navigation action and data, and handleNavigation runs them only while
 * resumed, so a result that arrives while paused runs on the next onResume.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.CreditCardsNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.event.CreditCardAddedEvent
import hu.brarodor.android.loginetwebshop.event.CreditCardDeleteEvent
import hu.brarodor.android.loginetwebshop.event.CreditCardSelectedEvent
import hu.brarodor.android.loginetwebshop.event.DontWantToSaveCreditCardEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardsFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCreditCardsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.CreditCardsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.CreditCardsViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.navigationData.CreditCardsNavigationData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CreditCardsFragment : BaseFragment() {

    /**
     * Both lateinit fields are set in onActivityCreated, so onResume, onStop and onDestroyView
     * rely on that having run first; reading them earlier throws.
     */
    private lateinit var binding: FragmentCreditCardsBinding
    private lateinit var viewModel: CreditCardsViewModel

    /**
     * Created once per fragment instance and kept across view recreation;
     * initCreditCardsRecyclerView attaches it to each new RecyclerView.
     */
    private val adapter = CreditCardsRecyclerViewAdapter()

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable) =
            CreditCardsFragment().apply {
                // The key must match the one read in initViewModel, or the view model keeps its
                // default fragmentData.
                arguments = bundleOf(
                    "fragment_data_key" to data
                )
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreditCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs here rather than in onCreateView so that getActivity() is available for the screen
        // height read in createOnFocusChangeListener.
        init()
    }

    override fun onResume() {
        super.onResume()

        // Replays a navigation action stored while the fragment was not resumed, for example a
        // payment callback that finished in the background; handleNavigation then clears it.
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }

    override fun onStop() {
        super.onStop()

        // Restores the root padding to padding_large, the same base value the focus listener uses,
        // so a keyboard-adjusted padding does not outlive the screen.
        resetKeyboardPadding(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.creditCardsRecyclerView?.removeAdapterAfterDetached()

        // Mirrors init, which shows the indicator only in the checkout flow.
        if (viewModel.isCheckoutFlow()) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    /* Private functions */

    private fun init() {
        bindTitleBar()
        // Must run before isCheckoutFlow and setupObservers, which read the view model and its
        // fragmentData.
        initViewModel()

        if (viewModel.isCheckoutFlow()) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.PAYMENT_METHOD)
        }

        setupObservers()
        binding.addCreditCardView.bind(createOnFocusChangeListener())
        initCreditCardsRecyclerView()
        binding.emptyScreenView?.bind(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CreditCardsViewModel::class.java)

        // Missing arguments leave fragmentData unchanged. Since the arguments survive recreation,
        // they are applied again each time.
        arguments?.getParcelable<CreditCardsFragmentData>("fragment_data_key")?.let { viewModelData ->
            viewModel.fragmentData = viewModelData
        }
    }

    private fun bindTitleBar() {
        TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .leftSideIconRes(R.drawable.arrow_back)
            .titleText(getString(R.string.credit_cards))
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
            .run {
                EventBus.getDefault().post(BindTitleBarEvent(this))
            }
    }

    private fun initCreditCardsRecyclerView() {
        binding.creditCardsRecyclerView?.run {
            // The list sits inside a scroll view, so it must not scroll on its own
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = this@CreditCardsFragment.adapter
        }
    }

    /**
     * The list is shown. The add-card view is hidden only in the profile context; in other
     * contexts the user can still enter a new card below the saved ones.
     */
    private fun showNotEmptyScreen() {
        binding.emptyScreenView.gone()
        binding.scrollView.visible()
        if (viewModel.isInProfile()) {
            binding.addCreditCardView.gone()
        } else {
            binding.addCreditCardView.visible()
        }
        updateRecyclerView()
    }

    private fun showSavedCardTitles() {
        binding.mainTitleTextView.visible()
        binding.subTitleTextView.visible()
    }

    private fun hideSavedCardTitles() {
        binding.mainTitleTextView.gone()
        binding.subTitleTextView.gone()
    }

    private fun showEmptyScreen() {
        binding.emptyScreenView.visible()
        binding.scrollView.gone()
    }

    private fun updateRecyclerView() {
        // The whole list is rebuilt from the view model on each call, hence the full
        // notifyDataSetChanged.
        adapter.clear()
        adapter.addAll(viewModel.createCreditCardItemModels())
        adapter.notifyDataSetChanged()
    }

    /**
     * A null user counts as having no cards. In profile: no cards shows the empty screen, cards
     * shows the list without titles. Elsewhere the list and add-card view are always shown, with
     * the saved-card titles only when at least one card exists.
     */
    private val creditCardsObserver = Observer<User?> { user ->
        if (viewModel.isInProfile()) {
            if (user?.creditCards.isNullOrEmpty()) {
                showEmptyScreen()
            } else {
                showNotEmptyScreen()
                hideSavedCardTitles()
            }
        } else {
            showNotEmptyScreen()
            if (user?.creditCards.isNullOrEmpty()) {
                hideSavedCardTitles()
            } else {
                showSavedCardTitles()
            }
        }
    }

    private fun setupObservers() {
        viewModel.userLiveData.reObserve(this, creditCardsObserver)
    }

    private fun createOnFocusChangeListener(): View.OnFocusChangeListener {
        DisplayMetrics().run {
            getActivity()?.getWindowManager()?.defaultDisplay?.getMetrics(this)
            // 40% of the display height, e.g. 2000 px gives 800 px. If the activity is null the
            // metrics stay zero and the height is 0.
            val height: Int = (this.heightPixels * 0.40).toInt()
            return createOnFocusChangeListener(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large), height)
        }
    }

    /**
     * Also reached with null when the user declines saving a card; the after-save action still
     * runs in that case.
     */
    private fun saveCreditCard(creditCard: CreditCardClientData?) {
        viewModel.saveCreditCard(creditCard)

        // BACK moves to the next checkout step with the order inside the checkout flow and pops
        // the back stack elsewhere. START_PAYMENT starts the payment. Any other value does
        // nothing.
        when (viewModel.getActionAfterCreditCardSaved()) {
            ActionAfterSaveCreditCard.BACK -> {
                if (viewModel.isCheckoutFlow()) {
                    CheckoutFlowNavigationManager.next(viewModel.getOrder())
                } else {
                    NavigationManager.onBackPressed()
                }
            }
            ActionAfterSaveCreditCard.START_PAYMENT -> {
                startPayment()
            }
            else -> Unit
        }
    }

    private fun startPayment() {
        // Paired with endLoading in the callback.
        LoadingManager.startTransparentLoading(context)

        // Each result becomes a pending action and data on the view model before handling, so it
        // survives the fragment being paused when the callback fires.
        viewModel.startPaymentWithCreditCart(resources) { result, webPaymentConfiguration, errorMessage ->
            LoadingManager.endLoading(context)

            when (result) {
                CreditCardsViewModel.StartPaymentResult.SUCCESSFUL_TWO_STEP_PAYMENT -> {
                    viewModel.navigationAction = CreditCardsNavigationAction.FEEDBACK
                    viewModel.navigationData = CreditCardsNavigationData(viewModel.getOrder())
                }
                CreditCardsViewModel.StartPaymentResult.START_CREDIT_CARD_PAYMENT -> {
                    viewModel.navigationAction = CreditCardsNavigationAction.CREDIT_CARD_PAYMENT
                    viewModel.navigationData = CreditCardsNavigationData(webPaymentConfiguration = webPaymentConfiguration)
                }
                CreditCardsViewModel.StartPaymentResult.ERROR_OCCURRED -> {
                    viewModel.navigationAction = CreditCardsNavigationAction.STAY_ON_THIS_SCREEN
                    viewModel.navigationData = CreditCardsNavigationData(errorMessage = errorMessage)
                }
                else -> Unit
            }
            handleNavigation(viewModel.navigationAction, viewModel.navigationData)
        }
    }

    private fun handleNavigation(navigationAction: CreditCardsNavigationAction?, navigationData: CreditCardsNavigationData?) {
        // Nothing runs and nothing is cleared unless resumed; the pending values wait for
        // onResume.
        if (isResumed) {
            when (navigationAction) {
                CreditCardsNavigationAction.STAY_ON_THIS_SCREEN -> {
                    // A null message shows no dialog but still clears the pending state.
                    navigationData?.errorMessage?.showAsDialog(context)
                }
                CreditCardsNavigationAction.FEEDBACK -> {
                    // FEEDBACK without an order navigates nowhere.
                    navigationData?.order?.let {
                        navigateToFeedback(it)
                    }
                }
                CreditCardsNavigationAction.CREDIT_CARD_PAYMENT -> {
                    navigateToCreditCardPayment(navigationData?.webPaymentConfiguration)
                }
                else -> Unit
            }

            // Clearing ensures each action runs once, so an error dialog is not shown again on the
            // next resume.
            viewModel.navigationAction = null
            viewModel.navigationData = null
        }
    }

    private fun navigateToFeedback(order: Order) {
        if (viewModel.isCheckoutFlow()) {
            CheckoutFlowNavigationManager.next(order)
        } else {
            NavigationManager.navigateToFeedback(FeedbackOrigin.CREDIT_CARDS, order)
        }
    }

    private fun navigateToCreditCardPayment(paymentConfiguration: WebPaymentConfiguration?) {
        // Maps the screen's origin onto the payment screen's origin; any other origin value falls
        // back to CHECKOUT.
        val origin = when (viewModel.fragmentData.creditCardsOrigin) {
            CreditCardsOrigin.CHECKOUT_FLOW -> CardPaymentOrigin.CHECKOUT_FLOW
            CreditCardsOrigin.CHECKOUT -> CardPaymentOrigin.CHECKOUT
            CreditCardsOrigin.ORDER_DETAIL -> CardPaymentOrigin.ORDER_DETAIL
            else -> CardPaymentOrigin.CHECKOUT
        }
        // Missing configuration or fields are passed as empty strings rather than null.
        val paymentPage = paymentConfiguration?.paymentPage ?: ""
        val timeoutUrl = paymentConfiguration?.timeoutUrl ?: ""
        val backUrl = paymentConfiguration?.backUrl ?: ""
        NavigationManager.navigateToCardPaymentFragment(paymentPage, timeoutUrl, backUrl, viewModel.getOrderId(), origin)
    }

    /* Event handlers */

    @Subscribe
    fun onCreditCardSelectedEvent(event: CreditCardSelectedEvent) {
        // Ignores events while the fragment is not attached, since saveCreditCard may navigate.
        if (isAdded) {
            saveCreditCard(creditCard = event.creditCard)
        }
    }

    @Subscribe
    fun onCreditCardAddedEvent(event: CreditCardAddedEvent) {
        if (isAdded) {
            saveCreditCard(creditCard = event.creditCard)
        }
    }

    @Subscribe
    fun onCreditCardDeleteEvent(event: CreditCardDeleteEvent) {
        // Loading starts unconditionally but ends only if the fragment is still added when the
        // delete callback returns.
        LoadingManager.startTransparentLoading(context)

        viewModel.deleteCreditCard(event.cardId) {
            if (isAdded) {
                updateRecyclerView()
                LoadingManager.endLoading(context)
            }
        }
    }

    @Subscribe
    fun onDontWantToSaveCreditCardEvent(event: DontWantToSaveCreditCardEvent) {
        // Passes null so no card is saved, but the after-save navigation or payment still follows.
        saveCreditCard(creditCard = null)
    }
}
