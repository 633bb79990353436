/*
 * Connects a cached-user lookup to callers that expect the interface User model. The CoreUser,
 * which may be null, is converted by CoreTypeConverter, and the result goes straight to the
 * completion.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.model.User

internal class GetCachedUserLambda(
    private val completion: (User?) -> Unit
) : (CoreUser?) -> Unit {
    override fun invoke(cachedUser: CoreUser?) {
        val user = CoreTypeConverter.createUser(cachedUser)
        completion.invoke(user)
    }
}
