package hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import java.util.Locale

interface DeliveryPointFilterable {

    /**
     * Filters the input list based on the following criteria:
     * - if the name, the city or the street name contains the filter string
     * Capitalization is ignored in each case
     * @param searchString The filter string
     * @param deliveryPoints The delivery points, that need to be filtered
     * @return List of DeliveryPoints that matched the filter
     */
    fun filterDeliveryPoints(searchString: String, deliveryPoints: ArrayList<DeliveryPoint>): List<DeliveryPoint> {
        // Both sides are lowercased with the default locale, so the match ignores case. An empty
        // search string matches every point that has a name, city or street.
        val scopedSearchString = searchString.lowercase(Locale.getDefault())
        val result: MutableList<DeliveryPoint> = mutableListOf()
        deliveryPoints.forEach {
            // A missing field counts as no match rather than failing.
            val nameFulfillsCriteria = it.name?.lowercase(Locale.getDefault())?.contains(scopedSearchString) == true
            val cityFulfillsCriteria = it.address?.city?.lowercase(Locale.getDefault())?.contains(scopedSearchString) == true
            val streetFulfillsCriteria = it.address?.addressDetails?.streetName?.lowercase(Locale.getDefault())?.contains(scopedSearchString) == true
            val anyCriterionMet = nameFulfillsCriteria || cityFulfillsCriteria || streetFulfillsCriteria
            if (anyCriterionMet)
                result.add(it)
        }
        return result
    }
}
