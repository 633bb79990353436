/*
 * Shows the screen that follows an order. It displays the order id, a contact phone number, a home
 * button, a product carousel, an optional calendar entry, and either an orders button or a
 * post-registration form. onCreateView inflates the binding, and onActivityCreated runs init. init
 * first copies the FeedbackFragmentData from the arguments into the view model, because every
 * later step reads that view model. Two EventBus subscribers handle leaving the screen: a
 * successful post-registration opens the orders list, and a back press marks the cart tab for
 * clearing. onStop restores the root padding, and onDestroyView hides the checkout indicator that
 * init showed.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.enumeration.FeedbackNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.BackPressEvent
import hu.brarodor.android.loginetwebshop.event.SuccessfulPostRegistrationEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.FeedbackFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentFeedbackBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.ContactHelper
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.FeedbackViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.PostRegistrationViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FeedbackFragment : BaseFragment() {

    companion object {
        /**
         * The Parcelable is stored under "fragment_data_key", where init and initViewModel read it
         * back as FeedbackFragmentData, so callers are expected to pass that type.
         */
        @JvmStatic
        fun newInstance(data: Parcelable): FeedbackFragment {
            val fragment = FeedbackFragment()
            fragment.arguments = bundleOf("fragment_data_key" to data)
            return fragment
        }
    }

    private lateinit var viewModel: FeedbackViewModel
    private lateinit var binding: FragmentFeedbackBinding
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener
    /**
     * Holds 0 until initPadding runs. The Int is copied into the focus listener when init creates
     * it, so initPadding must run first.
     */
    private var paddingBottom = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStop() {
        super.onStop()
        // Restores the root layout padding to padding_large, the same base value init hands to the
        // focus listener, so bottom space added while a field had focus does not persist.
        resetKeyboardPadding(binding.rootConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the check in init, so the indicator is hidden only in the case where
        // init showed it.
        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        // Inside the checkout flow, this shows the step indicator and marks FEEDBACK as the
        // current step.
        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.FEEDBACK)
        }
        binding.trackingIdTextView?.text = " " + viewModel.getOrderId()
        // Logged-in users get the orders button. Guests never see it, and only the
        // checkEmailAddress callback can make the post-registration view visible; when it reports
        // false, that view keeps its layout default.
        if (viewModel.isUserLoggedIn()) {
            binding.ordersButton?.visible()
            // This pushes profile and then orders onto the current tab without clearing it, unlike
            // navigateToOrders.
            binding.ordersButton?.setOnClickListener {
                NavigationManager.navigateToProfile()
                NavigationManager.navigateToOrders()
            }
        }
        else {
            binding.ordersButton?.gone()
            viewModel.checkEmailAddress { isEmailAddressOnProfile ->
                if (isEmailAddressOnProfile) {
                    binding.postRegistrationView?.visible()
                }
            }
        }
        // Shows the first entry of contact_phone_numbers. The click handler dials whatever text
        // the view holds, and does nothing if the fragment has no context.
        binding.phoneTextView?.text = resources.getStringArray(R.array.contact_phone_numbers)[0]
        binding.phoneTextView?.setOnClickListener {
            context?.let { context ->
                ContactHelper.dialPhoneNumber(context,  binding.phoneTextView.text.toString())
            }
        }
        binding.homeScreenButton?.setOnClickListener {
            NavigationManager.navigateToHome()
        }
        binding.productCollectionView?.bind(createCarouselModel())
        // The rating dialog is requested on every init run, so a recreated view asks again.
        DialogManager.showRatingDialog(context)

        if(viewModel.isSaveEventToCalendarEnabled) {
            binding.saveEventToCalendarView?.visible()
            binding.saveEventToCalendarView?.bind(viewModel.createSaveEventToCalendarItemModel())
        } else {
            binding.saveEventToCalendarView?.gone()
        }

        // PostRegistrationViewModel is scoped to this fragment and receives the same argument data
        // as FeedbackViewModel.
        val postRegistrationViewModel = ViewModelProviders.of(this).get(PostRegistrationViewModel::class.java)
        arguments?.getParcelable<FeedbackFragmentData>("fragment_data_key")?.let {
            postRegistrationViewModel.fragmentData = it
        }
        binding.postRegistrationView?.bind(postRegistrationViewModel)
        // Computed before the focus listener is built, because the listener receives paddingBottom
        // as a value.
        initPadding()
        onFocusChangeListener = createOnFocusChangeListener(binding.rootConstraintLayout,
                                                            resources.getDimensionPixelSize(R.dimen.padding_large),
                                                            paddingBottom)
        binding.postRegistrationView?.setFocusChangeListener(onFocusChangeListener)
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // With no activity, the metrics stay at zero and paddingBottom becomes 0. A 1920 px tall
        // display gives (1920 * 0.4).toInt() = 768.
        this@FeedbackFragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(FeedbackViewModel::class.java)
        arguments?.getParcelable<FeedbackFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_feedback))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener {
                    NavigationManager.onBackPressed()
                }.build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun createCarouselModel(): CarouselModel {
        val carouselViewModel = ViewModelProviders.of(this).get(CarouselViewModel::class.java)
        // The carousel uses the random suggestion logic and vertical cells.
        val clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.random)
        return CarouselModel(carouselViewModel, clientData, cellType = CarouselItemType.VERTICAL)
    }

    private fun handleNavigation(navigationAction: FeedbackNavigationAction?) {
        // Navigation happens only while resumed. When the fragment is not resumed, the action
        // stays stored in viewModel.navigationAction instead of being cleared.
        if (isResumed) {
            navigationAction?.let {
                when (it) {
                    FeedbackNavigationAction.ORDERS -> navigateToOrders()
                }
            }

            // reset navigationAction
            viewModel.navigationAction = null
        }
    }

    private fun navigateToOrders() {
        // Clearing the current tab's stack first means profile and orders are pushed onto an empty
        // stack rather than on top of this screen.
        NavigationManager.clearCurrentMainTabStack()
        NavigationManager.navigateToProfile()
        NavigationManager.navigateToOrders()
    }

    @Subscribe
    fun onSuccesfulPostRegistrationEvent(event: SuccessfulPostRegistrationEvent) {
        // The action is stored before it is handled, so it stays recorded if the fragment is not
        // resumed at this moment.
        viewModel.navigationAction = FeedbackNavigationAction.ORDERS
        handleNavigation(viewModel.navigationAction)
    }

    @Subscribe
    fun onBackPressedEvent(event: BackPressEvent) {
       // The cart tab is marked for clearing only when this fragment is resumed, so back presses
       // that reach it while it is not resumed change nothing.
       if (isResumed) {
           NavigationManager.needToClearSpecificTab(BottomNavigationType.CART)
       }
    }
}
