/*
 * Reads the stored user, swaps in the given personal info and, if company info exists, the VAT
 * code, then saves the user back.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory

internal suspend fun updatePersonalInfo(
    corePersonalInfo: CorePersonalInfo?,
    vatCode: String?
) {
    val user = UserDBHelper.readUser()
    // With no stored user or null info, nothing is saved.
    if (user != null && corePersonalInfo != null) {
        user.personalInfo = corePersonalInfo
        if (user.companyInfo != null) {
            user.companyInfo!!.VATCode = vatCode
        }

        RepositoryFactory.db.userDao().insertUser(user)
    }
}
