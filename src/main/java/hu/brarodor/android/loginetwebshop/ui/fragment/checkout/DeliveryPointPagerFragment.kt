/*
 * Displays delivery points or stores as tabbed pages and adjusts the shared title bar and checkout
 * indicator through EventBus while it is visible. Arguments passed to newInstance become the
 * ViewModel's fragment data. init then sets the title bar, starts a loading overlay and requests
 * the list. The callback either builds the pager and tabs or shows an error dialog. onDestroyView
 * reverses the elevation and indicator changes that init made.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Parcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointPagerFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeliveryPointPagerBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.DeliveryPointPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.DeliveryPointPagerViewModel

import org.greenrobot.eventbus.EventBus

class DeliveryPointPagerFragment : BaseFragment() {

    // Binding
    private lateinit var binding: FragmentDeliveryPointPagerBinding

    // ViewModel
    private lateinit var viewModel: DeliveryPointPagerViewModel

    /**
     * The binding is assigned here and used by initViewPager and onDestroyView, so it must exist
     * before either of them runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentDeliveryPointPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Posts the counterparts of init's events: the indicator is hidden only when init showed it,
     * and the title bar returns to elevation_large after bindTitleBar set it to 0.
     */
    override fun onDestroyView() {
        // Hide checkout flow indicator
        if (viewModel.isCheckoutFlow) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }

        // Restore elevation
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(resources.getDimension(R.dimen.elevation_large)))

        // Detach ViewPager's data source
        binding.viewPager?.adapter = null
        
        super.onDestroyView()
    }

    /**
     * initViewModel must run first, because bindTitleBar and the isCheckoutFlow checks read the
     * ViewModel's data.
     */
    private fun init() {
        initViewModel()
        bindTitleBar()

        // Show and update checkout flow indicator
        if (viewModel.isCheckoutFlow) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.DELIVERY_ADDRESS)
        }

        LoadingManager.startTransparentLoading(context)

        // Fetch delivery points or stores
        viewModel.requestData { deliveryPoints, errorMessage ->
            if (isAdded) {
                // The isAdded guard makes a callback that arrives after the fragment has detached
                // do nothing, so no dialog or pager is created without a host.
                LoadingManager.endLoading(context)
                // A null list marks failure and errorMessage is shown. An empty list still builds
                // the pager.
                if (deliveryPoints != null) {
                    initViewPager(deliveryPoints)
                } else {
                    DialogManager.showInfoDialog(errorMessage, context)
                }
            }
        }
    }

    /**
     * The ViewModel is scoped to this fragment. If the arguments or the key are missing,
     * fragmentData keeps whatever value the ViewModel already holds.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DeliveryPointPagerViewModel::class.java)

        // Set ViewModel data
        arguments?.let { args ->
            args.getParcelable<DeliveryPointPagerFragmentData>("fragment_data_key")?.let { fragmentData ->
                viewModel.fragmentData = fragmentData
            }
        }
    }

    private fun bindTitleBar() {
        // The title depends only on the data source: pick-pack points for delivery points, and
        // stores for every other source.
        val titleText = if (viewModel.dataSourceIsDeliveryPoints()) {
            resources.getString(R.string.title_pick_pack_point)
        } else {
            resources.getString(R.string.title_stores)
        }

        val titleBar = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(titleText)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { view ->
                NavigationManager.onBackPressed()
            }
            .build()

        // Drop elevation
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(0f))

        // The title bar is bound after its elevation is dropped. onDestroyView posts the larger
        // elevation again when the view goes away.
        EventBus.getDefault().post(BindTitleBarEvent(titleBar))
    }

    private fun initViewPager(deliveryPoints: ArrayList<DeliveryPoint>) {
        val viewPager = binding.viewPager
        
        val origin = viewModel.origin
        val methodId = viewModel.methodId
        val selectionAction = viewModel.selectionAction
        val dataSourceType = viewModel.dataSourceType

        viewPager.adapter = DeliveryPointPagerAdapter(
            childFragmentManager, context, origin, methodId, deliveryPoints, selectionAction, dataSourceType)

        // The tabs are made visible only after the data has loaded successfully, so they stay
        // hidden while loading and after an error.
        binding.tabLayout.visible()

        // Passing true as autoRefresh lets the tabs repopulate their titles when the adapter's
        // data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
    }

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable) = DeliveryPointPagerFragment().apply {
            // initViewModel reads this value back under the same key as
            // DeliveryPointPagerFragmentData, so callers must pass that type even though the
            // parameter accepts any Parcelable.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }
}
