/*
 * Replaces the stored user's billing address that has the same billingId as the given one, then
 * writes the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updateBillingInfo(coreBillingInfo: CoreBillingAddress?) {
    UserDBHelper.readUser()?.let { user ->
        coreBillingInfo?.let { billingInfo ->
            user.billingAddresses?.map { it.billingId }?.indexOf(billingInfo.billingId)
                ?.takeIf { it != -1 }?.let { billingInfoIndex ->
                    user.billingAddresses?.set(billingInfoIndex, billingInfo)
                }
            // Runs even when no billingId matched or billingAddresses is null; a null
            // coreBillingInfo skips the write.
            RepositoryFactory.db
                .userDao()
                .insertUser(user)
        }
    }
}
