/*
 * Shows the price block of a product detail screen. The layout is inflated into this view, and a
 * layout helper then exposes its child text views. bind sets the texts and shows or hides parts
 * based on the model: the old price and discount appear only for discounted items, and the
 * additional price and expiry date appear only when they are present. The gross and net prices,
 * unit price, product price and SKU are set on every bind.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductPriceItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ProductPriceLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.DateUtils

class ProductPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val productPriceLayout: ProductPriceLayoutImpl

    /**
     * The layout helper is created after inflate, so the view it receives already contains the
     * inflated children.
     */
    init {
        inflate(context, R.layout.view_product_price, this)
        productPriceLayout = ProductPriceLayoutImpl(this)
    }

    fun bind(model: ProductPriceItemModel) {
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags set.
        // Non-discounted items hide the old-price label, the old price and the discount value
        // entirely.
        if (model.isDiscounted) {
            productPriceLayout.oldProductPriceTextView?.setPaintFlags(productPriceLayout.oldProductPriceTextView!!.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            productPriceLayout.oldPriceLabelTextView?.visible()
            productPriceLayout.oldProductPriceTextView?.visible()
            productPriceLayout.discountValueTextView?.visible()
            productPriceLayout.oldProductPriceTextView?.text = model.oldPrice
            productPriceLayout.discountValueTextView?.text = model.discountValue
        } else {
            productPriceLayout.oldPriceLabelTextView?.gone()
            productPriceLayout.oldProductPriceTextView?.gone()
            productPriceLayout.discountValueTextView?.gone()
        }
        // The label and the value are joined with a single space. For example, if the gross_price
        // string is "Gross:" and grossPrice is "990", the text becomes "Gross: 990".
        productPriceLayout.grossProductPriceTextView?.text = context.getString(R.string.gross_price) + " " + model.grossPrice
        productPriceLayout.nettProductPriceTextView?.text = context.getString(R.string.net_price) + " " + model.nettPrice
        productPriceLayout.unitPriceTextView?.visible()
        productPriceLayout.productPriceTextView?.visible()
        productPriceLayout.unitPriceTextView?.text = model.unitPrice
        productPriceLayout.productPriceTextView?.text = model.productPrice
        // A null additionalPrice hides its row, so no stale text from an earlier bind stays
        // visible.
        if(model.additionalPrice != null) {
            productPriceLayout.additionalProductPriceTextView?.visible()
            productPriceLayout.additionalProductPriceTextView?.text = model.additionalPrice
        } else {
            productPriceLayout.additionalProductPriceTextView?.gone()
        }
        if (model.productExpiryDate != null) {
            productPriceLayout.productExpiryDateTextView?.visible()
            // The date is formatted with the pattern "yyyy. MMMM. dd.", which gives a four-digit
            // year, the full month name and a two-digit day, each followed by a period. The month
            // name comes from the locale read from the resources, and the result is placed into
            // the product_expiry_date format string.
            productPriceLayout.productExpiryDateTextView?.text = context.getString(R.string.product_expiry_date, model.productExpiryDate!!.formatToString("yyyy. MMMM. dd.", DateUtils.getLocaleFromContext(context?.resources)))
        } else {
            productPriceLayout.productExpiryDateTextView?.gone()
        }
        productPriceLayout.skuTextView?.text = model.sku
    }
}
