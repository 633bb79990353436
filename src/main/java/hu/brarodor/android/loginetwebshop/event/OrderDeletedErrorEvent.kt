package hu.brarodor.android.loginetwebshop.event

/**
 * Deleting an order failed; errorMessage is the message to show.
 */
class OrderDeletedErrorEvent(error: String) {
    val errorMessage: String = error
}
