/*
 * Plain holder of a product's nullable, reassignable id and name.
 */
package hu.brarodor.android.loginetwebshop.model

data class FirebaseProduct(var id: String?, var name: String?)
