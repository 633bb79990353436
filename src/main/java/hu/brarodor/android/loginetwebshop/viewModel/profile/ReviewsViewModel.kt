/*
 * Turns the reviews currently held in `reviewsLiveData` into list rows for the user's reviewed
 * products. Each row carries one click listener that opens the review editor and one that opens
 * the product page. Missing product or review fields become empty strings or a zero rating. The
 * result is an empty list while the LiveData holds no value.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct
import hu.brarodor.android.loginetwebshop.model.itemModel.ReviewDetailItemModel
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ReviewsViewModel: ViewModel() {

    private val profileRepository = RepositoryFactory.getProfileRepository()
    val reviewsLiveData: LiveData<ArrayList<ReviewedProduct>?> = profileRepository.getReviews()

    /**
     * Reads only the LiveData's current value, so calling this before any reviews arrive returns
     * no rows. A null context is passed on as null resources to the locale lookup.
     */
    fun createReviewItemModels(context: Context?): ArrayList<ReviewDetailItemModel> {
        val items = arrayListOf<ReviewDetailItemModel>()
        reviewsLiveData.value?.forEach { reviewedProduct ->
            val variant = reviewedProduct.product?.findDefaultVariant()
            val title = reviewedProduct.product?.productFullName() ?: ""
            val image = variant?.image ?: ""
            val productId = reviewedProduct.product?.itemId ?: ""
            val variantId = variant?.variantId ?: ""
            val reviewId = reviewedProduct.review?.reviewId ?: ""
            val reviewRating = reviewedProduct.review?.rating ?: 0
            val reviewDateTime = reviewedProduct.review?.getPostDateTime(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(context?.resources)) ?: ""
            val reviewBody = reviewedProduct.review?.body ?: ""
            items.add(
                ReviewDetailItemModel(
                    title,
                    image,
                    reviewId,
                    reviewRating,
                    reviewDateTime,
                    reviewBody,
                    View.OnClickListener {
                        // The editor receives the values captured when the row was built, not
                        // values re-read at click time.
                        NavigationManager.navigateToEditReview(
                            reviewId,
                            image,
                            title,
                            reviewRating,
                            reviewBody
                        )
                    },
                    View.OnClickListener {
                        // The product itself is passed along with its ids, and it may be null.
                        NavigationManager.navigateToProductDetails(
                            productId,
                            variantId,
                            reviewedProduct.product
                        )
                    }
                )
            )
        }
        return items
    }
}
