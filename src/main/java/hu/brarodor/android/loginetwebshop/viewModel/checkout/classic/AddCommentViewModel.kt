/*
 * Backs a comment editor by reading and writing the comment held in AddCommentFragmentData, which
 * must be assigned before any getter runs, and exposes the configured comment length limit.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.classic

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddCommentFragmentData
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.CommentAddable

class AddCommentViewModel: ViewModel(), CommentAddable {

    lateinit var fragmentData: AddCommentFragmentData
    val commentLimit: Int = ConfigurationManager.getGeneralCheckoutConfiguration().commentLimit

    val isInCheckoutFlow: Boolean
        get() = fragmentData.origin == AddCommentOrigin.CHECKOUT_FLOW

    val commentText: String
        get() = fragmentData.comment ?: ""

    val commentLength: Int
        get() = fragmentData.comment?.length ?: 0

    /**
     * With no stored comment a save is needed only for non-empty input; otherwise any difference
     * counts, so stored "hi" with input null or "" returns true, while stored "" with input null
     * returns false.
     */
    fun commentSaveIsNeeded(comment: String?): Boolean =
        if (commentText.isEmpty())
            comment?.isNotEmpty() ?: false
        else
            commentText != comment

    // region Edit Comment
    fun updateComment(comment: String) {
        fragmentData.comment = comment
    }

    // endregion
}
