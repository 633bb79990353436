/*
 * Fetches search suggestions for a typed substring from the product repository and converts them
 * into item models for two lists: plain suggestion texts and suggested products. Both queries are
 * scoped to the repository's root category and report through a completion callback. The callback
 * gets null when nothing was found, and otherwise at most the configured number of entries. The
 * product query also keeps the full returned product list, so findProduct can later resolve an
 * item id from the most recent non-empty product response.
 */
package hu.brarodor.android.loginetwebshop.viewModel.search

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.configurationModel.SuggestionConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SearchSuggestionProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SuggestionTextItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class SearchSuggestionsViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()
    /**
     * Supplies the caps numberOfSearchSuggestionTexts and numberOfSearchSuggestionProducts that
     * trim both result lists.
     */
    private val config: SuggestionConfigurationModel = ConfigurationManager.getSuggestionConfigurationModel()
    /**
     * Holds the last non-empty product suggestion response. It stays null until one arrives, and
     * an empty response does not clear it.
     */
    private var actualProductList: ProductList? = null

    fun getSuggestionTextItemModels(
        substring: String,
        completion: (ArrayList<SuggestionTextItemModel>?) -> Unit
    ) {
        productRepository.getSuggestions(
            substring,
            productRepository.getRootCategoryId()
        ) { suggestionTexts, _ ->
            if (suggestionTexts.isNullOrEmpty())
                // Null or empty suggestions produce completion(null) rather than an empty list, so
                // callers must treat null as no suggestions.
                completion(null)
            else {
                // The count is the smaller of the configured limit and the list size, so subList
                // stays in range. With a limit of 5, three suggestions give a count of 3 and eight
                // give 5.
                val count = if (config.numberOfSearchSuggestionTexts < suggestionTexts.size) {
                    config.numberOfSearchSuggestionTexts
                } else {
                    suggestionTexts.size
                }
                completion(createSuggestionTextItemModels(substring, suggestionTexts.subList(0, count)))
            }
        }
    }

    fun getSuggestionProductItemModels(
        substring: String,
        completion: (ArrayList<SearchSuggestionProductItemModel>?) -> Unit
    ) {

        // Searches from the root category with the substring as the expression. The SUGGESTION
        // request type tells the repository that this is a suggestion query.
        val clientData = ProductListClientData(
            categoryId = productRepository.getRootCategoryId(),
            searchExpression = substring,
        )
        productRepository.getProductList(
            clientData,
            ProductListRequestType.SUGGESTION
        ) { productList, _ ->
            if (productList?.products.isNullOrEmpty())

                completion(null)
            else {
                // Stored before trimming, so findProduct can also match products beyond the
                // displayed cap.
                actualProductList = productList
                // Uses the same smaller-of-limit-and-size rule as the text suggestions. The ?:
                // fallbacks only satisfy nullable types, since a null or empty product list has
                // already returned null above.
                completion(
                    createSuggestionProductItemModels(
                        substring,
                        productList?.products?.subList(
                            0,
                            if (config.numberOfSearchSuggestionProducts < (productList?.products?.size ?: 0)) {
                                config.numberOfSearchSuggestionProducts
                            } else {
                                productList?.products?.size ?: 0
                            }
                        ) ?: arrayListOf()
                    )
                )
            }
        }

    }

    private fun createSuggestionTextItemModels(
        substring: String,
        suggestions: List<String>
    ): ArrayList<SuggestionTextItemModel> {
        val searchSuggestionItemModels = arrayListOf<SuggestionTextItemModel>()
        for (suggestion in suggestions) {
            searchSuggestionItemModels.add(
                SuggestionTextItemModel(
                    inputString = substring,
                    suggestion = suggestion
                )
            )
        }

        return searchSuggestionItemModels
    }

    private fun createSuggestionProductItemModels(
        substring: String,
        products: List<Product>
    ): ArrayList<SearchSuggestionProductItemModel> {
        val searchSuggestionProductModels = arrayListOf<SearchSuggestionProductItemModel>()
        for (product in products) {
            // Name, image and prices come from the product's default variant, while itemId comes
            // from the product itself.
            val variant = product.findDefaultVariant()
            searchSuggestionProductModels.add(
                SearchSuggestionProductItemModel(
                    itemId = product.itemId,
                    variantId = variant.variantId,
                    name = variant.name,
                    imageUrl = variant.image,
                    price = variant.formattedRealPriceWithUnitIfNeeded(),
                    pricePerUnit = variant.formattedUnitPriceWithUnit(),
                    suggestion = substring
                )
            )
        }

        return searchSuggestionProductModels
    }

    fun findProduct(
        itemId: String
    ): Product? {
        // Searches the whole stored list, not only the displayed entries. Returns null before any
        // non-empty product response or when the id is absent.
        return actualProductList?.products?.find { it.itemId == itemId }
    }
}
