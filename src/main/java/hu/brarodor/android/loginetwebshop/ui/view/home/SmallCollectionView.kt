/*
 * Shows a horizontally scrolling row of items for one collection, fetched through a
 * CollectionViewModel. bind asks the view model to load the collection by id and observes that
 * collection's LiveData in the view model's map. The observer installs a new adapter when items
 * arrive, or hides the component when none do. The observer is removed again when the view leaves
 * the window.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SmallCollectionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSmallCollectionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.home.SmallCollectionRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.HomeComponentsItemDecoration
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

class SmallCollectionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {

    private val binding = ViewSmallCollectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bind, and onDetachedFromWindow reads it, so bind must run before the view is
     * detached.
     */
    private lateinit var viewModel: CollectionViewModel
    /**
     * Key into the view model's map; bind falls back to CollectionId.banner when the model gives
     * null.
     */
    private var collectionId: CollectionId? = null

    // Shows the collection when it has items, otherwise hides the whole component
    private val interactiveComponentsObserver = Observer<ArrayList<InteractiveComponent>> { interactiveComponentList ->
        if (interactiveComponentList != null && interactiveComponentList.isNotEmpty()) {
            // A new adapter is made on each non-empty emission rather than updating an existing
            // one.
            binding.collectionRecyclerView.adapter = SmallCollectionRecyclerViewAdapter(interactiveComponentList)
            binding.rootConstraintLayout.visible()
            binding.collectionProgressBar.gone()
        } else {
            binding.rootConstraintLayout.gone()
        }
    }

    init {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        linearLayoutManager.isItemPrefetchEnabled = true
        // Lets up to three items be prefetched when this row is itself prefetched inside an outer
        // RecyclerView.
        linearLayoutManager.setInitialPrefetchItemCount(3)
        binding.collectionRecyclerView.layoutManager = linearLayoutManager
        // getDimension returns pixels as a float and toInt drops the fraction, so for example 16.5
        // becomes 16.
        val paddingMedium = context.resources.getDimension(R.dimen.padding_medium).toInt()
        binding.collectionRecyclerView.addItemDecoration(HomeComponentsItemDecoration(paddingMedium))
    }

    fun bind(model: SmallCollectionItemModel) {
        viewModel = model.viewModel
        collectionId = model.collectionId ?: CollectionId.banner
        binding.collectionProgressBar.visible()
        // Starts the load for this collection; the result arrives through the observed LiveData.
        viewModel.getInteractiveComponents(model.collectionId ?: CollectionId.banner)
        // Removing before observing keeps a single registration of the same observer when bind
        // runs again for the same collection.
        viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
        viewModel.interactiveComponentHashMap?.get(collectionId)?.observe(this, interactiveComponentsObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates while the view is detached, so the observer does not change views that are
        // off screen.
        viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
    }

}
