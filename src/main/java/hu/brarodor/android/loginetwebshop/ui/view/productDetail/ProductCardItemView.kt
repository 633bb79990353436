/*
 * Renders one product card: bind copies a ProductCardItemModel into the child views reached
 * through ProductCardCellLayoutImpl and loads the images with Glide. It also wires click handlers
 * that either call the model's listener or post package-offer and wish-list events on the default
 * EventBus. The wish-list state comes from the model's LiveData, observed only while the view is
 * attached. Both bind and the attach callback remove the observer before adding it again. bind
 * must run before the view is attached, because onAttachedToWindow reads the lateinit model. The
 * model's loading flag lets a reattached card restore the button animation, and a matching
 * SpecialListOperationEndedEvent stops it.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.enumeration.ProductCardItemType
import hu.brarodor.android.loginetwebshop.event.productDetail.PackageOfferProductRemovedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.PackageOfferProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToWishListFromRecommendationEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromWishListFromRecommendationEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.SpecialListOperationEndedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductCardItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductCardItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ProductCardCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductCardItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    // Inflating with attachToParent true adds the card layout as this view's own children.
    private val binding = ViewProductCardItemBinding.inflate(LayoutInflater.from(context), this, true)

    // Assigned only in bind; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var model: ProductCardItemModel

    // A null LiveData value returns early, leaving the button as it was.
    private val addedToWishListObserver = Observer<Boolean> {
        updateWishListButtonState(it ?: return@Observer)
    }

    // Every child is reached through this helper as a nullable property, so each access uses ?.
    // and a missing child is silently skipped.
    private val productCardCellLayout = ProductCardCellLayoutImpl(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addObservers()
        // Restores the button animation from the model's loading flag, which may have been set
        // before the view was detached.
        startButtonAnimIfNeeded()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops LiveData updates from reaching a view that is no longer on screen.
        removeObservers()
    }

    private fun addObservers() {
        // Removing first keeps a single registration when this runs again for the same model; this
        // view serves as the LifecycleOwner.
        model.isAddedToWishListLiveData?.removeObserver(addedToWishListObserver)
        model.isAddedToWishListLiveData?.observe(this, addedToWishListObserver)
    }

    private fun removeObservers() {
        model.isAddedToWishListLiveData?.removeObserver(addedToWishListObserver)
    }

    private fun updateWishListButtonState(addedToWishList: Boolean) {
        productCardCellLayout.addToWishListButton?.isInvertedButtonNeeded = addedToWishList
    }

    fun bind(model: ProductCardItemModel) {
        with(binding) {
            // Unhooks the previous model's LiveData before the swap, so a rebound view no longer
            // reacts to the old item.
            if (this@ProductCardItemView::model.isInitialized) removeObservers()
            this@ProductCardItemView.model = model
            // When not yet attached, onAttachedToWindow adds the observers later.
            if (this@ProductCardItemView.isAttachedToWindow) addObservers()

            // Special offers get their own background and a padded product image
            if (model.isSpecialOffer) {
                productCardCellLayout.rootConstraintLayout?.setBackgroundResource(R.drawable.background_special_offer_item)

                // The border padding goes on the left, top and right only; the bottom stays 0.
                val productImageMargin = resources.getDimensionPixelSize(R.dimen.special_offer_border)
                productCardCellLayout.productImageView?.setPadding(productImageMargin, productImageMargin, productImageMargin, 0)
            } else {
                productCardCellLayout.rootConstraintLayout?.setBackgroundResource(R.drawable.background_product_card_item)
                // Padding is cleared explicitly because a view that showed a special offer can be
                // rebound to a normal item.
                productCardCellLayout.productImageView?.setPadding(0, 0, 0, 0)
            }

            // The overlay mirrors the model flag, which the click handler below toggles.
            if (model.isSelectedAsPackageOffer)
                showOverlay()
            else
                hideOverlay()

            // The spinner stays visible until one of the Glide listener callbacks hides it.
            productCardCellLayout.loadingProgressBar?.visible()

            GlideApp.with(this@ProductCardItemView)
                .load(model.image)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        productCardCellLayout.loadingProgressBar?.gone()
                        // Returning false lets Glide go on and show the error drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        productCardCellLayout.loadingProgressBar?.gone()
                        // Returning false lets Glide set the loaded drawable into the image view
                        // itself.
                        return false
                    }
                })
                .into(productImageView)

            // These helpers read this.model, which was already replaced above.
            initFlags()
            initDiscountFlag()
            initRatingBar(model.averageReviewSum)

            productCardCellLayout.productNameTextView?.text = model.name
            // The text is the localized label, a space, then the model's price string as given.
            productCardCellLayout.grossProductPriceTextView?.text = "${context.getString(R.string.gross_price)} ${model.grossPrice}"
            productCardCellLayout.nettProductPriceTextView?.text = "${context.getString(R.string.net_price)} ${model.nettPrice}"
            productCardCellLayout.productPriceTextView?.text = model.price

            if (model.showAddToFavouritesButton) {
                productCardCellLayout.addToWishListButton?.visible()
                // The button is reset first, then its inverted state is set from the current
                // LiveData value, with null treated as not added.
                productCardCellLayout.addToWishListButton?.reset(false)

                val addedToWishList = model.isAddedToWishListLiveData?.value ?: false
                updateWishListButtonState(addedToWishList)

                // A tap starts the spinner animation and marks the model as loading, so the state
                // survives detach and reattach. The animation ends in
                // onWishListOperationEndedEvent.
                productCardCellLayout.addToWishListButton?.setOnClickListener {
                    productCardCellLayout.addToWishListButton?.startAnimation()
                    model.isAddToWishListButtonLoading = true

                    // Read at click time rather than bind time, so it reflects the latest observed
                    // state.
                    val isAddedToWishList = model.isAddedToWishListLiveData?.value ?: false
                    if (isAddedToWishList) {
                        EventBus.getDefault().post(RemoveFromWishListFromRecommendationEvent(model.variantId))
                    } else {
                        EventBus.getDefault().post(AddToWishListFromRecommendationEvent(model.variantId))
                    }
                }
            } else {
                productCardCellLayout.addToWishListButton?.gone()
            }

            productCardCellLayout.rootConstraintLayout?.setOnClickListener {
                // The tap behaviour depends on the card type; NORMAL and PACKAGE_ITEM both open
                // the product through the listener.
                when (model.productCardItemType) {
                    ProductCardItemType.NORMAL -> {
                        model.productCollectionListener?.onProductSelected(model.itemId, model.variantId)
                    }

                    ProductCardItemType.ADD_TO_CART_AFTER_SELECT -> {
                        // Acts as a toggle: the first tap selects the item and posts its count as
                        // a Double, 0.0 when null, with the unit defaulting to db. The next tap
                        // deselects it and posts a removal event.
                        if (!model.isSelectedAsPackageOffer) {
                            model.isSelectedAsPackageOffer = true
                            showOverlay()
                            EventBus.getDefault().post(
                                PackageOfferProductSelectedEvent(
                                    model.itemId,
                                    model.variantId,
                                    model.count?.toDouble() ?: 0.0,
                                    model.unit ?: Unit.db
                                )
                            )
                        } else {
                            model.isSelectedAsPackageOffer = false
                            hideOverlay()
                            EventBus.getDefault().post(
                                PackageOfferProductRemovedEvent(
                                    model.itemId,
                                    model.variantId
                                )
                            )
                        }
                    }

                    ProductCardItemType.PACKAGE_ITEM -> {
                        model.productCollectionListener?.onProductSelected(model.itemId, model.variantId)
                    }
                }
            }
        }
    }

    // Runs on attach so a recycled view matches the model's pending wish-list request.
    private fun startButtonAnimIfNeeded() {
        if (model.isAddToWishListButtonLoading) {
            productCardCellLayout.addToWishListButton?.startAnimation()
        } else {
            productCardCellLayout.addToWishListButton?.endAnimation()
        }
    }

    private fun showOverlay() {
        productCardCellLayout.overlayConstraintLayout?.visible()
    }

    private fun hideOverlay() {
        productCardCellLayout.overlayConstraintLayout?.gone()
    }

    private fun initDiscountFlag() {
        with(binding) {
            if (model.isDiscounted) {
                productCardCellLayout.discountedFlagView?.visible()
                productCardCellLayout.discountedFlagView?.bind(model.discountModel)

                // OR-ing keeps the existing paint flags and adds the strike-through.
                productCardCellLayout.oldProductPriceTextView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                productCardCellLayout.oldProductPriceTextView?.text = model.oldPrice
                productCardCellLayout.oldProductPriceTextView?.visible()
            } else {
                productCardCellLayout.discountedFlagView?.gone()
                // Invisible rather than gone, so the old-price slot keeps occupying its space.
                productCardCellLayout.oldProductPriceTextView?.invisible()
            }
        }
    }

    private fun initFlags() {
        with(binding) {
            // Clears the flags from a previous bind; the container stays hidden unless at least
            // one flag exists.
            productCardCellLayout.flagsLinearLayout?.removeAllViews()
            productCardCellLayout.flagsLinearLayout?.gone()

            model.flags
                .forEach { flag ->
                    val flagsImageView = ImageView(context)
                    flag.color?.let {
                        // The colour is stored without the hash, so for example "FF0000" becomes
                        // "#FF0000"; parseColor throws IllegalArgumentException on a malformed
                        // value.
                        flagsImageView.setBackgroundColor(Color.parseColor("#$it"))
                    }
                    val flagSize = resources.getDimension(R.dimen.flag_image_size).toInt()
                    // The container is shown for any flag, even one whose iconUrl is null and adds
                    // no image.
                    productCardCellLayout.flagsLinearLayout?.visible()
                    val layoutParams = LinearLayout.LayoutParams(flagSize, flagSize)
                    layoutParams.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
                    layoutParams.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()
                    // Only flags with an icon URL get an ImageView added to the row.
                    flag.iconUrl?.let {
                        val uri = Uri.parse(it)
                        productCardCellLayout.flagsLinearLayout?.addView(flagsImageView, layoutParams)
                        GlideUtil.loadImage(context, uri, flagsImageView)
                    }
                }
        }
    }

    private fun initRatingBar(averageReviewSum: Float?) {
        with(binding) {
            averageReviewSum.let {
                // A null or zero average counts as having no reviews, and the bar is hidden while
                // keeping its space.
                if ((it ?: 0f) > 0f) {
                    productCardCellLayout.productRatingBar?.visible()
                    productCardCellLayout.productRatingBar?.rating = averageReviewSum ?: 0f
                } else {
                    productCardCellLayout.productRatingBar?.invisible()
                }
            }
        }
    }

    // EventBus delivers this only to registered subscribers; each card receives every such event.
    @Subscribe
    fun onWishListOperationEndedEvent(event: SpecialListOperationEndedEvent) {
        // Only the card whose variant matches stops its animation; the other cards ignore the
        // event.
        if (event.variantId == model.variantId) {
            productCardCellLayout.addToWishListButton?.endAnimation()
        }
    }
}
