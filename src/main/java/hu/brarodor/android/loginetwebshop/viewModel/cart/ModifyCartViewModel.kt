/*
 * Concrete view model that takes its cart repository from the factory and builds the editing state
 * described by BaseModifyCartViewModel. initCartLiveData must run before the editing methods,
 * because until then cartLiveData is null and all lists are empty.
 */
package hu.brarodor.android.loginetwebshop.viewModel.cart

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel

class ModifyCartViewModel : ViewModel(), BaseModifyCartViewModel {
    
    override var cartLiveData: LiveData<Cart>? = null
    override val initialReferencedCartItems: ArrayList<ReferencedCartItemClientData> = arrayListOf()
    override val modifyCartItemModels = arrayListOf<ModifyCartItemModel>()
    override val cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()
    override val referencedCartItems = arrayListOf<ReferencedCartItemClientData>()

    /**
     * Init cart livedata
     */
    fun initCartLiveData(resources: Resources) {
        // The cart is read from this LiveData's current value once, while building. Later changes
        // are not picked up until createModifyCartItemModels runs again.
        cartLiveData = cartRepository.cartLiveDataOnly

        createModifyCartItemModels(resources)
    }

    override fun createModifyCartItemModels(resources: Resources): ArrayList<ModifyCartItemModel> {
        // All three lists are cleared together so a rebuild keeps no stale or duplicate entries;
        // any unsent edits are dropped.
        modifyCartItemModels.clear()
        referencedCartItems.clear()
        initialReferencedCartItems.clear()

        // When there is no cart value yet, the lists stay empty and the empty list is returned.
        cartLiveData?.value?.items?.let {
            it.forEach { item ->
                val defaultVariant = item.item.findDefaultVariant()

                addReferencedItem(defaultVariant, item.selectedUnit)

                modifyCartItemModels.add(createModifyCartItemModel(resources, item, relatedProductsModel = null))
            }
        }

        return modifyCartItemModels
    }

}
