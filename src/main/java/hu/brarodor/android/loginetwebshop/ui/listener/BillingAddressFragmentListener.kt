/*
 * Callbacks for a billing address form. Each field check reports to one of a pair of methods,
 * Error for a failed check and Ok for a passed one. Other callbacks report the location lookup,
 * the save outcome and the delete outcome, with an optional error message for failures.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

import hu.brarodor.android.loginetwebshop.coreutil.model.Location

interface BillingAddressFragmentListener {
    fun onLocationReady(location: Location)
    fun onAddressSaved()
    fun onAddressSaveError(errorMessage : String? )
    fun onNameError()
    fun onNameOk()
    /**
     * The three VAT code callbacks and both delete callbacks have empty default bodies, so an
     * implementer may skip them. Every other member must be implemented.
     */
    fun onVatCodeOk() {}
    fun onVatCodeEmpty() {}
    fun onVatCodeFormatError() {}
    fun onCompanyNameError()
    fun onCompanyNameOk()
    fun onPhoneNumberError()
    fun onPhoneNumberOk()
    fun onPostCodeError()
    fun onPostCodeOk()
    fun onCityError()
    fun onCityOk()
    fun onDistrictError()
    fun onDistrictOk()
    fun onStreetNameError()
    fun onStreetNameOk()
    fun onStreetTypeError()
    fun onStreetTypeOk()
    fun onStreetNoError()
    fun onStreetNoOk()
    fun onBuildingError()
    fun onBuildingOk()
    fun onStaircaseError()
    fun onStaircaseOk()
    fun onFloorError()
    fun onFloorOk()
    fun onDoorError()
    fun onDoorOk()
    fun onCountryError()
    fun onCountryOk()
    fun onLocationError()
    fun onDeleteSuccess() {}
    fun onDeleteError(errorMessage: String?) {}
}
