/*
 * Backs the review-editing screen by building the product header and sending edits or deletions of
 * one review through the profile repository. fragmentData carries the review id, product name and
 * image, and must be assigned before any method runs. Both operations finish through a completion
 * that gets null on success and the repository's message on failure.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReviewClientData
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditReviewFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel
import hu.brarodor.android.loginetwebshop.util.DateUtils

class EditReviewViewModel: ViewModel() {

    lateinit var fragmentData: EditReviewFragmentData
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()

    fun createProductHeaderModel(): ProductHeaderModel {
        return ProductHeaderModel(fragmentData.name, fragmentData.imageURL, ProductHeaderOrientation.HORIZONTAL)
    }

    fun editReview(reviewText: String?, ratingValue: Int, completion: (String?) -> Unit) {
        // The user comes from the repository's live data and may be absent, in which case
        // editorName is null.
        val user = profileRepository.getUserLiveDataOnly().value
        val userName = user?.personalInfo?.name
        val date = DateUtils.getCurrentDate()
        val reviewId = fragmentData.reviewId

        val reviewClientData = ReviewClientData(
            reviewId = reviewId,
            body = reviewText,
            rating = ratingValue,
            postDate = date,
            editorName = userName
        )

        // Success is judged only by a non-null review; the message is passed on only when no
        // review came back.
        profileRepository.editReview(fragmentData.reviewId, reviewClientData) { review, message: String? ->
            if (review != null) {
                completion(null)
            } else {
                completion(message)
            }
        }
    }

    fun deleteReview(completion: (String?) -> Unit) {
        // The repository signals success with a null message, so the message is forwarded
        // unchanged.
        profileRepository.deleteReview(fragmentData.reviewId) { message: String? ->
            if (message == null) {
                completion(null)
            } else {
                completion(message)
            }
        }
    }

}
