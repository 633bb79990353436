package hu.brarodor.android.loginetwebshop.shared.event

/**
 * Posted when the automatic logout fails; carries the failure message.
 */
data class LogoutErrorEvent(
    val errorMessage: String
)
