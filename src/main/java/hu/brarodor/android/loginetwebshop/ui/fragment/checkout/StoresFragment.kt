/*
 * Loads the delivery points through StoresViewModel and shows them in a vertical list, then opens
 * a store's detail screen when a selection event arrives. onActivityCreated calls init. init fills
 * the view model's fragmentData from the arguments first, then posts the title bar, attaches the
 * adapter, and only then requests the data. When the result comes back, its size chooses between
 * the subtitle and the empty text. The view model turns the points into the adapter's item models.
 * Selection arrives through the @Subscribe handler and is looked up in the view model by the
 * point's id.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryPointEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.StoresFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentStoresBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.checkout.DeliveryPointsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.StoresViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The stores, and with a product id only the stores that have that product in stock. A tap on a
 * store opens its details when the configuration enables them.
 */
class StoresFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = StoresFragment().apply {
            // This key must match the one read in initViewModel.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before the view exists throws.
     */
    private lateinit var binding: FragmentStoresBinding
    /**
     * Assigned in initViewModel. The event handler reads it, so it must be set before any
     * selection event is handled.
     */
    lateinit var viewModel: StoresViewModel
    /**
     * Created once per fragment instance and kept across view recreations. Each init attaches this
     * same adapter to the new recycler view.
     */
    private val adapter = DeliveryPointsRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentStoresBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding still refers to the view being torn down, so this gets that view's recycler
        // view.
        removeAdapterAfterDetached(binding.recyclerView)
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The request comes last, so the adapter is already attached when updateUi fills it.
        requestData()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StoresViewModel::class.java)
        // With no arguments, or nothing under the key, a StoresFragmentData built with null is
        // used, so fragmentData is always set before the request.
        viewModel.fragmentData = arguments?.getParcelable("fragment_data_key") ?: StoresFragmentData(null)
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_stores))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun requestData() {
        LoadingManager.startTransparentLoading(context)
        viewModel.getStoresData { deliveryPoints, error ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                // A non-null list is shown even if an error arrived with it. Only a null list
                // leads to the error dialog.
                deliveryPoints?.let { updateUi(it) } ?: error.showAsDialog(context)
            }
        }
    }

    private fun updateUi(deliveryPoints: ArrayList<DeliveryPoint>) {
        // An empty list still reaches the clear below, so rows from an earlier load disappear.
        if (deliveryPoints.isEmpty()) {
            binding.subtitleTextView.gone()
            binding.emptyTextView.visible()
        } else {
            binding.emptyTextView.gone()
            binding.subtitleTextView.visible()
        }
        // The adapter content is fully replaced, so a second load does not append to the first.
        adapter.clear()
        adapter.addAll(viewModel.createStoreItemModels(deliveryPoints))
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onSelectDeliveryPointEvent(event: SelectDeliveryPointEvent) {
        // When store details are disabled, a selection is ignored.
        if (viewModel.isStoreDetailEnabled) {
            // An id that matches no loaded store opens nothing.
            viewModel.getDeliveryPoint(event.pointId)?.let {
                NavigationManager.navigateToStoreDetailFragment(it)
            }
        }
    }
}
