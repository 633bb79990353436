/*
 * Three flags that switch the add-to-cart, special list and shopping list buttons on or off.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

data class ProductButtonContainerConfigurationModel(
    val showAddToCartButton : Boolean,
    val showAddToSpecialListButton : Boolean,
    val showAddToShoppingListButton : Boolean
)
