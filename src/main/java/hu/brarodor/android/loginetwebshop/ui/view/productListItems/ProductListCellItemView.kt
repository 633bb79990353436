/*
 * Renders one product cell in a product list, picking one of five layouts from the configured list
 * type and filling it from a ProductListCellItemModel passed to bind. bind stores the model,
 * resets the chosen quantity and unit, then runs a fixed series of init steps that set texts,
 * images, flags, status, unit switcher and button states through the ProductListCellLayoutImpl
 * view accessors. While attached, the view observes the model's addedToCartCount LiveData and
 * refreshes the add-to-cart button, its enabled state and the on-cart label whenever it changes.
 * User actions leave the view as EventBus events or a NavigationManager call, and an
 * AddToCartFinishedEvent for the same variant stops the button's loading animation. bind must run
 * before the view is attached, because the attach and detach hooks read the model.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productListItems

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType
import hu.brarodor.android.loginetwebshop.enumeration.ProductListType
import hu.brarodor.android.loginetwebshop.event.AddToCartEvent
import hu.brarodor.android.loginetwebshop.event.AddToCartFinishedEvent
import hu.brarodor.android.loginetwebshop.event.AddToCompareListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToShoppingListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.ChangePostCodeEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.event.RemoveFromStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.wishList.AddToWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.wishList.RemoveFromWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ProductListCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView
import hu.brarodor.android.loginetwebshop.util.extension.toString
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Quantities are tracked as count, a whole number of quantityStepSize increments, and are
 * converted to measure units only for display and for the add-to-cart amount.
 */
class ProductListCellItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    /**
     * Set only by bind; every other method reads it, so calling any of them, including the attach
     * hook, before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var itemModel: ProductListCellItemModel
    /**
     * Unit used for the quantity text, the cart label and the AddToCartEvent; it starts as the
     * model's unit on each bind and changes only through the unit switcher callback.
     */
    private lateinit var selectedUnit: Unit
    private lateinit var productListCellLayout: ProductListCellLayoutImpl

    /**
     * Number of quantityStepSize increments the user has picked; the decrease button keeps it at 1
     * or more, and it is reset to 1 on bind and after every cart count change.
     */
    private var count: Int = 1

    init {
        // Inflates exactly one layout into this view according to the configured productListType,
        // before any model is bound. Every accessor on productListCellLayout is used with ?., so a
        // view that comes back null simply skips that step.
        when (ConfigurationManager.getProductListConfiguration().productListType) {
            ProductListType.simple -> inflate(context, R.layout.view_product_list_simple_item, this)
            ProductListType.complex -> inflate(context, R.layout.view_product_list_complex_item, this)
            ProductListType.labeled -> inflate(context, R.layout.view_product_list_labeled_item, this)
            ProductListType.card -> inflate(context, R.layout.view_product_list_card_item, this)
            ProductListType.big -> inflate(context, R.layout.view_product_list_big_item, this)
        }
        // Created after inflation, so the layout wrapper is built over the children that were just
        // inflated.
        productListCellLayout = ProductListCellLayoutImpl(this)
    }

    /**
     * Properties initialize in declaration order, so this observer and the listener field exist
     * only after the init block has run, and the init block must not use them. A null value is
     * ignored; otherwise the button state and the cart label are refreshed, and count drops back
     * to 1 with its text redrawn.
     */
    private val addedToCartCountObserver = Observer<Double> { addedToCartCount ->
        addedToCartCount?.let {
            updateCartRelatedEntities(it)
            count = 1
            updateCountText(count, selectedUnit)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observation is tied to attachment: the observer is added here and removed on detach, so
        // a view that is attached again doesn't register twice.
        itemModel.addedToCartCount.observe(this, addedToCartCountObserver)

        // A model that is no longer loading stops any animation still running from an earlier
        // add-to-cart click.
        if (!itemModel.isAddToCartLoading) productListCellLayout.addToCartButton?.endAnimation()
        // Applies the current cart count right away instead of waiting for the next change.
        itemModel.addedToCartCount.value?.let(this::updateCartRelatedEntities)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same observer instance added in onAttachedToWindow, which is why it is held
        // in a field rather than created inline.
        itemModel.addedToCartCount.removeObserver(addedToCartCountObserver)
    }

    /**
     * Fills the cell from a model and may be called again with another model. count and
     * selectedUnit are reset first because initCountIndicator, initUnitSwitcher and the click
     * handlers read them.
     */
    fun bind(itemModel: ProductListCellItemModel) {
        this.itemModel = itemModel

        selectedUnit = itemModel.unit
        count = 1

        initName()
        initImage()
        initDiscountFlagImageView()
        initFlags()
        // initPrices runs after initDiscountFlagImageView and sets discountedFlagView visibility
        // again, so for a non-discounted model the flag ends invisible rather than gone.
        initPrices()
        initCountIndicator()
        initSku()
        initRatingBar()
        initPackageCount()
        initUnitSwitcher()
        initProductStatus()
        initAddToCartButton()
        initMoreButton()
        handlePackageOffer()
        handleSpacialOffer()
        initClickListeners()
        // Sets the on-cart label once more after initUnitSwitcher, using the freshly reset
        // selectedUnit.
        itemModel.addedToCartCount.value?.let { setProductCountOnCartLabel(it) }
    }

    private fun initName() {
        productListCellLayout.productNameTextView?.text = itemModel.name
    }

    /**
     * Shows the progress bar, then loads imageUrl with Glide, falling back to default_image on
     * error. Both listener callbacks only hide the progress bar and return false, so Glide still
     * places the loaded or error drawable into the image view.
     */
    private fun initImage() {
        productListCellLayout.productImageProgressBar?.visible()
        productListCellLayout.productImageView?.let {
            GlideApp.with(this)
                .load(itemModel.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        productListCellLayout.productImageProgressBar?.gone()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        productListCellLayout.productImageProgressBar?.gone()
                        return false
                    }
                })
                .into(it)
        }
    }

    private fun initDiscountFlagImageView() {
        if (itemModel.isDiscounted) {
            productListCellLayout.discountedFlagView?.visible()
            productListCellLayout.discountedFlagView?.bind(itemModel.discountIndicatorModel)
        } else {
            productListCellLayout.discountedFlagView?.gone()
        }
    }

    private fun initFlags() {
        // Old flag views are removed first so a cell bound again doesn't keep the previous model's
        // flags; the container stays invisible when the model has no flags.
        productListCellLayout.flagsLinearLayout?.removeAllViews()

        productListCellLayout.flagsLinearLayout?.invisible()
        for (flag in itemModel.flags) {
            val imageView = ImageView(context)
            flag.color?.let {
                // The color string is prefixed with # and passed to Color.parseColor, which throws
                // IllegalArgumentException for a value it can't parse.
                imageView.setBackgroundColor(Color.parseColor("#$it"))
            }

            val imageSize = resources.getDimension(R.dimen.flag_image_size).toInt()
            // The container becomes visible as soon as the model has any flag, even one without an
            // iconUrl.
            productListCellLayout.flagsLinearLayout?.visible()

            val layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
            }
            layoutParams.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()

            // Only flags with an iconUrl get an image view added; a flag with just a color is not
            // added to the container.
            flag.iconUrl?.let {
                val imageUri = Uri.parse(it)
                productListCellLayout.flagsLinearLayout?.addView(imageView, layoutParams)
                GlideUtil.loadImage(context, imageUri, imageView)
            }
        }
    }

    /**
     * Discounted models show the struck-through old price and the discount texts; otherwise those
     * views become invisible and keep their space.
     */
    private fun initPrices() {
        productListCellLayout.productPriceTextView?.text = itemModel.price
        if (itemModel.isDiscounted) {
            productListCellLayout.oldPriceLabelTextView?.visible()
            productListCellLayout.oldProductPriceTextView?.let {
                // ORs in the strike-through flag instead of replacing paintFlags, so any other
                // paint flags already on the text view are kept.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.text = itemModel.oldPrice
                it.visible()
            }

            productListCellLayout.discountedFlagView?.visible()
            productListCellLayout.discountTextView?.visible()
            productListCellLayout.discountLabelTextView?.visible()
            productListCellLayout.discountTextView?.text = itemModel.discount

        } else {
            productListCellLayout.oldPriceLabelTextView?.invisible()
            productListCellLayout.oldProductPriceTextView?.invisible()
            productListCellLayout.discountTextView?.invisible()
            productListCellLayout.discountLabelTextView?.invisible()
            productListCellLayout.discountedFlagView?.invisible()
        }
        productListCellLayout.productPricePerUnitTextView?.text = itemModel.pricePerUnit
        // A null alternativePrice hides its view with invisible, so the row keeps its height.
        if (itemModel.alternativePrice != null) {
            productListCellLayout.productAdditionalPriceTextView?.visible()
            productListCellLayout.productAdditionalPriceTextView?.text = itemModel.alternativePrice
        } else {
            productListCellLayout.productAdditionalPriceTextView?.invisible()
        }
        initNetAndGrossPrices()
    }

    private fun initNetAndGrossPrices() {
        productListCellLayout.grossPriceTextView?.text = itemModel.grossPrice
        productListCellLayout.netPriceTextView?.text = itemModel.nettPrice
        productListCellLayout.vatValueTextView?.text = itemModel.vatPercentage
    }

    /**
     * Shows a single step in the selected unit, for example step 0.5 as 0.5 plus the unit text;
     * unlike updateCountText it applies no weightPerPieceRatio conversion.
     */
    private fun initCountIndicator() {
        productListCellLayout.productQuantityTextView?.text =
            "${itemModel.quantityStepSize.formatToString()} ${selectedUnit.toString(resources)}"
    }

    private fun initSku() {
        productListCellLayout.skuTextView?.text = itemModel.sku
    }

    private fun initRatingBar() {
        // A null averageReviewSum leaves the rating bar as it was; only a positive value shows it,
        // and zero or less hides it with invisible.
        itemModel.averageReviewSum?.let { averageReviewSum ->
            if (averageReviewSum > 0F) {
                productListCellLayout.productRatingBar?.visible()
                productListCellLayout.productRatingBar?.rating = averageReviewSum.toFloat()
            } else {
                productListCellLayout.productRatingBar?.invisible()
            }
        }
    }

    private fun initPackageCount() {
        // Unlike the price views, a missing packageCount removes both package views with gone.
        if (itemModel.packageCount != null) {
            productListCellLayout.packageCountLabelTextView?.visible()
            productListCellLayout.packageCountTextView?.visible()
            productListCellLayout.packageCountTextView?.text = itemModel.packageCount
        } else {
            productListCellLayout.packageCountLabelTextView?.gone()
            productListCellLayout.packageCountTextView?.gone()
        }
    }

    /**
     * For convertible products the switcher callback sets selectedUnit to Unit.db for QUANTITY and
     * Unit.kg for WEIGHT, then redraws the quantity text and the cart label. count itself is kept,
     * so only its display changes.
     */
    private fun initUnitSwitcher() {
        if (itemModel.isConvertible) {
            productListCellLayout.unitSwitcher?.visible()
            productListCellLayout.unitSwitcher?.setController {
                when (it) {
                    ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY -> selectedUnit = Unit.db
                    ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT -> selectedUnit = Unit.kg
                    else -> {}
                }
                updateCountText(count, selectedUnit)
                itemModel.addedToCartCount.value?.let { setProductCountOnCartLabel(it) }
            }

            // The switcher starts in the state that matches the model's unit; any other unit
            // leaves its state untouched.
            if (itemModel.unit == Unit.kg) {
                productListCellLayout.unitSwitcher?.changeState(ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT)
            } else if (itemModel.unit == Unit.db) {
                productListCellLayout.unitSwitcher?.changeState(ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY)
            }
        } else {
            productListCellLayout.unitSwitcher?.invisible()
        }
    }

    /**
     * Each status maps to one icon, one label and one color; setStatus applies that same color to
     * both icon and text.
     */
    private fun initProductStatus() {
        when (itemModel.status) {
            ProductVariantStatus.inactive
            -> setStatus(R.drawable.inactive_status, R.string.not_available, R.color.colorInactiveStatus)
            ProductVariantStatus.none
            -> setStatus(R.drawable.none_status, R.string.none, R.color.colorNoneStatus)
            ProductVariantStatus.inStock
            -> setStatus(R.drawable.in_stock_status, R.string.inStock, R.color.colorInStockStatus)
            ProductVariantStatus.preorder
            -> setStatus(R.drawable.pre_order_status, R.string.preorder, R.color.colorPreOrderStatus)
            ProductVariantStatus.orderOnly
            -> setStatus(R.drawable.order_only_status, R.string.orderOnly, R.color.colorOrderOnlyStatus)
            ProductVariantStatus.expired
            -> setStatus(R.drawable.expired_status, R.string.expired, R.color.colorExpiredStatus)
        }
    }

    private fun setStatus(drawableId: Int, stringId: Int, colorId: Int) {
        productListCellLayout.statusImageView?.setImageDrawable(
            ResourcesCompat.getDrawable(resources, drawableId, null)
        )
        // SRC_ATOP tints only the icon's opaque pixels, so the status drawable keeps its shape but
        // takes the status color.
        productListCellLayout.statusImageView?.setColorFilter(
            ContextCompat.getColor(context, colorId),
            PorterDuff.Mode.SRC_ATOP
        )
        productListCellLayout.statusTextView?.let {
            it.text = resources.getString(stringId)
            it.setTextColor(ResourcesCompat.getColor(resources, colorId, null))
        }
    }

    /**
     * Visibility, the on-cart state and the enabled state are set only when addedToCartCount
     * already has a value; with a null value those parts keep whatever a previous bind left.
     */
    private fun initAddToCartButton() {

        itemModel.addedToCartCount.value?.let { addedToCartCount ->
            initAddToCartButtonState(isProductOnCart = addedToCartCount > 0)

            disableAddToCartButtonIfNeeded(
                productCountOnCart = addedToCartCount,
                maxQuantityChoices = itemModel.maxQuantityChoices,
                quantityStepSize = itemModel.quantityStepSize
            )
        }

        // A model still marked loading restarts the animation, so a cell bound again while its
        // request runs keeps showing progress until onAddToCartFinishedEvent ends it.
        if (itemModel.isAddToCartLoading) {
            productListCellLayout.addToCartButton?.isIconVisible = true
            productListCellLayout.addToCartButton?.startAnimation()
        } else
            productListCellLayout.addToCartButton?.reset(false)

        productListCellLayout.addToCartButton?.setOnClickListener {
            // The action depends on availability at click time: available sends an AddToCartEvent,
            // notAvailableOnline opens the stores screen for itemId, undecidable and unavailable
            // post a ChangePostCodeEvent, and any other state does nothing.
            when (itemModel.productCartRelatedAvailability) {
                AddToCartButtonState.available -> {
                    productListCellLayout.addToCartButton?.startAnimation()
                    // Marks the model loading before posting, so a rebind during the request
                    // restarts the animation in initAddToCartButton.
                    itemModel.isAddToCartLoading = true
                    // The amount sent is count times quantityStepSize, for example count 3 with
                    // step 0.5 sends 1.5, together with selectedUnit.
                    EventBus.getDefault().post(
                        AddToCartEvent(
                            itemModel.variantId,
                            determineCountForAddToCart(count, itemModel.quantityStepSize),
                            selectedUnit
                        )
                    )
                }
                AddToCartButtonState.notAvailableOnline -> {
                    NavigationManager.navigateToStoresFragment(itemModel.itemId)
                }
                AddToCartButtonState.undecidable,
                AddToCartButtonState.unavailable -> {
                    EventBus.getDefault().post(
                        ChangePostCodeEvent()
                    )
                }
                else -> {} //Nothing to do
            }
        }
    }

    private fun initMoreButton() {
        // The click reads the wish list and stock reminder flags from the model at click time, so
        // the menu reflects the model's current state rather than its state at bind.
        if (itemModel.isMoreButtonNeeded) {
            productListCellLayout.moreImageView?.visible()
            productListCellLayout.moreImageView?.setOnClickListener {
                val itemId = itemModel.itemId
                val variantId = itemModel.variantId
                val isAddedToWishList = itemModel.isAddedToWishList
                val isAddedToStockReminder = itemModel.isAddedToStockReminder
                val moreOptions = itemModel.moreOptions
                showMoreOptionsPopupMenu(
                    itemId,
                    variantId,
                    isAddedToWishList,
                    isAddedToStockReminder,
                    moreOptions
                )
            }
        } else {
            productListCellLayout.moreImageView?.gone()
        }
    }

    private fun showMoreOptionsPopupMenu(
        itemId: String,
        variantId: String,
        isAddedToWishList: Boolean,
        isAddedToStockReminder: Boolean,
        moreOptions: ArrayList<MoreOptionsType>
    ) {
        // Inflates the actions menu anchored to the more button and makes visible only the entries
        // allowed by moreOptions.
        productListCellLayout.moreImageView?.let {
            val popupMenu = PopupMenu(context, it)
            val inflater = popupMenu.menuInflater
            inflater.inflate(R.menu.product_list_item_actions, popupMenu.menu)
            popupMenu.menu.findItem(R.id.add_to_shopping_list)
                .isVisible = moreOptions.contains(MoreOptionsType.SHOPPINGLIST)
            popupMenu.menu.findItem(R.id.add_to_compare_list)
                .isVisible = moreOptions.contains(MoreOptionsType.COMPARE)
            // For wish list and stock reminder only one of the add and remove entries is shown,
            // chosen by the current flag; without the option both are hidden.
            if (moreOptions.contains(MoreOptionsType.WISHLIST)) {
                popupMenu.menu.findItem(R.id.add_to_wish_list).isVisible = !isAddedToWishList
                popupMenu.menu.findItem(R.id.remove_from_wish_list).isVisible = isAddedToWishList
            } else {
                popupMenu.menu.findItem(R.id.add_to_wish_list).isVisible = false
                popupMenu.menu.findItem(R.id.remove_from_wish_list).isVisible = false
            }
            if (moreOptions.contains(MoreOptionsType.STOCK_REMINDER)) {
                popupMenu.menu.findItem(R.id.add_to_stock_reminder).isVisible = !isAddedToStockReminder
                popupMenu.menu.findItem(R.id.remove_from_stock_reminder).isVisible = isAddedToStockReminder
            } else {
                popupMenu.menu.findItem(R.id.add_to_stock_reminder).isVisible = false
                popupMenu.menu.findItem(R.id.remove_from_stock_reminder).isVisible = false
            }

            // Each entry posts one event; the compare entry sends itemId, while all others send
            // variantId.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.add_to_wish_list -> EventBus.getDefault().post(
                        AddToWishListFromProductListEvent(
                            variantId
                        )
                    )
                    R.id.remove_from_wish_list -> EventBus.getDefault().post(
                        RemoveFromWishListFromProductListEvent(
                            variantId
                        )
                    )
                    R.id.add_to_shopping_list -> EventBus.getDefault().post(
                        AddToShoppingListFromProductListEvent(
                            variantId
                        )
                    )
                    R.id.add_to_compare_list -> EventBus.getDefault().post(
                        AddToCompareListFromProductListEvent(
                            itemId
                        )
                    )
                    R.id.add_to_stock_reminder -> EventBus.getDefault().post(
                        AddToStockReminderFromProductListEvent(
                            variantId
                        )
                    )
                    R.id.remove_from_stock_reminder -> EventBus.getDefault().post(
                        RemoveFromStockReminderFromProductListEvent(
                            variantId
                        )
                    )
                }
                // The listener returns false for every entry, including any that match none of the
                // branches above.
                false
            }
            popupMenu.show()
        }
    }

    private fun handlePackageOffer() {
        if (itemModel.isPackage) {
            productListCellLayout.packageOfferIndicatorImageView?.visible()
        } else {
            productListCellLayout.packageOfferIndicatorImageView?.gone()
        }
    }

    /**
     * Special offers get the highlighted border and background and lose the bottom divider; other
     * models get both reset, which matters when a cell bound again previously showed a special
     * offer.
     */
    private fun handleSpacialOffer() {
        if (itemModel.isSpecialOffer) {
            setStroke()
            productListCellLayout.dividerBottom?.gone()
        } else {
            removeStroke()
            productListCellLayout.dividerBottom?.visible()
        }
    }

    /**
     * Image and name share the listener field, which posts ProductSelectedEvent.
     */
    private fun initClickListeners() {
        productListCellLayout.productImageView?.setOnClickListener(listener)
        productListCellLayout.productNameTextView?.setOnClickListener(listener)

        productListCellLayout.increaseImageButton?.setOnClickListener {
            val productCountOnCart = itemModel.addedToCartCount.value ?: 0.0
            // Increase is capped by what still fits under maxQuantityChoices after the steps
            // already on the cart: with max 10, step 0.5 and 2.0 on the cart, the cart holds 4
            // steps, so count can rise only while below 6 and stops at 6.
            if (count < (itemModel.maxQuantityChoices - getProductCountOnCartInIntegerFormat(
                    productCountOnCart,
                    itemModel.quantityStepSize
                ))
            ) {
                updateCountText(++count, selectedUnit)
            }
        }

        productListCellLayout.decreaseImageButton?.setOnClickListener {
            // Keeps count at 1 or more, so the decrease button never empties the chosen quantity.
            if (count > 1) {
                --count
                updateCountText(count, selectedUnit)
            }
        }
    }

    /**
     * Picks one of three button layouts. Inactive shows only notAvailableButton, with the
     * add-to-cart button and steppers invisible. Any other non-available cart state hides the
     * steppers with gone and binds the button with false as its last argument. The available state
     * shows the steppers and binds with true.
     */
    private fun initAddToCartButtonState(isProductOnCart: Boolean) {
        if (itemModel.status == ProductVariantStatus.inactive) {
            productListCellLayout.notAvailableButton?.visible()
            productListCellLayout.addToCartButton?.invisible()

            productListCellLayout.decreaseImageButton?.invisible()
            productListCellLayout.increaseImageButton?.invisible()
        } else {
            if (itemModel.productCartRelatedAvailability != AddToCartButtonState.available) {
                productListCellLayout.increaseImageButton?.gone()
                productListCellLayout.decreaseImageButton?.gone()
                productListCellLayout.notAvailableButton?.gone()

                productListCellLayout.addToCartButton?.visible()
                productListCellLayout.addToCartButton?.bind(
                    itemModel.productCartRelatedAvailability,
                    isProductOnCart,
                    false
                )
            } else {
                productListCellLayout.increaseImageButton?.visible()
                productListCellLayout.decreaseImageButton?.visible()
                productListCellLayout.notAvailableButton?.gone()

                productListCellLayout.addToCartButton?.visible()
                productListCellLayout.addToCartButton?.bind(
                    itemModel.productCartRelatedAvailability,
                    isProductOnCart,
                    true
                )
            }
        }
    }

    private fun setStroke() {
        productListCellLayout.cellContainerConstraintLayout?.let {
            // Acts only when the container background is a GradientDrawable; mutate() gives this
            // view its own drawable state, so the stroke and color don't change other views drawn
            // from the same resource.
            if (it.background is GradientDrawable) {

                val borderColor = ContextCompat.getColor(context, R.color.colorSpecialOfferBorder)
                // The same width is reused below as the image padding.
                val borderWidth = resources.getDimension(R.dimen.special_offer_border).toInt()
                it.background.mutate()

                (it.background as
                        GradientDrawable).setStroke(borderWidth, borderColor)

                (it.background as
                        GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorProductListCellHighlightedItemBackground
                    )
                )

                //Adding padding to the product image
                productListCellLayout.productImageView?.setPadding(
                    borderWidth, borderWidth,
                    borderWidth, borderWidth
                )
            }
        }
    }

    /**
     * Undoes setStroke with a zero-width transparent stroke, the normal cell background color and
     * no image padding, under the same GradientDrawable check.
     */
    private fun removeStroke() {
        productListCellLayout.cellContainerConstraintLayout?.let {
            if (it.background is GradientDrawable) {

                val borderColor = ContextCompat.getColor(context, R.color.transparent)
                it.background.mutate()

                (it.background as
                        GradientDrawable).setStroke(0, borderColor)

                (it.background as
                        GradientDrawable).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorProductListCellItemBackground
                    )
                )

                //Removing padding from the product image
                productListCellLayout.productImageView?.setPadding(
                    0, 0,
                    0, 0
                )
            }
        }
    }

    /**
     * Central refresh for a new cart amount: status ADDED_TO_CART for any positive amount and
     * ADD_TO_CART otherwise, then the enabled state and the on-cart label.
     */
    private fun updateCartRelatedEntities(addedToCartCount: Double) {
        if (addedToCartCount > 0.0) {
            productListCellLayout.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADDED_TO_CART)
        } else {
            productListCellLayout.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADD_TO_CART)
        }

        disableAddToCartButtonIfNeeded(
            productCountOnCart = addedToCartCount,
            maxQuantityChoices = itemModel.maxQuantityChoices,
            quantityStepSize = itemModel.quantityStepSize
        )
        setProductCountOnCartLabel(addedToCartCount)
    }

    private fun disableAddToCartButtonIfNeeded(
        productCountOnCart: Double,
        maxQuantityChoices: Double,
        quantityStepSize: Double
    ) {
        // Deactivates the button only when the cart holds exactly maxQuantityChoices steps, with
        // the max truncated by toInt: max 10.0, step 0.5 and 5.0 on the cart give 10 steps, so the
        // button is deactivated; at 4.5, which is 9 steps, it is enabled.
        if (maxQuantityChoices.toInt() == getProductCountOnCartInIntegerFormat(
                productCountOnCart,
                quantityStepSize
            )
        ) {
            productListCellLayout.addToCartButton?.deactivateButton(false)
        } else {
            productListCellLayout.addToCartButton?.setButtonToEnabledState()
        }
    }

    /**
     * Turns a cart amount into a number of steps, for example 2.0 / 0.5 = 4, passing the quotient
     * through roundAfterOperation before toInt.
     */
    private fun getProductCountOnCartInIntegerFormat(productCount: Double, quantityStepSize: Double): Int {
        return (productCount / quantityStepSize).roundAfterOperation().toInt()
    }

    /**
     * Converts count to measure units, then, for a convertible product shown in Unit.db, divides
     * by weightPerPieceRatio: count 3 with step 0.5 gives 1.5, and with ratio 0.25 the text shows
     * 6 in Unit.db.
     */
    private fun updateCountText(count: Int, unit: Unit) {
        val countWithInMeasureUnits = (count.toDouble() * itemModel.quantityStepSize)
        val countWithInAmountChoices = when {
            itemModel.isConvertible && unit == Unit.db -> countWithInMeasureUnits / itemModel.weightPerPieceRatio
            else -> countWithInMeasureUnits
        }
        productListCellLayout.productQuantityTextView?.let {
            it.text = "${countWithInAmountChoices.roundAfterOperation().formatToString()} ${unit.toString(resources)}"
        }
    }

    /**
     * Same product as in updateCountText but without the weightPerPieceRatio conversion, so the
     * amount sent stays in the measure of quantityStepSize whatever selectedUnit is.
     */
    private fun determineCountForAddToCart(count: Int, quantityStepSize: Double): Double =
        (count.toDouble() * quantityStepSize).roundAfterOperation()

    private fun setProductCountOnCartLabel(productCountOnCart: Double) {
        // Shows the on-cart icon and text only for a positive amount; zero or less hides both with
        // gone.
        if (productCountOnCart > 0.0) {
            productListCellLayout.addedToCartImageView?.visible()
            productListCellLayout.addedToCartTextView?.visible()
            // A convertible product in db shows cart amount divided by weightPerPieceRatio. A plain
            // db product shows the raw amount. Any other unit uses the weight string with the unit
            // name.
            val cartLabelText = when {
                // Example: 1.5 on the cart with ratio 0.25 shows 6.
                itemModel.isConvertible && selectedUnit == Unit.db -> resources.getString(
                    R.string.added_to_cart_quantity_on_list,
                    (productCountOnCart / itemModel.weightPerPieceRatio).roundAfterOperation().formatToString()
                )
                selectedUnit == Unit.db -> resources.getString(
                    R.string.added_to_cart_quantity_on_list,
                    productCountOnCart.roundAfterOperation().formatToString()
                )
                else -> resources.getString(
                    R.string.added_to_cart_weight_on_list,
                    productCountOnCart.roundAfterOperation().formatToString(),
                    selectedUnit.toString(resources)
                )
            }
            productListCellLayout.addedToCartTextView?.text = cartLabelText
        } else {
            productListCellLayout.addedToCartImageView?.gone()
            productListCellLayout.addedToCartTextView?.gone()
        }
    }

    /**
     * Posts the item and variant ids of whichever model is bound when the click happens.
     */
    private val listener: View.OnClickListener = View.OnClickListener {
        EventBus.getDefault().post(ProductSelectedEvent(itemModel.itemId, itemModel.variantId))
    }

    @Subscribe
    fun onAddToCartFinishedEvent(event: AddToCartFinishedEvent) {
        // Ends the loading animation only when the event's variantId matches this cell's model, so
        // events for other variants are ignored.
        if (event.variantId == itemModel.variantId) {
            productListCellLayout.addToCartButton?.endAnimation()
        }
    }
}
