/*
 * Builds a bottom tab bar whose tabs come from the configuration read by ConfigurationManager,
 * sizes them to an equal share of the screen width, and gives each tab a click action that calls
 * NavigationManager. bind(viewModel) must run first: it rebuilds the tabs and starts watching the
 * view model's badge count, which is written into the cart tab. The attach and detach callbacks
 * stop and restart that observation. activateTab highlights one tab by its position.
 * registerUserStatusChangeListener keeps the profile tab's title in step with the login state.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationItemState
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.model.BottomNavigationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewBottomNavigationBinding
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.UiUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.main.BottomNavigationViewModel

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseView(context, attrs, defStyle) {

    /**
     * Assigned only in bind, so onAttachedToWindow checks isInitialized before touching it.
     */
    private lateinit var bottomNavigationViewModel: BottomNavigationViewModel
    /**
     * Holds the tabs in configuration order, and each tab's position equals its index here. bind
     * empties it before rebuilding so tabs are never duplicated.
     */
    private var tabList = ArrayList<BottomNavigationItemView>()

    private val binding: ViewBottomNavigationBinding = ViewBottomNavigationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Changed only by activateTab, and only when some tab's position matches.
     */
    var selectedPosition: Int = 0

    /**
     * A null count is shown as 0 on the cart badge.
     */
    private val badgeCountObserver = Observer<Int?> { count ->
        updateCartBadge(count ?: 0)
    }

    fun isUserLoggedIn(): Boolean {
        return SharedPreferencesManager.isUserLoggedIn()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::bottomNavigationViewModel.isInitialized) {
            // Removing before observing keeps a repeated attach from registering the same observer
            // twice. The view itself is passed as the lifecycle owner.
            bottomNavigationViewModel.badgeCountLiveData?.removeObserver(badgeCountObserver)
            bottomNavigationViewModel.badgeCountLiveData?.observe(this, badgeCountObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bottomNavigationViewModel.badgeCountLiveData?.removeObserver(badgeCountObserver)
    }

    private fun addTabs() {

        val bottomNavigationModel =
            ConfigurationManager.getBottomNavigationConfigurationModel()

        val screenWidth = UiUtils.screenWidth(context)
        // Integer division splits the width evenly. For example, 1080 px over 5 tabs gives 216
        // each, while 1080 over 7 gives 154, so 2 px stay unused.
        val tabWidth = screenWidth / (bottomNavigationModel.bottomNavigationTabs.size)

        bottomNavigationModel.bottomNavigationTabs.forEachIndexed { index, it ->

            val tab = BottomNavigationItemView(context)
            tab.layoutParams = FrameLayout.LayoutParams(tabWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            binding.rootLinearLayout.addView(tab)
            tabList.add(tab)

            // Every tab starts INACTIVE. The profile tab's title reflects the login state at build
            // time, and other titles and icons are resolved from resource names in this package.
            tab.bind(
                BottomNavigationModel(
                    ResourceReader.getDrawableIdentifier(
                        resources,
                        it.iconRes,
                        context.packageName
                    ),
                    if (it.bottomNavigationType == BottomNavigationType.PROFILE) getProfileTabTitle(
                        isUserLoggedIn()
                    ) else ResourceReader.getString(
                        resources,
                        it.titleTextRes,
                        context.packageName
                    ),
                    BottomNavigationItemState.INACTIVE,
                    index,
                    determineTabAction(it.bottomNavigationType),
                    it.isIndicatorNeeded,
                    it.bottomNavigationType
                )
            )
        }
    }

    fun bind(viewModel: BottomNavigationViewModel) {
        bottomNavigationViewModel = viewModel
        // Clears the tabs from an earlier bind so a rebind shows only the current configuration.
        tabList.forEach { binding.rootLinearLayout.removeView(it) }
        tabList.clear()
        addTabs()
        // Same remove-then-observe order as on attach, so binding while attached does not double
        // the observer.
        bottomNavigationViewModel.badgeCountLiveData?.removeObserver(badgeCountObserver)
        bottomNavigationViewModel.badgeCountLiveData?.observe(this, badgeCountObserver)
    }

    /**
     * The when is an expression over the enum, so it must cover every BottomNavigationType. A new
     * type will not compile until it gets a branch here.
     */
    private fun determineTabAction(it: BottomNavigationType): OnClickListener {
        return when (it) {
            BottomNavigationType.HOME -> OnClickListener {
                NavigationManager.navigateToHome()
            }

            BottomNavigationType.SEARCH -> OnClickListener {
                NavigationManager.navigateToSearch()
            }

            BottomNavigationType.PROFILE -> OnClickListener {
                NavigationManager.navigateToProfile()
            }

            BottomNavigationType.CART -> OnClickListener {
                NavigationManager.navigateToCart()
            }

            BottomNavigationType.CATEGORIES -> OnClickListener {
                NavigationManager.navigateToMainCategories()
            }

            BottomNavigationType.FAVOURITES -> OnClickListener {
                NavigationManager.navigateToWishList()
            }

            BottomNavigationType.CREDIT_CARD -> OnClickListener {
                NavigationManager.navigateToCreditCard()
            }
        }
    }

    /**
     * Matches on each tab's stored position, not its list index. If no tab matches, all tabs are
     * deactivated and selectedPosition keeps its old value.
     */
    fun activateTab(position: Int) {
        tabList.forEach {
            if (it.getPosition() == position) {
                it.activateTab()
                selectedPosition = position
            } else {
                it.deactivateTab()
            }
        }
    }

    private fun updateCartBadge(count: Int) {
        // Only the first CART tab is updated, and nothing happens if the configuration has none.
        tabList.firstOrNull { it.model?.bottomNavigationType == BottomNavigationType.CART }
            ?.setNotificationCounter(count)
    }

    private fun getProfileTabTitle(isUserLoggedIn: Boolean): String {
        return if (isUserLoggedIn) {
            resources.getString(R.string.title_profile)
        } else {
            resources.getString(R.string.login)
        }
    }

    /**
     * When the login status changes, the first PROFILE tab is retitled to either the profile title
     * or the login text.
     */
    fun registerUserStatusChangeListener() {
        SharedPreferencesManager.registerUserStatusChangeListener(object :
            SharedPreferencesManager.OnUserLoggedInStatusChangeListener {
            override fun onUserLoggedInStatusChanged(isUserLoggedIn: Boolean) {
                tabList.firstOrNull { it.model?.bottomNavigationType == BottomNavigationType.PROFILE }
                    ?.setTitle(getProfileTabTitle(isUserLoggedIn))
            }
        })
    }

    fun unRegisterUserStatusChangeListener() {
        // Takes no argument, so it does not name the listener registered above.
        SharedPreferencesManager.unRegisterUserStatusChangeListener()
    }
}
