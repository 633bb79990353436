package hu.brarodor.android.loginetwebshop.viewModel.product

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.FilterParameter
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.FilterSelectionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption
import hu.brarodor.android.loginetwebshop.model.fragmentData.FilterFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterCheckboxItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterDiscountedOnlyItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterSingleSelectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.RangeFilterItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.SortOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import java.util.Collections

class FilterViewModel : ViewModel()
{

    lateinit var fragmentData: FilterFragmentData
    var previousProductListClientData: ProductListClientData? = null

    /**
     * Check if a new filter is necessary
     */
    fun isFilterNeeded(): Boolean
    {
        // Before the first snapshot the previous value is null. A filter is therefore needed
        // unless productListClientData is also null.
        return previousProductListClientData != fragmentData.productListClientData
    }

    /**
     * Set new search string and filter parameters into storage
     */
    fun updatePreviousQueryAndFilterParameters()
    {
        // The list is rebuilt, so adding or removing parameters later does not change the
        // snapshot. The FilterParameter objects themselves are shared.
        val parameters = ArrayList<FilterParameter>()
        fragmentData.productListClientData?.filterParameters?.forEach { filter ->
            parameters.add(filter)
        }
        // A snapshot is stored even when productListClientData is null, with isDiscounted false
        // and an empty parameter list. After that, isFilterNeeded keeps reporting true against the
        // null data.
        previousProductListClientData = ProductListClientData(isDiscounted = fragmentData.productListClientData?.isDiscounted ?: false, categoryId = fragmentData.productListClientData?.categoryId
        , listName = fragmentData.productListClientData?.listName, searchExpression = fragmentData.productListClientData?.searchExpression
        , sortBy = fragmentData.productListClientData?.sortBy, sortKey = fragmentData.productListClientData?.sortKey, filterParameters = parameters)

    }

    /**
     * Creates the complete array of item models from the response of request
     * @param resources Android Resourse for translation
     * @param completion Result block
     */
    fun createFilterModel(resources: Resources, completion:(filterItemModels: ArrayList<BaseItemModel>) -> Unit)
    {
        val filterItemModels = ArrayList<BaseItemModel>()

        // When the shelf forces discounted products, the toggle is left out because the user
        // cannot turn it off.
        if (!fragmentData.isForceDiscounted) // If discounted only shelf not used
            filterItemModels.add(FilterDiscountedOnlyItemModel(resources.getString(R.string.discounted_only), fragmentData.productListClientData?.isDiscounted ?: false))

        // Selection types other than checkbox, singleSelection and range produce no row.
        fragmentData.filters.forEach { filter ->
            when(filter.selectionType)
            {
                FilterSelectionType.checkbox ->
                {
                    filterItemModels.add(FilterItemModel(filter.filterId, filter.filterName ?: "",
                    selectedFilters = createSelectedFilterLabel(fragmentData.productListClientData?.filterParameters ?:ArrayList(), filter.filterId),
                    itemModels = createCheckboxItemModels(filter, ArrayList((fragmentData.productListClientData?.filterParameters ?: ArrayList()).filter { it.filtersValue == filter.filterId })))
                    )
                }
                FilterSelectionType.singleSelection ->
                {
                    filterItemModels.add(FilterItemModel(filter.filterId, filter.filterName ?: "",
                        selectedFilters = createSelectedFilterLabel(fragmentData.productListClientData?.filterParameters ?:ArrayList(), filter.filterId),
                        itemModels = createSingleSelectionItemModels(filter, ArrayList((fragmentData.productListClientData?.filterParameters ?: ArrayList()).filter { it.filtersValue == filter.filterId })))
                    )

                }
                FilterSelectionType.range -> {
                    filterItemModels.add(FilterItemModel(filter.filterId, filter.filterName ?: "",
                        selectedFilters = createSelectedPriceRangeLabel(fragmentData.productListClientData?.filterParameters ?:ArrayList(), filter.valueAddedName ?: "", filter.filterId),
                        itemModels = createRangeFilterModel(filter, fragmentData.productListClientData?.filterParameters ?: ArrayList()))
                    )

                }
                else -> {}
            }

        }

        if (fragmentData.sortOptions.isNotEmpty())
            // The sort row is added last, and only when sort options exist.
            filterItemModels.add(FilterItemModel("sort_by",

                selectedFilters = createSelectedSortOptionLabel(resources, fragmentData.sortOptions, fragmentData.productListClientData),
                nameStringId = R.string.sort_by, itemModels = createSortOptionsItemModel(resources, fragmentData.sortOptions, fragmentData.productListClientData)))

        // The completion runs synchronously on the calling thread, after all rows are built.
        completion(filterItemModels)
    }

    /**
     * Check if the view have to shows the active filters label for the selected categroy and set it
     * @param filterParameters The actual stored filter paramaster from response
     * @param filterId Actual filter name
     */
    private fun createSelectedFilterLabel(filterParameters: ArrayList<FilterParameter>, filterId: String?): String
    {
        var result =  ""

        filterParameters.forEach { filter ->
            if (filter.filtersValue == filterId)
                result += filter.filterName + ", "
        }

        // Drops the trailing separator, so "Red, Blue, " becomes "Red, Blue". Trailing commas or
        // spaces in the last name are removed too.
        return result.trimEnd { it == ',' || it == ' ' }
    }

    /**
     * Check if the view have to shows the active price range label for the selected category and set it
     * @param filterParameters The actual stored filter paramaster from response
     * @param filterCurrency Category currency value
     * @param filterId Actual filter name
     */
    private fun createSelectedPriceRangeLabel(filterParameters: ArrayList<FilterParameter>, filterCurrency: String, filterId: String?): String
    {
        var minimum = -1.0
        var maximum = -1.0

        filterParameters.forEach { filter ->
            if (filter.filtersValue == filterId)
            {
                val filterValue = filter.filterValuesValue?.toDouble() ?: 0.0

                if (filterValue > maximum)
                {
                    // Minimum takes the old maximum only when a larger value arrives. With values
                    // 100 then 500 the label reads "100 - 500". A single matching value leaves
                    // minimum at -1, which gives an empty label.
                    minimum = maximum
                    maximum = filterValue
                }
                else if (minimum == -1.0 || filterValue < minimum)
                    minimum = filterValue
            }
        }

        // -1.0 is the "nothing selected" marker, so an empty label means no range row summary.
        return if (minimum == -1.0)
            ""
        else
            "${minimum.formatAccordingLocale()} $filterCurrency - ${maximum.formatAccordingLocale()} $filterCurrency"
    }

    /**
     * Check if the view have to shows the active sort options label for the selected categroy and set it
     * @param resources Android Resourse for translation
     * @param sortOptions Avaliable sort options for actual selected category
     * @param productListClientData The top level list of filters, search string
     */
    private fun createSelectedSortOptionLabel(resources: Resources, sortOptions: ArrayList<SortOption>,
        productListClientData: ProductListClientData?): String
    {
        var result =  ""

        sortOptions.forEach { sort ->
            if (sort.value == productListClientData?.sortKey)
                // Each matching option adds its name and a space. With a matching key and a null
                // sortBy, the label ends with that space.
                result += "${sort.name} "
        }

        when(productListClientData?.sortBy)
        {
            SortType.asc ->
            {
               result += "${resources.getString(R.string.asc)}"
            }
            SortType.desc ->
            {
                result += "${resources.getString(R.string.dsc)}"
            }
            else -> {}
        }
        return result
    }

    /**
     * Create a sorting range filter item models for view
     * @param filter Filter which contain the range values
     * @param filterParameters Global list of sorts, searcg string, filter parameters
     */
    private fun createRangeFilterModel(filter: Filter, filterParameters: ArrayList<FilterParameter>): ArrayList<BaseItemModel>
    {
        val filterModels =  ArrayList<BaseItemModel>()

        val filters = findSelectedFilterPrices(filter, filterParameters)
        // The slider bounds come from the first and last entry of values. The selected span comes
        // from the parameters. With values ["0", "5000"] and parameters 200 and 1500, the bounds
        // are 0..5000 and the selection is 200..1500.
        var minimum = filter.values?.firstOrNull()?.toFloat() ?: 0f
        var maximum = filter.values?.lastOrNull()?.toFloat() ?: 0f

        // With no matching parameters the selection covers the whole range.
        if (filters.isNotEmpty())
        {
            minimum = Collections.min(filters)
            maximum = Collections.max(filters)
        }
        val model = RangeFilterItemModel(filter.filterId, filter.filterName ?: "", filter.values?.firstOrNull()?.toFloat() ?: 0f,
        filter.values?.lastOrNull()?.toFloat() ?: 0f, minimum, maximum, filter.valueAddedName ?: "")

        filterModels.add(model)

        return filterModels
    }

    /**
     * Filter minimum and maximum values for range filter selection
     * @param filter Filter which contain the range values
     * @param filterParameters Global list of sorts, searcg string, filter parameters
     */
    private fun findSelectedFilterPrices(filter: Filter, filterParameters: ArrayList<FilterParameter>): ArrayList<Float>
    {
        val result =  ArrayList<Float>()

        filterParameters.forEach { filterParam ->
            if (filterParam.filtersValue == filter.filterId)
                // toFloat throws on a non-numeric value. A null value becomes 0f and takes part in
                // the min/max.
                result.add(filterParam.filterValuesValue?.toFloat() ?: 0f)
        }

        return result
    }

    /**
     * Create a multiselection item models
     * @param filter Filter which contain the values
     * @param filterParameters Global list of sorts, searcg string, filter parameters
     */
    private fun createCheckboxItemModels(filter: Filter, filterParameters: ArrayList<FilterParameter>): ArrayList<BaseItemModel>
    {
        val items = ArrayList<BaseItemModel>()

        // richValues take precedence over values. If both are null or empty, the filter gets no
        // items.
        if (filter.richValues.isNullOrEmpty().not())
        {
            filter.richValues?.forEach { sort ->

                items.add(FilterCheckboxItemModel(filter.filterId, sort.name ?: "", sort.value ?: "",
                    itemIsSelected(filterParameters, sort.value ?: "")))
            }
        }
        else if (filter.values.isNullOrEmpty().not())
        {
            filter.values?.forEach { sort ->

                items.add(FilterCheckboxItemModel(filter.filterId, sort, sort,
                    itemIsSelected(filterParameters, sort)))
            }
        }

        return items
    }

    /**
     * Create a singleselection item models
     * @param filter Filter which contain the values
     * @param filterParameters Global list of sorts, searcg string, filter parameters
     */
    private fun createSingleSelectionItemModels(filter: Filter, filterParameters: ArrayList<FilterParameter>): ArrayList<BaseItemModel>
    {
        val items = ArrayList<BaseItemModel>()

        if (filter.richValues.isNullOrEmpty().not())
        {
            filter.richValues?.forEach { sort ->

                items.add(FilterSingleSelectionItemModel(filter.filterId, sort.name ?: "", sort.value ?: "",
                    itemIsSelected(filterParameters, sort.value ?: "")))
            }
        }
        else if (filter.values.isNullOrEmpty().not())
        {
            filter.values?.forEach { sort ->

                items.add(FilterSingleSelectionItemModel(filter.filterId, sort, sort,
                    itemIsSelected(filterParameters, sort)))
            }
        }
        return items
    }

    /**
     * Check if a value is selected by the user
     * @param filterParameters Global list of sorts, searcg string, filter parameters
     * @param filter Filter item value
     */
    private fun itemIsSelected(filterParameters: ArrayList<FilterParameter>, filter: String): Boolean
    {
        // Only the value is compared, not the filter id. Callers pass only the parameters of the
        // filter being built.
        filterParameters.forEach { param ->
            if (param.filterValuesValue == filter)
                return true
        }
        return false
    }

    /**
     * Create an array of sort options item models
     * @param resources Android Resourse for translation
     * @param sortOptions Avaliable sort options for actual selected category
     * @param productListClientData The top level list of filters, search string
     */
    private fun createSortOptionsItemModel(resources: Resources, sortOptions: ArrayList<SortOption>,
        productListClientData: ProductListClientData?): ArrayList<BaseItemModel>
    {
        val items = ArrayList<BaseItemModel>()

        sortOptions.forEach { sort ->

            items.add(SortOptionItemModel("${sort.name} ${resources.getString(R.string.asc)}",
                sort.value ?: "", SortType.asc,
                (sort.value == productListClientData?.sortKey) && (productListClientData?.sortBy == SortType.asc))) // ASC

            items.add(SortOptionItemModel("${sort.name} ${resources.getString(R.string.dsc)}",
                sort.value ?: "", SortType.desc,
                (sort.value == productListClientData?.sortKey) && (productListClientData?.sortBy == SortType.desc))) // DSC
        }

        return items
    }

    /**
     * Check if a filter is active
     */
    fun hasActiveFilters(): Boolean
    {
        var discounted = false

        // A forced discount is not a user choice, so it does not count as an active filter.
        if (!fragmentData.isForceDiscounted)
            discounted = fragmentData.productListClientData?.isDiscounted ?: false

        fragmentData.productListClientData?.let {

            // Any parameter, sort key, sort direction or user-chosen discount makes the filters
            // active. Null client data means none are active.
            return (it.filterParameters.isNullOrEmpty().not()) || (it.sortBy != null) || (it.sortKey != null) || discounted
        }

        return false
    }

}
