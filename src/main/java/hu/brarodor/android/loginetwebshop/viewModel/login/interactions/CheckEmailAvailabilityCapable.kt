/*
 * Turns the session status for an email into a yes/no availability answer.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SessionStatusType

interface CheckEmailAvailabilityCapable : GetSessionStatusCapable {

    fun checkEmailAddressAvailability(email: String, completion: (isAvailable: Boolean) -> Unit) {

        // Only an available status yields true. A missing response, an exist status or a null
        // status all yield false, so a failed lookup reads as taken.
        getSessionStatus(email) { status, _ ->
            if (status == null) {
                completion(false)
                return@getSessionStatus
            }

            when(status.status) {
                SessionStatusType.available -> completion(true)
                SessionStatusType.exist -> completion(false)
                null -> completion(false)
            }
        }

    }

}
