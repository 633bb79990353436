/*
 * Renders one product line of an order: an image loaded asynchronously behind a progress bar, the
 * name, a discount badge, prices and a row of flag icons. Tapping the row posts a product-selected
 * event on the default EventBus. bind is the entry point, and it hands off to initDiscountFlag,
 * initPrices and initFlags, which all use the same layout helper created in init. Visibility is
 * set both ways on every bind and the flag container is emptied first, so a reused view does not
 * keep the previous product's badges or flags.
 */
package hu.brarodor.android.loginetwebshop.ui.view.orderDetail

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.OrderDetailProductCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class OrderDetailProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): BaseView(context, attrs, defStyle) {
    private val orderProductCellLayout: OrderDetailProductCellLayoutImpl

    init {
        View.inflate(context, R.layout.list_item_order_detail_profile, this)
        orderProductCellLayout = OrderDetailProductCellLayoutImpl(this@OrderDetailProductItemView)
    }

    fun bind(model:OrderDetailProductItemModel) {
        orderProductCellLayout.productImageView?.let { imageView ->
            GlideApp.with(this)
                .load(model.image)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks hide the progress bar, so it disappears whether the image
                    // arrives or fails. Returning false lets Glide go on with its default
                    // handling, which on failure shows the default_image error drawable.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        orderProductCellLayout.productImageProgressBar?.let {
                            gone(it)
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        orderProductCellLayout.productImageProgressBar?.let {
                            gone(it)
                        }
                        return false
                    }
                })
                .into(imageView)
        }

        orderProductCellLayout.productNameTextView?.text = model.name

        initDiscountFlag(model)
        initPrices(model)
        initFlags(model.flags)

        // The listener is replaced on each bind, so it always captures the current model's item
        // id. The second event argument is an empty string, and the view itself does nothing
        // further beyond posting.
        orderProductCellLayout.constraintLayout?.setOnClickListener {
            EventBus.getDefault().post(ProductSelectedEvent(model.itemId, ""))
        }
    }
    
    private fun initFlags(flags: ArrayList<Flag>) {
        // Clearing and hiding first means an empty flags list leaves the container gone.
        orderProductCellLayout.flagsLinearLayout?.removeAllViews()
        orderProductCellLayout.flagsLinearLayout?.let {
            gone(it)
        }
        
        flags.forEach { flag ->
            val imageView = ImageView(context)
            // The stored color lacks the leading '#', so "FF0000" becomes "#FF0000"; a malformed
            // value makes parseColor throw.
            flag.color?.let {
                imageView.setBackgroundColor(Color.parseColor("#$it"))
            }
            // getDimension returns pixels for the current density, and toInt drops any fraction,
            // so 16.5 becomes 16.
            val sizeInDp = resources.getDimension(R.dimen.flag_image_size).toInt()
            // Any non-empty flags list makes the container visible.
            orderProductCellLayout.flagsLinearLayout?.let {
                visible(it)
            }
            
            val layoutParams = LinearLayout.LayoutParams(sizeInDp, sizeInDp)
            
            layoutParams.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
            layoutParams.bottomMargin  = resources.getDimension(R.dimen.margin_small).toInt()
            
            // Only flags with an iconUrl get added to the container. The view's background color
            // sits behind the icon that GlideUtil loads into it.
            flag.iconUrl?.let {
                val uri = Uri.parse(it)
                orderProductCellLayout.flagsLinearLayout?.addView(imageView, layoutParams)
                GlideUtil.loadImage(context, uri, imageView)
            }
        }

    }

    private fun initPrices(model:OrderDetailProductItemModel) {
        // When not discounted, the old price and the discount are made invisible rather than gone,
        // so they keep their space and the price layout does not shift between discounted and
        // regular items.
        if (model.discounted) {
            orderProductCellLayout.productOldPriceTextView?.let {
                visible(it)
            }

            orderProductCellLayout.discountTextView?.let {
                visible(it)
            }

            // OR adds strike-through while keeping any paint flags already set.
            orderProductCellLayout.productOldPriceTextView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            orderProductCellLayout.productOldPriceTextView?.text = model.oldPrice
            orderProductCellLayout.discountTextView?.text = model.discount
        }
        else {
            orderProductCellLayout.productOldPriceTextView?.let {
                invisible(it)
            }

            orderProductCellLayout.discountTextView?.let {
                invisible(it)
            }
        }

        // Net and gross prices are formatted here, and the main price label shows the gross value
        // again. VAT, unit price and quantity are shown as the model's strings unchanged.
        orderProductCellLayout.netPriceTextView?.text = formattedPriceString(model.nettPrice, model.currency)
        orderProductCellLayout.grossPriceTextView?.text = formattedPriceString(model.grossPrice, model.currency)
        orderProductCellLayout.vatValueTextView?.text = model.vatPercentage
        orderProductCellLayout.productPriceTextView?.text = formattedPriceString(model.grossPrice,model.currency)
        orderProductCellLayout.productPerUnitTextView?.text = model.pricePerUnit
        orderProductCellLayout.productQuantityTextView?.text = model.quantity
    }

    /**
     * The price is first rounded with roundAfterOperation, then formatted for the locale, and the
     * currency is appended after a single space. For example, 12.5 with "EUR" gives the formatted
     * number followed by " EUR".
     */
    private fun formattedPriceString(price: Double, currency: String): String {
        return "${formatAccordingLocale(price.roundAfterOperation())} $currency"
    }
    
    private fun initDiscountFlag(model:OrderDetailProductItemModel) {
        // The badge is bound only for discounted items. Otherwise it is removed with gone, unlike
        // the old price and discount labels, which stay invisible.
        if (model.discounted) {
            orderProductCellLayout.discountedFlagView?.let {
                visible(it)
            }
            orderProductCellLayout.discountedFlagView?.bind(model.discountModel)
        }
        else {
            orderProductCellLayout.discountedFlagView?.let {
                gone(it)
            }
        }
    }
}
