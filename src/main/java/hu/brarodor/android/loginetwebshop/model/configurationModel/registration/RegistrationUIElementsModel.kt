package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

/**
 * This class contains all the items for registration screen
 */
class RegistrationUIElementsModel(var email: RegistrationUIElementsItemModel? = null,
                                  var password: RegistrationUIElementsItemModel? = null,
                                  var passwordConfirmation: RegistrationUIElementsItemModel? = null,
                                  var firstName: RegistrationUIElementsItemModel? = null,
                                  var lastName: RegistrationUIElementsItemModel? = null,
                                  var personTitle: RegistrationUIElementsItemModel? = null,
                                  var phoneNumber: RegistrationUIElementsItemModel? = null,
                                  var loyaltyCardNumber: RegistrationUIElementsItemModel? = null,
                                  var termsAndConditionsIsAccepted: RegistrationUIElementsItemModel? = null)
