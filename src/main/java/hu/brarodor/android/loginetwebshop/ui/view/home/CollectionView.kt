/*
 * Shows one collection as a horizontal list whose items come from a LiveData that the view model
 * keeps per collection id. The init block sets up the list, its adapter and one observer, and the
 * observer rebuilds the adapter contents on each emission. bind records the view model and id,
 * asks the view model to load that collection, then registers the observer with this view as
 * lifecycle owner. onDetachedFromWindow unregisters it using the same view model and id.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.model.itemModel.home.CollectionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCollectionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.home.CollectionRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.HomeComponentsItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

/**
 * Component for displaying Collection Component
 */
class CollectionView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0
):
  BaseView(context, attributeSet, defaultStyle) {

  /** Interactive Components [CollectionId] */
  private var collectionId: CollectionId? = null

  /** Collection View Model reference */
  private lateinit var viewModel: CollectionViewModel

  /** View binding instance for this View */
  private lateinit var binding: ViewCollectionBinding

  /** View Adapter instance for this View */
  private var adapter: CollectionRecyclerViewAdapter? = null

  /** Observer for observe changes of collection's [InteractiveComponent]s */
  private lateinit var interactiveComponentsObserver: Observer<ArrayList<InteractiveComponent>>

  /**
   * Children are added to this view because attachToRoot is true.
   */
  init {
    binding = ViewCollectionBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )

    val layoutManager = LinearLayoutManager(
      context,
      RecyclerView.HORIZONTAL, false
    )
    // Prefetch lets the layout manager prepare items before they scroll into view, up to five on
    // first display.
    layoutManager.isItemPrefetchEnabled = true
    layoutManager.initialPrefetchItemCount = 5

    binding.collectionRecyclerView.layoutManager = layoutManager

    // getDimension returns pixels as a float and toInt truncates it, so 16.8 becomes 16.
    val spacesItemDecoration =
      HomeComponentsItemDecoration(context.resources.getDimension(R.dimen.padding_medium).toInt())
    binding.collectionRecyclerView.addItemDecoration(spacesItemDecoration)
    // Scrolling is not passed on to an enclosing scrolling parent.
    binding.collectionRecyclerView.isNestedScrollingEnabled = false
    adapter =
      CollectionRecyclerViewAdapter()
    binding.collectionRecyclerView.adapter = adapter

    // A null or empty list hides the whole component and leaves the old adapter contents in place.
    // Otherwise the contents are replaced in full, the change is announced with
    // notifyDataSetChanged, and the progress bar gives way to the content.
    interactiveComponentsObserver = Observer {
      if(it.isNullOrEmpty()) {
        binding.rootConstraintLayout.gone()
      } else {
        adapter?.clear()
        adapter?.addAll(it)
        adapter?.notifyDataSetChanged()
        binding.collectionProgressBar.gone()
        binding.rootConstraintLayout.visible()
      }
    }

  }

  /**
   * Method to bind data to the view
   * @param model Item model to display in View
   */
  fun bind(model: CollectionItemModel) {
    viewModel = model.viewModel
    collectionId = model.collectionId

    // The progress bar shows again on each bind until the observer receives a non-empty list.
    binding.collectionProgressBar.visible()

    // Without a collection id nothing is requested and the title is left untouched.
    if (model.collectionId == null) {
      binding.rootConstraintLayout.gone()
    } else {
      // The load is requested before the observer is attached; LiveData delivers its latest value
      // once the observer becomes active, so the result still arrives.
      model.viewModel.getInteractiveComponents(model.collectionId)

      // When there is no resource name, the title text is set to null.
      binding.titleTextView.text = model.titleTextResName?.let {
        ResourceReader.getString(resources, it, context.packageName)
      }
    }

    // Removing the observer before observing stops repeated binds to the same id from registering
    // it twice.
    viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
    viewModel.interactiveComponentHashMap?.get(collectionId)?.observe(this, interactiveComponentsObserver)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewModel.interactiveComponentHashMap?.get(collectionId)?.removeObserver(interactiveComponentsObserver)
  }


}
