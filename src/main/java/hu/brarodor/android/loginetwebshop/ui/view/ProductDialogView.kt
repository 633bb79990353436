/*
 * Shows one product's details and add-to-cart controls inside a dialog. `bind` stores the view
 * model and dismiss listener, then asks the view model to load the product by bar code or item id.
 * On success, `init` fills every section and subscribes to the cart and wish list LiveData. The
 * view model holds the shared state: the selected unit and the pending count. The plus and minus
 * buttons change that count, and every cart emission resets it to 1. Cart changes update the
 * add-to-cart button's status, its enabled state and the in-cart label, while the overflow menu
 * only posts EventBus events for other screens to handle.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MenuInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu

import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType
import hu.brarodor.android.loginetwebshop.event.AddToCompareListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToShoppingListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.AddToStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.RemoveFromStockReminderFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.wishList.AddToWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.event.wishList.RemoveFromWishListFromProductListEvent
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.ProductDialogViewLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.extension.toString
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.ProductDialogViewModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

import org.greenrobot.eventbus.EventBus

class ProductDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    /**
     * Assigned only in `bind`; every other method, including `onDetachedFromWindow`, reads it, so
     * `bind` must run first or Kotlin throws `UninitializedPropertyAccessException`.
     */
    lateinit private var viewModel: ProductDialogViewModel
    /**
     * Invoked when loading fails and before navigating to the shopping list, so the host can close
     * the dialog.
     */
    private var onDismissListener: OnDismissListener? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated into this view before `viewLayout` below is created and looks up its children.
     */
    init {
        inflate(context, R.layout.view_product_dialog, this)
    }

    /**
     * Must stay after the init block; if moved above it, the layout wrapper would be built before
     * the child views exist.
     */
    private val viewLayout = ProductDialogViewLayoutImpl(this)

    /**
     * Runs on each cart emission: it recomputes how much of this variant is already in the cart,
     * refreshes the button and label, then resets the pending count. A null cart is ignored.
     */
    private val cartObserver = Observer<Cart> { cart ->
        cart?.let { it ->
            updateCartRelatedEntities(viewModel.getAddedToCartCount(it, viewModel.getVariantId()))
            // The selector starts over at one step after any cart change, for example after a
            // successful add.
            viewModel.count = 1
            updateCountText(viewModel.count, viewModel.selectedUnit)
        }
    }

    /**
     * Does nothing with the value; wish list membership is instead read from
     * `wishListLiveData.value` when the overflow menu opens.
     */
    private val wishListObserver = Observer<UserList> { }

    /**
     * Detaches both observers so the LiveData no longer holds this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.cartLiveData.removeObserver(cartObserver)
        viewModel.wishListLiveData.removeObserver(wishListObserver)
    }

    /**
     * The listener and view model are stored before `getProduct` because the load callback reads
     * both.
     */
    fun bind(barCode: String?, itemId: String?, viewModel: ProductDialogViewModel, onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
        this.viewModel = viewModel
        getProduct(barCode, itemId)
        viewLayout.loadingContainer?.let { it.visible() }
    }

    /**
     * The callback hides the spinner in both outcomes.
     */
    private fun getProduct(barCode: String?, itemId: String?) {
        viewModel.loadProduct(barCode, itemId) { product, error ->
            viewLayout.loadingContainer?.let { it.gone() }
            // A non-null product means the view model now holds it, so `init` can read every field
            // through the view model.
            product?.let {
                init()
            } ?: run {
                onDismissListener?.onDismiss()
                error?.showAsDialog(context)
            }
        }
    }

    /**
     * `selectedUnit` and `count` are set before `initUnitSwitcher` and the price and count helpers
     * read them. `addObserver` comes last so the first cart value delivered to the observer finds
     * the button and labels already set up.
     */
    private fun init() {
        // The selection starts from the product's own unit, and the unit switcher may change it
        // later.
        viewModel.selectedUnit = viewModel.getUnit()
        viewModel.count = 1
        viewLayout.productNameTextView?.let {
            it.text = viewModel.getName()
        }
        viewLayout.productQuantityTextView?.let {
            it.text = viewModel.getQuantityText(resources)
        }
        initMoreButton()
        initRatingBar(viewModel.getAveregeReviewSum())
        initImage(viewModel.getImageUrl())
        initFlags(viewModel.getFlags())
        initUnitSwitcher(viewModel.selectedUnit, viewModel.isConvertible())
        initPrices()
        initAddToCartButton()
        initClickListeners()
        initDiscountFlagImageView()
        addObserver()
    }

    /**
     * Each observer is removed before it is added again, so repeated `bind` calls leave exactly
     * one subscription per LiveData; this view is passed as the LifecycleOwner.
     */
    private fun addObserver() {
        viewModel.cartLiveData.removeObserver(cartObserver)
        viewModel.cartLiveData.observe(this@ProductDialogView, cartObserver)
        viewModel.wishListLiveData.removeObserver(wishListObserver)
        viewModel.wishListLiveData.observe(this@ProductDialogView, wishListObserver)
    }

    /**
     * A positive amount marks the button as added, while zero or less shows the plain add state.
     * The enabled check and the label then use the same amount.
     */
    private fun updateCartRelatedEntities(addedToCartCount: Double) {
        if (addedToCartCount > 0) {
            viewLayout.addToCartButton?.let { it.changeStatus(AddToCartButton.AddToCartButtonStatus.ADDED_TO_CART) }
        } else {
            viewLayout.addToCartButton?.let { it.changeStatus(AddToCartButton.AddToCartButtonStatus.ADD_TO_CART) }
        }
        val maxQuantityChoices = viewModel.getMaxQuantityChoices()
        disableAddToCartButtonIfNeeded(addedToCartCount, maxQuantityChoices, viewModel.getQuantityStepSize())
        setProductCountOnCartLabel(addedToCartCount)
    }

    /**
     * `initPrices` also sets this flag's visibility, but this method runs after it in `init`, so
     * its `gone()` is the final state for products without a discount.
     */
    private fun initDiscountFlagImageView() {
        if (viewModel.isDiscounted()) {
            viewLayout.discountedFlagView.visible()
            viewLayout.discountedFlagView?.bind(viewModel.getDiscountModel())
        } else {
            viewLayout.discountedFlagView.gone()
        }
    }

    /**
     * The progress bar is shown before loading starts. Both callbacks hide it and return false, so
     * Glide still puts the image, or `default_image` on failure, into the target.
     */
    private fun initImage(imageUrl: String?) {
        viewLayout.productImageProgressBar?.let { it.visible() }
        viewLayout.productImageView?.let { imageView ->
            GlideApp.with(this)
                    .load(imageUrl)
                    .error(R.drawable.default_image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            viewLayout.productImageProgressBar?.let { progressBar -> progressBar.gone() }
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            viewLayout.productImageProgressBar?.let { progressBar -> progressBar.gone() }
                            return false
                        }
                    })
                    .into(imageView)
        }
    }

    /**
     * The flag row is cleared and hidden first, so a rebind does not stack old flags. It becomes
     * visible as soon as any flag is iterated.
     */
    private fun initFlags(flags: ArrayList<Flag>?) {
        // clear flags
        viewLayout.flagsLinearLayout?.let { it.removeAllViews() }
        viewLayout.flagsLinearLayout?.let { it.invisible() }
        // The dimension is converted to pixels and truncated to an int, then used as both width
        // and height of each flag image.
        val dimens = resources.getDimension(R.dimen.flag_image_size).toInt()
        flags?.let { flags ->
            for (flag in flags) {
                val flagImageView = ImageView(context)
                flag.color?.let {
                    // The color must be hex digits without a leading '#': for example "FF0000"
                    // becomes "#FF0000". `Color.parseColor` throws `IllegalArgumentException` on a
                    // malformed value.
                    flagImageView.setBackgroundColor(Color.parseColor("#" + flag.color))
                }
                viewLayout.flagsLinearLayout?.let { it.visible() }
                val imageLayoutParams = LinearLayout.LayoutParams(dimens, dimens)
                imageLayoutParams.marginEnd = resources.getDimension(R.dimen.margin_small).toInt()
                imageLayoutParams.bottomMargin = resources.getDimension(R.dimen.margin_small).toInt()
                // Only flags with an icon URL are added to the row; a flag without one still gets
                // a background color but is never attached.
                flag.iconUrl?.let { iconUrl ->
                    val url = Uri.parse(iconUrl)
                    viewLayout.flagsLinearLayout?.let { it.addView(flagImageView, imageLayoutParams) }
                    GlideUtil.loadImage(context, url, flagImageView)
                }
            }
        }
    }

    /**
     * The button is gone, not just invisible, when the view model says no options apply.
     */
    private fun initMoreButton() {
        if (viewModel.isMoreButtonNeeded()) {
            viewLayout.moreImageView?.let {
                it.visible()
                it.setOnClickListener {
                    // Membership is computed at click time from the current wish list and stock
                    // reminder values, so the menu reflects changes made since the dialog opened.
                    showPopupMenu(viewModel.productIsOnUserList(viewModel.getVariantId(), viewModel.wishListLiveData.value), viewModel.productIsOnUserList(viewModel.getVariantId(), viewModel.stockReminderLiveData.value))
                }
            }
        } else {
            viewLayout.moreImageView?.let { it.gone() }
        }
    }

    /**
     * The compare entry is always hidden, and the shopping list entry depends only on the allowed
     * option types. Inactive variants can offer only the stock reminder pair, and other variants
     * only the wish list pair. Within a pair, exactly one entry shows, chosen by membership, or
     * neither if that option type is missing. Example: inactive, `STOCK_REMINDER` allowed, not yet
     * reminded → only "add stock reminder".
     */
    private fun showPopupMenu(isAddedToWishList: Boolean, isAddedToStockReminder: Boolean) {
        viewLayout.moreImageView?.let { view ->
            val popup = PopupMenu(context, view)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.product_list_item_actions, popup.menu)
            popup.menu.findItem(R.id.add_to_shopping_list).setVisible(viewModel.getMoreOptionTypes().contains(MoreOptionsType.SHOPPINGLIST))
            popup.menu.findItem(R.id.add_to_compare_list).setVisible(false)
            var showAddToWishList = false
            var removeFromWishList = false
            var showAddStockReminder = false
            var showRemoveStockReminder = false
            if (viewModel.getProductStatus() == ProductVariantStatus.inactive) {
                if (viewModel.getMoreOptionTypes().contains(MoreOptionsType.STOCK_REMINDER)) {
                    if (isAddedToStockReminder) {
                        showRemoveStockReminder = true
                    } else {
                        showAddStockReminder = true
                    }
                }
            } else {
                if (viewModel.getMoreOptionTypes().contains(MoreOptionsType.WISHLIST)) {
                    if (isAddedToWishList) {
                        removeFromWishList = true
                    } else {
                        showAddToWishList = true
                    }
                }
            }
            popup.menu.findItem(R.id.add_to_wish_list).setVisible(showAddToWishList)
            popup.menu.findItem(R.id.remove_from_wish_list).setVisible(removeFromWishList)
            popup.menu.findItem(R.id.add_to_stock_reminder).setVisible(showAddStockReminder)
            popup.menu.findItem(R.id.remove_from_stock_reminder).setVisible(showRemoveStockReminder)
            // Each entry posts an event carrying the variant id, except compare, which uses the
            // product id. The view itself changes no list.
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.add_to_shopping_list -> {
                        EventBus.getDefault().post(AddToShoppingListFromProductListEvent(viewModel.getVariantId()))
                    }
                    R.id.add_to_compare_list -> {
                        EventBus.getDefault().post(AddToCompareListFromProductListEvent(viewModel.getProductId()))
                    }
                    R.id.add_to_wish_list -> {
                        EventBus.getDefault().post(AddToWishListFromProductListEvent(viewModel.getVariantId()))
                    }
                    R.id.remove_from_wish_list -> {
                        EventBus.getDefault().post(RemoveFromWishListFromProductListEvent(viewModel.getVariantId()))
                    }
                    R.id.add_to_stock_reminder -> {
                        EventBus.getDefault().post(AddToStockReminderFromProductListEvent(viewModel.getVariantId()))
                    }
                    R.id.remove_from_stock_reminder -> {
                        EventBus.getDefault().post(RemoveFromStockReminderFromProductListEvent(viewModel.getVariantId()))
                    }
                }
                // Returning false reports the click as not consumed by this listener.
                return@setOnMenuItemClickListener false
            }
            popup.show()
        }
    }

    /**
     * The dialog is dismissed before navigating so it does not stay above the shopping list
     * screen.
     */
    private fun handleShoppingListClicked() {
        onDismissListener?.onDismiss()
        NavigationManager.navigateToAddItemToShoppingList(viewModel.getVariantId())
    }

    /**
     * Both wish list helpers only delegate to the view model and leave the UI unchanged.
     */
    private fun addToWishList() {
        viewModel.addProductToWishList()
    }

    private fun removeFromWishList() {
        viewModel.removeProductFromWishList()
    }

    /**
     * The controller maps `QUANTITY` to db and `WEIGHT` to kg. It keeps the pending count as it is
     * and only redraws it and the in-cart label in the new unit. Only kg and db set an initial
     * switcher state. A non-convertible product hides the switcher with `invisible`, so its space
     * stays reserved.
     */
    private fun initUnitSwitcher(unit: Unit?, show: Boolean) {
        if (show) {
            viewLayout.unitSwitcher?.let { it.visible() }
            viewLayout.unitSwitcher?.let { view ->
                view.setController { type ->
                    if (type == ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY) {
                        viewModel.selectedUnit = Unit.db
                    } else if (type == ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT) {
                        viewModel.selectedUnit = Unit.kg
                    }
                    val count = viewModel.count
                    updateCountText(count, viewModel.selectedUnit)
                    val cart = viewModel.cartLiveData.value
                    setProductCountOnCartLabel(viewModel.getAddedToCartCount(cart, viewModel.getVariantId()))
                }
            }
            when {
                unit == Unit.kg -> viewLayout.unitSwitcher?.let { it.changeState(ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT) }
                unit == Unit.db -> viewLayout.unitSwitcher?.let { it.changeState(ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY) }
            }
        } else {
            viewLayout.unitSwitcher?.let { it.invisible() }
        }
    }

    /**
     * Fills the gross, net and VAT fields; it is called at the end of `initPrices`.
     */
    private fun initNetAndGrossPrices() {
        viewLayout.grossPriceTextView?.let {
            it.text = viewModel.getGrossPrice()
        }
        viewLayout.netPriceTextView?.let {
            it.text = viewModel.getNettPrice()
        }
        viewLayout.vatValueTextView?.let {
            it.text = viewModel.getVatPercentage()
        }
    }

    /**
     * The main price always shows the gross value. The discount-related views are shown only for
     * discounted products and otherwise made invisible, so the layout does not shift.
     */
    private fun initPrices() {
        viewLayout.productPriceTextView?.let {
            it.text = viewModel.getGrossPrice()
        }

        if (viewModel.isDiscounted()) {
            viewLayout.oldPriceLabelTextView?.let {
                it.visible()
            }
            viewLayout.oldProductPriceTextView?.let {
                // OR-ing in the strike-through flag keeps any paint flags already set on the view.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.text = viewModel.getOldPrice()
                it.visible()
            }
            viewLayout.discountedFlagView?.let {
                it.visible()
            }
            viewLayout.discountTextView?.let { it.visible() }
            viewLayout.discountLabelTextView?.let { it.visible() }
            viewLayout.discountTextView?.let { it.text = viewModel.getDiscount() }
        } else {
            viewLayout.oldPriceLabelTextView?.let {
                it.invisible()
            }
            viewLayout.oldProductPriceTextView?.let { it.invisible() }
            viewLayout.discountTextView?.let { it.invisible() }
            viewLayout.discountLabelTextView?.let { it.invisible() }
            viewLayout.discountedFlagView?.let {
                it.invisible()
            }
        }

        initNetAndGrossPrices()
    }

    /**
     * A null or non-positive average hides the bar, so an unrated product shows no empty stars.
     */
    private fun initRatingBar(reviewSum: Float?) {
        if (reviewSum != null && reviewSum > 0) {
            viewLayout.productRatingBar?.let { it.visible() }
            viewLayout.productRatingBar?.let { it.rating = reviewSum }
        } else {
            viewLayout.productRatingBar?.let { it.invisible() }
        }
    }

    /**
     * The cart value may not have arrived yet, so the initial state comes from whatever value the
     * LiveData holds now. The cart observer corrects it later. Clicks act only when availability
     * is `available` and are ignored in every other state.
     */
    private fun initAddToCartButton() {
        val cart = viewModel.cartLiveData.value
        val productCountOnCart = viewModel.getAddedToCartCount(cart, viewModel.getVariantId())
        initAddToCartButtonState(productCountOnCart > 0)
        val maxQuantityChoices = viewModel.getMaxQuantityChoices()
        disableAddToCartButtonIfNeeded(productCountOnCart, maxQuantityChoices, viewModel.getQuantityStepSize())
        viewLayout.addToCartButton?.let {
            it.setOnClickListener {
                when (viewModel.getProductCartRelatedAvailability()) {
                    AddToCartButtonState.available -> addToCart()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The button animates until the view model calls back, so the end of the animation marks the
     * end of the add request.
     */
    private fun addToCart() {
        viewLayout.addToCartButton?.let { it.startAnimation() }
        viewModel.addProductToCart {
            viewLayout.addToCartButton?.let {
                it.endAnimation()
            }
        }
    }

    /**
     * The plus and minus buttons are shown only when the product can be added. The button receives
     * the same availability, the in-cart flag and whether the selector is visible.
     */
    private fun initAddToCartButtonState(isProductOnCart: Boolean) {
        val isQuantitySelectorVisible = viewModel.getProductCartRelatedAvailability() == AddToCartButtonState.available
        if (!isQuantitySelectorVisible) {
            viewLayout.increaseImageButton?.let { it.gone() }
            viewLayout.decreaseImageButton?.let { it.gone() }
        } else {
            viewLayout.increaseImageButton?.let { it.visible() }
            viewLayout.decreaseImageButton?.let { it.visible() }
        }
        viewLayout.addToCartButton?.let { it.bind(viewModel.getProductCartRelatedAvailability(), isProductOnCart, isQuantitySelectorVisible) }
    }

    /**
     * Inactive variants are always deactivated. Otherwise the button is deactivated only when the
     * steps already in the cart exactly equal the maximum. Example: max 5.0, cart 2.5 with step
     * 0.5 → 5 steps → deactivated.
     */
    private fun disableAddToCartButtonIfNeeded(productCountOnCart: Double, maxQuantityChoices: Double, quantityStepSize: Double) {
        if (viewModel.getProductStatus() == ProductVariantStatus.inactive) {
            viewLayout.addToCartButton?.let { it.deactivateButton(false) }
        } else if (maxQuantityChoices.toInt() == getProductCountOnCartInIntegerFormat(productCountOnCart, quantityStepSize)) {
            viewLayout.addToCartButton?.let { it.deactivateButton(false) }
        } else {
            viewLayout.addToCartButton?.let { it.setButtonToEnabledState() }
        }
    }

    /**
     * Converts a cart amount into a number of steps: the amount is divided by the step size,
     * passed through `roundAfterOperation`, then truncated by `toInt`. Example: 1.5 / 0.5 → 3.
     */
    private fun getProductCountOnCartInIntegerFormat(productCount: Double, quantityStepSize: Double): Int {
        return (productCount / quantityStepSize).roundAfterOperation().toInt()
    }

    /**
     * Plus grows the pending count while it stays below the maximum minus the steps already in the
     * cart. Example: max 10 and 3 steps in the cart allow counts up to 7. Minus never goes below
     * 1.
     */
    private fun initClickListeners() {
        viewLayout.increaseImageButton?.let {
            it.setOnClickListener {
                val cart = viewModel.cartLiveData.value
                val productCountOnCart = viewModel.getAddedToCartCount(cart, viewModel.getVariantId())
                if (viewModel.count.toDouble() < viewModel.getMaxQuantityChoices() - getProductCountOnCartInIntegerFormat(productCountOnCart, viewModel.getQuantityStepSize())) {
                    viewModel.count += 1
                    updateCountText(viewModel.count, viewModel.selectedUnit)
                }
            }
        }
        viewLayout.decreaseImageButton?.let {
            it.setOnClickListener {
                if (viewModel.count > 1) {
                    viewModel.count -= 1
                    updateCountText(viewModel.count, viewModel.selectedUnit)
                }
            }
        }
    }

    /**
     * The displayed amount is count × step size. For a convertible product shown in db, it is then
     * divided by the per-piece ratio. Example: count 3, step 0.5 → 1.5 kg, or with a ratio of 0.5
     * in db → 3 pieces.
     */
    private fun updateCountText(count: Int, unit: Unit?) {
        val countDouble = count.toDouble()
        var weight = countDouble * viewModel.getQuantityStepSize()
        var weightPerPiece = 1.0
        if (viewModel.isConvertible() && unit == Unit.db) {
            weightPerPiece = viewModel.getWeightPerPieceRatio()
        }
        weight /= weightPerPiece
        viewLayout.productQuantityTextView?.let { it.text = "${weight.roundAfterOperation().formatToString()} ${unit?.toString(resources)}" }
    }

    /**
     * The icon and text appear only for a positive cart amount and are removed entirely otherwise.
     * The unit branches below follow the currently selected unit, so switching units rewrites this
     * label.
     */
    private fun setProductCountOnCartLabel(productCountOnCart: Double) {
        if (productCountOnCart > 0) {
            viewLayout.addedToCartImageView?.let {
                it.visible()
            }
            viewLayout.addedToCartTextView?.let {
                it.visible()
            }
            var stringBuilder = ""
            resources.let {
                if (viewModel.isConvertible() && viewModel.selectedUnit == Unit.db) {
                    // Convertible products in db report the cart amount in pieces. Example: cart
                    // 2.0 with a per-piece ratio of 0.5 shows 4. Non-convertible db shows the raw amount, and
                    // other units show it as a weight with the unit name.
                    stringBuilder = it.getString(R.string.added_to_cart_quantity_on_list, (productCountOnCart / viewModel.getWeightPerPieceRatio()).roundAfterOperation().formatToString())
                } else if (viewModel.selectedUnit == Unit.db) {
                    stringBuilder = it.getString(R.string.added_to_cart_quantity_on_list, productCountOnCart.roundAfterOperation().formatToString())
                } else {
                    stringBuilder = it.getString(R.string.added_to_cart_weight_on_list, productCountOnCart.roundAfterOperation().formatToString(), viewModel.selectedUnit.toString(it))
                }
            }
            viewLayout.addedToCartTextView?.let { it.text = stringBuilder }
        } else {
            viewLayout.addedToCartImageView?.let { it.gone() }
            viewLayout.addedToCartTextView?.let { it.gone() }
        }
    }

    /**
     * Implemented by the host to close the dialog; this view calls it after a failed load and
     * before shopping list navigation.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
