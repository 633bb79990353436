/*
 * Shows a product's SKU, name and availability status in the product detail screen. The layout is
 * inflated through view binding when the view is created, and bind fills the texts and then the
 * status. The status enum is mapped to a matching icon, label and color. One helper applies those
 * three resources together, so the icon tint and the label text always share the same color.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductNameItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductNameBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class ProductNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewProductNameBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Call bind after construction. Calling it again overwrites the texts, and it also overwrites
     * the status whenever the new status is one of the mapped values.
     */
    fun bind(model: ProductNameItemModel) {
        binding.skuTextView?.text = model.sku
        binding.productNameTextView?.text = model.productName
        initProductStatus(model.status)
    }

    /**
     * Each listed status picks its own drawable, string and color resource. Any other value falls
     * through to the empty branch, so the status icon and label keep whatever they showed before.
     */
    private fun initProductStatus(status: ProductVariantStatus) {
        when (status) {
            ProductVariantStatus.inactive -> setStatus(R.drawable.inactive_status, R.string.not_available, R.color.colorInactiveStatus)
            ProductVariantStatus.none -> setStatus(R.drawable.none_status, R.string.none, R.color.colorNoneStatus)
            ProductVariantStatus.inStock -> setStatus(R.drawable.in_stock_status, R.string.inStock, R.color.colorInStockStatus)
            ProductVariantStatus.preorder -> setStatus(R.drawable.pre_order_status, R.string.preorder, R.color.colorPreOrderStatus)
            ProductVariantStatus.orderOnly -> setStatus(R.drawable.order_only_status, R.string.orderOnly, R.color.colorOrderOnlyStatus)
            ProductVariantStatus.expired -> setStatus(R.drawable.expired_status, R.string.expired, R.color.colorExpiredStatus)
            else -> {}
        }
    }

    /**
     * The color resource is resolved twice, once for the icon tint and once for the label text.
     * SRC_ATOP paints the color only over the drawable's non-transparent pixels, so the icon keeps
     * its shape but takes the status color.
     */
    private fun setStatus(drawableId: Int, stringId: Int, colorId: Int) {
        binding.statusImageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null))
        binding.statusImageView?.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP)
        binding.statusTextView?.text = resources.getString(stringId)
        binding.statusTextView?.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
    }
}
