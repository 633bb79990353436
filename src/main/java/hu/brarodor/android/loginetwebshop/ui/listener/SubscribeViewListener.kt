/*
 * Callbacks for a newsletter subscribe form: the email check results and whether the subscription
 * succeeded.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface SubscribeViewListener {
    fun onEmailOk()
    fun onEmailEmpty()
    fun onInvalidEmailFormat()
    fun onSubscriptionSuccess()
    fun onSubscriptionError(errorMessage: String)
}
