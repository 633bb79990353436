/*
 * Lists candidate products to pair with the product already being compared, and passes a picked
 * one to CompareProductsManager. init gets the view model, posts the title bar and binds the
 * compared product's image, name and remove control. It then wires the list, the filter checkbox
 * and the search button before requesting the products. The result chooses between an error
 * dialog, the empty container and the filled list. Picks arrive as ProductSelectedToCompareEvent,
 * and the manager's listener answers each outcome with navigation, a toast or a dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ProductSelectedToCompareEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSelectProductToCompareBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.SelectProductToCompareRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.product.productDetail.SelectProductToCompareViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Second step of a comparison: the first product of the compare list is shown at the bottom, and
 * the recently viewed products are offered as its pair. Picking one puts it on the list and opens
 * the compare screen.
 */
class SelectProductToCompareFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SelectProductToCompareFragment()
    }

    private lateinit var binding: FragmentSelectProductToCompareBinding
    lateinit var viewModel: SelectProductToCompareViewModel
    private val adapter = SelectProductToCompareRecyclerViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentSelectProductToCompareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        // This screen takes no arguments, so the view model is used without any fragment data.
        viewModel = ViewModelProviders.of(this).get(SelectProductToCompareViewModel::class.java)
        bindTitleBar()
        bindComparedProduct()
        binding.productsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.productsRecyclerView.adapter = adapter
        // Checked: only the products that can be compared with the first one are listed.
        binding.checkbox.setOnCheckedChangeListener { _, _ -> updateAdapter(null) }
        // Search opens as a separate screen, with true passed to navigateToSearch.
        binding.searchButton.setOnClickListener { NavigationManager.navigateToSearch(true) }
        requestProducts()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.compare))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun bindComparedProduct() {
        // Glide binds the request to this fragment's lifecycle. If the image fails to load, the
        // default image is shown.
        GlideApp.with(this)
                .load(viewModel.getProductImage())
                .error(R.drawable.default_image)
                .into(binding.productImageView)
        binding.productNameTextView.text = viewModel.getProductName()
        // Removing the first product ends the comparison before it started.
        binding.removeProductIconContainer.setOnClickListener {
            // The product is removed from the manager before going back, so the previous screen no
            // longer holds it.
            CompareProductsManager.removeProduct(viewModel.getVariantId())
            NavigationManager.onBackPressed()
        }
    }

    private fun requestProducts() {
        LoadingManager.startLoading(context)
        viewModel.getProducts { productList, errorMessage ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                // An error takes precedence: when an error is present, the empty check and the
                // list update are skipped.
                if (errorMessage != null) {
                    errorMessage.showAsDialog(context)
                } else if (viewModel.needToShowEmptyScreen(productList)) {
                    binding.notEmptyContainerConstraintLayout.gone()
                    binding.emptyContainerConstraintLayout.visible()
                } else {
                    binding.emptyContainerConstraintLayout.gone()
                    binding.notEmptyContainerConstraintLayout.visible()
                    updateAdapter(productList)
                }
            }
        }
    }

    /**
     * Called with the fresh list after loading, and with null from the checkbox. getItemModels
     * runs in both cases, then the checkbox decides whether those models or getOnlyComparableItems
     * fill the adapter.
     */
    private fun updateAdapter(productList: ProductList?) {
        val itemModels = viewModel.getItemModels(productList)
        adapter.clear()
        adapter.addAll(if (binding.checkbox.isChecked) viewModel.getOnlyComparableItems() else itemModels)
        adapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onProductSelectedToCompareEvent(event: ProductSelectedToCompareEvent) {
        // An id the view model cannot resolve is ignored, and nothing is sent to the manager.
        val product = viewModel.getProduct(event.itemId) ?: return
        CompareProductsManager.addProductToCompare(product, event.variantId,
                object : CompareProductsManager.AddProductListener {
                    // A normal add and the add that fills the list both lead to the compare
                    // screen.
                    override fun itemAdded() {
                        openCompare()
                    }

                    override fun lastItemAdded() {
                        openCompare()
                    }

                    // A duplicate only shows a toast, and the user stays on this screen.
                    override fun alreadyAdded() {
                        Toast.makeText(context, getString(R.string.product_is_already_added_to_comparision_list),
                                Toast.LENGTH_SHORT).show()
                    }

                    // A full list and an incompatible product both show a dialog and leave the
                    // compare list as the manager holds it.
                    override fun comparisionListIsFull() {
                        DialogManager.showComparisionErrorDialog(context, getString(R.string.comparision_error),
                                getString(R.string.comparision_error_description))
                    }

                    override fun notComparableProduct() {
                        DialogManager.showComparisionErrorDialog(context, getString(R.string.not_comparable_products),
                                getString(R.string.product_is_not_comparable))
                    }
                })
    }

    // The selection screen is left first, so back from the compare screen returns to where the
    // comparison was started.
    private fun openCompare() {
        // The context is read before going back, because going back can detach this fragment, and
        // context then returns null.
        val context = context
        NavigationManager.onBackPressed()
        NavigationManager.navigateToCompare(context)
    }
}
