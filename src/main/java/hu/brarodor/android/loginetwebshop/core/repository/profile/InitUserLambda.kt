/*
 * Seeds the repository's user LiveData from a cached user the first time it runs. The shared
 * Ref.BooleanRef makes every later call that uses the same flag do nothing.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter

import kotlin.jvm.internal.Ref

internal class InitUserLambda(
    private val isCompleted: Ref.BooleanRef,
    private val repository: ProfileRepository,
    private val completion: () -> Unit
) : (CoreUser?) -> Unit {
    override fun invoke(cachedUser: CoreUser?) {
        if(!isCompleted.element) {
            // The flag is set before any work, so a second delivery can neither overwrite the user
            // nor call completion again.
            isCompleted.element = true

            // An existing user is kept, and the cached one only fills an empty value.
            if (repository.userLiveData.value == null) {
                repository.userLiveData.value = CoreTypeConverter.createUser(cachedUser)
            }

            completion.invoke()
        }
    }
}
