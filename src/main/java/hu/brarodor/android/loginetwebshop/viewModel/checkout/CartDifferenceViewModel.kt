/*
 * Turns the cart items held in fragmentData into display rows. Each row shows the name, image and
 * formatted real price of the default variant of that cart item's product.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.model.fragmentData.CartDifferenceFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.CartDifferenceItemModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryMethodSelectable

import java.util.ArrayList

class CartDifferenceViewModel : ViewModel(), DeliveryMethodSelectable {

    lateinit var fragmentData: CartDifferenceFragmentData

    private fun createCartDifferenceItemModel(cartItem: CartItem): CartDifferenceItemModel {
        val variant = cartItem.item.findDefaultVariant()
        return CartDifferenceItemModel(variant.name, variant.image, variant.formattedRealPrice())
    }

    fun createCartDifferenceItemModels(): ArrayList<CartDifferenceItemModel> {
        val arrayList = ArrayList<CartDifferenceItemModel>()
        // Keeps cart order with one row per item. An empty cartItems gives an empty list, and
        // fragmentData must be assigned first.
        for (cartItem in fragmentData.cartItems) {
            arrayList.add(createCartDifferenceItemModel(cartItem))
        }
        return arrayList
    }

}
