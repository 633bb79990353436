package hu.brarodor.android.loginetwebshop.core.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import hu.brarodor.android.loginetwebshop.core.model.CoreModifyLoyaltyCardData

import java.lang.reflect.Type

/**
 * Only code, points and cardType are written; any other field of the card is left out of the JSON.
 */
internal class CoreModifyLoyaltyCardDataTypeAdapter : JsonSerializer<CoreModifyLoyaltyCardData> {

    override fun serialize(
        coreModifyLoyaltyCardData: CoreModifyLoyaltyCardData?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val result = JsonObject()
        if (coreModifyLoyaltyCardData?.loyaltyCard != null) {
            val jsonLoyaltyCard = JsonObject()
            jsonLoyaltyCard.addProperty("code", coreModifyLoyaltyCardData.loyaltyCard?.code)
            jsonLoyaltyCard.addProperty("points", coreModifyLoyaltyCardData.loyaltyCard?.points)
            jsonLoyaltyCard.addProperty("cardType", coreModifyLoyaltyCardData.loyaltyCard?.cardType)
            result.add("loyaltyCard", jsonLoyaltyCard)
        } else {
            // A missing card is still written as a "loyaltyCard" key holding JsonNull, not dropped
            // from the object.
            result.add("loyaltyCard", null)
        }
        return result
    }
}
