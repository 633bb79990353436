/*
 * Reuses the contact info validation and saving of ContactInfoViewModel unchanged and adds the
 * session selector configuration, read once from ConfigurationManager when the view model is
 * created.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.SessionSelectorConfigurationModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.classic.ContactInfoViewModel

class SessionSelectorViewModel: ContactInfoViewModel() {

    val sessionSelectorConfig: SessionSelectorConfigurationModel = ConfigurationManager.getSessionSelectorConfiguration()
}
