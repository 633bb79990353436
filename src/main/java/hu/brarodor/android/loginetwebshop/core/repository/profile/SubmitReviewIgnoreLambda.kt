/*
 * A shared handler that ignores any review submission message passed to it.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

internal object SubmitReviewIgnoreLambda : (String?) -> Unit {
    override fun invoke(message: String?) { }
}
