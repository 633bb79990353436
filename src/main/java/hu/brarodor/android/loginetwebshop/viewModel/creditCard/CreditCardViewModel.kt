/*
 * Serves two URLs read from fragmentData, which must be assigned first; an unassigned fragmentData
 * makes either getter throw.
 */
package hu.brarodor.android.loginetwebshop.viewModel.creditCard

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.model.fragmentData.CreditCardFragmentData

class CreditCardViewModel : ViewModel() {
    lateinit var fragmentData: CreditCardFragmentData

    fun getCreditCardImageUrl() = fragmentData.creditCardImageUrl
    fun getMoreInfoUrl() = fragmentData.moreInfoUrl
}
