/*
 * Replaces the stored user's delivery address that has the same addressId as the given one, then
 * writes the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateAddress(coreAddress: CoreShippingAddress?) {
    UserDBHelper.readUser()?.let { user ->
        coreAddress?.let { address ->
            user.deliveryAddresses?.map { it.addressId }?.indexOf(address.addressId)
                ?.takeIf { it != -1 }?.let { addressIndex ->
                    user.deliveryAddresses?.set(addressIndex, address)
                }
            // Runs even when no addressId matched (index -1), so the user is rewritten unchanged;
            // a null coreAddress skips the write.
            RepositoryFactory.db
                .userDao()
                .insertUser(user)
        }
    }
}
