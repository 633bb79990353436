/*
 * Forwards a session-status request for an email to the login repository and passes its status and
 * message unchanged to completion.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.SessionStatus

interface GetSessionStatusCapable {

    fun getSessionStatus(email: String, completion: (sessionStatus: SessionStatus?, errorMessage: String?) -> Unit) {
        RepositoryFactory.loginRepository.getSessionStatus(email) { result, message ->
            completion(result, message)
        }
    }

}
