/*
 * Swaps in the given review for each of the stored user's review entries whose nested reviewId
 * matches it, then writes the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreReview
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun editUserReview(review: CoreReview?) {

    val user = UserDBHelper.readUser()

    if (user != null && review != null) {
        user.reviews?.list?.let { reviews ->
            reviews.forEach { reviewInfo ->
                if (reviewInfo.review?.reviewId == review.reviewId) {
                    // Every matching entry gets the same review object, not a copy.
                    reviewInfo.review = review
                }
            }
        }

        // The user is written back whenever both user and review are non-null, even when nothing
        // matched.
        RepositoryFactory.db.userDao().insertUser(user)
    }
}
