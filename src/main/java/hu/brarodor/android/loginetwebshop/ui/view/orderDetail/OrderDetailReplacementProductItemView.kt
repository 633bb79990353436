/*
 * Reuses the order detail product row for a replacement product. The row layout is inflated into
 * this view once, and OrderDetailProductCellLayoutImpl gives access to its widgets. bind then
 * fills the image, name and prices and hides the parts that only belong to an ordered line. Each
 * widget is reached through a nullable property, so a widget missing from the layout is skipped
 * without failing.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.OrderDetailProductCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

import org.greenrobot.eventbus.EventBus

/**
 * One replacement product of an order line, in the order detail product row: image, name, price
 * and unit price. A tap posts ProductSelectedEvent with the product id.
 */
class OrderDetailReplacementProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Built in init right after the inflation, so the lookup finds the row's children. Reversing
     * these two steps would leave it with no widgets to reach.
     */
    private val cellLayout: OrderDetailProductCellLayoutImpl

    init {
        View.inflate(context, R.layout.list_item_order_detail_profile, this)
        cellLayout = OrderDetailProductCellLayoutImpl(this@OrderDetailReplacementProductItemView)
    }

    fun bind(model: OrderDetailReplacementProductItemModel) {
        // Hidden at once, because this image load has no listener that could hide it later.
        cellLayout.productImageProgressBar?.gone()
        cellLayout.productImageView?.let { imageView ->
            GlideApp.with(this)
                .load(model.productImageUrl)
                .error(R.drawable.default_image)
                .into(imageView)
        }
        cellLayout.productNameTextView?.text = model.productName
        cellLayout.productPriceTextView?.text = model.productPrice
        cellLayout.productPerUnitTextView?.text = model.productUnitPrice
        // A replacement has no ordered quantity, discount or flags of its own.
        cellLayout.productQuantityTextView?.gone()
        cellLayout.productOldPriceTextView?.invisible()
        cellLayout.discountTextView?.invisible()
        cellLayout.discountedFlagView?.gone()
        cellLayout.flagsLinearLayout?.gone()

        cellLayout.constraintLayout?.setOnClickListener {
            // A null productId makes the tap do nothing. The event's second argument is always an
            // empty string here.
            model.productId?.let { EventBus.getDefault().post(ProductSelectedEvent(it, "")) }
        }
    }
}
