/*
 * Shows carousel cells of one CarouselItemType, plus an optional loading card after them while
 * more data is pending. The footer is a plain BaseItemModel added by addLoadingFooter and taken
 * away by removeLoadingFooter. While isLoading is set, getItemViewType treats the last position as
 * that footer. Other items that are not CarouselCellItemModel get an empty View.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.carousel

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselCellItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LoadingCardView
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselItemView

class CarouselRecyclerViewAdapter(val cellType: CarouselItemType, items: ArrayList<BaseItemModel>) : RecyclerViewAdapterBase<BaseItemModel, View>() {

	private var LOADING = 0
	/**
	 * Both type codes start at 0; init sets this one to 1 so the codes differ, leaving LOADING as
	 * 0.
	 */
	private var CAROUSEL_ITEM = 0
	private var isLoading = false

	init {
		setItems(items)
		CAROUSEL_ITEM = 1
	}

	override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
		return when (viewType) {
			LOADING -> LoadingCardView(parent.context).apply {
				layoutParams = RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			}

			CAROUSEL_ITEM -> CarouselItemView(parent.context, cellType = cellType)

			else -> View(parent.context)
		}
	}

	override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
		if (getItemViewType(position) == CAROUSEL_ITEM && holder.view is CarouselItemView) {
			val view = holder.view as CarouselItemView
			view.bind(getItems()[position] as CarouselCellItemModel)
		}
	}

	override fun getItemViewType(position: Int): Int {
		// With isLoading true and 5 items, position 4 is the loading card no matter what model
		// sits there.
		return if (position == getItems().size - 1 && isLoading) {
			LOADING
		} else if (getItems()[position] is CarouselCellItemModel) {
			CAROUSEL_ITEM
		} else {
			-1
		}
	}

	fun addLoadingFooter() {
		isLoading = true
		getItems().add(BaseItemModel())
		notifyItemRangeInserted(getItems().size - 1, 1)
	}

	/**
	 * Removes whatever sits at the last position, so it relies on the footer having been the last
	 * item added; on an empty list only the flag is cleared.
	 */
	fun removeLoadingFooter() {
		isLoading = false

		val position = getItems().size - 1

		if (position >= 0) {
			getItems().removeAt(position)
			notifyItemRemoved(position)
		}
	}


	fun getItemModels(): List<BaseItemModel> = getItems()

}
