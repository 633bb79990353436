/*
 * Builds the compare screen in code and fills it from CompareViewModel. onCreateView places two
 * card views in equal columns above a recycler view that takes the remaining height. init wires
 * the list, puts both cards into their loading state and loads the products. updateUi binds the
 * cards at index 0 and 1 and replaces the property rows from the view model's current products. A
 * delete event removes the product from the view model, then either rebinds or leaves the screen.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.compare.DeleteItemFromCompareListEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.CompareFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ComparePropertiesRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.compare.CompareProductCardView
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.CompareViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Two products side by side: a product card heads each column, and the property rows below show
 * the two values next to each other. The screen has no layout of its own in the resources; it is
 * put together from the compare card and property row views.
 */
class CompareFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) = CompareFragment().apply {
            // This key must match the one read in initViewModel.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    /**
     * Assigned in initViewModel. The delete event handler relies on it being set.
     */
    lateinit var viewModel: CompareViewModel
    private lateinit var leftCardView: CompareProductCardView
    private lateinit var rightCardView: CompareProductCardView
    /**
     * Created in onCreateView and reused by init and onDestroyView, so it always refers to the
     * current view's list.
     */
    lateinit var propertiesRecyclerView: RecyclerView
    private val adapter = ComparePropertiesRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every view is built with the inflater's context.
        val context = inflater.context
        leftCardView = CompareProductCardView(context)
        rightCardView = CompareProductCardView(context)
        propertiesRecyclerView = RecyclerView(context)

        val cardsLinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // A width of 0 with weight 1 on both cards splits the row's width evenly. For example,
            // a 1080 px row gives each card 540 px.
            addView(leftCardView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightCardView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorCompareBackground))
            addView(cardsLinearLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 lets the property list fill whatever height is left
            // below the card row.
            addView(propertiesRecyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeAdapterAfterDetached(propertiesRecyclerView)
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        propertiesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        propertiesRecyclerView.adapter = adapter
        leftCardView.showLoading()
        rightCardView.showLoading()
        // updateUi runs whether or not an error came back, so the cards and rows are bound in both
        // cases after the dialog is shown.
        viewModel.loadProducts { error ->
            if (isAdded) {
                error?.showAsDialog(context)
                updateUi()
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CompareViewModel::class.java)
        viewModel.fragmentData = arguments?.getParcelable("fragment_data_key") ?: CompareFragmentData()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.compare_products))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun updateUi() {
        // Column positions are fixed: index 0 always goes to the left card and index 1 to the
        // right card.
        leftCardView.bind(viewModel.createProductCardItemModel(0))
        rightCardView.bind(viewModel.createProductCardItemModel(1))
        // The rows are fully replaced, so a rebind after a removal does not keep the removed
        // product's rows.
        adapter.clear()
        adapter.addAll(viewModel.createPropertyItemModels(resources))
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onDeleteItemFromCompareListEvent(event: DeleteItemFromCompareListEvent) {
        // The product is matched by its variant id.
        viewModel.removeProduct(event.variantId)
        // Nothing is left to compare once the last product is taken off.
        if (viewModel.products.isEmpty()) {
            NavigationManager.onBackPressed()
        } else {
            updateUi()
        }
    }
}
