/*
 * Shows a card payment page in a WebView and turns the page's redirects into a paid or cancelled
 * order, then moves the user on. init sets up the view model, the title bar and the WebView, and
 * the WebViewClient sorts each redirect by its RC query value or by the view model's back and
 * timeout URLs. Both result handlers clear the selected credit card, store a navigation action and
 * the order in the view model, and then call handleNavigation. handleNavigation acts only while
 * the fragment is resumed and then clears that stored state, so a result that arrives while the
 * fragment is paused is replayed from onResume.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.CardPaymentNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.CardPaymentFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentCardPaymentBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.CardPaymentViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CardPaymentNavigationData
import org.greenrobot.eventbus.EventBus

class CardPaymentFragment : BaseFragment() {
    private lateinit var binding: FragmentCardPaymentBinding
    /**
     * Set in initViewModel from onActivityCreated, so onResume and onDestroyView rely on init
     * having run first.
     */
    internal lateinit var viewModel: CardPaymentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentCardPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Replays a navigation stored while the fragment was not resumed. When nothing is pending,
        // both values are null and handleNavigation only clears them.
        handleNavigation(viewModel.navigationAction, viewModel.navigationData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the Show event posted in init, so the indicator is hidden only in the case
        // where it was shown.
        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    private fun init() {
        initViewModel()
        bindTitleBar()

        if (viewModel.isInCheckoutFlow()) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
        }

        LoadingManager.endLoading(context)

        binding.paymentWebView?.settings?.javaScriptEnabled = true
        binding.paymentWebView?.loadUrl(viewModel.getPaymentPage())
        binding.paymentWebView?.webViewClient = object : WebViewClient() {
            // The WebView is made visible only once a page has finished loading.
            override fun onPageFinished(view: WebView, url: String) = binding.paymentWebView.visible()

            // Returning true for every URL means the WebView never follows a navigation on its
            // own, so plain URLs are loaded explicitly in the else branch. For example, a redirect
            // carrying RC=000 goes to handleSuccessfulPayment, RC=005 goes to handleError, and a
            // URL with no RC falls through to the URL checks.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                getSimplePayQueryValue(url)?.let {
                    // "000" and "001" are the result codes of a successful payment
                    if (it == "000" || it == "001") {
                        handleSuccessfulPayment(url)
                    } else {
                        handleError()
                    }
                } ?: run {
                    when {
                        // These are substring matches, and the back URL is tested first, so a URL
                        // containing both the back and timeout URLs counts as a success.
                        url.contains(viewModel.getBackUrl()) -> {
                            handleSuccessfulPayment(url)
                        }
                        url.contains(viewModel.getTimeOutUrl()) -> handleError()
                        else -> binding.paymentWebView?.loadUrl(url)
                    }
                }
                return true
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CardPaymentViewModel::class.java)
        // The key must match the one used in newInstance. Without arguments, the view model keeps
        // whatever fragmentData it already had.
        arguments?.getParcelable<CardPaymentFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun bindTitleBar() =
        EventBus.getDefault().post(
            BindTitleBarEvent(TitleBarModel.TitleBarBuilder(
                titleBarType = TitleBarType.NAVIGATION
            )
                .titleText(getString(R.string.title_online_payment))
                .build())
        )

    // Reads the payment result code from the "RC" query parameter of the redirect URL
    private fun getSimplePayQueryValue(url: String): String? {
        val sanitizer = UrlQuerySanitizer()
        // UrlQuerySanitizer drops parameters that were not registered unless this is set, so
        // without it getValue would always return null. The method returns null when the URL has
        // no RC parameter.
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(url)
        return sanitizer.getValue("RC")
    }

    private fun handleError() {
        // Read while the fragment is attached: the navigation below replaces it.
        val context = context
        val unsuccessfulPayment = getString(R.string.unsuccessful_payment)
        // Runs in three steps: cancel the payment, reload the order, then clear the card and
        // navigate. A failure at either step shows its message and leaves the user on the payment
        // page.
        viewModel.cancelPayment { errorMessage ->
            if (errorMessage == null) {
                viewModel.getOrder(viewModel.fragmentData.orderId) { order, orderError ->
                    if (order != null) {
                        clearCreditCard()

                        viewModel.navigationData = CardPaymentNavigationData(order = order)
                        when (viewModel.getOrigin()) {
                            CardPaymentOrigin.CHECKOUT_FLOW -> {
                                viewModel.navigationAction = CardPaymentNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                            }
                            CardPaymentOrigin.CHECKOUT -> viewModel.navigationAction = CardPaymentNavigationAction.FEEDBACK
                            CardPaymentOrigin.ORDER_DETAIL -> viewModel.navigationAction = CardPaymentNavigationAction.ORDERS
                        }
                        handleNavigation(viewModel.navigationAction, viewModel.navigationData)

                        // The failure dialog is shown after navigation has been requested, using
                        // the context captured at the start of this method.
                        unsuccessfulPayment.showAsDialog(context)
                    } else {
                        orderError.showAsDialog(context)
                    }
                }
            } else {
                errorMessage.showAsDialog(context)
            }
        }
    }

    private fun handleSuccessfulPayment(url: String) {
        // The whole redirect URL is handed to payOrder. The origin-to-action mapping below is the
        // same one used in handleError.
        viewModel.payOrder(url) { order, error ->
            if (order != null) {
                clearCreditCard()

                when (viewModel.getOrigin()) {
                    CardPaymentOrigin.CHECKOUT_FLOW -> {
                        viewModel.navigationAction = CardPaymentNavigationAction.CHECKOUT_FLOW_NEXT_PAGE
                    }
                    CardPaymentOrigin.CHECKOUT -> viewModel.navigationAction = CardPaymentNavigationAction.FEEDBACK
                    CardPaymentOrigin.ORDER_DETAIL -> viewModel.navigationAction = CardPaymentNavigationAction.ORDERS
                }

                viewModel.navigationData = CardPaymentNavigationData(order = order)
                handleNavigation(navigationAction = viewModel.navigationAction, navigationData = viewModel.navigationData)
            } else {
                error.showAsDialog(context)
            }
        }
    }

    internal fun clearCreditCard() {
        viewModel.clearSelectedCreditCard()
    }

    internal fun handleNavigation(
        navigationAction: CardPaymentNavigationAction?,
        navigationData: CardPaymentNavigationData?
    ) {
        // When the fragment is not resumed, the action and data stay in the view model for
        // onResume to pick up.
        if (isResumed) {
            when (navigationAction) {
                CardPaymentNavigationAction.CHECKOUT_FLOW_NEXT_PAGE -> {
                    CheckoutFlowNavigationManager.next(order = navigationData?.order)
                }
                CardPaymentNavigationAction.FEEDBACK -> {
                    // A FEEDBACK action without an order navigates nowhere, but the stored state
                    // is still cleared below.
                    navigationData?.order?.let {
                        navigateToFeedback(order = it)
                    }
                }
                CardPaymentNavigationAction.ORDERS -> {
                    navigateToOrders()
                }
                null -> {}
            }

            // Clearing both values ensures each stored navigation runs at most once.
            viewModel.navigationData = null
            viewModel.navigationAction = null
        }
    }

    private fun navigateToOrders() {
        // Marks the profile tab for clearing, then opens the profile and then the orders screen,
        // in that order.
        NavigationManager.needToClearSpecificTab(type = BottomNavigationType.PROFILE)
        NavigationManager.navigateToProfile()
        NavigationManager.navigateToOrders()
    }

    private fun navigateToFeedback(order: Order) {
        NavigationManager.navigateToFeedback(viewModel.determineFeedbackOrigin(), order)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = CardPaymentFragment().apply {
            arguments = bundleOf("fragment_data_key" to data)
        }
    }
}
