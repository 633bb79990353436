/*
 * Removes every review entry whose nested review carries the given reviewId from the stored user's
 * review list. The user is written back only if that list existed and was non-empty.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteUserReview(reviewId: String) {

    val user = UserDBHelper.readUser()

    if (user != null) {
        user.reviews?.list?.let { reviews ->
            if (reviews.isNotEmpty()) {
                val reviewsToDelete = reviews.iterator()

                while (reviewsToDelete.hasNext()) {
                    val reviewInfo = reviewsToDelete.next()
                    // An entry with a null review yields null here and never matches.
                    if (reviewInfo.review?.reviewId == reviewId) {
                        reviewsToDelete.remove()
                    }
                }

                // Runs even when no entry matched.
                RepositoryFactory.db.userDao().insertUser(user)
            }
        }
    }
}
