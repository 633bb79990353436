/*
 * Deletes the user's account in steps: first ask whether the profile may be deleted, then confirm
 * the password, and only when that succeeds send the delete request. Every callback receives a
 * String that is null on success and otherwise holds the message to show.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface

open class DeleteUserViewModel: ViewModel() {
    val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    val loginRepository: LoginRepositoryInterface = RepositoryFactory.getLoginRepository()

    /**
     * A status with canDelete reports success; without it, the status message is reported, and
     * when no status came back the repository error is used.
     */
    fun getProfileDeleteStatus(completion: (String?) -> Unit) =
        profileRepository.getProfileDeleteStatus { status, error ->
            status?.run {
                if (canDelete) {
                    completion(null)
                } else {
                    completion(message)
                }
            } ?: completion(error)
        }

    /**
     * The delete request goes out only when the password step returns null; a non-null error stops
     * the chain and reaches the caller directly.
     */
    fun deleteProfileRequest(password: String, completion: (String?) -> Unit) =
        loginRepository.sendDeleteProfilePermission(password) {
            if (it == null) {
                deleteProfile(completion)
            } else {
                completion(it)
            }
        }

    private fun deleteProfile(completion: (String?) -> Unit) =
        profileRepository.deleteProfile {
            if (it == null) {
                completion(null)
            } else {
                completion(it)
            }
        }
}
