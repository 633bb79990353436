/*
 * A single callback that receives the error message when creating a user shopping list fails.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface ShoppingListsFragmentListener {
    fun onCreateUserListError(errorMessage: String)
}
