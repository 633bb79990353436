/*
 * Callbacks for a shipping address form. Each field check reports to an Error or an Ok method,
 * covering address lines, note and parcel number. Other callbacks report the location lookup, the
 * save outcome and the delete outcome, with an optional error message for failures.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

import hu.brarodor.android.loginetwebshop.coreutil.model.Location

interface ShippingAddressFragmentListener {
    fun onLocationReady(location: Location)
    fun onAddressSaved()
    fun onAddressSaveError(errorMessage : String? )
    fun onNameError()
    fun onNameOk()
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
    fun onAddressLine1Error()
    fun onAddressLine1Ok()
    fun onAddressLine2Error()
    fun onAddressLine2Ok()
    fun onLocationError()
    /**
     * Only the two delete callbacks have default empty bodies, so every other member must be
     * implemented.
     */
    fun onDeleteSuccess() {}
    fun onDeleteError(errorMessage: String?) {}
    fun onNoteError()
    fun onNoteOk()
    fun onParcelNumberError()
    fun onParcelNumberOk()
}
