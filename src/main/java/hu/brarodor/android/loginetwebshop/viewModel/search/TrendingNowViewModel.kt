/*
 * Loads trending searches from the product repository as LiveData wrapped in ResponseWrapper and
 * maps the records into trending list item models. Each item gets an icon chosen by its suggestion
 * base. The LiveData is created on first access, and isLoadingNeeded reports whether it has
 * emitted yet, so a screen can show a loading state until the first value arrives.
 */
package hu.brarodor.android.loginetwebshop.viewModel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.TrendingItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class TrendingNowViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()

    /**
     * Lazy, so the repository request starts only when this property, or isLoadingNeeded, is first
     * read.
     */
    val trendingSearchRecordsLiveData: LiveData<ResponseWrapper<List<SearchRecord>, String>> by lazy {
        productRepository.getTrendingSearches()
    }

    /**
     * Reading the property here also triggers the lazy repository call if it has not run yet. The
     * result is true until a value has been set.
     */
    fun isLoadingNeeded(): Boolean =
        trendingSearchRecordsLiveData.value == null

    fun createTrendingItemModels(searchRecords: List<SearchRecord>?): List<TrendingItemModel> {
        val trendingItemModels: MutableList<TrendingItemModel> = ArrayList()
        // A null record list yields an empty item list rather than null.
        searchRecords?.let {
            for (searchRecord in it) {
                trendingItemModels.add(createTrendingItemModel(searchRecord))
            }
        }
        return trendingItemModels
    }

    /**
     * Trending entries with zero results are listed without a result-count label.
     */
    private fun createTrendingItemModel(searchRecord: SearchRecord): TrendingItemModel {
        return TrendingItemModel(
            iconRes = getIcon(searchRecord.suggestionBase),
            expression = searchRecord.searchExpression,
            resultCount = searchRecord.numberOfResults,
            needToShowResultCountLabel = searchRecord.numberOfResults > 0
        )
    }

    /**
     * Maps each of the three listed suggestion bases to a drawable. A null base or any other value
     * gives no icon.
     */
    private fun getIcon(suggestionBase: SuggestionBase?): Int? {
        return when (suggestionBase) {
            SuggestionBase.lookalike ->
                R.drawable.looaklike
            SuggestionBase.mostPopular ->
                R.drawable.trending
            SuggestionBase.hot ->
                R.drawable.hot
            else -> null
        }
    }
}
