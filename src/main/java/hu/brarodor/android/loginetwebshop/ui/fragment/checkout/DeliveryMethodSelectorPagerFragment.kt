/*
 * Shows the checkout's delivery methods as a tabbed pager. When the activity is created, it sets a
 * navigation title bar with zero elevation, starts the loading indicator and gets the view model,
 * passing it the parcelable given to newInstance. After a delay equal to the fragment animation
 * time, it starts observing the delivery-method LiveData. Data ends the loader, builds the pager
 * and tabs, and selects the tab matching the view model's setup; an error ends the loader and
 * shows a dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorPagerFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodPagerItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeliveryMethodSelectorPagerBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.DeliveryMethodSelectorPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.DeliveryMethodSelectorPagerViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class DeliveryMethodSelectorPagerFragment : BaseFragment() {

    private lateinit var viewModel: DeliveryMethodSelectorPagerViewModel
    private lateinit var binding: FragmentDeliveryMethodSelectorPagerBinding

    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates the
     * fragment.
     */
    private val handler = Handler()

    /**
     * Data is checked first, so if both data and error are set, the error is ignored. If neither
     * is set, nothing happens and the loader keeps running.
     */
    private val deliveryMethodsObserver = Observer<ResponseWrapper<ArrayList<DeliveryMethod>, String>> {
        if (it?.data != null) {
            LoadingManager.endLoading(context)
            initViewPager(it.data)

        } else if (it?.error != null) {
            LoadingManager.endLoading(context)
            it.error.showAsDialog(context)
        }
    }

    /**
     * Removing the observer before observing means it is registered only once, even if this
     * runnable runs again.
     */
    private val initRunnable = Runnable {
        viewModel.deliveryMethodsLiveData.removeObserver(deliveryMethodsObserver)
        viewModel.deliveryMethodsLiveData.observe(this, deliveryMethodsObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentDeliveryMethodSelectorPagerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Cancelling the pending runnable keeps observation from starting once the view is gone. The
     * large elevation undoes the zero elevation set in bindTitleBar.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(initRunnable)
        EventBus.getDefault().post(UpdateTitleBarElevationEvent(this.resources.getDimension(R.dimen.elevation_large)))
        super.onDestroyView()
    }

    private fun init() {
        bindTitleBar()

        // Started before the view model is set up, so the loader stays visible until the observer
        // gets either data or an error.
        LoadingManager.startLoading(context)

        initViewModel()
        // The LiveData is set up here, but nothing observes it until initRunnable runs after the
        // animation delay.
        viewModel.initLiveData()

        initAfterFragmentAnim()
    }

    private fun bindTitleBar() {
        val title = getString(R.string.select_shipping_method)

        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(title)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
            .build()

        EventBus.getDefault().post(UpdateTitleBarElevationEvent(0F))
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initAfterFragmentAnim() {
        // The integer resource is used as milliseconds, the unit postDelayed expects.
        handler.postDelayed(initRunnable, resources.getInteger(R.integer.fragment_anim_time).toLong())
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DeliveryMethodSelectorPagerViewModel::class.java)

        // The key must match the one used in newInstance. If the argument is missing or has
        // another type, the view model's fragmentData is left unchanged.
        arguments?.getParcelable<DeliveryMethodSelectorPagerFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun initViewPager(deliveryMethods: ArrayList<DeliveryMethod>?) {
        val deliveryMethodPagerItemModels = viewModel.createDeliveryMethodPagerItemModels(deliveryMethods, resources)

        // All pages are kept alive at once. A null list gives 0, which ViewPager raises to its
        // minimum of 1.
        binding.viewPager.offscreenPageLimit = deliveryMethods?.size ?: 0

        binding.viewPager.adapter = DeliveryMethodSelectorPagerAdapter(childFragmentManager, viewModel.getOrigin(), deliveryMethodPagerItemModels)
        // With two methods, the tabs are fixed and share the width; with three or more, they
        // scroll.
        binding.tabLayout.tabMode = if ((deliveryMethods?.size ?: 0) <= 2) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE

        // Called after the adapter is set, so the tabs are created from the adapter's pages and
        // page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        selectTab(deliveryMethodPagerItemModels)
    }

    /**
     * Picks the first item model whose setup equals the view model's current setup; the three
     * branches differ only in that value. If no item matches, indexOfFirst gives -1, getTabAt
     * returns null and the default first tab stays selected. A null setup also leaves the first
     * tab selected.
     */
    private fun selectTab(deliveryMethodPagerItemModels: ArrayList<DeliveryMethodPagerItemModel>) {
        when (viewModel.getDeliveryMethodSetup()) {
            DeliveryMethodSetup.shipToAddress -> {
                val selectedPosition = deliveryMethodPagerItemModels.indexOfFirst { it.deliveryMethodSetup == DeliveryMethodSetup.shipToAddress }
                binding.tabLayout.getTabAt(selectedPosition)?.select()
            }

            DeliveryMethodSetup.pickAddress -> {
                val selectedPosition = deliveryMethodPagerItemModels.indexOfFirst { it.deliveryMethodSetup == DeliveryMethodSetup.pickAddress }
                binding.tabLayout.getTabAt(selectedPosition)?.select()
            }

            DeliveryMethodSetup.pickFromManyAddresses -> {
                val selectedPosition = deliveryMethodPagerItemModels.indexOfFirst { it.deliveryMethodSetup == DeliveryMethodSetup.pickFromManyAddresses }
                binding.tabLayout.getTabAt(selectedPosition)?.select()
            }

            null -> {}
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = DeliveryMethodSelectorPagerFragment().apply {
            arguments = bundleOf(
                "fragment_data_key" to data
            )
        }
    }
}
