package hu.brarodor.android.loginetwebshop.core.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import hu.brarodor.android.loginetwebshop.core.model.CoreModifyLoyaltyCardData

/**
 * Only code, points and cardType are written; any other field of the card is left out of the JSON.
 */
internal class CoreModifyLoyaltyCardDataTypeAdapter : TypeAdapter<CoreModifyLoyaltyCardData>() {

    override fun write(
        out: JsonWriter,
        coreModifyLoyaltyCardData: CoreModifyLoyaltyCardData?
    ) {
        out.beginObject()
        if (coreModifyLoyaltyCardData?.loyaltyCard != null) {
            out.name("loyaltyCard").beginObject()
            out.name("code").value(coreModifyLoyaltyCardData.loyaltyCard?.code)
            out.name("points").value(coreModifyLoyaltyCardData.loyaltyCard?.points)
            out.name("cardType").value(coreModifyLoyaltyCardData.loyaltyCard?.cardType)
            out.endObject()
        } else {
            // A missing card is still written as a "loyaltyCard" key holding null, not dropped
            // from the object: the writer drops null members unless serializeNulls is on.
            val serializeNulls = out.serializeNulls
            out.serializeNulls = true
            out.name("loyaltyCard").nullValue()
            out.serializeNulls = serializeNulls
        }
        out.endObject()
    }

    /**
     * The body is only ever sent, never read back.
     */
    override fun read(reader: JsonReader): CoreModifyLoyaltyCardData {
        throw UnsupportedOperationException()
    }
}
