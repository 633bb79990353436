/*
 * Reads the stored user and hands it, possibly null, to the callback once.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreUser

internal suspend fun getUser(completion: (user: CoreUser?) -> Unit) {

    val user = UserDBHelper.readUser()
    completion.invoke(user)
}
