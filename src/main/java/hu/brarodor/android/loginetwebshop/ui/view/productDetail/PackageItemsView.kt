/*
 * Shows a package's items as a spaced, horizontal list of product cards, and opens product details
 * when a card is chosen. bind must come first: it stores the model, registers this view as the
 * view model's product collection listener, and refills the adapter with the view model's item
 * models for the package items. Later selection callbacks navigate using that same stored model.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.PackageItemsModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewPackageItemsBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.ProductCardsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ProductCollectionItemDecoration
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class PackageItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseView(context, attrs, defStyle), ProductCollectionListener {

    private val binding = ViewPackageItemsBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ProductCardsRecyclerViewAdapter()
    /**
     * Set only by bind, so a selection callback before bind throws an uninitialized-property
     * exception.
     */
    private lateinit var model: PackageItemsModel

    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {

        binding.packageItemsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.packageItemsRecyclerView.adapter = adapter
        binding.packageItemsRecyclerView.addItemDecoration(ProductCollectionItemDecoration(resources.getDimension(R.dimen.margin_medium).toInt()))

    }


    fun bind(model: PackageItemsModel) {

        this.model = model
        this.model.viewModel.productCollectionListener = this
        updateAdapter()

    }

    private fun updateAdapter() {

        // Clearing before addAll makes a repeated bind replace the cards instead of appending to
        // them. notifyDataSetChanged then redraws the whole list.
        adapter.clear()

        val viewModel = model.viewModel
        adapter.addAll(viewModel.getItemModels(model.packageItems))

        adapter.notifyDataSetChanged()

    }


    override fun onProductSelected(itemId: String, variantId: String) {

        // The product passed along is looked up within the package by item id through the view
        // model.
        NavigationManager.navigateToProductDetails(
                itemId = itemId,
                selectedVariantId = variantId,
                product = model.viewModel.getProductFromPackage(itemId)
        )

    }
}
