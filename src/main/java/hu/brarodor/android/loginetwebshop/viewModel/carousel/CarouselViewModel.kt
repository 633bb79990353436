/*
 * Loads product lists for a carousel through the product repository and turns them into carousel
 * cell models. getProducts chooses a cached or an initial request depending on whether the
 * repository already holds the list, while getMoreProducts always asks for the next page; all
 * three paths go through getProductList, which normalises the callback so that a delivered list
 * always comes with a null error. createItemModels then maps each product's default variant to a
 * cell carrying prices, flags, rating and a discount label.
 */
package hu.brarodor.android.loginetwebshop.viewModel.carousel

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselCellItemModel
import hu.brarodor.android.loginetwebshop.ui.listener.ProductCollectionListener
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper

import java.util.ArrayList

class CarouselViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()
    /**
     * Obtained from the factory lazily, on first access, rather than when the ViewModel is
     * created.
     */
    val profileRepository: ProfileRepositoryInterface by lazy {
        RepositoryFactory.getProfileRepository()
    }
    /**
     * Copied into each cell model when it is built, so cells created before this is assigned keep
     * a null listener.
     */
    var productCollectionListener: ProductCollectionListener? = null

    fun getProducts(clientData: ProductListClientData, completion: (productList: ProductList?, errorMsg: String?) -> Unit) {
        // For example, if the repository reports the list as available, the CACHED request is
        // used; otherwise INITIAL triggers a fresh load for the same client data.
        if (productRepository.isProductListAvailable(clientData)) {
            getProductList(clientData, ProductListRequestType.CACHED) { productList, errorMsg ->
                completion.invoke(productList, errorMsg)
            }
        } else {
            getProductList(clientData, ProductListRequestType.INITIAL) { productList, errorMsg ->
                completion.invoke(productList, errorMsg)
            }
        }
    }

    fun getMoreProducts(clientData: ProductListClientData, completion: (productList: ProductList?, errorMsg: String?) -> Unit) {
        getProductList(clientData, ProductListRequestType.NEXT_PAGE) { productList, errorMsg ->
            completion.invoke(productList, errorMsg)
        }
    }

    /*Loads the products for the given request type; the error message is passed only when no list arrives.*/
    private fun getProductList(clientData: ProductListClientData, type: ProductListRequestType, completion: (productList: ProductList?, errorMsg: String?) -> Unit) {
        productRepository.getProductList(clientData, type) { productList, errorMsg ->
            productList?.let { pList ->
                completion.invoke(pList, null)
            } ?: kotlin.run {
                completion.invoke(null, errorMsg)
            }
        }
    }

    /**
     * Keresi és visszaadja az adott azonosítójú terméket a gyorsítótárazott listából.
     *
     * @param clientData
     * @param itemId
     * @param completion visszaadja a keresett terméket. Null, ha nincs találat
     */
    fun getProduct(clientData: ProductListClientData, itemId: String, completion: (product: Product?) -> Unit) {
        // Always uses the CACHED request type and ignores the error, so a failed load and a
        // missing item both yield null.
        getProductList(clientData, ProductListRequestType.CACHED) { productList, _ ->
            completion.invoke(productList?.products?.find {
                // find returns the first product with a matching itemId, so repeated ids resolve
                // to the earliest one in the list.
                it.itemId == itemId
            })
        }
    }

    /**
     * Generates carousel products then returns them
     *
     * @return ArrayList of BaseItemModels containing the product list items
     */
    fun createItemModels(productList: ProductList?): ArrayList<BaseItemModel>
    {
        val carouselItemModels: ArrayList<BaseItemModel> = ArrayList()

        // A null list or null products yields an empty result; otherwise one cell per product, in
        // list order.
        productList?.products?.forEach { product ->
            carouselItemModels.add(createCarouselItemModel(product))
        }
        return carouselItemModels
    }

    private fun createCarouselItemModel(product: Product): CarouselCellItemModel {

        // Every field of the cell comes from this default variant; other variants of the product
        // are not shown in the carousel.
        val defaultVariant: Variant = product.findDefaultVariant()

        return CarouselCellItemModel(
            itemId = product.itemId,
            variantId = defaultVariant.variantId,
            imageUrl = defaultVariant.image.orEmpty(),
            name = defaultVariant.name,
            rating = defaultVariant.reviewSum?.average ?: 0f,
            isDiscounted = defaultVariant.discount != null,
            price = defaultVariant.formattedRealPrice(),
            oldPrice = defaultVariant.formattedOldPrice(),
            grossPrice = defaultVariant.formattedGrossPrice(),
            nettPrice = defaultVariant.formattedNettPrice(),
            discountValue = defaultVariant.formattedDiscountValue(),
            flags = defaultVariant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
            discountModel = createDiscountModel(defaultVariant),
            productCollectionListener = productCollectionListener
        )
    }

    private fun createDiscountModel(defaultVariant: Variant?): DiscountModel {
        return DiscountModel(
            percentValue = "-${defaultVariant?.discountPercent()}%"
        )
    }
}
