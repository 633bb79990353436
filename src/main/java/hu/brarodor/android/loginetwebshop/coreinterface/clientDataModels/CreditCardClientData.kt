package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

/**
 * Only cardId is non-null; name, number and deleteUrl may be absent.
 */
data class CreditCardClientData(var cardId: String,
                                var name: String?, //from credit card
                                var number: String?, //from credit card
                                var deleteUrl : String?) //related card delete url (for delete request)
