/*
 * Exposes the product repository's recent searches as LiveData and turns the records into list
 * item models for display, in reverse of the order the repository gives. The LiveData is created
 * on first access, and callers pass each emitted list to createRecentSearchItemModels.
 */
package hu.brarodor.android.loginetwebshop.viewModel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.RecentSearchItemModel

class RecentSearchViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()

    /**
     * Built lazily, so the repository is queried only on first access, and later reads return the
     * same LiveData instance.
     */
    val recentRecentSearchRecordsLiveData: LiveData<List<RecentSearchRecord>> by lazy {
        productRepository.getRecentSearches()
    }

    fun createRecentSearchItemModels(recentSearchRecords: List<RecentSearchRecord>): List<RecentSearchItemModel> {
        val recentSearchItemModels: MutableList<RecentSearchItemModel> = ArrayList()
        for (recentSearchRecord in recentSearchRecords) {
            recentSearchItemModels.add(createRecentSearchItemModel(recentSearchRecord))
        }
        // Reversal happens after mapping, so records [a, b, c] become items for [c, b, a].
        recentSearchItemModels.reverse()
        return recentSearchItemModels
    }

    /**
     * Searches with zero results are still listed, but only those with at least one result show
     * the result count.
     */
    private fun createRecentSearchItemModel(recentSearchRecord: RecentSearchRecord): RecentSearchItemModel {
        return RecentSearchItemModel(
            expression = recentSearchRecord.expression,
            resultCount = recentSearchRecord.resultsCount,
            needToShowResultCountLabel = recentSearchRecord.resultsCount > 0
        )
    }
}
