/*
 * Drives a filter panel for a product list. Its FilterFragmentData comes from the arguments into a
 * FilterViewModel, and the view model's filter model is shown in a RecyclerView. Each handler
 * marked @Subscribe edits the filter parameters, sort fields or discount flag on
 * fragmentData.productListClientData in place, then restarts a one-second debounce. When the
 * debounce fires and the view model says filtering is needed, a FilterEvent with that client data
 * is posted on the default EventBus. A ProductListFilteredEvent brings back fresh filters, which
 * may prune the price selection and rebuild the list. The reset link clears everything and posts
 * at once, outside the debounce.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.productList

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.FilterParameter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.FilterSelectionType
import hu.brarodor.android.loginetwebshop.event.filter.FilterCheckboxItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterCheckboxItemUnselectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterDiscountedOnlySelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterDiscountedOnlyUnselectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterPriceRangeChangedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemDeleteEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSingleSelectionItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSortOptionDeleteEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterSortOptionSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.ProductListFilteredEvent
import hu.brarodor.android.loginetwebshop.model.fragmentData.FilterFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentFilterBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productList.filter.FilterRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.viewModel.product.FilterViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilterFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): FilterFragment {
            // The data is stored under "fragment_data_key", the same key init reads back as a
            // FilterFragmentData.
            return FilterFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }

    private lateinit var binding: FragmentFilterBinding
    private lateinit var viewModel: FilterViewModel

    /**
     * Debounce time in milliseconds: each event arriving within a second of the previous one
     * pushes the filter run back by a full second.
     */
    private var delay: Long = 1000L
    /**
     * Only parameters whose filtersValue equals this id are read or dropped by
     * priceFilterCheckAndRemove.
     */
    private var priceFilterId = "price"
    private val adapter = FilterRecyclerViewAdapter()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * startToFilter runs on that thread.
     */
    private var handler = Handler()
    /**
     * Runs once per quiet period. If isFilterNeeded is false, nothing is posted and no loading is
     * started. When it posts, the current parameters become the previous ones and the reset link's
     * visibility is refreshed.
     */
    private var startToFilter =
            Runnable {
                if (viewModel.isFilterNeeded()) {
                    LoadingManager.startTransparentLoading(context)
                    viewModel.fragmentData.productListClientData?.let {
                        EventBus.getDefault().post(FilterEvent(it, false))
                    }
                    viewModel.updatePreviousQueryAndFilterParameters()
                    updateResetFilterVisibility()
                }
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // A pending run is cancelled only when the fragment is not being removed. While it is
        // being removed, a queued run stays posted and still fires.
        if (!isRemoving) handler.removeCallbacks(startToFilter)
        super.onDestroyView()
        binding.filterRecyclerView.removeAdapterAfterDetached()
    }

    private fun init() {
        // The view model is scoped to this fragment, but fragmentData is replaced from the
        // arguments each time init runs.
        viewModel = ViewModelProviders.of(this).get(FilterViewModel::class.java)
        arguments?.let {
            it.getParcelable<FilterFragmentData>("fragment_data_key")?.let { fragmentData ->
                viewModel.fragmentData = fragmentData
            }
        }
        // Records the starting parameters as the previous ones before any event edits them.
        viewModel.updatePreviousQueryAndFilterParameters()
        initRecyclerView()
        updateAdapter()
        initResetFilter()
    }

    private fun initRecyclerView() {
        with(binding.filterRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FilterFragment.adapter
        }
    }

    private fun initResetFilter() {
        updateResetFilterVisibility()

        context?.let { context ->
            val drawable = ContextCompat.getDrawable(context, R.drawable.reset_filters_icon)
            // SRC_IN paints the icon's visible pixels in the secondary text color and keeps its
            // transparency.
            drawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.colorFilterSecondaryText),
                    PorterDuff.Mode.SRC_IN
            )
            binding.resetAllFiltersTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

        // Clears every parameter, hides the link, rebuilds the list and posts a FilterEvent
        // immediately. A debounced run already queued is not cancelled here.
        binding.resetAllFiltersTextView.setOnClickListener {
            resetFilterAndQueryParameters()
            binding.resetAllFiltersTextView?.gone()
            updateAdapter()
            viewModel.fragmentData.productListClientData?.let {
                EventBus.getDefault().post(FilterEvent(it, false))
            }
            viewModel.updatePreviousQueryAndFilterParameters()
        }
    }

    // Drops the price filter parameters when the selected range lies outside the available price range.
    private fun priceFilterCheckAndRemove() {
        // With price parameters "100" then "500", or "500" then "100", this ends with lower 100 and
        // upper 500.
        var lowerPriceFromServer = -1.0
        var upperPriceFromServer = -1.0
        viewModel.fragmentData.productListClientData?.filterParameters?.forEach {
            if (it.filtersValue == priceFilterId) {
                val newPrice = it.filterValuesValue?.toDouble() ?: 0.0
                if (newPrice > upperPriceFromServer) {
                    lowerPriceFromServer = upperPriceFromServer
                    upperPriceFromServer = newPrice
                }
                else if (lowerPriceFromServer == -1.0 || newPrice < lowerPriceFromServer)
                    // -1.0 means no value seen yet. After 100 and 500, a third price of 300 leaves
                    // lower 100 and upper 500 unchanged.
                    lowerPriceFromServer = newPrice
            }
        }

        var lowerProductPrice = -1.0
        var upperProductPrice = -1.0
        // If several range filters exist, the last one wins. Its first and last values give the
        // available range.
        viewModel.fragmentData.filters.forEach {
            if (it.selectionType == FilterSelectionType.range && it.values != null) {
                lowerProductPrice = it.values?.firstOrNull()?.toDouble() ?: 0.0
                upperProductPrice = it.values?.lastOrNull()?.toDouble() ?: 0.0
            }
        }
        // Selected 100–500 against an available 600–900: 600 > 500, so the price parameters are
        // removed. With no range filter in the new filters, upperProductPrice stays -1.0, which is
        // below any selected lower price of 0 or more, so the selection is dropped.
        if (lowerProductPrice > upperPriceFromServer || upperProductPrice < lowerPriceFromServer) {
            viewModel.fragmentData.productListClientData?.filterParameters?.let {
                var iterator = it.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().filtersValue == priceFilterId) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun startFilterProductList() {
        // Cancelling before posting keeps at most one pending run, timed from the latest event.
        handler.removeCallbacks(startToFilter)
        handler.postDelayed(startToFilter, delay)
    }


    private fun updateAdapter() {
        // The callback replaces the whole adapter content with the new model.
        viewModel.createFilterModel(resources) { model ->
            adapter.clear()
            adapter.addAll(model)
            adapter.notifyDataSetChanged()
        }
    }

    private fun resetFilterAndQueryParameters() {
        viewModel.fragmentData.productListClientData?.filterParameters?.clear()
        viewModel.fragmentData.productListClientData?.sortBy = null
        viewModel.fragmentData.productListClientData?.sortKey = null
        // When isForceDiscounted is set, the discount flag survives a reset.
        if (!viewModel.fragmentData.isForceDiscounted) {
            viewModel.fragmentData.productListClientData?.isDiscounted = false
        }
    }

    private fun removeSortQueryParameters() {
        viewModel.fragmentData.productListClientData?.sortBy = null
        viewModel.fragmentData.productListClientData?.sortKey = null
    }

    private fun removeDiscountedOnlyQueryParameters() {
        viewModel.fragmentData.productListClientData?.isDiscounted = false
    }

    /**
     * Removes every parameter with this id. For a price range, that means both its entries.
     */
    private fun removeFilterParameterByFilterId(filterId: String) {
        var iterator = viewModel.fragmentData.productListClientData?.filterParameters?.iterator()
        while (iterator?.hasNext() == true) {
            if (iterator.next().filtersValue == filterId) {
                iterator.remove()
            }
        }
    }

    /**
     * Matches on filterValuesValue across all filters and removes only the first match.
     */
    private fun removeFilterParameterByFilterName(filterName: String) {
        var iterator = viewModel.fragmentData.productListClientData?.filterParameters?.iterator()
        while (iterator?.hasNext() == true) {
            if (iterator.next().filterValuesValue == filterName) {
                iterator.remove()
                break
            }
        }
    }

    private fun updateResetFilterVisibility() {
        if (viewModel.hasActiveFilters()) {
            binding.resetAllFiltersTextView.visible()
        } else {
            binding.resetAllFiltersTextView.gone()
        }
    }

    @Subscribe
    fun onFilterPriceRangeChangedEvent(event: FilterPriceRangeChangedEvent) {
        // A price range is stored as two parameters with the same id, lower first, then upper,
        // each as the text of its number.
        val lowerValueFilter = FilterParameter(event.filterId, event.lowerPrice.toString())
        val upperValueFilter = FilterParameter(event.filterId, event.upperPrice.toString())

        // Dropping the old pair first keeps exactly one range per filter id.
        removeFilterParameterByFilterId(event.filterId)
        viewModel.fragmentData.productListClientData?.filterParameters?.add(lowerValueFilter)
        viewModel.fragmentData.productListClientData?.filterParameters?.add(upperValueFilter)

        startFilterProductList()
    }

    @Subscribe
    fun onFilterCheckboxItemSelectedEvent(event: FilterCheckboxItemSelectedEvent) {
        val filter = FilterParameter(event.filterId, event.filterValue, event.filterName)
        // Duplicate selections are skipped by FilterParameter equality. If the client data or its
        // list is null, the comparison yields null, not false, so nothing is added.
        if (viewModel.fragmentData.productListClientData?.filterParameters?.contains(filter) == false) {
            viewModel.fragmentData.productListClientData?.filterParameters?.add(filter)
        }

        startFilterProductList()
    }

    @Subscribe
    fun onFilterCheckboxItemUnselectedEvent(event: FilterCheckboxItemUnselectedEvent) {
        removeFilterParameterByFilterName(event.filterName)

        startFilterProductList()
    }


    @Subscribe
    fun onFilterSingleSelectionItemSelectedEvent(event: FilterSingleSelectionItemSelectedEvent) {
        // Clearing the id first leaves at most one value for a single-selection filter.
        removeFilterParameterByFilterId(event.filterId)
        val filter = FilterParameter(event.filterId, event.filterValue, event.filterName)
        if (viewModel.fragmentData.productListClientData?.filterParameters?.contains(filter) == false) {
            viewModel.fragmentData.productListClientData?.filterParameters?.add(filter)
        }

        startFilterProductList()
    }

    @Subscribe
    fun onFilterSingleSelectionItemDeleteEvent(event: FilterSingleSelectionItemDeleteEvent) {
        // The event names the value by its shown name, which may differ from the value; a
        // single-selection filter holds one value, so it is removed by the filter's id.
        event.filterId?.let {
            removeFilterParameterByFilterId(it)
        }

        startFilterProductList()
    }

    @Subscribe
    fun onFilterSortOptionSelectedEvent(event: FilterSortOptionSelectedEvent) {
        removeSortQueryParameters()
        // sortBy takes the order value and sortKey takes the option value.
        viewModel.fragmentData.productListClientData?.sortBy = event.sortOptionOrderValue
        viewModel.fragmentData.productListClientData?.sortKey = event.sortOptionValue

        startFilterProductList()
    }

    @Subscribe
    fun onFilterSortOptionDeleteEvent(event: FilterSortOptionDeleteEvent) {
        removeSortQueryParameters()

        startFilterProductList()
    }

    @Subscribe
    fun onFilterDiscountedOnlySelectedEvent(event: FilterDiscountedOnlySelectedEvent) {
        // The flag is only set here. Unselecting clears it regardless of isForceDiscounted.
        viewModel.fragmentData.productListClientData?.isDiscounted = true

        startFilterProductList()
    }

    @Subscribe
    fun onFilterDiscountedOnlyUnselectedEvent(event: FilterDiscountedOnlyUnselectedEvent) {
        removeDiscountedOnlyQueryParameters()

        startFilterProductList()
    }

    @Subscribe
    fun onProductListFilteredEvent(event: ProductListFilteredEvent) {
        // The filters must be replaced before the price check, which reads them. The adapter is
        // rebuilt afterwards so it reflects any pruned price. No filter run is started, so a
        // dropped price selection is not posted until the next event or reset.
        viewModel.fragmentData.filters = event.filters
        priceFilterCheckAndRemove()
        updateAdapter()
    }
}
