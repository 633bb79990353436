package hu.brarodor.android.loginetwebshop.model.configurationModel.creditCard

/**
 * A bankkártyás fizetéshez szükséges konfigurációs objektum.
 * @param creditCardImageUrl A bankkártyás fizetéshez feltöltött kép URL címe.
 * @param moreInfoUrl Egy oldal URL címe, amin további információk érhetők el.
 */
data class CreditCardConfigurationModel(
    val creditCardImageUrl: String,
    val moreInfoUrl: String
)
