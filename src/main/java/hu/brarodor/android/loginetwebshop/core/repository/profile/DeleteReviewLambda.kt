/*
 * Always passes null to the caller and drops any message from the delete-review step.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

internal class DeleteReviewLambda(
    private val completion: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(strMessage: String?) = completion.invoke(null)
}
