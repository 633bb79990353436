/*
 * A single callback fired when a product, identified by item and variant ids, is chosen.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface ProductCollectionListener {
    fun onProductSelected(itemId: String, variantId: String)
}
