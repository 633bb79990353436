/*
 * Always forwards null to the caller, whatever message arrives, so a submitted review is reported
 * as a success.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

internal class SubmitReviewCompletionLambda(
    private val completion: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(strMessage: String?) = completion.invoke(null)
}
