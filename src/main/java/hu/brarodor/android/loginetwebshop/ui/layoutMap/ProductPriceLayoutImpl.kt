/*
 * Looks up the price views of an inflated layout once and exposes them as typed properties. Each
 * property is filled by findViewById in declaration order when the object is built. A non-null
 * property needs its id in the layout, and the generic lookup casts each result to the declared
 * type. The SKU, price label and expiry date views stay null when the layout lacks them.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

class ProductPriceLayoutImpl(view: View) {
    val rootConstraintLayout: ConstraintLayout = view.findViewById(R.id.rootConstraintLayout)

    val oldProductPriceTextView: CustomTextView = view.findViewById(R.id.oldProductPriceTextView)
    val productPriceTextView: CustomTextView = view.findViewById(R.id.productPriceTextView)
    val grossProductPriceTextView: CustomTextView = view.findViewById(R.id.grossProductPriceTextView)
    val nettProductPriceTextView: CustomTextView = view.findViewById(R.id.nettProductPriceTextView)
    val unitPriceTextView: CustomTextView = view.findViewById(R.id.unitPriceTextView)
    val additionalProductPriceTextView: CustomTextView = view.findViewById(R.id.additionalProductPriceTextView)
    val discountValueTextView: CustomTextView = view.findViewById(R.id.discountValueTextView)

    val skuTextView: CustomTextView? = view.findViewById(R.id.skuTextView)
    val priceLabelTextView: CustomTextView? = view.findViewById(R.id.priceLabelTextView)
    val oldPriceLabelTextView: CustomTextView = view.findViewById(R.id.oldPriceLabelTextView)

    /**
     * The property name differs from the id it reads (expiryDateTextView), so renaming either one
     * must keep this mapping.
     */
    val productExpiryDateTextView: CustomTextView? = view.findViewById(R.id.expiryDateTextView)

}
