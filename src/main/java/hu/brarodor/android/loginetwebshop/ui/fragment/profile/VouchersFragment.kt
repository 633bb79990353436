/*
 * Shows the user's vouchers in a list, split into tabs by voucher type when there are two or more
 * types, and lets the user add, toggle or remove vouchers through ProfileVouchersViewModel. Setup
 * runs from onActivityCreated: init reads the fragment data from the arguments, configures the
 * list, title bar and add button, and then observes the voucher and order LiveData. Each emission
 * is stored on the view model and triggers a redraw. The fragment talks to the host screen by
 * posting EventBus events for the title bar, elevations and checkout indicator, and receives item
 * actions as EventBus events in the @Subscribe methods. onDestroyView undoes the elevation and
 * indicator changes and detaches the observers.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.event.SelectVoucherEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.event.cart.AddVoucherClickedEvent
import hu.brarodor.android.loginetwebshop.event.cart.RemoveVoucherItemClickedEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.VouchersFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentVouchersBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.reObserve
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ProfileVouchersRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListSpacesItemDecorator
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.ProfileVouchersViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VouchersFragment : BaseFragment() {

    private lateinit var binding: FragmentVouchersBinding
    private lateinit var viewModel: ProfileVouchersViewModel
    /**
     * The adapter lives as long as the fragment instance, not the view; onDestroyView detaches it
     * from the RecyclerView so a recreated view can attach it again in initRecyclerView.
     */
    private val adapter = ProfileVouchersRecyclerViewAdapter()

    /**
     * Tabs are rebuilt before updateUi, so the tab selection is reset to 0 before the adapter
     * refills; null emissions are ignored.
     */
    private val vouchersObserver = Observer<ArrayList<Voucher>?> {
        it?.let {
            viewModel.vouchers = it
            initTabLayout()
            updateUi()
        }
    }
    /**
     * An order change only redraws the list and leaves the tabs untouched.
     */
    private val orderObserver = Observer<Order?> {
        it?.let {
            viewModel.order = it
            updateUi()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentVouchersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same isInCheckoutFlow check as init, so the indicator is hidden only when this
        // fragment showed it.
        if (viewModel.fragmentData.isInCheckoutFlow) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
        // Restores the large elevations that setUpTabLayout and initAddCouponButton may have set
        // to 0.
        EventBus.getDefault()
            .post(UpdateBottomNavigationElevationEvent(resources.getDimension(R.dimen.elevation_large)))
        EventBus.getDefault()
            .post(UpdateTitleBarElevationEvent(resources.getDimension(R.dimen.elevation_large)))

        binding.recyclerView?.removeAdapterAfterDetached()
        // The observers are fields that outlive the view, so they are detached here and attached
        // again by reObserve in init when a new view is created.
        viewModel.voucherLiveData.removeObserver(vouchersObserver)
        viewModel.actualOrderLiveData.removeObserver(orderObserver)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = VouchersFragment().apply {
            // init reads this value back under the same key as VouchersFragmentData.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    private fun init() {
        // Scoped to this fragment, so the view model keeps its data when the view is recreated;
        // fragmentData is replaced only when the arguments carry it.
        viewModel = ViewModelProviders.of(this).get(ProfileVouchersViewModel::class.java)
        arguments?.run {
            getParcelable<VouchersFragmentData>("fragment_data_key")?.let {
                viewModel.fragmentData = it
            }
        }

        if (viewModel.fragmentData.isInCheckoutFlow) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
        }

        initRecyclerView()
        bindTitleBar()
        initAddCouponButton()

        // Observers are attached last, after the list and adapter are configured, so the first
        // emission can fill the adapter directly.
        viewModel.voucherLiveData.reObserve(this, vouchersObserver)
        viewModel.actualOrderLiveData.reObserve(this, orderObserver)
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(
            TitleBarType.NAVIGATION
        ).run {
            titleText(getString(R.string.title_vouchers))
            leftSideIconRes(R.drawable.arrow_back)
            leftSideIconClickListener {
                NavigationManager.onBackPressed()
            }
            build()
        }
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initTabLayout() {
        binding.run {
            // The listener is removed while tabs are cleared and re-added, so the tab changes made
            // during the rebuild do not reach onTabSelected and change selectedTabPosition.
            tabLayout.removeAllTabs()
            viewModel.selectedTabPosition = 0
            tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            // For example, two voucher types give two fixed-width tabs, three or more give
            // scrollable tabs, and zero or one hides the bar.
            when (viewModel.voucherTypeCount) {
                2 -> setUpTabLayout(TabLayout.MODE_FIXED)
                1 -> tabLayout.gone()
                0 -> tabLayout.gone()
                else -> setUpTabLayout(TabLayout.MODE_SCROLLABLE)
            }
        }
    }

    private fun setUpTabLayout(tabMode: Int) {
        // The title bar loses its shadow so the tab bar sits flush under it; onDestroyView
        // restores it.
        EventBus.getDefault()
            .post(UpdateTitleBarElevationEvent(0f))
        binding.run {
            tabLayout.tabMode = tabMode
            // Each tab is tagged with its VoucherType, and its title is picked from the two enum
            // cases.
            viewModel.voucherTypes.forEach {
                tabLayout.addTab(
                    tabLayout.newTab()
                        .setText(getString(
                            when (it) {
                                VoucherType.special -> R.string.voucher_tab_title_special
                                VoucherType.normal -> R.string.voucher_tab_title_normal
                            }
                        ))
                        .setTag(it)
                )
            }
            // The listener is attached only once every tab has been added.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            tabLayout.visible()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VouchersFragment.adapter
            addItemDecoration(
                ListSpacesItemDecorator(
                    resources.getDimension(R.dimen.margin_normal).toInt()
                )
            )
        }
    }

    private fun updateUi() {
        // Nothing is drawn until the view model reports that an update is possible, for example
        // while vouchers or order are still missing.
        if (viewModel.isUpdateUiPossible) {

            if (viewModel.isVoucherListEmpty) {
                showEmptyScreen()
            } else {
                showNotEmptyScreen()
                updateAdapter()
            }
        }
    }

    private fun showEmptyScreen() {
        binding.recyclerView.gone()
        binding.emptyScreenView.visible()
        // The empty view is bound to this fragment each time it is shown.
        binding.emptyScreenView?.bind(this)
    }

    private fun showNotEmptyScreen() {
        binding.recyclerView.visible()
        binding.emptyScreenView.gone()
    }

    private fun updateAdapter() {
        // The check is repeated because changeTab calls this method directly, without going
        // through updateUi.
        if (viewModel.isUpdateUiPossible) {
            adapter.run {
                // The list is fully rebuilt: it is cleared, refilled from the view model's current
                // state and redrawn with notifyDataSetChanged.
                clear()
                addAll(viewModel.createItemModels(resources))
                notifyDataSetChanged()
            }
        }
    }

    private fun initAddCouponButton() {
        // In VIEW_ONLY mode the add button is hidden; otherwise the bottom navigation loses its
        // elevation and a tap opens the add-coupon dialog.
        if (viewModel.fragmentData.profileVouchersType == VouchersScreenType.VIEW_ONLY) {
            binding.addCouponButtonFrameLayout?.gone()
        } else {
            EventBus
                .getDefault()
                .post(
                    UpdateBottomNavigationElevationEvent(0f)
                )
            binding.addCouponButton.setOnClickListener {
                DialogManager.showAddCouponDialog(context)
            }
        }
    }

    private fun changeTab() {
        updateAdapter()
    }

    @Subscribe
    fun onSelectVoucherEvent(event: SelectVoucherEvent) {
        // Loading ends before the isAdded check, so the spinner is dismissed even after
        // detachment; the screen navigates back only when no error message came back.
        LoadingManager.startTransparentLoading(context)
        viewModel.toggleVoucher(event.couponCode) {
            LoadingManager.endLoading(context)
            if (isAdded) {
                it?.showAsDialog(context)
                if (it == null) {
                    NavigationManager.onBackPressed()
                }
            }
        }
    }

    @Subscribe
    fun onRemoveVoucherItemClicked(event: RemoveVoucherItemClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        // Unlike onSelectVoucherEvent, endLoading runs only while the fragment is added, and back
        // navigation happens whether or not an error message is shown.
        viewModel.removeVoucher(event.code) {
            if (isAdded) {
                LoadingManager.endLoading(context)
                it?.showAsDialog(context)
                NavigationManager.onBackPressed()
            }
        }
    }

    @Subscribe
    fun onAddVoucherClickedEvent(event: AddVoucherClickedEvent) {
        LoadingManager.startTransparentLoading(context)
        // Resources are passed so the view model can build text; the callback follows the same
        // end-loading, dialog, then back order as onRemoveVoucherItemClicked.
        viewModel.addVoucherCode(
            resources, event.couponCode
        ) { errorMessage: String? ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                errorMessage?.showAsDialog(context)
                NavigationManager.onBackPressed()
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to position 0; tapping the second tab, for example, stores 1
            // before the adapter is refilled.
            viewModel.selectedTabPosition = tab?.position ?: 0
            changeTab()
            // The list jumps to the top so the new tab's items are not shown at the old scroll
            // offset.
            binding.recyclerView.scrollToPosition(0)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }
}
