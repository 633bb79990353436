/*
 * Displays one product card in a carousel, choosing a horizontal or vertical layout at
 * construction and filling it from a CarouselCellItemModel in bind. Views are reached through
 * CarouselItemCellLayoutImpl, whose members are nullable, so each field is updated only if the
 * chosen layout provides it. bind stores the model first, because initDiscountFlag and initFlags
 * read the lateinit property rather than a parameter. Clicks on the root frame report the item and
 * variant ids to the model's listener.
 */
package hu.brarodor.android.loginetwebshop.ui.view.carousel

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
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.CarouselItemCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil

class CarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    cellType : CarouselItemType =  CarouselItemType.HORIZONTAL
) : BaseView(context, attrs,defStyleAttr) {

    /**
     * Set at the start of each bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model : CarouselCellItemModel

    init {
        when(cellType){
            CarouselItemType.HORIZONTAL ->{
                View.inflate(context, R.layout.view_carousel_horizontal_item, this)
            }
            CarouselItemType.VERTICAL ->{
                View.inflate(context, R.layout.view_carousel_vertical_item, this)
            }
        }
    }

    /**
     * Declared after the init block, so it receives this view only after the selected layout has
     * been inflated into it.
     */
    private val layout = CarouselItemCellLayoutImpl(this)

    /* BIND */
    fun bind(model: CarouselCellItemModel) {

        this.model = model

        if(model.isSpecialOffer){

            layout.containerConstraintLayout?.setBackgroundResource(R.drawable.background_special_offer_item)

            // A special-offer card pads the image on the left, top and right by the border size
            // and leaves the bottom at 0. The else branch resets all four sides, so a rebind
            // clears the padding.
            val padding = resources.getDimensionPixelSize(R.dimen.special_offer_border)
            layout.productImageView?.setPadding(padding,padding,padding,0)
        }
        else{

            layout.containerConstraintLayout?.setBackgroundResource(R.drawable.background_product_card_item)

            layout.productImageView?.setPadding(0,0,0,0)
        }

        layout.productImageView?.let{ productImage ->

            layout.productImageProgressBar?.visible()

            GlideApp.with(this)
                .load(model.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {

                    // Inside these callbacks, model is Glide's request model parameter and shadows
                    // the card's model. Returning false lets Glide still put the loaded image or
                    // the error drawable into the target, so the listener only hides the progress
                    // bar.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {

                        layout.productImageProgressBar?.gone()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

                        layout.productImageProgressBar?.gone()
                        return false
                    }
                })
                .into(productImage)
        }

        /* RATING BAR */
        if(model.rating > 0f){
            // Only a positive rating shows the bar; a rating of 0 or below makes it invisible.
            layout.ratingBarProduct?.visible()
            layout.ratingBarProduct?.rating = model.rating
        }
        else{
            layout.ratingBarProduct?.invisible()
        }

        /* PRODUCT FLAGS */
        initDiscountFlag()
        // initDiscountFlag runs before the old-price block below, so the later assignments in bind
        // decide the final old-price text and visibility.
        initFlags()

        /* PRODUCT NAME */
        layout.productNameTextView?.text = model.name

        /* PRODUCT PRICE */
        layout.productPriceTextView?.text = model.price

        /* NETT PRICE */
        layout.nettProductPriceTextView?.let{

            // Joins the localized label and the value with a space. For example, a label of "Net:"
            // and a nettPrice of "100" give "Net: 100".
            it.text = "${context.getString(R.string.net_price)} ${model.nettPrice}"
        }

        /* GROSS PRICE */
        layout.grossProductPriceTextView?.let{

            it.text = "${context.getString(R.string.gross_price)} ${model.grossPrice}"
        }

        /* OLD PRODUCT PRICE & DISCOUNT */

        if(model.isDiscounted){

            // The strike-through bit is OR-ed into the existing flags, so other paint flags are
            // kept.
            layout.oldProductPriceTextView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            layout.oldProductPriceTextView?.visible()

            layout.discountTextView?.visible()

            layout.oldProductPriceTextView?.text = model.oldPrice
            layout.discountTextView?.text = model.discountValue
        }
        else{
            layout.oldProductPriceTextView?.invisible()
            layout.discountTextView?.invisible()
        }


        // The listener is replaced on every bind and captures this bind's model. If
        // productCollectionListener is null, a click does nothing.
        layout.rootFrameLayout?.setOnClickListener{

            /* Selected Callback */
            model.productCollectionListener?.onProductSelected(model.itemId,model.variantId)

        }
    }

    private fun initDiscountFlag() {


        if(model.isDiscounted){

            layout.discountedFlagView?.visible()
            layout.discountedFlagView?.bind(model.discountModel)
            layout.oldProductPriceTextView?.visible()
            layout.oldProductPriceTextView?.text = model.oldPrice
        }
        else{
            layout.discountedFlagView?.gone()
            layout.oldProductPriceTextView?.invisible()
        }
    }

    private fun initFlags() {

        // Clearing first stops flags from an earlier bind from piling up. The row stays gone if
        // the model has no flags.
        layout.flagsLinearLayout?.removeAllViews()
        layout.flagsLinearLayout?.gone()
        model.flags.forEach{flag: Flag ->

            /* Flag Image */
            val flagImage = ImageView(context)
            // The color is prefixed with "#" before parsing, so "FF0000" becomes "#FF0000".
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            flag.color?.let{ color ->

                flagImage.setBackgroundColor(Color.parseColor("#$color"))
            }

            /* Flag Layout Parameters */
            val flagParams = resources.getDimension(R.dimen.flag_image_size).toInt()

            // The row is shown for any flag, but only flags with an iconUrl get an image view
            // added.
            layout.flagsLinearLayout?.visible()

            /* Load image */
            flag.iconUrl?.let{ url ->

                var params = LinearLayout.LayoutParams(flagParams,flagParams)
                // getDimension returns pixels as a float, and toInt truncates it, so 8.75 becomes
                // 8.
                params.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
                params.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()

                val imageUri = Uri.parse(url)
                layout.flagsLinearLayout?.addView(flagImage,params)
                GlideUtil.loadImage(context,imageUri,flagImage)
            }
        }
    }
}
