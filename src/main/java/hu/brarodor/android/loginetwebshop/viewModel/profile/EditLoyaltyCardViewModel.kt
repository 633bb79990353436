/*
 * Holds the loyalty card format read from the configured scheme and whether the user already has a
 * card, and passes a new card number to editLoyaltyCard from EditLoyaltyCardCapable.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.shared.utils.SchemeModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.EditLoyaltyCardCapable

class EditLoyaltyCardViewModel: ViewModel(), EditLoyaltyCardCapable {
    var hasCard = false
    /**
     * Character count without separators, taken from the same scheme as loyaltyCardScheme.
     */
    val loyaltyCardLength = ConfigurationManager.getSchemeFormats().loyaltyCard.lengthWithoutSeparators()
    val loyaltyCardScheme: SchemeModel = ConfigurationManager.getSchemeFormats().loyaltyCard
    val loyaltyCardSeparator = ConfigurationManager.getSchemeFormats().loyaltyCard.separator

    /**
     * A null argument keeps the current value, which starts as false.
     */
    fun initViewModel(hasCard: Boolean?) {
        hasCard?.let {
            this.hasCard = it
        }
    }

    /**
     * The error from editLoyaltyCard, or null on success, goes to the caller unchanged.
     */
    fun changeLoyaltyCard(loyaltyCardNumber: String, completion: (error: String?) -> Unit) =
        editLoyaltyCard(loyaltyCardNumber) {
            completion(it)
        }
}
