/*
 * Removes from the stored user every billing address whose billingId equals the given id, then
 * writes the changed user back through the user DAO. Nothing is read from or written to the DAO's
 * table when there is no user or the user has no billing addresses.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun deleteBillingInfo(billingInfoId: String) {

    UserDBHelper.readUser()?.let { user ->
        if (!user.billingAddresses.isNullOrEmpty()) {
            val billingAddresses = user.billingAddresses ?: mutableListOf()
            val iterator = billingAddresses.iterator()

            // Scans the whole list, so duplicates of the same id are all dropped.
            while (iterator.hasNext()) {
                val billingAddress = iterator.next()
                if (billingAddress.billingId == billingInfoId) {
                    // Removing through the iterator keeps the ongoing scan valid.
                    iterator.remove()
                }
            }

            // Insert the modified user object back into the database
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }
}
