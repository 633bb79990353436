/*
 * Shows one row of a single-choice list, either a sort option or a value of a filter group, with a
 * check image and bold text while it is chosen. A click only posts a selected event on the default
 * EventBus. Each bound row of that kind gets the event in its @Subscribe handler and decides for
 * itself whether to clear, select or toggle off, so clicking one row clears the others. Toggling
 * off a chosen row posts the matching delete event. The row writes its state back to the bound
 * model's isSelected, so the model follows what the row shows.
 */
package hu.brarodor.android.loginetwebshop.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemDeleteEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSortOptionDeleteEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSortOptionSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterSingleSelectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.SortOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewFilterSingleSelectionItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilterSingleSelectionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding: ViewFilterSingleSelectionItemBinding = ViewFilterSingleSelectionItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var filterSingleSelectionItemModel: FilterSingleSelectionItemModel? = null
    private var sortOptionItemModel: SortOptionItemModel? = null

    /**
     * Binds a sort-option row. The new click listener captures this model and replaces any earlier
     * listener, so after a rebind a click posts the new model's values.
     */
    fun bindSortOption(model: SortOptionItemModel) {
        sortOptionItemModel = model

        binding.nameTextView.text = model.sortOptionName
        handleSelection(model.isSelected)

        setOnClickListener {
            model.let {
                EventBus.getDefault().post(
                        FilterSortOptionSelectedEvent(
                                sortOptionName = it.sortOptionName,
                                sortOptionValue = it.sortOptionValue,
                                sortOptionOrderValue = it.sortOptionOrderValue
                        )
                )
            }
        }
    }

    /**
     * Same flow as bindSortOption, but for a filter value. The event carries filterId, so only
     * rows of the same group react to it.
     */
    fun bindSingleSelectionFilterItem(model: FilterSingleSelectionItemModel) {
        filterSingleSelectionItemModel = model

        binding.nameTextView.text = model.filterName
        handleSelection(model.isSelected)

        setOnClickListener {
            model.let {
                EventBus.getDefault().post(
                        FilterSingleSelectionItemSelectedEvent(
                                filterId = it.filterId,
                                filterValue = it.filterValue,
                                filterName = it.filterName
                        )
                )
            }
        }
    }

    /**
     * Applies the bound state. selectCell also writes true back to whichever model this row holds.
     */
    private fun handleSelection(isSelected: Boolean) =
            if (isSelected) selectCell() else deselectCell()

    private fun selectCell() {
        sortOptionItemModel?.isSelected = true
        filterSingleSelectionItemModel?.isSelected = true

        binding.pipeImageView.visible()

        binding.nameTextView.setFont(FontType.BOLD)
    }

    /**
     * Does anything only while the check image is visible. Rows that already show as unselected
     * are left untouched, and so is their model.
     */
    private fun deselectCell() {
        if (binding.pipeImageView.visibility == View.VISIBLE) {
            sortOptionItemModel?.isSelected = false
            filterSingleSelectionItemModel?.isSelected = false

            binding.pipeImageView.gone()

            binding.nameTextView.setFont(FontType.LIGHT)
        }
    }

    /**
     * Each sort row gets every sort click. Example: rows A, B and C with A chosen. Clicking B
     * makes A clear itself because the name differs, and makes B select itself. Clicking B again
     * finds it selected, so B clears and posts FilterSortOptionDeleteEvent.
     */
    @Subscribe
    fun onFilterSortOptionSelectedEvent(event: FilterSortOptionSelectedEvent) {
        val sortOptionName = event.sortOptionName
        // Rows bound only as filter values ignore sort events.
        if (sortOptionItemModel == null) return

        if (sortOptionName != sortOptionItemModel?.sortOptionName) deselectCell() else {
            if (sortOptionItemModel?.isSelected == true) {
                deselectCell()
                EventBus.getDefault().post(FilterSortOptionDeleteEvent())
            } else {
                selectCell()
            }
        }
    }

    @Subscribe
    fun onFilterSingleSelectionItemSelectedEvent(event: FilterSingleSelectionItemSelectedEvent) {
        val filterValue = event.filterValue

        // Only rows of the same filter group react; within it, matching uses filterValue.
        if (filterSingleSelectionItemModel == null || event.filterId != filterSingleSelectionItemModel?.filterId) return
        // A different value in the same group clears this row. The clicked value toggles as sort
        // options do: it selects if unselected, and clears and posts a delete event if already
        // selected.
        if (filterValue != filterSingleSelectionItemModel?.filterValue) deselectCell() else {
            if (filterSingleSelectionItemModel?.isSelected == true) {
                deselectCell()
                // deselectCell leaves the model reference in place, so its id and name can still
                // be sent here.
                EventBus.getDefault().post(
                        FilterSingleSelectionItemDeleteEvent(
                                filterId = filterSingleSelectionItemModel?.filterId,
                                filterName = filterSingleSelectionItemModel?.filterName
                        )
                )
            } else {
                selectCell()
            }
        }
    }
}
