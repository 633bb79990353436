/*
 * Lists the replacement products for one order line, with a header built from the ordered
 * product's name and quantity. There is no view model: the rows are read from the parcelable
 * fragment data in the arguments. Tapping a product arrives as a ProductSelectedEvent and opens
 * that product's details. init runs after onCreateView and uses the binding. The adapter is a
 * field that is kept across view recreation, so init clears it before refilling it.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ReplacementProductsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentReplacementProductsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.profile.ReplacementProductsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ReplacementProductsItemDecoration
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The replacement products chosen for one line of an order, under the name and quantity of the
 * ordered product. Everything shown comes with the fragment data; nothing is requested.
 */
class ReplacementProductsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = ReplacementProductsFragment().apply {
            // This key must match the one read in init.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    private lateinit var binding: FragmentReplacementProductsBinding
    /**
     * Survives view recreation together with the fragment; onDestroyView detaches it from the old
     * RecyclerView.
     */
    private val adapter = ReplacementProductsRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        binding = FragmentReplacementProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeAdapterAfterDetached(binding.recyclerView)
    }

    private fun init() {
        bindTitleBar()
        // A plain top-to-bottom list with no reversed layout.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The count check keeps a second decoration from being added if init runs again on a
        // RecyclerView that already has one.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ReplacementProductsItemDecoration(requireContext()))
        }
        binding.recyclerView.adapter = adapter

        // If the arguments hold no data of this type, nothing is cleared or added to the adapter.
        arguments?.getParcelable<ReplacementProductsFragmentData>("fragment_data_key")?.let { data ->
            val itemModels = arrayListOf<BaseItemModel>(OrderDetailReplacementProductHeaderItemModel(data.mainProductName, data.quantity))
            data.itemModels?.let { itemModels.addAll(it) }
            // Clearing first keeps a recreated view from showing the rows twice, since the adapter
            // is kept between views.
            adapter.clear()
            adapter.addAll(itemModels)
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.replacement_products))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        // The title bar is drawn by whatever receives BindTitleBarEvent.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    /**
     * Every ProductSelectedEvent received here opens product details. Only the item and variant
     * ids come from the event; the remaining arguments are passed as fixed values.
     */
    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        NavigationManager.navigateToProductDetails(event.itemId, event.variantId, null, null, false)
    }
}
