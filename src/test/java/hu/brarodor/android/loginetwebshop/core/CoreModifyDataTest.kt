/*
 * The json helper writes a body with this Gson and parses the text back into a JsonObject, so
 * tests can compare single fields or the whole compact string. Round-trip tests read the JSON back
 * into the model class and compare the result with assertEquals.
 */
package hu.brarodor.android.loginetwebshop.core

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import hu.brarodor.android.loginetwebshop.core.model.CoreCompanyInfo
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard
import hu.brarodor.android.loginetwebshop.core.model.CoreMergeResponse
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyDefaultBillingAddressData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyDefaultShippingAddressData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyLoyaltyCardData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyPersonalInfoData
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.utils.CoreModifyLoyaltyCardDataTypeAdapter

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The PATCH /me bodies and the cart merge answer as Gson writes and reads them, with the type
 * adapter that RepositoryFactory registers. Bodies go through Any, as ApiDefinition.modifyUser
 * takes them.
 */
class CoreModifyDataTest {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(CoreModifyLoyaltyCardData::class.java, CoreModifyLoyaltyCardDataTypeAdapter())
        .create()

    /**
     * Declaring Any as the type makes Gson serialize by the runtime class. The adapter registered
     * for that exact class is still used.
     */
    private fun json(body: Any) = JsonParser.parseString(gson.toJson(body, Any::class.java)).asJsonObject

    @Test
    fun personalInfoBodyRoundTrips() {
        val body = CoreModifyPersonalInfoData(
            CorePersonalInfo(firstName = "Anna", lastName = "Kiss", phoneNumber = "+36301234567"),
            CoreCompanyInfo(VATCode = "12345678-1-42")
        )
        val written = json(body)
        assertEquals("Anna", written["personalInfo"].asJsonObject["firstName"].asString)
        assertEquals("12345678-1-42", written["companyInfo"].asJsonObject["VATCode"].asString)
        assertEquals(body, gson.fromJson(written, CoreModifyPersonalInfoData::class.java))
    }

    @Test
    fun defaultAddressBodiesUseTheUserFieldNames() {
        // The shipping body's addressId is written under the name defaultDeliveryAddressId, and
        // the line below reads it back from that name.
        assertEquals("{\"defaultDeliveryAddressId\":\"s1\"}", json(CoreModifyDefaultShippingAddressData(addressId = "s1")).toString())
        assertEquals("{\"defaultBillingInfoId\":\"b1\"}", json(CoreModifyDefaultBillingAddressData("b1")).toString())
        assertEquals("s1", gson.fromJson("{\"defaultDeliveryAddressId\":\"s1\"}", CoreModifyDefaultShippingAddressData::class.java).addressId)
    }

    @Test
    fun loyaltyCardIsWrittenWithCodePointsAndType() {
        // The expected string fixes both the names and the order in which the adapter writes them:
        // code, points, cardType.
        val written = json(CoreModifyLoyaltyCardData(CoreLoyaltyCard("123456789012", 40, "loginet")))
        assertEquals("{\"loyaltyCard\":{\"code\":\"123456789012\",\"points\":40,\"cardType\":\"loginet\"}}", written.toString())
    }

    @Test
    fun missingLoyaltyCardIsSentAsNull() {
        // Gson omits null fields by default. The explicit loyaltyCard null therefore has to come
        // from the registered adapter.
        assertEquals("{\"loyaltyCard\":null}", gson.toJson(CoreModifyLoyaltyCardData(), Any::class.java))
    }

    @Test
    fun mergeAnswerIsRead() {
        val response = gson.fromJson(
            "{\"questionText\":\"Merge?\",\"answers\":[{\"answerText\":\"Keep both\",\"answerId\":1}]}",
            CoreMergeResponse::class.java
        )
        assertEquals("Merge?", response.questionText)
        // answers is nullable in the model, hence the !!. answerId is read from a JSON number.
        assertEquals(1, response.answers!![0].answerId)
    }
}
