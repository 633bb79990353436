package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.enumeration.RegistrationFlowType

/**
 * This class contains the parameters for registration customization: the flow type and the UI elements.
 */
data class RegistrationConfigurationModel(val registrationFlowType: RegistrationFlowType,
                                          val registrationUIElements: RegistrationUIElementsModel
)
