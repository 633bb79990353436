/*
 * Drives the decisions made at app start: which local authentication to ask for, getting an access
 * token, loading the start-up data, checking the server status and app version, and logging out.
 * initAppStartData makes sure a token is stored, asking for login data if it is not. It then
 * starts the category tree and user loads side by side and reports true once both have finished.
 * checkApplicationState checks the network first, then maps the server status to one application
 * state. All results are given through completion callbacks.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.broadcast.ServiceManager
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.ApplicationState
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

class BaseViewModel : ViewModel() {

    private val loginRepository = RepositoryFactory.getLoginRepository()
    private val utilRepository = RepositoryFactory.getUtilRepository()
    private val productRepository = RepositoryFactory.getProductRepository()
    private val profileRepository = RepositoryFactory.getProfileRepository()

    fun isFingerprintAuthenticationNeeded(): Boolean {
        return SharedPreferencesManager.isFingerprintAuthenticationOn
    }

    fun isPinCodeAuthenticationNeeded(): Boolean {
        return SharedPreferencesManager.isPinCodeAuthenticationOn
    }

    private fun isAccessTokenAvailable(): Boolean {
        // An empty stored token counts as missing.
        return SharedPreferencesManager.accessToken != ""
    }

    fun initAppStartData(completion: (dataLoaded: Boolean) -> Unit) {
        if (isAccessTokenAvailable()) {
            initData(completion)
        } else {
            requestAccessToken(completion)
        }
    }

    private fun requestAccessToken(completion: (dataLoaded: Boolean) -> Unit) {
        // The callback's arguments are ignored. Success is judged only by whether a token is
        // stored afterwards.
        loginRepository.getLoginData { _, _ ->
            if (isAccessTokenAvailable()) {
                initData(completion)
            } else {
                completion(false)
            }
        }
    }

    private fun initData(completion: (dataLoaded: Boolean) -> Unit) {
        // The two flags join the parallel loads. Whichever callback finishes second sees both
        // flags set and calls completion with true. If either load never calls back, completion is
        // never called, and this path never passes false.
        var isCategoryTreeInitialized = false
        var isUserInitialized = false
        productRepository.initCategoryTree { isCategoryTreeInitialized = true
            if (isCategoryTreeInitialized && isUserInitialized) {
                completion(true)
            }
        }
        profileRepository.initUser { isUserInitialized = true
            if (isCategoryTreeInitialized && isUserInitialized) {
                completion(true)
            }
        }
    }

    fun checkApplicationState(context: Context, completion: (applicationState: ApplicationState) -> Unit) {
        if (ServiceManager(context).isNetworkAvailable()) {
            // Version code of the running app
            val currentAppVersionCode = 210010042
            // Checks run in priority order: error code "500" means maintenance, then force update,
            // then soft update, and anything else means OK. With lastSupportedVersion 210010050,
            // the result is FORCE_UPDATE even when latestVersion is also higher. Any other error
            // code with a null status ends in OK.
            utilRepository.getServerStatus { serverStatus, errorCode ->
                if (errorCode == "500") {
                    completion(ApplicationState.MAINTENANCE)
                } else if (serverStatus != null &&
                    isForceUpdateNeeded(
                        currentAppVersionCode,
                        serverStatus.client.android.lastSupportedVersion.toInt()
                    )) {
                    completion(ApplicationState.FORCE_UPDATE)
                } else if (serverStatus != null &&
                        isSoftUpdateNeeded(
                            currentAppVersionCode,
                            serverStatus.client.android.latestVersion.toInt()
                        )) {
                    completion(ApplicationState.SOFT_UPDATE)
                } else {
                    completion(ApplicationState.OK)
                }
            }
        } else {
            completion(ApplicationState.NETWORK_ERROR)
        }
    }

    fun logOut(completion: (isSuccess: Boolean) -> Unit) {
        loginRepository.logOut { errorMessage ->
            completion(errorMessage == null)
        }
    }

    /**
     * The comparison is strict, so an app at exactly the last supported version needs no forced
     * update.
     */
    internal fun isForceUpdateNeeded(currentAppVersion: Int, lastSupportedVersion: Int): Boolean {
        return currentAppVersion < lastSupportedVersion
    }

    internal fun isSoftUpdateNeeded(currentAppVersion: Int, latestVersion: Int): Boolean {
        return (currentAppVersion < latestVersion)
    }
}
