/*
 * Shows one cart row from a ModifyCartItemModel and lets the user change its amount, switch the
 * displayed unit, open the product or remove it. bind() must run first: it stores the model and
 * unit, turns the cart amount into a step count, and then fills the name, image, unit switcher,
 * flags, prices, discount flag, related products and package marker. The click handlers and the
 * unit switcher change the shared count and selectedUnit fields, redraw the price and quantity
 * texts, and post events on the default EventBus. Any subscriber to those events does the cart
 * update, not this view.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.event.CountChangedEvent
import hu.brarodor.android.loginetwebshop.event.ProductRemoveEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SelectedUnitChangedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.cart.ModifyCartItemModel
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ModifyCartCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView.UnitSwitcherViewType
import hu.brarodor.android.loginetwebshop.util.extension.toString
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

import org.greenrobot.eventbus.EventBus

class ModifyCartItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Set only by bind(). A click handler or updateCountText that runs before bind() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemModel: ModifyCartItemModel
    /**
     * Starts as the model's unit and changes only through the unit switcher. It affects the
     * quantity text and SelectedUnitChangedEvent, but never count or the prices.
     */
    private lateinit var selectedUnit: Unit

    /**
     * Holds a number of quantity steps, not the cart amount; the amount is always count *
     * quantityStepSize. The buttons keep it between 1 and maxQuantityChoices, but correctCount
     * assigns it without that check.
     */
    private var count: Int = 1

    /**
     * Shared by the image and the name, so a click on either one posts the same
     * ProductSelectedEvent. The lambda reads itemModel only when it is clicked.
     */
    private val listener = OnClickListener {
        EventBus.getDefault().post(
            ProductSelectedEvent(itemModel.itemId, itemModel.variantId)
        )
    }
    /**
     * Read once, when the view is built. A type other than the three handled in
     * initRelatedProducts leaves the related views in their layout state.
     */
    private val relatedProductsType = ConfigurationManager.getCartConfiguration().relatedProductsType

    init {
        inflate(context, R.layout.view_modify_cart_item, this)
    }
    /**
     * Declared after the init block because initializers run in source order. This way the layout
     * is already inflated into this view when ModifyCartCellLayoutImpl receives it.
     */
    private val modifyCartCellLayout = ModifyCartCellLayoutImpl(this)

    // Converts the amount in the cart into a number of quantity steps
    private fun correctCount() {
        val count = itemModel.addedToCartCount
        // Example: addedToCartCount 2.5 with quantityStepSize 0.5 gives 5.0, so count becomes 5.
        // toInt() drops any fraction left after roundAfterOperation.
        this.count = (count / itemModel.quantityStepSize).roundAfterOperation().toInt()
    }

    fun bind(modifyCartItemModel: ModifyCartItemModel) {
        this.itemModel = modifyCartItemModel
        this.selectedUnit = modifyCartItemModel.unit

        // Must come before updateCountText and initPrices, because both of them read count.
        correctCount()
        updateCountText(count, selectedUnit)

        modifyCartCellLayout.productNameTextView?.text = modifyCartItemModel.name

        initImage(modifyCartItemModel.imageSrc)
        initUnitSwitcher(modifyCartItemModel.unit, modifyCartItemModel.isConvertible)
        initFlags()
        initPrices()
        initClickListeners()
        initDiscountFlag()
        initRelatedProducts()
        handlePackageOffer()
    }

    private fun initRelatedProducts() {
        // The else branch changes nothing, so the related view and divider keep their earlier
        // visibility.
        when (relatedProductsType) {
            RelatedProductsType.PACKAGE_OFFERS, RelatedProductsType.REPLACEMENT_PRODUCTS -> {
                val relatedProductsModel = itemModel.relatedProductsModel
                if (relatedProductsModel != null) {
                    modifyCartCellLayout.relatedProductsView?.bind(relatedProductsModel)
                    modifyCartCellLayout.relatedProductsView?.visible()
                    modifyCartCellLayout.dividerReplacementProductTop?.visible()
                } else {
                    modifyCartCellLayout.relatedProductsView?.gone()
                    modifyCartCellLayout.dividerReplacementProductTop?.gone()
                }
            }
            RelatedProductsType.NONE -> {
                modifyCartCellLayout.relatedProductsView?.gone()
                modifyCartCellLayout.dividerReplacementProductTop?.gone()
            }
            else -> {
            }
        }
    }

    private fun initDiscountFlag() {
        // initPrices sets the same view's visibility under the same condition, so both calls
        // agree.
        if (itemModel.discounted) {
            modifyCartCellLayout.discountedFlagView?.visible()
            modifyCartCellLayout.discountedFlagView?.bind(itemModel.discountModel)
        } else {
            modifyCartCellLayout.discountedFlagView?.gone()
        }
    }

    private fun initImage(imageUrl: String?) {
        // The spinner stays visible until either listener callback hides it. Returning false lets
        // Glide put the loaded image or the error drawable into the target itself.
        this.modifyCartCellLayout.productImageProgressBar?.visible()
        this.modifyCartCellLayout.productImageView?.let {
            GlideApp.with(this).load(imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        modifyCartCellLayout.productImageProgressBar?.gone()
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable?, model: Any?, target: Target<Drawable>?,
                        dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        modifyCartCellLayout.productImageProgressBar?.gone()
                        return false
                    }
                }).into(it)
        }
    }

    private fun initFlags() {
        // Clearing first stops a second bind() from stacking old icons. The container stays
        // invisible, keeping its space, until the list has at least one flag, even one without an
        // icon.
        modifyCartCellLayout.flagsLinearLayout?.removeAllViews()
        modifyCartCellLayout.flagsLinearLayout?.invisible()
        val flags = itemModel.flags
        for (flag: Flag in flags) {
            val imageView = ImageView(context)
            if (flag.color != null) {
                // The stored colour gets a "#" prefix. Color.parseColor throws
                // IllegalArgumentException if the result is not a valid colour string.
                imageView.setBackgroundColor(Color.parseColor("#" + flag.color.toString()))
            }

            val dimen = resources.getDimension(R.dimen.flag_image_size).toInt()
            modifyCartCellLayout.flagsLinearLayout?.visible()
            val layoutParams = LinearLayout.LayoutParams(dimen, dimen)
            layoutParams.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
            layoutParams.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()

            // Only flags with an iconUrl are added to the container; a flag that has only a colour
            // is never shown.
            if (flag.iconUrl != null) {
                val uri = Uri.parse(flag.iconUrl)
                modifyCartCellLayout.flagsLinearLayout?.addView(imageView, layoutParams)
                GlideUtil.loadImage(context, uri, imageView)
            }
        }
    }

    private fun initUnitSwitcher(unit: Unit, convertible: Boolean) {
        if (convertible) {
            modifyCartCellLayout.unitSwitcher?.visible()
            // Each switch sets selectedUnit, posts the change and redraws the quantity text. count
            // and the prices stay the same, because the unit only changes how the amount is
            // displayed.
            modifyCartCellLayout.unitSwitcher?.setController { type ->
                when (type) {
                    UnitSwitcherViewType.QUANTITY -> selectedUnit = Unit.db
                    UnitSwitcherViewType.WEIGHT -> selectedUnit = Unit.kg
                    else -> {}
                }
                EventBus.getDefault().post(SelectedUnitChangedEvent(itemModel.variantId, selectedUnit))
                updateCountText(count, selectedUnit)
            }
            // Sets the starting state from the model's unit; any other unit leaves the switcher's
            // state as it is.
            if (unit == Unit.kg) {
                modifyCartCellLayout.unitSwitcher?.changeState(UnitSwitcherViewType.WEIGHT)
            } else if (unit == Unit.db) {
                modifyCartCellLayout.unitSwitcher?.changeState(UnitSwitcherViewType.QUANTITY)
            }
        } else {
            modifyCartCellLayout.unitSwitcher?.gone()
        }
    }

    private fun initPrices() {
        if (itemModel.discounted) {
            modifyCartCellLayout.discountedFlagView?.visible()
            modifyCartCellLayout.productOldPriceTextView?.visible()
            modifyCartCellLayout.discountTextView?.visible()
            // The strike-through bit is ORed into the existing paint flags. The else branch hides
            // the text but does not clear the bit.
            modifyCartCellLayout.productOldPriceTextView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        } else {
            modifyCartCellLayout.discountedFlagView?.gone()
            modifyCartCellLayout.productOldPriceTextView?.gone()
            modifyCartCellLayout.discountTextView?.gone()
        }

        modifyCartCellLayout.vatValueTextView?.text = itemModel.vatPercentage
        modifyCartCellLayout.productPricePerUnitTextView?.text = itemModel.productPricePerUnit
        updateProductPrice(count)
    }

    private fun handlePackageOffer() {
        if (itemModel.isItemInPackage) {
            modifyCartCellLayout.packageOfferIndicatorImageView?.visible()
        } else {
            modifyCartCellLayout.packageOfferIndicatorImageView?.gone()
        }
    }

    /**
     * Each price is the model value times count, for example grossPrice 1200 and count 3 give
     * 3600. The product price and gross price texts show the same figure.
     */
    private fun updateProductPrice(count: Int) {
        if (itemModel.discounted) {
            modifyCartCellLayout.productOldPriceTextView?.text = formattedPriceString(
                (itemModel.oldPrice * count), itemModel.currency
            )
            modifyCartCellLayout.discountTextView?.text = "-" + formattedPriceString(
                (itemModel.discount * count), itemModel.currency
            )
        }
        modifyCartCellLayout.productPriceTextView?.text = formattedPriceString(
            (itemModel.grossPrice * count), itemModel.currency
        )
        modifyCartCellLayout.grossPriceTextView?.text = formattedPriceString(
            (itemModel.grossPrice * count), itemModel.currency
        )
        modifyCartCellLayout.netPriceTextView?.text = formattedPriceString(
            (itemModel.nettPrice * count), itemModel.currency
        )
    }

    private fun formattedPriceString(value: Double, currency: String): String {
        // The currency follows after one space, for example 3600.0 with "Ft" becomes the
        // locale-formatted number, then " Ft".
        return value.roundAfterOperation().formatAccordingLocale() + " " + currency
    }

    private fun initClickListeners() {
        modifyCartCellLayout.productImageView?.setOnClickListener(listener)
        modifyCartCellLayout.productNameTextView?.setOnClickListener(listener)

        modifyCartCellLayout.increaseImageButton?.setOnClickListener {
            // The count stops at maxQuantityChoices. The event carries the real amount: with step
            // 0.5, raising count from 4 to 5 posts 2.5.
            if (count < itemModel.maxQuantityChoices) {
                count += 1
                updateProductPrice(count)
                val amount: Double = (count * itemModel.quantityStepSize).roundAfterOperation()
                EventBus.getDefault().post(CountChangedEvent(itemModel.variantId, amount))
                updateCountText(count, selectedUnit)
            }
        }
        modifyCartCellLayout.decreaseImageButton?.setOnClickListener {
            // The count never goes below one step; taking the item out completely goes through
            // removeButton.
            if (count > 1) {
                count -= 1
                updateProductPrice(count)
                val amount: Double = (count * itemModel.quantityStepSize).roundAfterOperation()
                EventBus.getDefault().post(CountChangedEvent(itemModel.variantId, amount))
                updateCountText(count, selectedUnit)
            }
        }
        modifyCartCellLayout.removeButton?.setOnClickListener {
            // Posts the current amount only. count and the view are left unchanged for the event
            // subscriber to handle.
            val amount: Double = (count * itemModel.quantityStepSize).roundAfterOperation()
            EventBus.getDefault().post(ProductRemoveEvent(itemModel.variantId, amount))
        }
    }

    private fun updateCountText(count: Int, unit: Unit) {
        // In db units of a convertible item, the step amount is divided by weightPerPieceRatio.
        // Example: 3 steps of 0.5 give 1.5, and a ratio of 0.5 shows 3.0. Every other case shows
        // the amount itself.
        val amountCount = (count * itemModel.quantityStepSize)

        val amount = if (itemModel.isConvertible && unit == Unit.db) {
            amountCount / itemModel.weightPerPieceRatio
        } else {
            amountCount
        }
        modifyCartCellLayout.productQuantityTextView?.text =
            amount.roundAfterOperation().formatToString() + " " + unit.toString(resources)
    }
}
