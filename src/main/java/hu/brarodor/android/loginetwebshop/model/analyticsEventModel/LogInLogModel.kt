/*
 * Records a login analytics event: the method used and whether it succeeded.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

data class LogInLogModel(
    val method: String,
    val success: Boolean
)
