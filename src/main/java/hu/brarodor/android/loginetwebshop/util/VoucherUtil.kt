/*
 * Builds the texts and the icon shown for a voucher from its price modifier's type, target and
 * value. getVoucherValue gives the headline value as percentage, amount or free-item text.
 * getDiscountDescription gives the explanatory line, using the free-specific description for free
 * vouchers and the cart or shipping discount text otherwise. A missing modifier, type or unknown
 * target falls back to an empty string or null rather than failing.
 */
package hu.brarodor.android.loginetwebshop.util

import android.content.res.Resources

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ModifierType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PriceModifierTargetType
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceModifier
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString

object VoucherUtil {

    /**
     * Returns "" when the voucher has no price modifier or the modifier has no type. For free
     * vouchers, isLongFreeTextNeeded chooses between the long and the short text for the target.
     */
    fun getVoucherValue(resources: Resources, currency: String?, voucher: Voucher, isLongFreeTextNeeded: Boolean = false) : String {
        return voucher.priceModifier?.let { priceModifier ->
            priceModifier.modifierType?.let { modifierType ->
                when(modifierType) {
                    ModifierType.percentage -> {
                        getPercentageText(voucher.priceModifier?.value ?: 0.0)
                    }
                    ModifierType.amount -> {
                        // A missing value counts as 0.0 and a missing currency as "", in which
                        // case the text ends with a space.
                        getAmountText(voucher.priceModifier?.value ?: 0.0, currency ?: "")
                    }
                    ModifierType.free -> {
                        if (isLongFreeTextNeeded) {
                            getFreeVoucherLongText(resources, voucher.priceModifier)
                        } else {
                            getFreeVoucherShortText(resources, voucher.priceModifier)
                        }
                    }
                }
            }

        } ?: ""
    }

    fun getAdditionalDescription(resources: Resources, voucher: Voucher?): String? {
        // Free vouchers get no additional line here; their wording comes from
        // getFreeVoucherDescription through getDiscountDescription.
        return if (voucher?.priceModifier?.modifierType == ModifierType.free) {
            return null
        } else {
            when(voucher?.priceModifier?.target) {
                PriceModifierTargetType.cart -> {
                    resources.getString(R.string.cart_voucher_discount)
                }
                PriceModifierTargetType.shipping -> {
                    resources.getString(R.string.cart_voucher_shipping)
                }
                else -> null
            }
        }
    }

    private fun getPercentageText(value: Double) : String {
        // For value 10.0 the result is "-", then 10.0 as formatted by formatToString, then " %".
        return "-" + value.formatToString() + " %"
    }

    private fun getAmountText(value: Double, currency: String) : String {
        return "-" + value.formatToString() + " " + currency
    }

    private fun getFreeVoucherLongText(resources: Resources, priceModifier: PriceModifier?) : String {
        return when(priceModifier?.target) {
            PriceModifierTargetType.cart -> {
                resources.getString(R.string.free_cart)
            }
            PriceModifierTargetType.shipping -> resources.getString(R.string.free_shipping)
            else -> ""
        }
    }

    private fun getFreeVoucherShortText(resources: Resources, priceModifier: PriceModifier?): String {
        return when(priceModifier?.target) {
            PriceModifierTargetType.cart -> {
                resources.getString(R.string.voucher_cart)
            }
            PriceModifierTargetType.shipping -> resources.getString(R.string.voucher_shipping)
            else -> ""
        }
    }

    private fun getFreeVoucherDescription(resources: Resources, voucher: Voucher?) : String {
        return when(voucher?.priceModifier?.target) {
            PriceModifierTargetType.cart -> {
                resources.getString(R.string.voucher_cart_description)
            }
            PriceModifierTargetType.shipping -> resources.getString(R.string.voucher_shipping_description)
            else -> ""
        }
    }

    fun getDiscountDescription(resources: Resources, voucher: Voucher?): String {
        return if (voucher?.priceModifier?.modifierType == ModifierType.free) {
            getFreeVoucherDescription(resources, voucher)
        } else {
            // Non-free vouchers whose target is neither cart nor shipping end up with "".
            getAdditionalDescription(resources, voucher) ?: ""
        }
    }

    /**
     * The icon is chosen by target only, not by modifier type, so percentage and amount vouchers
     * on the cart share the cart icon. A missing or other target gives the amount discount icon.
     */
    fun getVoucherIconDrawable(priceModifier: PriceModifier?): Int {
        return when(priceModifier?.target) {
            PriceModifierTargetType.cart -> {
                R.drawable.cart_icon
            }
            PriceModifierTargetType.shipping -> R.drawable.van
            else -> R.drawable.amount_discount_icon
        }
    }
}
