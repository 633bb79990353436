/*
 * Submits a product review for the item and variant held in fragmentData, and supplies the
 * horizontal product header shown above the form. The review carries the text, the rating, the
 * current date and the user's display name. Analytics are logged only after the repository reports
 * success.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReviewClientData
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.RatedContentLogModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.WriteReviewFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

class WriteReviewViewModel : ViewModel() {
    /**
     * Must be assigned before use, since the header, the submission and the analytics event all
     * read it.
     */
    lateinit var fragmentData: WriteReviewFragmentData

    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.profileRepository

    fun createProductHeaderModel(): ProductHeaderModel {
        return ProductHeaderModel(fragmentData.name, fragmentData.imageURL, ProductHeaderOrientation.HORIZONTAL)
    }

    fun saveReview(reviewText: String, ratingValue: Int, completion: (errorMessage: String?) -> Unit) {
        // Uses the profile name, or the email when the name is null or empty. The result is null
        // when no user data is loaded.
        val userName = profileRepository.getUserLiveDataOnly().value?.personalInfo?.let { info -> if (info.name.isNullOrEmpty()) info.email else info.name }
        val reviewClientData = ReviewClientData(body = reviewText, rating = ratingValue, postDate = DateUtils.getCurrentDate(), editorName = userName)
        profileRepository.submitReview(fragmentData.itemId, fragmentData.variantId, reviewClientData) { errorMessage ->
            if (errorMessage == null) {
                // The caller is notified before the analytics event is logged. A failed submission
                // logs no event.
                completion.invoke(null)
                sendAnalytics(ratingValue)
            } else completion.invoke(errorMessage)
        }
    }

    /**
     * Logs the rating together with the product name, using the variant id as the content id.
     */
    internal fun sendAnalytics(ratingValue: Int) {
        val eventModel = RatedContentLogModel(ratingValue, fragmentData.name, id = fragmentData.variantId)
        AnalyticsManager.logRatedContent(eventModel)
    }
}
