/*
 * Turns a location lookup into address suggestion rows: getSuggestions forwards the query to the
 * location repository and, once it answers, wraps each returned Location in an
 * AddressSuggestionItemModel together with the typed text and the requested field types.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.coreutil.repository.UtilRepositoryFactory
import hu.brarodor.android.loginetwebshop.coreutil.repository.location.LocationRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressSuggestionItemModel

class InputSuggestionsViewModel : ViewModel() {

    private val locationRepository: LocationRepositoryInterface = UtilRepositoryFactory.getLocationRepository()

    fun getSuggestions(textInput: String, locationClientData: LocationClientData, fieldTypes: ArrayList<LocationFieldType>, completion: (suggestions: ArrayList<AddressSuggestionItemModel>?) -> Unit) {
        // The repository's error text is not passed on: a failure and an empty result both reach
        // the caller as null, never as an empty list.
        locationRepository.getLocation(locationClientData, fieldTypes) { locations: ArrayList<Location>?, error: String? ->
            if (locations.isNullOrEmpty()) {
                completion(null)
            } else {
                completion(createSuggestionItemModels(textInput, locations, fieldTypes))
            }
        }
    }

    private fun createSuggestionItemModels(subString: String, suggestions: ArrayList<Location>, fieldTypes: ArrayList<LocationFieldType>): ArrayList<AddressSuggestionItemModel> {
        val itemModels = ArrayList<AddressSuggestionItemModel>()
        suggestions.forEach {
            // The typed text is only carried into each row; it plays no part in the lookup itself.
            itemModels.add(AddressSuggestionItemModel(subString, it, fieldTypes))
        }

        return itemModels
    }
}
