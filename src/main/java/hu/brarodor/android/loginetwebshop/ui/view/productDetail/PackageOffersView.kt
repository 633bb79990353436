/*
 * Shows package offers as a horizontally scrolling list of product cards and pages in more offers
 * as the user nears the end. bind stores the model. Attaching to the window, or an
 * UpdatePackageOfferView event, loads the first page, shows or hides the section, and restores the
 * saved scroll offset. The scroll listener keeps that offset in the view model and, while not all
 * offers are downloaded, appends further pages behind a loading footer. Product selection and
 * removal events are passed on to the view model.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.event.productDetail.PackageOfferProductRemovedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.PackageOfferProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdatePackageOfferView
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.PackageOffersItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewPackageOffersBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.ProductCardsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.EndlessRecyclerViewScrollListener
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ProductCollectionItemDecoration
import org.greenrobot.eventbus.Subscribe

class PackageOffersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseView(context, attrs, defStyle) {

    private val binding = ViewPackageOffersBinding.inflate(LayoutInflater.from(context), this, true)

    internal val adapter: ProductCardsRecyclerViewAdapter = ProductCardsRecyclerViewAdapter()
    internal lateinit var model: PackageOffersItemModel
    /**
     * Assigned in initRecyclerView. Its loading-footer flag stays raised while a further page is
     * being fetched.
     */
    internal var scrollListener: EndlessRecyclerViewScrollListener? = null

    init {
        initRecyclerView()
    }

    /**
     * The view must be attached after bind, because initOffers reads the lateinit model.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initOffers()

    }

    private fun initRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.packageOffersRecyclerView.layoutManager = linearLayoutManager
        binding.packageOffersRecyclerView.adapter = adapter
        binding.packageOffersRecyclerView.addItemDecoration(ProductCollectionItemDecoration(resources.getDimension(R.dimen.margin_medium).toInt()))

        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {

            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

                // Saves the absolute horizontal pixel offset on every scroll so that initOffers
                // can restore it later.
                model.viewModel.packageOffersScrollPosition = binding.packageOffersRecyclerView.computeHorizontalScrollOffset()

            }

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

                if (!model.viewModel.isAllPackageOffersDownloaded) {

                    // Raises the listener's footer flag and shows a footer while the page loads.
                    // Both are reset only when the callback delivers the items.
                    scrollListener?.setLoadingFooterAdded(true)
                    // The count is taken before the footer is added. For example, with 10 cards, 5
                    // new ones are reported as inserted at positions 10 to 14.
                    val previousCount = adapter.itemCount
                    adapter.addLoadingFooter()
                    model.viewModel.getMorePackageOffers(model.itemId, { itemModels ->

                        adapter.removeLoadingFooter()
                        adapter.addAll(itemModels)
                        adapter.notifyItemRangeInserted(previousCount, itemModels.size)
                        scrollListener?.setLoadingFooterAdded(false)

                    })
                }

            }

        }

        binding.packageOffersRecyclerView.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)

    }

    private fun initOffers() {

        binding.progressBar.visible()

        model.viewModel.getInitialPackageOffers(model.itemId, { itemModels ->

            binding.progressBar.gone()
            // Clearing first makes a reload triggered by UpdatePackageOfferView replace the list
            // instead of appending to it.
            adapter.clear()
            adapter.addAll(itemModels)
            adapter.notifyDataSetChanged()

            // An empty first page hides the whole section; a non-empty reload shows it again.
            if (itemModels.isEmpty()) {
                binding.rootConstraintLayout.gone()
            } else {
                binding.rootConstraintLayout.visible()
            }

        })


        // Restore the previously saved horizontal scroll offset
        binding.packageOffersRecyclerView.scrollToPosition(0)
        // This runs right after the request is issued, not inside its callback. Scrolling to 0 and
        // then by the saved offset, for example 480 pixels, reproduces the offset that onScrolled
        // recorded.
        binding.packageOffersRecyclerView.scrollBy(model.viewModel.packageOffersScrollPosition, 0)

    }

    fun bind(model: PackageOffersItemModel) {
        this.model = model
    }


    @Subscribe
    fun onPackageOfferProductSelectedEvent(event: PackageOfferProductSelectedEvent) {

        // Passes the chosen variant, count and unit on to the view model. The card list is not
        // refreshed here.
        model.viewModel.selectPackageOfferProduct(event.itemId, event.variantId, event.count, event.unit)

    }

    @Subscribe
    fun onPackageOfferProductRemovedEvent(event: PackageOfferProductRemovedEvent) {

        model.viewModel.removePackageOfferProduct(event.itemId, event.variantId)

    }

    @Subscribe
    fun onUpdatePackageOfferView(event: UpdatePackageOfferView) {

        // Reloads the first page, toggles the section's visibility and reapplies the saved scroll
        // offset.
        initOffers()

    }

}
