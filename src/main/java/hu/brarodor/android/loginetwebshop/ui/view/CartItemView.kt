/*
 * Shows one cart entry. bind stores a CartItemModel and then runs a fixed series of init steps,
 * and each step writes one area of the views that CartCellLayoutImpl looks up: image, discount
 * flag, prices, related products, flags, remove button, stock status and package marker. Clicks do
 * not change the cart here; they post EventBus events. A removal failure comes back through
 * onCartItemRemoveErrorEvent. The model's isRemoveButtonLoading flag is shared by the remove click
 * handler, the error handler and initButtons, so the button's loading state survives a rebind.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.cart.CartItemRemoveErrorEvent
import hu.brarodor.android.loginetwebshop.event.cart.RemoveCartItemClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.CartItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.CartCellLayoutImpl
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CartItemView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0
) : BaseView(context, attributeSet, defaultStyle) {

    /**
     * This stays unset until bind runs. Any click handler or event that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var model : CartItemModel
    /**
     * The configuration is read once per view instance, when the view is constructed. A view that
     * already exists keeps the type it read.
     */
    private val relatedProductsType = ConfigurationManager.getCartConfiguration().relatedProductsType
    private val cartCellLayout: CartCellLayoutImpl

    init {
        // The layout has to be inflated before the layout map looks up its views
        View.inflate(context, R.layout.list_item_cart, this)
        cartCellLayout = CartCellLayoutImpl(this)
    }

    /**
     * Each step sets both the shown and the hidden state of the views it owns. This lets a second
     * model bound over the first replace its visibility without leftovers.
     */
    fun bind(model: CartItemModel) {
        this.model = model

        cartCellLayout.productNameTextView?.text = model.itemName

        initImage()

        initDiscountFlag()

        initPrices()

        initRelatedProducts()

        initFlags()

        initButtons()

        initClickListeners()

        initProductStatus(model.status)

        handlePackageOffer()
    }

    /**
     * The progress bar is shown first and hidden in both Glide callbacks. Both return false, so
     * Glide still places the loaded image, or the default_image error drawable, into the
     * ImageView.
     */
    private fun initImage() {
        visible(cartCellLayout.productImageProgressBar)
        cartCellLayout.productImageImageView?.let {
            GlideApp
                    .with(this)
                    .load(model.imageUrl)
                    .error(R.drawable.default_image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?,
                                                  target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            gone(cartCellLayout.productImageProgressBar)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            gone(cartCellLayout.productImageProgressBar)
                            return false
                        }

                    })
                    .into(it)
        }
    }

    /**
     * The old price and discount use invisible rather than gone, so they keep their space and the
     * row layout does not shift between discounted and full-price items.
     */
    private fun initPrices() {
        if (model.discounted) {
            cartCellLayout.productOldPriceTextView?.apply { visible(this) }
            cartCellLayout.discountTextView?.apply { visible(this) }
            // The strike-through flag is added with OR, so any paint flags already on the view are
            // kept.
            cartCellLayout.productOldPriceTextView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            cartCellLayout.productOldPriceTextView?.text = model.oldPrice
            cartCellLayout.discountTextView?.text = model.discount
        } else {
            cartCellLayout.productOldPriceTextView?.apply { invisible(this) }
            cartCellLayout.discountTextView?.apply { invisible(this) }
        }
        cartCellLayout.grossPriceTextView?.text = model.grossPrice
        cartCellLayout.netPriceTextView?.text = model.nettPrice
        cartCellLayout.vatValueTextView?.text = model.vatPercentage

        // A null grossPrice shows the missing_price string here, while grossPriceTextView above
        // just receives the null.
        cartCellLayout.productPriceTextView ?.text= model.grossPrice ?: resources.getString(R.string.missing_price)
        cartCellLayout.productPerUnitTextView?.text = model.unitPrice
        cartCellLayout.productQuantityTextView?.text = model.quantity
    }

    /**
     * Package offers and replacement products are handled the same way. In both cases the section
     * and its divider appear only when the model carries a relatedProductsModel, and NONE always
     * hides them.
     */
    private fun initRelatedProducts() {
        when (relatedProductsType) {
            RelatedProductsType.PACKAGE_OFFERS, RelatedProductsType.REPLACEMENT_PRODUCTS -> {
                model.relatedProductsModel?.let {
                    cartCellLayout.relatedProductsView?.bind(it)
                    visible(cartCellLayout.relatedProductsView)
                    visible(cartCellLayout.dividerView)
                } ?: run {
                    gone(cartCellLayout.relatedProductsView)
                    gone(cartCellLayout.dividerView)
                }
            }
            RelatedProductsType.NONE -> {
                gone(cartCellLayout.relatedProductsView)
                gone(cartCellLayout.dividerView)
            }
        }
    }

    private fun initDiscountFlag() {
        if (model.discounted) {
            visible(cartCellLayout.discountedFlagView)
            cartCellLayout.discountedFlagView?.bind(model.discountModel)
        } else {
            gone(cartCellLayout.discountedFlagView)
        }
    }
    /**
     * The container is emptied and hidden first so that rebinding does not stack flags from an
     * earlier model. It becomes visible again inside the loop.
     */
    private fun initFlags() {
        cartCellLayout.flagsLinearLayout?.removeAllViews()
        cartCellLayout.flagsLinearLayout?.let { invisible(it) }
        model.flags.forEach {flag ->
            val flatImageView = ImageView(context)

            // The color is stored without the hash sign, so a value like "FF0000" becomes
            // "#FF0000". Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            flag.color?.let { flatImageView.setBackgroundColor(Color.parseColor("#$it")) }

            val imageSize = resources.getDimension(R.dimen.flag_image_size).toInt()

            cartCellLayout.flagsLinearLayout?.let { visible(it) }
            val lp = LinearLayout.LayoutParams(imageSize, imageSize)
            lp.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
            lp.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()

            // An ImageView is added to the container only when the flag has an icon URL.
            flag.iconUrl?.let {
                val uri = Uri.parse(it)
                cartCellLayout.flagsLinearLayout?.addView(flatImageView, lp)
                GlideUtil.loadImage(context, uri, flatImageView)
            }
        }
    }

    /**
     * The button is reset first, and then either restarted or reset again depending on the model
     * flag. This way a row rebound while a removal is still pending keeps its spinner.
     */
    private fun initButtons() {
        cartCellLayout.removeButton?.reset()
        if (model.isRemoveButtonLoading) {
            cartCellLayout.removeButton?.isIconVisible = true
            cartCellLayout.removeButton?.startAnimation()
        } else {
            cartCellLayout.removeButton?.reset(false)
        }
    }

    /**
     * The when covers every listed ProductVariantStatus and maps each one to a drawable, a label
     * and a color.
     */
    private fun initProductStatus(status: ProductVariantStatus){
        when (status) {
            ProductVariantStatus.inactive -> setStatus(R.drawable.inactive_status, R.string.not_available, R.color.colorInactiveStatus)
            ProductVariantStatus.none -> setStatus(R.drawable.none_status, R.string.none, R.color.colorNoneStatus)
            ProductVariantStatus.inStock -> setStatus(R.drawable.in_stock_status, R.string.inStock, R.color.colorInStockStatus)
            ProductVariantStatus.preorder -> setStatus(R.drawable.pre_order_status, R.string.preorder, R.color.colorPreOrderStatus)
            ProductVariantStatus.orderOnly -> setStatus(R.drawable.order_only_status, R.string.orderOnly, R.color.colorOrderOnlyStatus)
            ProductVariantStatus.expired -> setStatus(R.drawable.expired_status, R.string.expired, R.color.colorExpiredStatus)
        }
    }

    /**
     * The same color resource tints the icon and colors the text. SRC_ATOP keeps the drawable's
     * alpha and replaces its color.
     */
    private fun setStatus(drawableId: Int, stringId: Int, colorId: Int) {
        cartCellLayout.statusImageView?.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null))
        cartCellLayout.statusImageView?.setColorFilter(ContextCompat.getColor(context, colorId),
                PorterDuff.Mode.SRC_ATOP)
        cartCellLayout.statusTextView?.text = resources.getString(stringId)
        cartCellLayout.statusTextView?.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
    }
    /**
     * Both handlers read the model at click time, so they use whichever model was bound most
     * recently.
     */
    private fun initClickListeners() {
        cartCellLayout.productImageImageView?.setOnClickListener {
            EventBus.getDefault().post(ProductSelectedEvent(model.itemId, model.variantId))
        }
        // The click starts the animation and sets isRemoveButtonLoading before posting the event,
        // so initButtons can restore the spinner if the row is rebound. When isRemoveAble is
        // false, the click does nothing.
        cartCellLayout.removeButton?.setOnClickListener {
            if (model.isRemoveAble) {
                cartCellLayout.removeButton.startAnimation()
                model.isRemoveButtonLoading = true
                EventBus.getDefault().post(RemoveCartItemClickedEvent(model.itemId, model.variantId))
            }
        }
    }
    /**
     * The marker is shown only when the model is part of a package and is gone otherwise.
     */
    private fun handlePackageOffer() {
        if (model.isItemInPackage) {
            cartCellLayout.packageOfferIndicatorImageView?.let { visible(it) }
        } else {
            cartCellLayout.packageOfferIndicatorImageView?.let { gone(it) }
        }
    }

    /**
     * The match is on itemId alone. Every bound view whose model has that item id stops its
     * animation and clears the loading flag, whatever its variant.
     */
    @Subscribe
    fun onCartItemRemoveErrorEvent(event: CartItemRemoveErrorEvent) {
        if (model.itemId == event.itemId){
            cartCellLayout.removeButton?.endAnimation()
            model.isRemoveButtonLoading = false
        }
    }
}
