/*
 * Exposes the maintenance screen's mode and origin from a shared MaintenanceActivityData and
 * checks whether the server is in maintenance.
 */
package hu.brarodor.android.loginetwebshop.viewModel.maintenance

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.enumeration.origin.MaintenanceOrigin
import hu.brarodor.android.loginetwebshop.model.MaintenanceActivityData

class MaintenanceViewModel: ViewModel() {

    /**
     * Must be assigned before getMode, getOrigin or updateMode; reading it earlier throws.
     */
    lateinit var maintenanceActivityData: MaintenanceActivityData

    fun getMode(): MaintenanceMode {
        return maintenanceActivityData.maintenanceMode
    }

    fun getOrigin(): MaintenanceOrigin {
        return maintenanceActivityData.maintenanceOrigin
    }

    // A "500" status from the server means the server is in maintenance
    fun getServerStatus(completion: (Boolean) -> Unit) {
        // The first callback argument is ignored; a null or any other status gives false.
        RepositoryFactory.getUtilRepository().getServerStatus { _, status: String? ->
            completion(status == "500")
        }
    }

    fun updateMode(mode: MaintenanceMode) {
        maintenanceActivityData.maintenanceMode = mode
    }

}
