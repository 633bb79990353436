/*
 * Shows a grid of home tiles. The tiles, column count and background come from a view model
 * configured in bind. bind copies the model's config onto the view model, then builds a fresh
 * adapter and grid, then starts observing the current order only when the view model asks for it.
 * The order observer reads both the view model and the adapter, and it is registered only after
 * bind has assigned them. On each order change it rebuilds the time frame tile in place. Detaching
 * from the window unregisters the observer.
 */
package hu.brarodor.android.loginetwebshop.ui.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.HomeTileItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.home.QuickActionsItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewQuickActionsBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.home.QuickActionsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.GridSpacesItemDecoration
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.viewModel.home.QuickActionsViewModel

/**
 * @param height Height for root view and the [R.id.quickActionsRecyclerView]
 */
class QuickActionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  height: Int? = null
): BaseView(context, attrs, defStyle) {

  /** [ViewModel] to drive the View logic */
  private lateinit var quickActionsViewModel: QuickActionsViewModel

  /** View binding instance for this View */
  private lateinit var binding: ViewQuickActionsBinding

  /** Adapter for the Quick Actions RecyclerView */
  private lateinit var adapter: QuickActionsRecyclerViewAdapter

  /** Observer to listen to changes in [quickActionsViewModel.orderLiveData] */
  private lateinit var orderObserver: Observer<Order>

  /** Spacing decoration currently attached to the Quick Actions RecyclerView */
  private var currentSpacesItemDecoration: RecyclerView.ItemDecoration? = null

  /**
   * The layout is attached to this view, so the height override below can reach its views right
   * away.
   */
  init {
    binding = ViewQuickActionsBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )

    // The time frame tile is refreshed only when both a delivery method and a time frame are
    // selected. A negative index or a null updated model skips the update, and only the changed
    // position is redrawn.
    orderObserver = Observer {
      if (quickActionsViewModel.hasDeliveryMethodAndTimeFrameSelected()) {
        val timeFrameTile = adapter.findItemModel(HomeTileItemType.TIME_FRAME)
        val updatedItemModel = quickActionsViewModel.updateTimeFrameCell(context, timeFrameTile)
        val index = adapter.getItemIndex(HomeTileItemType.TIME_FRAME)
        if (index >= 0 && updatedItemModel != null) {
          adapter.set(index, updatedItemModel)
          adapter.notifyItemChanged(index)
        }
      }
    }

    // With no height given, the heights set in the layout stay; a given height goes to both the
    // root and the list.
    if (height != null) {
      binding.rootConstraintLayout.layoutParams?.height = height

      binding.quickActionsRecyclerView.layoutParams?.height = height
    }

  }

  /**
   * Method to bind data to the view
   * @param model Item model to display in View
   */
  fun bind(model: QuickActionsItemModel) {
    quickActionsViewModel = model.viewModel
    // The config is set on the view model before anything reads it: the background colour, the
    // item creation and the column count all depend on it.
    quickActionsViewModel.config = model.config

    // The configured colour is a resource name. It is turned into a resource id, and then into a
    // colour value for the current theme.
    quickActionsViewModel.config?.backgroundColor?.let { backgroundColor ->
      val color = ResourceReader.getColorIdentifier(
        context.resources,
        backgroundColor,
        context.packageName
      )
      binding.rootConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    // Each bind builds a new adapter from freshly created item models.
    val items = quickActionsViewModel.createHomeItemModels(context)
    adapter = QuickActionsRecyclerViewAdapter(items)
    // Two columns are used when there is no config or it sets no column count.
    initQuickActionsRecyclerView(quickActionsViewModel.config?.numberOfColumns ?: 2)
    setupObservers(this)
  }

  /**
   * Observe changes of the current [Order] when needed
   * @param lifecycleOwner The View's lifecycle owner
   */
  private fun setupObservers(lifecycleOwner: LifecycleOwner) {
    // The observer is removed first, so binding again does not register it twice on the same
    // LiveData.
    if (quickActionsViewModel.isObserveOrderNeeded()) {
      quickActionsViewModel.orderLiveData.removeObserver(orderObserver)
      quickActionsViewModel.orderLiveData.observe(lifecycleOwner, orderObserver)
    }
  }

  /**
   * Initialize the RecyclerView which holds the Quick Actions items
   *  @param numberOfColumns The span count of the Grid
   */
  private fun initQuickActionsRecyclerView(numberOfColumns: Int) {
    binding.quickActionsRecyclerView.adapter = adapter
    val layoutManager = GridLayoutManager(context, numberOfColumns, RecyclerView.VERTICAL, false)
    layoutManager.isItemPrefetchEnabled = true
    binding.quickActionsRecyclerView.layoutManager = layoutManager

    val spacesItemDecoration = GridSpacesItemDecoration(
      numberOfColumns,
      resources.getDimension(R.dimen.margin_medium).toInt()
    )
    // The previous spacing decoration is removed first. Otherwise each bind would add another one
    // and the gaps would grow, doubling after a second bind.
    currentSpacesItemDecoration?.let { binding.quickActionsRecyclerView.removeItemDecoration(it) }
    binding.quickActionsRecyclerView.addItemDecoration(spacesItemDecoration)
    currentSpacesItemDecoration = spacesItemDecoration
    binding.quickActionsRecyclerView.isNestedScrollingEnabled = false
  }

  /**
   * LiveData ignores the removal of an observer that was never registered, so this also holds when
   * isObserveOrderNeeded returned false.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    quickActionsViewModel.orderLiveData.removeObserver(orderObserver)
  }


}
