/*
 * Turns domain models (billing and shipping addresses, personal info, cart, credit card) into
 * client data objects by copying fields one to one, flattening the nested address and
 * addressDetails into flat constructor arguments. The methods keep no state and do not call each
 * other. The ?. chains make a null input or a null nested part produce nulls in the matching
 * fields instead of throwing. The credit card method is the exception: it takes a non-null card.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.BillingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ShippingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress

object ConverterManager {

    /**
     * Copies a billing address field for field; if billingAddress or its nested address is null,
     * every address field comes out null.
     */
    fun createBillingAddressDataFromBillingAddress(billingAddress: BillingAddress?): BillingAddressClientData {

        // Arguments are positional, so their order must match the BillingAddressClientData
        // constructor; reordering two String parameters there would silently misplace values.
        return BillingAddressClientData (
            billingAddress?.billingId,
            billingAddress?.name,
            billingAddress?.vatCode,
            billingAddress?.companyName,
            billingAddress?.phoneNumber,
            billingAddress?.address?.ZIPCode,
            billingAddress?.address?.country,
            billingAddress?.address?.city,
            billingAddress?.address?.addressDetails?.district,
            billingAddress?.address?.addressDetails?.streetType,
            billingAddress?.address?.addressDetails?.streetName,
            billingAddress?.address?.addressDetails?.streetNo,
            billingAddress?.address?.addressDetails?.building,
            billingAddress?.address?.addressDetails?.staircase,
            billingAddress?.address?.addressDetails?.floor,
            billingAddress?.address?.addressDetails?.door
        )
    }

    /**
     * Reuses a shipping address as billing data: recipient name and phone fill the name and phone
     * slots, while notes, both address lines and the parcel number are dropped.
     */
    fun createBillingAddressDataFromShippingAddress(shippingAddress: ShippingAddress?): BillingAddressClientData {

        // A shipping address has no billing id, VAT code or company name, so those three always
        // stay null.
        return BillingAddressClientData (
            null, // billingId
            shippingAddress?.recipientName,
            null, // vatCode
            null, // companyName
            shippingAddress?.recipientPhone,
            shippingAddress?.address?.ZIPCode,
            shippingAddress?.address?.country,
            shippingAddress?.address?.city,
            shippingAddress?.address?.addressDetails?.district,
            shippingAddress?.address?.addressDetails?.streetType,
            shippingAddress?.address?.addressDetails?.streetName,
            shippingAddress?.address?.addressDetails?.streetNo,
            shippingAddress?.address?.addressDetails?.building,
            shippingAddress?.address?.addressDetails?.staircase,
            shippingAddress?.address?.addressDetails?.floor,
            shippingAddress?.address?.addressDetails?.door
        )
    }

    /**
     * Unlike the billing conversion, this keeps the address id, notes, both address lines and the
     * parcel number.
     */
    fun createAddressDataFromAddress(shippingAddress: ShippingAddress?): ShippingAddressClientData {

        return ShippingAddressClientData(
                shippingAddress?.addressId,
                shippingAddress?.recipientName,
                shippingAddress?.recipientPhone,
                shippingAddress?.address?.ZIPCode,
                shippingAddress?.address?.country,
                shippingAddress?.address?.city,
                shippingAddress?.address?.notes,
                shippingAddress?.address?.addressDetails?.district,
                shippingAddress?.address?.addressDetails?.streetType,
                shippingAddress?.address?.addressDetails?.streetName,
                shippingAddress?.address?.addressDetails?.streetNo,
                shippingAddress?.address?.addressDetails?.building,
                shippingAddress?.address?.addressDetails?.staircase,
                shippingAddress?.address?.addressDetails?.floor,
                shippingAddress?.address?.addressDetails?.door,
                shippingAddress?.address?.addressDetails?.addressLine1,
                shippingAddress?.address?.addressDetails?.addressLine2,
                shippingAddress?.address?.addressDetails?.parcelNumber

        )
    }

    /**
     * A null personalInfo yields an object whose nine fields are all null.
     */
    fun createPersonalInfoClientDataFromPersonalInfo(personalInfo: PersonalInfo?): PersonalInfoClientData {

        return PersonalInfoClientData(
            personalInfo?.prefix,
            personalInfo?.firstName,
            personalInfo?.lastName,
            personalInfo?.middleName,
            personalInfo?.suffix,
            personalInfo?.email,
            personalInfo?.phoneNumber,
            personalInfo?.age,
            personalInfo?.gender
        )
    }

    /**
     * Returns an empty list, never null, when cart or its items are null; otherwise it holds one
     * entry per cart item, in the cart's order.
     */
    fun createReferencedCartItemDataListFromCart(cart: Cart?): ArrayList<ReferencedCartItemClientData> {
        val itemDataList = ArrayList<ReferencedCartItemClientData>()
        cart?.items?.also { items ->

            for(cartItem in items) {
                // Only the item's default variant id is sent, together with the count and selected
                // unit; other item data is not carried over.
                itemDataList.add(
                    ReferencedCartItemClientData(
                        cartItem.item.defaultVariantId,
                        cartItem.count,
                        cartItem.selectedUnit
                    )
                )
            }
        }

        return itemDataList

    }

    /**
     * Needs a non-null card, so callers must handle null before calling; the four fields,
     * including the delete URL, are copied unchanged.
     */
    fun createCreditCardClientDataFromCreditCart(creditCard: CreditCard): CreditCardClientData {
        return CreditCardClientData(
            creditCard.cardId,
            creditCard.name,
            creditCard.number,
            creditCard.deleteUrl
        )
    }

}
