/*
 * Routes screen changes for a layout with a bottom tab bar, where each configured tab owns a
 * separate fragment stack inside a FragNavController. Most navigate methods wrap their arguments
 * in a fragment-data object, push the new fragment onto the current tab's stack with the shared
 * transaction options, and then notify the navigation listener. Switching to a tab is recorded in
 * a Stack of visited tab indices, which onBackPressed uses to return to the previously visited tab
 * once the current tab is back at its root. init must run first: until it does, the controller,
 * fragment manager and options are null, and nearly every method does nothing. Full-screen and
 * filter overlays bypass the tab stacks and use plain FragmentManager transactions. Screens that
 * require login store a LoginOrigin so handleNavigationAfterLogin can resume the interrupted flow.
 */
package hu.brarodor.android.loginetwebshop.util.navigation

import hu.brarodor.android.loginetwebshop.enumeration.LanguageScreenType
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditLoyaltyCardFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditReviewFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.QRCodeFragmentData
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditLoyaltyCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditReviewFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LanguageChooserFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LanguageOptionsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.LoyaltyCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.QRCodeFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.SecuritySettingsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.UserReviewsFragment
import hu.brarodor.android.loginetwebshop.model.fragmentData.CompareFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ReplacementProductsFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.StoreDetailFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.StoresFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.TimeFrameFragmentData
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.StoreDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.StoresFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.TimeFrameFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.CompareFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.SelectProductToCompareFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ReplacementProductsFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.AddressSelectorFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.DiscountsDisplayType
import hu.brarodor.android.loginetwebshop.enumeration.LoginScreenType
import hu.brarodor.android.loginetwebshop.enumeration.MainCategoriesType
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesType
import hu.brarodor.android.loginetwebshop.enumeration.UserListScreenType
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DateSelectorOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.LoginOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.event.BackPressEvent
import hu.brarodor.android.loginetwebshop.event.FinishMainActivityEvent
import hu.brarodor.android.loginetwebshop.event.ShowProductDialogEvent
import hu.brarodor.android.loginetwebshop.event.base.ActivateBottomNavigationTabEvent
import hu.brarodor.android.loginetwebshop.event.base.EndLoadingEvent
import hu.brarodor.android.loginetwebshop.event.base.HideSoftKeyboardEvent
import hu.brarodor.android.loginetwebshop.model.DiscountData
import hu.brarodor.android.loginetwebshop.model.configurationModel.MainConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.navigation.BottomNavigationItemConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddCommentFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddItemToShoppingListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressesFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.CardPaymentFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.CartDifferenceFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ChangePasswordFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContactInfoFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContentPageFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardsFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DateSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorPagerFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointMapFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointPagerFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.FeedbackFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.FilterFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ForgottenPasswordFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.GalleryFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.LandingFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.LoginFlowFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.MainCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.OrderDetailFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.PaymentMethodSelectorFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDescriptionFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDownloadableContentFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductKeyFeaturesFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductReviewsFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.SearchFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.SubCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.UserListDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.VouchersFragmentData
import hu.brarodor.android.loginetwebshop.model.fragmentData.WriteReviewFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddBillingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddShippingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.AddressesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.EditBillingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.address.EditShippingAddressFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.CartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.cart.ModifyCartFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.category.MainCategoriesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.category.SubCategoriesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.AddCommentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CardPaymentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CartDifferenceFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CheckoutFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.ContactInfoFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.ContentPageFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.CreditCardsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DateSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryMethodSelectorPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointMapFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.DeliveryPointPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkout.FeedbackFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.AddressSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.CheckoutSummaryFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.DeliveryMethodSelectorListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.PaymentMethodSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow.SessionSelectorFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.creditCard.CreditCardFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.home.HomeFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.home.LandingFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.DetailedLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.ForgottenPasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.PasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.RegistrationFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.login.SimpleLoginFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.GalleryFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDescriptionFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDownloadableContentFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductKeyFeaturesFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductReviewsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.WriteReviewFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.FilterFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.AddItemToShoppingListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.AddressPagerFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ChangePasswordFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ContactsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.DeleteUserFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.EditProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrderDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrdersFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ProfileFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.ShoppingListsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.SocialAccountsFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.UserListDetailFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.VouchersFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.search.SearchFragment
import hu.brarodor.android.loginetwebshop.util.NavigationListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

import java.util.ArrayList
import java.util.Stack

import org.greenrobot.eventbus.EventBus

/**
 * A single shared instance holds all navigation state for the process. As the RootFragmentListener
 * it supplies the root fragment whenever FragNavController creates one of its tabs.
 */
object NavigationManager : NavigationManagerInterface, FragNavController.RootFragmentListener {

    /**
     * View id of the container that the filter overlay replaces, looked up inside the child
     * FragmentManager the caller passes to navigateToFilter.
     */
    private val FILTER_CONTAINER_ID = R.id.filterContainerLinearLayout

    /**
     * Ordered tab configuration read when the object is first used. A tab's position in this list
     * is its FragNav tab index, so getRootFragment, the tab lookups in the navigateTo methods and
     * the clear-stack methods all depend on this order.
     */
    private var bottomNavigationTabs: ArrayList<BottomNavigationItemConfigurationModel> =
            ConfigurationManager.getBottomNavigationConfigurationModel().bottomNavigationTabs

    /**
     * Feature flags and category node ids from the main configuration, read once when the object
     * is initialized.
     */
    private var mainConfiguration: MainConfigurationModel = ConfigurationManager.getMainConfiguration()

    /**
     * Receives onNavigationEvent after most navigation steps and back presses. It is cleared to
     * null by clearNavigationManager.
     */
    private var navigationListener: NavigationListener? = null

    /**
     * The activity's FragmentManager, used directly for the full-screen overlay and for reading
     * its back stack. It is unrelated to the FragNav tab stacks.
     */
    private var fragmentManager: FragmentManager? = null

    private var fragNavController: FragNavController? = null

    /**
     * Options for forward pushes and for animated back pops. They are built in init and always
     * allow state loss; slide animations are added only when the configuration enables sub-screen
     * animations.
     */
    private var transactionOptions: FragNavTransactionOptions? = null

    /**
     * Options with state loss allowed and no custom animations. They are used for tab switches,
     * stack clears, replacements and bulk pops, where sliding would look wrong.
     */
    private var allowStateLossTransactionOptions: FragNavTransactionOptions? = null

    /**
     * Where the login screen was opened from. navigateToLogin sets it, and
     * handleNavigationAfterLogin reads it and always resets it to null.
     */
    private var loginOrigin: LoginOrigin? = null

    /**
     * Index of the tab that is currently shown. The value -1 means init has not run, or
     * clearNavigationManager has reset it.
     */
    private var currentMainTab: Int = -1

    /**
     * History of visited tab indices with the most recent on top, each index held at most once.
     * For example, visiting tabs 0, 2, 1 and then 2 again gives [0, 1, 2].
     */
    private val mainTabsStack = Stack<Int>()

    /**
     * FragNavController reads this to know how many tab stacks to manage. It is fixed from the tab
     * list size when the object is initialized.
     */
    override val numberOfRootFragments: Int = bottomNavigationTabs.size

    /**
     * Binds the manager to the activity's fragment manager and listener, creates the
     * FragNavController with this object as root provider, builds both option sets and selects the
     * first tab. It must be called before any navigate method and again after
     * clearNavigationManager.
     */
    override fun init(savedInstanceState: Bundle?, supportFragmentManager: FragmentManager, navigationListener: NavigationListener?) {
        fragmentManager = supportFragmentManager
        this.navigationListener = navigationListener

        // Startup always selects index 0, meaning the first configured tab.
        val selectedTab = 0

        // This puts tab 0 on top of the history without pushing it again while the history from
        // the previous init is still present.
        handleMainStack(selectedTab)

        // Tab content is hosted in R.id.fragment_container; overlays use other containers.
        fragNavController = FragNavController(supportFragmentManager, R.id.fragment_container)

        // The listener must be set before initialize, because initialize asks it for the root
        // fragment of the selected tab.
        fragNavController?.rootFragmentListener = this
        // When savedInstanceState holds earlier FragNav state, the tab stacks are restored from it
        // rather than built fresh.
        fragNavController?.initialize(selectedTab, savedInstanceState)

        val transactionOptionsBuilder = FragNavTransactionOptions.newBuilder()

        // The four animation ids map to enter, exit, pop-enter and pop-exit in that order. A push
        // slides in from the right, and a pop slides back out to the right.
        transactionOptions = if (mainConfiguration.isSubScreenAnimationsEnabled)
            transactionOptionsBuilder
                    .customAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                            R.anim.enter_from_left, R.anim.exit_to_right)
                    .allowStateLoss(true).build() else transactionOptionsBuilder.allowStateLoss(true).build()

        // Built with a new builder, so these options carry no custom animations.
        allowStateLossTransactionOptions = FragNavTransactionOptions.Builder().allowStateLoss(true).build()

        // Highlights tab 0 in the bottom bar and records it as current, matching the controller's
        // initial tab.
        activateTab(selectedTab)
        currentMainTab = selectedTab
    }

    /**
     * Drops the references to the activity-scoped objects so the activity can be released.
     * mainTabsStack and allowStateLossTransactionOptions are left untouched, and init rebuilds the
     * options on the next run.
     */
    override fun clearNavigationManager() {
        fragmentManager = null
        navigationListener = null
        fragNavController = null
        transactionOptions = null
        loginOrigin = null
        currentMainTab = -1
    }

    /**
     * Chooses the root fragment for a tab type. The profile tab's root depends on the login state
     * at the moment FragNav creates it, and the credit card tab reads its URLs from the current
     * configuration.
     */
    private fun getFragmentByConfig(bottomNavigationTabType: BottomNavigationType) = when (bottomNavigationTabType) {
        BottomNavigationType.HOME -> HomeFragment.newInstance()
        BottomNavigationType.CATEGORIES -> getMainCategoryFragment()
        BottomNavigationType.SEARCH -> SearchFragment.newInstance(SearchFragmentData())
        BottomNavigationType.FAVOURITES -> UserListDetailFragment.newInstance(UserListDetailsFragmentData(UserListScreenType.WISHLIST))
        BottomNavigationType.CART -> CartFragment.newInstance()
        BottomNavigationType.CREDIT_CARD -> CreditCardFragment.newInstance(getCreditCardFragmentData())
        BottomNavigationType.PROFILE -> getProfileTabFragment()
    }

    /**
     * FragNavController calls this callback for each tab index when it needs that tab's root. The
     * index has to be within bottomNavigationTabs.
     */
    override fun getRootFragment(index: Int) = getFragmentByConfig(bottomNavigationTabs[index].bottomNavigationType)

    /**
     * Synchronously pops every entry of the activity FragmentManager's back stack, such as gallery
     * overlays added by addFragmentToFullScreenContainer. The FragNav tab stacks are not popped by
     * this.
     */
    override fun clearClassicBackStack() {
        fragmentManager?.let {
            while (it.backStackEntryCount > 0) {
                it.popBackStackImmediate()
            }
        }
    }

    /**
     * Back handling happens in three levels. Inside a tab it pops one fragment; at a tab root it
     * returns to the previously visited tab; with no earlier tab in the history it posts
     * FinishMainActivityEvent and returns without the follow-up events.
     */
    override fun onBackPressed() {
        val controller = fragNavController ?: return

        if (!controller.isRootFragment) {
            // This reads the most recently visited tab, which is the top of the history.
            val lastTabFirstStack = mainTabsStack.peek()
            val currentStack = controller.currentStack
            // Returning from the second screen of tab 0 to its root uses the controller's default
            // pop, without the animated options. Example: with tab 0 showing [Home,
            // ProductDetail], the pop lands on Home without the custom slide.
            if (lastTabFirstStack == 0 && currentStack?.size == 2) {
                controller.popFragment()
            } else {
                controller.popFragment(transactionOptions)
            }
            // The bottom bar is re-highlighted with the tab on top of the history after the pop.
            activateTab(mainTabsStack.peek())
        } else {
            // An empty history at a root means there is nowhere to go back to.
            if (mainTabsStack.isEmpty()) {
                EventBus.getDefault().post(FinishMainActivityEvent())

                return
            }

            // The current tab is removed from the history. Example: with history [0, 2] at the
            // root of tab 2, popping leaves [0] and tab 0 is shown; with history [2] the history
            // becomes empty and the activity finishes.
            mainTabsStack.pop()

            if (mainTabsStack.isEmpty()) {
                EventBus.getDefault().post(FinishMainActivityEvent())

                return
            }

            val tab = mainTabsStack.peek()

            // changeMainTab switches without touching the history, so the revealed tab stays on
            // top of the stack where it already is.
            changeMainTab(tab)
        }

        // These notifications run only after a pop or a tab change, never on the finishing paths.
        // Listeners can then refresh, stop loading indicators and hide the keyboard.
        navigationListener?.onNavigationEvent()
        EventBus.getDefault().post(BackPressEvent())
        EventBus.getDefault().post(EndLoadingEvent())
        EventBus.getDefault().post(HideSoftKeyboardEvent())
    }

    /**
     * This method sets the pattern shared by the tab-type navigate methods. If the type is a
     * configured tab and is already shown, the tab is reset to its root, or nothing happens if it
     * is already at its root. If the tab is not current, the method switches to it and records it
     * in the history. If the type is not a configured tab, a new fragment of that kind is pushed
     * onto the current stack instead.
     */
    override fun navigateToHome() {
        fragNavController?.let {
            val homeTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.HOME }

            if (homeTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(homeTabConfigModel)

                // Example: currentMainTab 0 is Home with a stack depth of 3, and a tap on Home
                // clears the stack back to HomeFragment without animation.
                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                // The switch runs first and the history is updated afterwards, so the top of
                // mainTabsStack names the tab now shown.
                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(HomeFragment.newInstance(), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * The main categories screen opens with no parent category and starts at the node id
     * configured for the categories tab.
     */
    private fun getMainCategoryFragment(): Fragment {
        var categoryNodeId = mainConfiguration.mainCategoriesTabCategoryNodeId
        val mainCategoriesFragmentData = MainCategoriesFragmentData(MainCategoriesType.NORMAL, null, categoryNodeId)
        return MainCategoriesFragment.newInstance(mainCategoriesFragmentData)
    }

    /**
     * This follows the same tab-or-push logic as navigateToHome, for the categories tab.
     */
    override fun navigateToMainCategories() {
        fragNavController?.let {
            val mainCategoriesTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.CATEGORIES }

            if (mainCategoriesTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(mainCategoriesTabConfigModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(getMainCategoryFragment(), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * This follows the tab-or-push logic of navigateToHome, and also hands showKeyboard to the
     * search screen. If the search tab is already current, it returns before showKeyboard is
     * applied.
     */
    override fun navigateToSearch(showKeyboard: Boolean) {
        fragNavController?.let {
            val searchTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.SEARCH }
            val fragmentData = SearchFragmentData(showKeyboard)

            if (searchTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(searchTabConfigModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
                // After switching, the tab may still show deeper screens from an earlier visit.
                // Only when the tab sits at its root is the existing root fragment's arguments
                // Bundle overwritten under fragment_data_key, so the new showKeyboard value is
                // placed there without creating a new fragment.
                if (it.isRootFragment) {
                    it.currentFrag?.arguments?.putParcelable("fragment_data_key", fragmentData)
                }
            } else {
                it.pushFragment(SearchFragment.newInstance(fragmentData), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * This follows the tab-or-push logic of navigateToHome, for the cart tab.
     */
    override fun navigateToCart() {
        fragNavController?.let {
            val cartTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.CART }

            if (cartTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(cartTabConfigModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(CartFragment.newInstance(), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * This follows the tab-or-push logic of navigateToHome. The fallback fragment gets the card
     * image and info URLs from the current credit card configuration.
     */
    override fun navigateToCreditCard() {
        fragNavController?.let {
            val creditCardTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.CREDIT_CARD }

            if (creditCardTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(creditCardTabConfigModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(CreditCardFragment.newInstance(getCreditCardFragmentData()), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * This follows the tab-or-push logic of navigateToHome. The login screen is reached through
     * this path, because the profile root is a login fragment while the user is logged out.
     */
    override fun navigateToProfile() {
        fragNavController?.let {
            val profileTabConfigModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.PROFILE }

            if (profileTabConfigModel != null) {
                val newTab = bottomNavigationTabs.indexOf(profileTabConfigModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(getProfileTabFragment(), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * This follows the tab-or-push logic of navigateToHome. The favourites tab is the user-list
     * screen in WISHLIST mode.
     */
    override fun navigateToWishList() {
        fragNavController?.let {
            val wishListTabModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == BottomNavigationType.FAVOURITES }

            if (wishListTabModel != null) {
                val newTab = bottomNavigationTabs.indexOf(wishListTabModel)

                if (currentMainTab == newTab && !it.isRootFragment) {
                    it.clearStack(allowStateLossTransactionOptions)
                    navigationListener?.onNavigationEvent()

                    return
                } else if (currentMainTab == newTab) {
                    return
                }

                changeMainTab(newTab)
                handleMainStack(newTab)
            } else {
                it.pushFragment(UserListDetailFragment.newInstance(UserListDetailsFragmentData(UserListScreenType.WISHLIST)), transactionOptions)
            }

            navigationListener?.onNavigationEvent()
        }
    }

    /**
     * A logged-in user gets the profile screen. Otherwise the login configuration picks the simple
     * or the detailed login fragment.
     */
    private fun getProfileTabFragment(): Fragment {
        if (SharedPreferencesManager.isUserLoggedIn) {
            return ProfileFragment.newInstance()
        }

        return when (ConfigurationManager.getLoginConfiguration().loginScreenType) {
            LoginScreenType.SIMPLE -> SimpleLoginFragment.newInstance()
            LoginScreenType.DETAILED -> DetailedLoginFragment.newInstance()
        }
    }

    /**
     * Both URLs are read from the credit card configuration each time the method is called.
     */
    private fun getCreditCardFragmentData(): CreditCardFragmentData {
        val creditCardConfiguration = ConfigurationManager.getCreditCardConfiguration()

        return CreditCardFragmentData(creditCardConfiguration.creditCardImageUrl, creditCardConfiguration.moreInfoUrl)
    }

    /**
     * This pushes a further main-categories level under categoryId, and a null id pushes nothing.
     * When isOnlyDiscountedCategoriesAvailable is true, it uses the DISCOUNTED type and the
     * discounted node id; otherwise it uses the normal type and the main tab node id. The listener
     * is notified by the caller, not here.
     */
    private fun navigateToMainCategoriesAsSubFragment(categoryId: String?, isOnlyDiscountedCategoriesAvailable: Boolean) {
        if (categoryId != null) {
            val type = if (isOnlyDiscountedCategoriesAvailable) MainCategoriesType.DISCOUNTED else MainCategoriesType.NORMAL
            val categoryNodeId: String? = if (isOnlyDiscountedCategoriesAvailable) mainConfiguration.discountedCategoryNodeId else mainConfiguration.mainCategoriesTabCategoryNodeId
            val fragment = MainCategoriesFragment.newInstance(MainCategoriesFragmentData(type, categoryId, categoryNodeId))

            fragNavController?.pushFragment(fragment, transactionOptions)
        }
    }

    /**
     * This keeps each tab index in the history only once with the latest on top. A new index is
     * pushed; an index already present but not on top is moved to the top. Example: [0, 2] with
     * tab 1 gives [0, 2, 1], then tab 2 gives [0, 1, 2].
     */
    private fun handleMainStack(selectedTab: Int) {
        if (!mainTabsStack.contains(selectedTab)) {
            mainTabsStack.push(selectedTab)
        } else if (mainTabsStack.contains(selectedTab)) {
            val lastTab = mainTabsStack.peek()

            if (lastTab != selectedTab) {
                putSelectedTabToTopOfTheStack(selectedTab)
            }
        }
    }

    /**
     * This moves one index to the top while keeping the relative order of the others. The index
     * must already be in the stack, because peek is called until it is found. Example: [0, 3, 1,
     * 2] with 3 moves 2 and 1 into tmpStack, drops 3, pushes 1 and 2 back to give [0, 1, 2], and
     * then pushes 3.
     */
    private fun putSelectedTabToTopOfTheStack(tabToTheTop: Int) {
        val tmpStack = Stack<Int>()
        while (true) {
            val peekTmp = mainTabsStack.peek()
            if (peekTmp == tabToTheTop) {
                break
            }
            tmpStack.push(mainTabsStack.pop())
        }
        mainTabsStack.pop()

        // Popping tmpStack reverses its order again, which restores the original order of the tabs
        // that were above.
        while (!tmpStack.isEmpty()) mainTabsStack.push(tmpStack.pop())

        mainTabsStack.push(tabToTheTop)
    }

    /**
     * This switches the visible tab without animation, then records it and highlights it in the
     * bottom bar. If switchTab throws IllegalStateException, the exception is swallowed, and
     * currentMainTab and the highlighted tab keep their previous values.
     */
    private fun changeMainTab(tabIndex: Int) {
        try {
            fragNavController?.switchTab(tabIndex, allowStateLossTransactionOptions)
            currentMainTab = tabIndex
            activateTab(tabIndex)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Called after an overlay transaction is committed, so the keyboard does not stay open over
     * the new screen.
     */
    private fun onForwardNavigation() {
        EventBus.getDefault().post(HideSoftKeyboardEvent())
    }

    /**
     * Shows a fragment above the tab content in R.id.fullScreenContainer on the activity's own
     * back stack. The entry name is the class name, which
     * getTopFragmentNameFromCustomFragmentStack later reports. Nothing happens while
     * fragmentManager is null.
     */
    private fun addFragmentToFullScreenContainer(fragment: Fragment, fragmentClassName: String) {
        val fragmentManager = fragmentManager ?: return

        val transaction = fragmentManager.beginTransaction()
        transaction
                .replace(R.id.fullScreenContainer, fragment, fragmentClassName)
                .addToBackStack(fragmentClassName)
                .commitAllowingStateLoss()

        onForwardNavigation()
    }

    /**
     * Adds the filter screen inside the caller's child FragmentManager rather than in a tab stack,
     * so back navigation in that host pops it through its own back stack entry.
     */
    private fun addFragmentToFilterContainer(
            childSupportFragmentManager: FragmentManager,
            fragment: Fragment,
            fragmentClassName: String
    ) {
        val transaction = childSupportFragmentManager.beginTransaction()
        transaction
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
                .replace(FILTER_CONTAINER_ID, fragment, fragmentClassName)
                .addToBackStack(fragmentClassName)
                .commitAllowingStateLoss()

        onForwardNavigation()
    }

    /**
     * Counts fragments whose tag contains fragmentName by popping every element of the given
     * stack, which leaves that stack empty. A fragment with a null tag is not counted.
     */
    private fun determineFragmentOccurrence(stack: Stack<Fragment>, fragmentName: String): Int {
        var numberOfScreens = 0
        while (stack.isNotEmpty()) {
            val fragment = stack.pop()
            if (fragment.tag?.contains(fragmentName) == true) numberOfScreens++
        }

        return numberOfScreens
    }

    /**
     * Always pushes a new search screen onto the current stack, whatever the tab configuration.
     */
    override fun navigateToSearchNormal(showKeyboard: Boolean) {
        val fragment = SearchFragment.newInstance(SearchFragmentData(showKeyboard))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * All landing fields are nullable and passed through unchanged, including the optional action.
     */
    override fun navigateToLandingPage(title: String?, imageUrl: String?, description: String?,
                                       buttonTitle: String?, action: Interaction?) {
        val fragment = LandingFragment.newInstance(
                LandingFragmentData(title, imageUrl, description, buttonTitle, action))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * This is the shared exit for product list screens; navigateToDiscounts and
     * navigateToCategoryById also end here.
     */
    override fun navigateToProductList(productListFragmentData: ProductListFragmentData) {
        val fragment = ProductListFragment.newInstance(productListFragmentData)
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The configured display type decides how discounts appear. PRODUCT_LIST opens a product list
     * marked as discounted for discountData.categoryId. CATEGORY opens the main categories screen
     * at the discounted node. Any other type does nothing.
     */
    override fun navigateToDiscounts(discountData: DiscountData) {
        when (mainConfiguration.discountsDisplayType) {
            DiscountsDisplayType.PRODUCT_LIST -> {
                val productListClientData = ProductListClientData(null, null, null, true, discountData.categoryId)
                navigateToProductList(ProductListFragmentData(discountData.listTitle, null, null, true, null,
                        productListClientData))
            }

            DiscountsDisplayType.CATEGORY -> {
                val categoryNodeId = mainConfiguration.discountedCategoryNodeId
                val fragment = MainCategoriesFragment.newInstance(
                        MainCategoriesFragmentData(MainCategoriesType.DISCOUNTED, null, categoryNodeId))
                fragNavController?.pushFragment(fragment, transactionOptions)
                navigationListener?.onNavigationEvent()
            }

            else -> {
            }
        }
    }

    override fun navigateToProductDetails(itemId: String, selectedVariantId: String, product: Product?, barCode: String?,
                                          isFromInteractiveComponent: Boolean) {
        // With product details disabled, only scanned barcodes or interactive-component taps raise
        // a product dialog. Any other call does nothing.
        if (!mainConfiguration.isProductDetailEnabled) {
            if (barCode != null || isFromInteractiveComponent) {
                EventBus.getDefault().post(ShowProductDialogEvent(barCode, itemId))
            }
            return
        }

        // A barcode means the detail screen loads by barcode; otherwise it loads by item id.
        // Example: barCode null gives ITEM_ID.
        val dataRequestMode = when (barCode) {
            null -> ProductDetailFragment.DataRequestMode.ITEM_ID
            else -> ProductDetailFragment.DataRequestMode.BAR_CODE
        }

        val fragment = ProductDetailFragment.newInstance(ProductDetailsFragmentData(itemId, selectedVariantId, product, barCode,
                dataRequestMode))

        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToEditProfile() {
        fragNavController?.pushFragment(EditProfileFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToChangePassword(email: String?, password: String?, silentLoginNeeded: Boolean) {
        val fragment = ChangePasswordFragment.newInstance(
                ChangePasswordFragmentData(email, password, silentLoginNeeded))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToSocialAccounts() {
        fragNavController?.pushFragment(SocialAccountsFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToOrders() {
        fragNavController?.pushFragment(OrdersFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Only the order id is passed on, so the detail screen works from that id alone.
     */
    override fun navigateToOrderDetail(order: Order) {
        val fragment = OrderDetailFragment.newInstance(OrderDetailFragmentData(order.orderId))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The reviews list and summary may be null. reviewId and isWriteReviewButtonVisible are
     * forwarded unchanged for the reviews screen to use.
     */
    override fun navigateToProductReviews(itemId: String, variantId: String, imageUrl: String,
                                          name: String, reviews: ArrayList<Review>?, reviewSum: ReviewSum?,
                                          reviewId: String?, isWriteReviewButtonVisible: Boolean) {
        val fragment = ProductReviewsFragment.newInstance(ProductReviewsFragmentData(itemId, variantId, imageUrl,
                name, reviews, reviewSum, reviewId, isWriteReviewButtonVisible))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToEditReview(reviewId: String, imageUrl: String, name: String, rating: Int,
                                      reviewBody: String) {
        val fragment = EditReviewFragment.newInstance(
                EditReviewFragmentData(reviewId, imageUrl, name, rating, reviewBody))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToProductDownloadableContent(imageUrl: String, name: String,
                                                      downloadables: ArrayList<Downloadable>) {
        val fragment = ProductDownloadableContentFragment.newInstance(
                ProductDownloadableContentFragmentData(imageUrl, name, downloadables))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToProductDescription(title: String?, imageUrl: String?, productName: String,
                                              description: String?, descriptionFormat: ProductDescriptionTextFormat?) {
        fragNavController?.pushFragment(ProductDescriptionFragment.newInstance(ProductDescriptionFragmentData(title,
                imageUrl, productName, description, descriptionFormat)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToProductKeyfeatures(title: String?, imageUrl: String?, productName: String?,
                                              keyFeatureItemModels: ArrayList<KeyFeatureItemModel>?) {
        fragNavController?.pushFragment(ProductKeyFeaturesFragment.newInstance(
                ProductKeyFeaturesFragmentData(title, imageUrl, productName,
                        keyFeatureItemModels)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToDeleteUser() {
        // This fragment is created with its constructor instead of newInstance, so it gets no
        // fragment data.
        fragNavController?.pushFragment(DeleteUserFragment(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Writing a review requires login. A logged-out user is sent to login with the default origin
     * of navigateToLogin instead, and the review fragment that was built is not shown.
     */
    override fun navigateToWriteReview(itemId: String, variantId: String, imageUrl: String, name: String) {
        val fragment = WriteReviewFragment.newInstance(
                WriteReviewFragmentData(itemId, variantId, imageUrl, name))

        if (SharedPreferencesManager.isUserLoggedIn) {
            fragNavController?.pushFragment(fragment, transactionOptions)
        } else {
            navigateToLogin()
        }

        // This runs on both paths. On the login path navigateToProfile may already have notified
        // the listener, so it can be notified twice.
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToCheckout() {
        fragNavController?.pushFragment(CheckoutFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * All four delivery point screens share the same routing inputs; the pager receives them
     * unchanged.
     */
    override fun navigateToDeliveryPointPager(methodId: String?, origin: DeliveryPointsOrigin?, selectionAction: DeliveryPointSelectionAction,
                                              deliveryPointDataSourceType: DeliveryPointDataSourceType) {
        fragNavController?.pushFragment(DeliveryPointPagerFragment.newInstance(DeliveryPointPagerFragmentData(methodId, origin, selectionAction, deliveryPointDataSourceType)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The list screen gets fixed empty or false values for its other fields, so it starts
     * unfiltered.
     */
    override fun navigateToDeliveryPointsList(methodId: String?, origin: DeliveryPointsOrigin?, selectionAction: DeliveryPointSelectionAction,
                                              deliveryPointDataSourceType: DeliveryPointDataSourceType) {
        fragNavController?.pushFragment(DeliveryPointListFragment.newInstance(DeliveryPointListFragmentData(
                origin, null, methodId, null, false, false, selectionAction, deliveryPointDataSourceType)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The map screen likewise starts with no preselected point and its flag set to false.
     */
    override fun navigateToDeliveryPointsMap(methodId: String?, origin: DeliveryPointsOrigin?, selectionAction: DeliveryPointSelectionAction,
                                             deliveryPointDataSourceType: DeliveryPointDataSourceType) {
        fragNavController?.pushFragment(DeliveryPointMapFragment.newInstance(DeliveryPointMapFragmentData(origin, methodId, null,
                false, selectionAction, deliveryPointDataSourceType)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToContactInfo(origin: ContactInfoOrigin, personalInfo: PersonalInfo?) {
        fragNavController?.pushFragment(
                ContactInfoFragment.newInstance(ContactInfoFragmentData(personalInfo, origin)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The shipping and billing lists share AddressesFragment, and only the type argument tells
     * them apart.
     */
    override fun navigateToShippingAddresses(addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(
                AddressesFragment.newInstance(AddressesFragmentData(addressesOrigin, AddressesFragmentType.DELIVERY)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddShippingAddress(addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(AddShippingAddressFragment.newInstance(
                AddAddressFragmentData(addressesOrigin)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The id of the address to edit and whether it is currently selected travel with the origin,
     * so the edit screen can return to the right flow.
     */
    override fun navigateToEditShippingAddress(addressId: String, isSelected: Boolean, addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(EditShippingAddressFragment.newInstance(EditAddressFragmentData(addressId,
                isSelected, addressesOrigin)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToBillingAddresses(addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(
                AddressesFragment.newInstance(AddressesFragmentData(addressesOrigin, AddressesFragmentType.BILLING)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddBillingAddress(addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(AddBillingAddressFragment.newInstance(
                AddAddressFragmentData(addressesOrigin)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The billing counterpart of navigateToEditShippingAddress; the id names a billing info
     * record.
     */
    override fun navigateToEditBillingAddress(billingInfoId: String, isSelected: Boolean, addressesOrigin: AddressesOrigin) {
        fragNavController?.pushFragment(EditBillingAddressFragment.newInstance(EditAddressFragmentData(billingInfoId,
                isSelected, addressesOrigin)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddressPager() {
        fragNavController?.pushFragment(AddressPagerFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddComment(origin: AddCommentOrigin, comment: String?) {
        fragNavController?.pushFragment(AddCommentFragment.newInstance(
                AddCommentFragmentData(comment, origin)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The content page is identified either by pageId or by pageUrl, according to the screen type.
     */
    override fun navigateToContentPage(type: ContentPageScreenType, pageId: String?, pageUrl: String?) {
        fragNavController?.pushFragment(ContentPageFragment.newInstance(ContentPageFragmentData(type, pageId, pageUrl)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * This opens the video in the installed app through its URI scheme. If no activity handles
     * that URI, it falls back to the web watch page in any browser. The fallback call is not
     * guarded, so it can still throw if nothing handles it.
     */
    override fun openYoutubeActivity(context: Context, videoId: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId")))
        } catch (exception: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
        }
    }

    /**
     * The current tab is reset to its root first, so the feedback screen sits directly above the
     * root and back leaves the finished flow. clearCurrentMainTabStack also notifies the listener,
     * so the listener is notified twice.
     */
    override fun navigateToFeedback(origin: FeedbackOrigin, order: Order) {
        clearCurrentMainTabStack()
        fragNavController?.pushFragment(FeedbackFragment.newInstance(FeedbackFragmentData(origin, order)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * When the checkout configuration requires login for the time frame selector, logged-out users
     * go to login with origin cart. After login, handleNavigationAfterLogin then opens the cart
     * and checkout, not this selector.
     */
    override fun navigateToDateSelector(dateSelectorOrigin: DateSelectorOrigin) {
        val dateSelectorFragmentData = DateSelectorFragmentData(dateSelectorOrigin)

        if (ConfigurationManager.getGeneralCheckoutConfiguration().isLoginNeededForTimeFrameSelector) {
            if (SharedPreferencesManager.isUserLoggedIn) {
                fragNavController?.pushFragment(DateSelectorFragment.newInstance(dateSelectorFragmentData),
                        transactionOptions)
            } else {
                navigateToLogin(LoginOrigin.cart)
            }
        } else {
            fragNavController?.pushFragment(DateSelectorFragment.newInstance(dateSelectorFragmentData),
                    transactionOptions)
        }

        navigationListener?.onNavigationEvent()
    }

    /**
     * The current stack limits how many main-categories levels can be nested before falling back
     * to subcategory screens. Example: with the limit set to 2 and one MainCategoriesFragment in
     * the stack, 2 - 1 = 1 > 0, so another main-categories level is pushed; with two already
     * present, subcategories are opened.
     */
    override fun navigateToCategory(categoryId: String, isOnlyDiscountedCategoriesAvailable: Boolean) {
        // determineFragmentOccurrence pops everything from the stack it is given. With no
        // controller, an empty Stack is used and the count is 0.
        val fragmentStack = fragNavController?.currentStack ?: Stack()
        val mainCatFragClassName = MainCategoriesFragment::class.java.name
        val numberOfMainCatScreens = determineFragmentOccurrence(fragmentStack, mainCatFragClassName)

        if (ConfigurationManager.getMainCategoriesConfiguration().numberOfMainCategoriesScreens - numberOfMainCatScreens > 0) {
            navigateToMainCategoriesAsSubFragment(categoryId, isOnlyDiscountedCategoriesAvailable)
        } else {
            navigateToSubCategories(categoryId, isOnlyDiscountedCategoriesAvailable)
        }
    }

    /**
     * This resolves a category id through the product repository. The root category opens the
     * categories tab, a category with children opens its subcategories, and a leaf opens a
     * non-discounted product list titled with the category name. An unknown id also falls back to
     * the categories tab.
     */
    override fun navigateToCategoryById(categoryId: String, productListImageUrl: String?, productListDescription: String?) {
        val rootCategoryId = RepositoryFactory.getProductRepository().getRootCategoryId()
        val selectedCategory = RepositoryFactory.getProductRepository().getCategoryNodeById(categoryId)

        if (selectedCategory != null) {
            if (selectedCategory.categoryId == rootCategoryId) {
                navigateToMainCategories()
            } else if (selectedCategory.children?.isNotEmpty() == true) {
                navigateToSubCategories(categoryId)
            } else {
                navigateToProductList(ProductListFragmentData(selectedCategory.categoryName,
                        productListImageUrl, productListDescription, false, null,
                        ProductListClientData(null, null, null, false, selectedCategory.categoryId)))
            }
        } else {
            navigateToMainCategories()
        }
    }

    /**
     * The subcategory mode is chosen from the discount flag and the configuration. Discounted with
     * a configured node gives DISCOUNTED_NODES. Discounted with no node gives
     * FILTERED_DISCOUNTED_NODES. Not discounted gives NORMAL, whatever the node.
     */
    override fun navigateToSubCategories(categoryId: String, isOnlyDiscountedCategoriesAvailable: Boolean) {
        val discountedNodeId = mainConfiguration.discountedCategoryNodeId
        val type = if (isOnlyDiscountedCategoriesAvailable && discountedNodeId != null)
            SubCategoriesType.DISCOUNTED_NODES
        else if (isOnlyDiscountedCategoriesAvailable && discountedNodeId == null)
            SubCategoriesType.FILTERED_DISCOUNTED_NODES
        else
            SubCategoriesType.NORMAL

        val fragment = SubCategoriesFragment.newInstance(SubCategoriesFragmentData(type, categoryId))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Only the product list data reaches the compare screen.
     */
    override fun navigateToCompare(context: Context?, productListClientData: ProductListClientData?) {
        val fragment = CompareFragment.newInstance(CompareFragmentData(productListClientData))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * hasCard is forwarded to the loyalty card editor.
     */
    override fun navigateToEditLoyaltyCard(hasCard: Boolean) {
        val fragment = EditLoyaltyCardFragment.newInstance(EditLoyaltyCardFragmentData(hasCard))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToLanguageOptions() {
        // The configured language screen: the simple list, or the chooser with flags.
        val fragment = when (ConfigurationManager.getLanguageScreenConfigurationModel().type) {
            LanguageScreenType.simple -> LanguageOptionsFragment.newInstance()
            LanguageScreenType.improved -> LanguageChooserFragment.newInstance()
        }
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToLoyaltyCard() {
        fragNavController?.pushFragment(LoyaltyCardFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToQRCodeFragment(qrCode: String?) {
        fragNavController?.pushFragment(QRCodeFragment.newInstance(QRCodeFragmentData(qrCode)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToSecuritySettingsFragment() {
        fragNavController?.pushFragment(SecuritySettingsFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToUserReviews() {
        fragNavController?.pushFragment(UserReviewsFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Login is reached through the profile tab. navigateToProfile either switches to that tab,
     * whose root is a login screen while logged out, or pushes the same choice when profile is not
     * a tab. The origin is stored first so handleNavigationAfterLogin can continue from it.
     */
    override fun navigateToLogin(loginOrigin: LoginOrigin?) {
        this.loginOrigin = loginOrigin
        navigateToProfile()
    }

    /**
     * The email entered on the previous login step is carried forward; it may be null.
     */
    override fun navigateToPassword(email: String?) {
        val fragment = PasswordFragment.newInstance(LoginFlowFragmentData(email))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToRegistration(email: String?) {
        // When registration is disabled in the configuration, nothing is pushed and the listener
        // is not notified.
        if (mainConfiguration.isRegistrationEnabled) {
            val fragment = RegistrationFragment.newInstance(LoginFlowFragmentData(email))
            fragNavController?.pushFragment(fragment, transactionOptions)
            navigationListener?.onNavigationEvent()
        }
    }

    override fun navigateToForgottenPassword(email: String?) {
        val fragment = ForgottenPasswordFragment.newInstance(ForgottenPasswordFragmentData(email))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToShoppingLists() {
        fragNavController?.pushFragment(ShoppingListsFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddItemToShoppingList(variantId: String) {
        val fragment = AddItemToShoppingListFragment.newInstance(AddItemToShoppingListFragmentData(variantId))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * This shares UserListDetailFragment with the wishlist and combined views, with SHOPPINGLIST
     * mode plus the list id.
     */
    override fun navigateToShoppingListDetail(listId: String) {
        val fragment = UserListDetailFragment.newInstance(UserListDetailsFragmentData(UserListScreenType.SHOPPINGLIST, listId))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The ALL mode shows the user's lists combined in one screen.
     */
    override fun navigateToCombinedUserList() {
        val fragment = UserListDetailFragment.newInstance(UserListDetailsFragmentData(UserListScreenType.ALL))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToModifyCart() {
        fragNavController?.pushFragment(ModifyCartFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The action after saving a card, the origin and the optional order are forwarded for the
     * cards screen to decide what follows a save.
     */
    override fun navigateToCreditCardsFragment(actionAfterSaveCreditCard: ActionAfterSaveCreditCard, creditCardsOrigin: CreditCardsOrigin,
                                               order: Order?) {
        val fragment = CreditCardsFragment.newInstance(CreditCardsFragmentData(actionAfterSaveCreditCard,
                creditCardsOrigin, order))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The same login gate as the date selector, using the delivery-method-pager flag. Logged-out
     * users go to login with origin cart.
     */
    override fun navigateToDeliveryMethodSelectorPagerFragment(origin: TimeFrameOrigin?) {
        val fragment = DeliveryMethodSelectorPagerFragment.newInstance(
                DeliveryMethodSelectorPagerFragmentData(origin))

        if (ConfigurationManager.getGeneralCheckoutConfiguration().isLoginNeededForDeliveryMethodSelectorPager) {
            if (SharedPreferencesManager.isUserLoggedIn) {
                fragNavController?.pushFragment(fragment, transactionOptions)
            } else {
                navigateToLogin(LoginOrigin.cart)
            }
        } else {
            fragNavController?.pushFragment(fragment, transactionOptions)
        }

        navigationListener?.onNavigationEvent()
    }

    /**
     * These are the values for the card payment page, taken unchanged from the caller.
     */
    override fun navigateToCardPaymentFragment(paymentPage: String, timeOutUrl: String, backUrl: String, orderId: String,
                                               origin: CardPaymentOrigin) {
        val fragment = CardPaymentFragment.newInstance(CardPaymentFragmentData(paymentPage,
                timeOutUrl, backUrl, orderId, origin))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToSessionSelector() {
        fragNavController?.pushFragment(SessionSelectorFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToDeliveryMethodListSelector() {
        val fragment = DeliveryMethodSelectorListFragment.newInstance(DeliveryMethodSelectorListFragmentData())
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToAddressSelector(addressSelectorFragmentType: AddressSelectorFragmentType) {
        fragNavController?.pushFragment(AddressSelectorFragment.newInstance(
                AddressSelectorFragmentData(addressSelectorFragmentType)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToPaymentMethodSelector() {
        val fragment = PaymentMethodSelectorFragment.newInstance(PaymentMethodSelectorFragmentData())
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToCheckoutSummary() {
        val fragment = CheckoutSummaryFragment.newInstance()
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToContacts() {
        fragNavController?.pushFragment(ContactsFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * isInCheckoutFlow is passed so the vouchers screen can behave differently inside checkout.
     */
    override fun navigateToVouchers(type: VouchersScreenType, isInCheckoutFlow: Boolean) {
        fragNavController?.pushFragment(VouchersFragment.newInstance(VouchersFragmentData(type, isInCheckoutFlow)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The cart items and the selected delivery method, postal code and point are handed over
     * together.
     */
    override fun navigateToCartDifferenceFragment(cartItems: ArrayList<CartItem>, selectedDeliveryMethodId: String,
                                                  selectedPostalCode: String?, selectedDeliveryPointId: String?) {
        val fragment = CartDifferenceFragment.newInstance(CartDifferenceFragmentData(cartItems,
                selectedDeliveryMethodId, selectedPostalCode, selectedDeliveryPointId))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    override fun navigateToReplacementProductsFragment(mainProductName: String, quantity: String?,
                                                       itemModels: ArrayList<OrderDetailReplacementProductItemModel>?) {
        val fragment = ReplacementProductsFragment.newInstance(
                ReplacementProductsFragmentData(mainProductName, quantity, itemModels))
        fragNavController?.pushFragment(fragment, transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Opens the main categories screen in DERMOCOSMETICS mode at the configured node. Unlike the
     * other push methods here, it does not notify the listener.
     */
    override fun navigateToDermocosmetics() {
        val categoryNodeId = mainConfiguration.dermocosmeticsCategoryNodeId
        val fragment = MainCategoriesFragment.newInstance(MainCategoriesFragmentData(MainCategoriesType.DERMOCOSMETICS, null,
                categoryNodeId))
        fragNavController?.pushFragment(fragment, transactionOptions)
    }

    /**
     * Null filter and sort lists are replaced with empty lists, so the filter screen always
     * receives non-null collections.
     */
    override fun navigateToFilter(childSupportFragmentManager: FragmentManager, productListClientData: ProductListClientData?,
                                  filters: ArrayList<Filter>?, sortOptions: ArrayList<SortOption>?, isForceDiscounted: Boolean) {
        val fragmentData = FilterFragmentData(productListClientData, filters
                ?: ArrayList(), sortOptions ?: ArrayList(), isForceDiscounted)
        val fragment = FilterFragment.newInstance(fragmentData)
        val fragmentClassName = FilterFragment::class.java.name

        addFragmentToFilterContainer(childSupportFragmentManager, fragment, fragmentClassName)
    }

    /**
     * The gallery opens as a full-screen overlay at currentPage, outside the tab stacks.
     */
    override fun openGalleryFragment(imageUrls: ArrayList<String>?, currentPage: Int) {
        val fragment = GalleryFragment.newInstance(GalleryFragmentData(imageUrls, currentPage))
        val fragmentClassName = GalleryFragment::class.java.name

        addFragmentToFullScreenContainer(fragment, fragmentClassName)
    }

    /**
     * This opens the app's own store listing through the store app's URI scheme. If no activity
     * handles it, the web listing is opened instead.
     */
    override fun navigateToPlayStore(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (exception: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    /**
     * Pushes the product picker for comparison without passing any data.
     */
    override fun navigateToSelectProductToCompareFragment() {
        fragNavController?.pushFragment(SelectProductToCompareFragment.newInstance(), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * Login is required only when both the configuration demands it and the user is logged out. In
     * that case the origin is timeframe, so after login handleNavigationAfterLogin opens the cart
     * and the delivery method pager.
     */
    override fun navigateToTimeFrame(timeFrameOrigin: TimeFrameOrigin, selectedCity: String?) {
        if (ConfigurationManager.getGeneralCheckoutConfiguration().isLoginNeededForTimeFrameSelector &&
            !SharedPreferencesManager.isUserLoggedIn) {
            navigateToLogin(LoginOrigin.timeframe)
        } else {
            fragNavController?.pushFragment(
                TimeFrameFragment.newInstance(TimeFrameFragmentData(timeFrameOrigin, selectedCity)), transactionOptions)
        }

        navigationListener?.onNavigationEvent()
    }

    /**
     * A null productId is passed through as is.
     */
    override fun navigateToStoresFragment(productId: String?) {
        fragNavController?.pushFragment(StoresFragment.newInstance(StoresFragmentData(productId)), transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * The whole DeliveryPoint is handed to the detail screen.
     */
    override fun navigateToStoreDetailFragment(deliveryPoint: DeliveryPoint) {
        fragNavController?.pushFragment(StoreDetailFragment.newInstance(StoreDetailFragmentData(deliveryPoint)),
                transactionOptions)
        navigationListener?.onNavigationEvent()
    }

    /**
     * This maps the class name of the fragment now on top to a checkout step in
     * CheckoutFlowNavigationManager.actualStep. Names that match no step leave actualStep
     * unchanged.
     */
    private fun updateActualCheckoutFlowStep(lastFragmentName: String?) {
        if (lastFragmentName == SessionSelectorFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.SESSION
        } else if (lastFragmentName == ContactInfoFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.CONTACT_INFO
        } else if (lastFragmentName == DeliveryMethodSelectorListFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.DELIVERY_METHOD
        } else if (lastFragmentName == DeliveryPointPagerFragment::class.java.name
                || lastFragmentName == DeliveryPointListFragment::class.java.name
                || lastFragmentName == DeliveryPointMapFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.DELIVERY_ADDRESS
        } else if (lastFragmentName == AddBillingAddressFragment::class.java.name) {
            // The add-address screens count as checkout steps only when they were created with
            // fragment data under fragment_data_key. A missing controller, stack or arguments
            // exits without changing the step.
            val arguments = fragNavController?.currentStack?.peek()?.arguments ?: return

            if (arguments.containsKey("fragment_data_key")) {
                CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.BILLING_ADDRESS
            }
        } else if (lastFragmentName == AddShippingAddressFragment::class.java.name) {
            val arguments = fragNavController?.currentStack?.peek()?.arguments ?: return

            if (arguments.containsKey("fragment_data_key")) {
                CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.DELIVERY_ADDRESS
            }
        } else if (lastFragmentName == AddressSelectorFragment::class.java.name) {
            // The address selector serves both delivery and billing, so its parcelled fragment
            // data decides the step. Null data leaves the step unchanged.
            val arguments = fragNavController?.currentStack?.peek()?.arguments ?: return

            if (arguments.containsKey("fragment_data_key")) {
                val data: AddressSelectorFragmentData? = arguments.getParcelable("fragment_data_key")

                when (data?.addressSelectorFragmentType) {
                    AddressSelectorFragmentType.DELIVERY ->
                        CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.DELIVERY_ADDRESS
                    AddressSelectorFragmentType.BILLING ->
                        CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.BILLING_ADDRESS
                    null -> {}
                }
            }
        } else if (lastFragmentName == PaymentMethodSelectorFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.PAYMENT_METHOD
        } else if (lastFragmentName == AddCommentFragment::class.java.name) {
            CheckoutFlowNavigationManager.actualStep = CheckoutFlowState.COMMENT
        }
    }

    /**
     * Pops the current stack one fragment at a time, without the animated options, recomputing
     * actualStep from each new top until it equals step. A fragment that maps to step must lie
     * below the top of the current stack for the loop to end.
     */
    override fun stepBackInCheckoutFlow(step: CheckoutFlowState) {
        fragNavController?.let {
            while (CheckoutFlowNavigationManager.actualStep != step) {
                it.popFragment()
                updateActualCheckoutFlowStep(it.currentStack?.peek()?.javaClass?.name)
            }
        }
    }

    /**
     * Resumes the flow that required login, according to loginOrigin, then resets the origin.
     * Example: origin cart opens the cart tab and pushes checkout on it.
     */
    override fun handleNavigationAfterLogin() {
        when (loginOrigin) {
            LoginOrigin.checkout, LoginOrigin.cart -> {
                navigateToCart()
                navigateToCheckout()
                loginOrigin = null
            }

            LoginOrigin.timeframe -> {
                navigateToCart()
                navigateToDeliveryMethodSelectorPagerFragment(null)
                loginOrigin = null
            }

            // For the checkout flow, the cart tab is reset to its root before
            // CheckoutFlowNavigationManager continues with its next step.
            LoginOrigin.checkoutFlow -> {
                navigateToCart()
                clearCurrentMainTabStack()
                CheckoutFlowNavigationManager.next()
                loginOrigin = null
            }

            else -> {
                loginOrigin = null
            }
        }
    }

    /**
     * Replaces the top fragment of the current tab's stack with the login or profile screen that
     * matches the current login state.
     */
    override fun changeProfileMainTab() {
        fragNavController?.replaceFragment(getProfileTabFragment(), allowStateLossTransactionOptions)
    }

    /**
     * Returns the back stack entry name of the newest activity-level overlay, which is a class
     * name for entries added here. It returns an empty string when there are no entries, the name
     * is null or fragmentManager is null.
     */
    override fun getTopFragmentNameFromCustomFragmentStack(): String {
        var lastCalledFragmentName: String

        fragmentManager?.let {
            lastCalledFragmentName = if (it.backStackEntryCount > 0) {
                val name = it.getBackStackEntryAt(it.backStackEntryCount - 1).name

                (name ?: "")
            } else {
                ""
            }
        } ?: kotlin.run { lastCalledFragmentName = "" }

        return lastCalledFragmentName
    }

    /**
     * Pops steps fragments from the current tab without animation; steps of zero or less pops
     * nothing.
     */
    override fun clearBackFromFragNav(steps: Int) {
        for (i in 0 until steps) {
            fragNavController?.popFragment(allowStateLossTransactionOptions)
        }
    }

    /**
     * Resets the current tab to its root if it is deeper. The listener is notified even when the
     * tab was already at its root.
     */
    override fun clearCurrentMainTabStack() {
        fragNavController?.let {
            if (!it.isRootFragment) {
                it.clearStack()
            }
        }

        navigationListener?.onNavigationEvent()
    }

    /**
     * Only posts an event carrying the tab index; the bottom bar that receives it does the
     * highlighting.
     */
    override fun activateTab(position: Int) {
        EventBus.getDefault().post(ActivateBottomNavigationTabEvent(position))
    }

    /**
     * Saves the FragNav tab stacks so a later init can restore them from the same Bundle.
     */
    override fun saveInstanceState(outState: Bundle) {
        fragNavController?.onSaveInstanceState(outState)
    }

    /**
     * Reports the simple class name of the current tab's top fragment, not the full name used by
     * the overlay back stack. It returns an empty string when there is no controller or the stack
     * is null or empty.
     */
    override fun getTopFragmentNameFromFragNavStack(): String {
        fragNavController?.let {
            val fragmentStacks = it.currentStack

            return if (!fragmentStacks.isNullOrEmpty()) {
                it.currentStack?.peek()?.javaClass?.simpleName ?: ""
            } else {
                ""
            }
        }

        return ""
    }

    /**
     * Resets every configured tab to its root, one tab index at a time.
     */
    override fun needToClearAllMainTabs() {
        for (i in bottomNavigationTabs.indices) {
            fragNavController?.clearStack(i, allowStateLossTransactionOptions)
        }
    }

    /**
     * Resets just the tab of the given type to its root. If that type is not configured as a tab,
     * nothing happens.
     */
    override fun needToClearSpecificTab(type: BottomNavigationType) {
        val configModel = bottomNavigationTabs.firstOrNull { it.bottomNavigationType == type }

        if (configModel != null) {
            val indexOfTab = bottomNavigationTabs.indexOf(configModel)

            fragNavController?.clearStack(indexOfTab, allowStateLossTransactionOptions)
        }
    }
}
