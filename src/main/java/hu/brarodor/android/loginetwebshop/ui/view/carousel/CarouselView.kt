/*
 * Shows a horizontally scrolling product carousel: once bound to a CarouselModel, it asks the
 * model's view model for a first page of products, fills a RecyclerView adapter, then fetches
 * further pages whenever the endless scroll listener reports the end. The model is shared state:
 * it supplies client data, colors, header settings and cell type, and it receives the scroll
 * offset on detach so a later bind can restore it. The adapter is assigned only after the first
 * non-empty response, and loadMoreProducts reads it. Product taps return through
 * ProductCollectionListener and open the product details screen.
 */
package hu.brarodor.android.loginetwebshop.ui.view.carousel

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCarouselBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.carousel.CarouselRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.EndlessRecyclerViewScrollListener
import hu.brarodor.android.loginetwebshop.util.itemDecoration.HomeComponentsItemDecoration
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel

class CarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseView(context, attributeSet, defaultStyle), ProductCollectionListener {

    /**
     * Stays null until bind, and every use goes through a safe call, so header setup and loading
     * do nothing before a model is set.
     */
    private var model: CarouselModel? = null
    private val binding: ViewCarouselBinding
    private lateinit var viewModel: CarouselViewModel
    private lateinit var adapter: CarouselRecyclerViewAdapter

    private lateinit var endlessScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Overwritten from each response and set to false when the response is null; while it is true,
     * onLoadMore makes no request.
     */
    internal var isAllProductDownloaded = false

    /* lifecycle */

    init {
        // Passing true for attach adds the inflated layout to this view directly; this must run
        // before initRecyclerView, which reads binding.
        binding = ViewCarouselBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the horizontal pixel offset into the model, so binding the same model again lets
        // scrollToPreviousPosition return to this spot.
        model?.scrollPosition = binding.recyclerView.computeHorizontalScrollOffset()
    }

    /* recyclerView */

    private fun initRecyclerView() {
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            addItemDecoration(
                HomeComponentsItemDecoration(
                    context.resources.getDimension(R.dimen.padding_medium).toInt()
                )
            )
            setHasFixedSize(true)
            // The listener gets the same layout manager that the RecyclerView uses, so it can see
            // how far the list is scrolled.
            endlessScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    if (!isAllProductDownloaded) loadMoreProducts()
                }
            }
            addOnScrollListener(endlessScrollListener)
        }
    }

    /* bind */

    fun bind(model: CarouselModel) {
        this.model = model
        // Registers this view as the product listener, so selections made in the adapter's items
        // arrive at onProductSelected.
        viewModel = model.viewModel.also { it.productCollectionListener = this }

        // Decides whether the carousel shows before data arrives; loadInitialProducts later shows
        // or hides it based on the result.
        if (model.isVisibleBeforeDataAvailable) binding.rootConstraintLayout.visible() else binding.rootConstraintLayout.gone()
        if (model.headerNeeded) {
            binding.headerConstraintLayout.visible()
            initHeader()
        } else binding.headerConstraintLayout.gone()

        model.backgroundColor?.let {
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(context, it))
        }

        loadInitialProducts()
    }

    private fun loadInitialProducts() {
        binding.loadingProgressBar.visible()

        // Without clientData no request is sent.
        model?.clientData?.let { cData ->
            viewModel.getProducts(cData) { productCollectionResponse, error ->
                isAllProductDownloaded = productCollectionResponse?.isAllProductDownloaded ?: false
                binding.loadingProgressBar.gone()
                // A null response or an empty product list hides the whole carousel instead of
                // showing an empty strip.
                if (productCollectionResponse != null && !productCollectionResponse.products.isNullOrEmpty()) {
                    binding.rootConstraintLayout.visible()
                    addAdapter(viewModel.createItemModels(productCollectionResponse))
                    scrollToPreviousPosition()
                } else binding.rootConstraintLayout.gone()
            }
        }
    }

    private fun addAdapter(items: ArrayList<BaseItemModel>) {
        // Each initial load builds a new adapter that replaces any earlier one; if the model has
        // no cell type, HORIZONTAL is used.
        adapter = CarouselRecyclerViewAdapter(model?.cellType ?: CarouselItemType.HORIZONTAL, items)
        binding.recyclerView.adapter = adapter
    }

    private fun scrollToPreviousPosition() {
        binding.recyclerView.let {
            // Jumping to the start first makes the scrollBy offset absolute, so a saved 480 px
            // always lands 480 px from the start.
            it.scrollToPosition(0)
            it.scrollBy(model?.scrollPosition ?: 0, 0)
        }
    }

    internal fun loadMoreProducts() {
        // Set before the request and cleared in the callback, so the listener knows a footer row
        // is present while a page is loading.
        endlessScrollListener.loadingFooterAdded = true
        // Taken before the footer is added, so it is where the new items start once the footer is
        // gone: with 10 items, the footer sits at 10, and 5 new items give
        // notifyItemRangeInserted(10, 5).
        val lastItemIndex = adapter.itemCount
        adapter.addLoadingFooter()

        model?.clientData?.let { cData ->
            viewModel.getMoreProducts(cData) { productCollectionResponse, error ->
                isAllProductDownloaded = productCollectionResponse?.isAllProductDownloaded ?: false
                adapter.removeLoadingFooter()
                productCollectionResponse?.let { paginationData ->
                    adapter.addAll(viewModel.createItemModels(paginationData))
                    adapter.notifyItemRangeInserted(lastItemIndex, adapter.itemCount - lastItemIndex)
                }
                endlessScrollListener.apply {
                    loadingFooterAdded = false
                }
            }
        }
    }

    /* header */

    private fun initHeader() {
        model?.headerBackgroundColor?.let {
            binding.headerConstraintLayout.setBackgroundColor(
                ContextCompat.getColor(context, it)
            )
        }
        if (model?.titleText != null) {
            binding.titleTextView.visible()
            binding.titleTextView.text = model?.titleText
        } else binding.titleTextView.gone()
        model?.titleTextColor?.let {
            binding.titleTextView.setTextColor(
                ContextCompat.getColor(context, it)
            )
        }
        if (model?.iconResourceId != null) {
            binding.iconImageView.visible()
            model?.iconResourceId?.let { binding.iconImageView.setImageResource(it) }
        } else binding.iconImageView.gone()
        model?.iconColor?.let {
            binding.iconImageView.setColorFilter(
                ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_ATOP
            )
        }
        val cornerRadius = resources.getDimension(R.dimen.padding_medium).toInt()
        // With matching colors, only the top and end get padding, so the header joins the list;
        // otherwise bottom padding separates them.
        if (model?.headerBackgroundColor == model?.backgroundColor) {
            binding.headerConstraintLayout.setPadding(0, cornerRadius, cornerRadius, 0)
        } else {
            binding.headerConstraintLayout.setPadding(
                0,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
        }
    }

    /* listeners */

    override fun onProductSelected(itemId: String, variantId: String) {
        // Loads the full product before navigating, and passes the tapped ids through unchanged.
        model?.clientData?.let { cData ->
            viewModel.getProduct(cData, itemId) { product ->
                NavigationManager.navigateToProductDetails(itemId, variantId, product)
            }
        }
    }
}
