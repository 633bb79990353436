/*
 * Builds the home screen as a scrollable vertical list of cells chosen by ConfigurationManager's
 * home configuration. On activity creation it gets the HomeViewModel and posts a search-style
 * title bar. It then restores and tracks the scroll position, and walks the configuration items in
 * order, appending one custom view per enabled item to the content LinearLayout. retainInstance
 * keeps the fragment object across configuration changes, but the view is inflated again, so init
 * and the scroll listener run again on each new view. The scroll position lives in
 * HomeScreenHelper rather than in the fragment, so it outlives a newly created fragment too.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.HomeConfigurationType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.StartBarCodeScanner
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentHomeBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.fadeIn
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.SocialActionsView
import hu.brarodor.android.loginetwebshop.ui.view.SubscribeView
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView
import hu.brarodor.android.loginetwebshop.ui.view.home.BannerView
import hu.brarodor.android.loginetwebshop.ui.view.home.CollectionView
import hu.brarodor.android.loginetwebshop.ui.view.home.QuickActionsView
import hu.brarodor.android.loginetwebshop.ui.view.home.SmallCollectionView
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.HomeScreenHelper
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.home.HomeViewModel
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment() {

    private lateinit var viewModel: HomeViewModel

    private lateinit var binding: FragmentHomeBinding

    /**
     * Kept so onDestroyView can remove the exact listener instance it added. It is null whenever
     * no view is alive.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a configuration change the fragment object survives and onCreate is not called again.
        // onCreateView and onActivityCreated still run, so the cells are rebuilt from scratch each
        // time.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): FrameLayout {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Runs before super so the listener is detached from the old view while binding still
        // points to it. Otherwise the next scroll on the dying view would write into
        // HomeScreenHelper.
        scrollChangedListener?.let { binding.homeNestedScrollView.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bindTitleBar()
        addScrollPositionHandler()
        addHomeViewsToLinearLayout()
    }

    private fun bindTitleBar() {
        TitleBarModel.TitleBarBuilder(TitleBarType.SEARCH)
                .isPseudoSearch(true)
                .isLogoVisible(true)
                .searchContainerClickListener { NavigationManager.navigateToSearch(true) }.apply {
                    // The barcode icon and its click handler are added only when the main
                    // configuration enables barcode scanning for product detail.
                    if (ConfigurationManager.getMainConfiguration().isBarCodeScanningForProductDetailEnabled) {
                        searchFirstRightSideIconRes(R.drawable.barcode_scan_icon)
                        searchFirstRightSideIconClickListener { EventBus.getDefault().post(StartBarCodeScanner()) }
                    }
                }.also { EventBus.getDefault().post(BindTitleBarEvent(it.build())) }
    }

    /**
     * Scroll position is saved in HomeScreenHelper class, so the home screen does not start from the top
     * when HomeFragment is created again.
     */
    private fun addScrollPositionHandler() {
        // Read before the listener is registered, so it holds the position left by the previous
        // view.
        val savedScrollPos = HomeScreenHelper.homeScrollPos
        // post defers the scroll until after init returns, so the cells from
        // addHomeViewsToLinearLayout are already in the container. For example, a saved value of
        // 800 queues scrollTo(0, 800) for that later pass.
        binding.homeNestedScrollView.apply { post { scrollTo(0, savedScrollPos) } }
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // Every scroll change overwrites the shared value with the current vertical offset.
            HomeScreenHelper.homeScrollPos = binding.homeNestedScrollView.scrollY
        }
        binding.homeNestedScrollView.viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
    }

    private fun addHomeViewsToLinearLayout() {
        // One params object, full width and wrap-content height, is shared by every cell added
        // below.
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Cells appear in the same order as the configuration items. A type with no branch below
        // adds nothing.
        for (homeConfigurationItemModel in ConfigurationManager.getHomeConfiguration().homeConfigurationItemModels) {
            when (homeConfigurationItemModel.homeConfigurationType) {
                // QUICK_ACTIONS home cell
                HomeConfigurationType.QUICK_ACTIONS -> {
                    // A disabled item is skipped entirely and leaves no gap.
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        // If the fragment has no context, the item is skipped.
                        context?.let {
                            QuickActionsView(it).apply {
                                // The container is nullable on the binding. When it is null, the
                                // view is still created and bound but never shown.
                                binding.contentContainerLinearLayout?.addView(this, params)
                                fadeIn()
                                // The fragment itself is passed to the view model along with the
                                // item.
                                bind(viewModel.createQuickActionsModel(this@HomeFragment, homeConfigurationItemModel))
                            }
                        }
                    }
                }
                // BANNER home cell
                HomeConfigurationType.BANNER -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            BannerView(it).apply {
                                binding.contentContainerLinearLayout?.addView(this, params)
                                fadeIn()
                                bind(viewModel.createBannerModel(this@HomeFragment, homeConfigurationItemModel))
                            }
                        }
                    }
                }
                // PRODUCT_CAROUSEL home cell
                HomeConfigurationType.PRODUCT_CAROUSEL -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            // A null carousel model means no view is created at all, unlike the
                            // other cell types, which always create their view.
                            viewModel.createCarouselModel(this@HomeFragment, homeConfigurationItemModel)?.let { carouselModel ->
                                CarouselView(it).apply {
                                    binding.contentContainerLinearLayout?.addView(this, params)
                                    fadeIn()
                                    bind(carouselModel)
                                }
                            }
                        }
                    }
                }
                // COLLECTION home cell
                HomeConfigurationType.COLLECTION -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            CollectionView(it).apply {
                                binding.contentContainerLinearLayout?.addView(this, params)
                                fadeIn()
                                bind(viewModel.createCollectionModel(this@HomeFragment, homeConfigurationItemModel))
                            }
                        }
                    }
                }
                // SMALL_COLLECTION home cell
                HomeConfigurationType.SMALL_COLLECTION -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            SmallCollectionView(it).apply {
                                binding.contentContainerLinearLayout?.addView(this, params)
                                fadeIn()
                                bind(viewModel.createSmallCollectionModel(this@HomeFragment, homeConfigurationItemModel))
                            }
                        }
                    }
                }
                // SING_UP home cell
                HomeConfigurationType.SING_UP -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            SubscribeView(it).apply {
                                binding.contentContainerLinearLayout?.addView(this, params)
                                fadeIn()
                                bind(viewModel.createSubscribeModel(this@HomeFragment, homeConfigurationItemModel))
                            }
                        }
                    }
                }
                // CONTACT home cell
                HomeConfigurationType.CONTACT -> {
                    if (viewModel.isCellEnabledToDisplay(homeConfigurationItemModel)) {
                        context?.let {
                            SocialActionsView(it).apply {
                                // This cell binds no model, and fadeIn runs before the view is
                                // added to the container.
                                fadeIn()
                                binding.contentContainerLinearLayout?.addView(this, params)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No arguments are stored, since HomeFragment reads everything from ConfigurationManager
         * and its view model.
         */
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

}
