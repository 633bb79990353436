/*
 * Assembles the reviews screen from fragment data plus the product-detail LiveData fetched from
 * the product repository. initLiveData must run after fragmentData is set and before
 * createProductReviewsItemModel; otherwise the model is built from fragment data alone. When the
 * loaded product has a variant whose id matches the fragment's variantId, that variant's reviews
 * and review summary take precedence. Each of the two falls back separately to the fragment's copy
 * when it is null. The getters expose fragment fields to the screen.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductReviewsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductReviewsItemModel
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

import java.util.ArrayList

class ProductReviewsViewModel : ViewModel() {

    lateinit var fragmentData: ProductReviewsFragmentData
    /**
     * Null until initLiveData assigns it; its value can still be null until the repository
     * delivers a product.
     */
    var productDetailsLiveData: LiveData<Product>? = null

    fun isUserLoggedIn(): Boolean = SharedPreferencesManager.isUserLoggedIn()

    fun initLiveData() {
        productDetailsLiveData = RepositoryFactory.productRepository.getProductDetailLiveData(fragmentData.itemId)
    }

    fun createProductReviewsItemModel(): ProductReviewsItemModel {
        var variant: Variant? = null
        // Reads the current value once without observing it, so if no product has arrived yet,
        // variant stays null. The first variant with a matching id wins: with variants [A, B, B]
        // and variantId B, the first B is picked.
        if (productDetailsLiveData?.value != null) {
            val product = productDetailsLiveData!!.value
            if (product?.variants != null) {
                for (v in product.variants!!) {
                    if (v.variantId == fragmentData.variantId) {
                        variant = v
                        break
                    }
                }
            }
        }

        val itemId = fragmentData.itemId
        val variantId = fragmentData.variantId
        val imageURL = fragmentData.imageURL
        val name = fragmentData.name
        // Fall back to the reviews passed in with the fragment data when the loaded variant has none
        var reviews: ArrayList<Review>? = variant?.reviews
        if (reviews == null) {
            reviews = fragmentData.reviews
        }

        // Chosen independently of reviews, so a variant that has reviews but a null reviewSum
        // yields the variant's reviews together with the fragment's reviewSum.
        var reviewSum: ReviewSum? = variant?.reviewSum
        if (reviewSum == null) {
            reviewSum = fragmentData.reviewSum
        }
        // Passed by name, so any constructor parameters between reviewSum and this one keep their
        // default values.
        val isWriteReviewButtonVisible = fragmentData.isWriteReviewButtonVisible
        return ProductReviewsItemModel(
            itemId,
            variantId,
            imageURL,
            name,
            reviews,
            reviewSum,
            isWriteReviewButtonVisible = isWriteReviewButtonVisible
        )
    }

    fun createProductHeaderModel() = ProductHeaderModel(
        getProductName(),
        getImageUrl(),
        ProductHeaderOrientation.HORIZONTAL
    )

    fun getItemId() = fragmentData.itemId

    fun getVariantId() = fragmentData.variantId

    fun getImageUrl() = fragmentData.imageURL

    fun getProductName() = fragmentData.name

    fun getSelectedReviewId() = fragmentData.selectedReviewId

    /**
     * Returns the same visibility flag that createProductReviewsItemModel passes into the item
     * model.
     */
    fun isWriteReviewButtonEnabled() = fragmentData.isWriteReviewButtonVisible
}
