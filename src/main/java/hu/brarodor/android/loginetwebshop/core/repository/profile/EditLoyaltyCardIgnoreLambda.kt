/*
 * A shared handler that ignores any loyalty card edit message passed to it.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

internal object EditLoyaltyCardIgnoreLambda : (String?) -> Unit {
    override fun invoke(message: String?) { }
}
