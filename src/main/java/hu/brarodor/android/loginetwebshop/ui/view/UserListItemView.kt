/*
 * Renders one product row of a user list from a UserListItemModel, showing name, image, flags,
 * prices, rating, stock status and cart controls in views looked up through
 * UserListCellLayoutImpl. bind() must run before the view is attached, clicked or sent an event,
 * because those paths read the lateinit model. The model's addedToCartCount LiveData drives the
 * add button state and the "in cart" label. The local buttonClickCounter drives the quantity text
 * and the price totals. User actions leave the row as EventBus posts or a navigation call. The two
 * subscriber methods stop the add or remove animations when an event names this row's default
 * variant.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.event.AddToCartEvent
import hu.brarodor.android.loginetwebshop.event.AddToCartFinishedEvent
import hu.brarodor.android.loginetwebshop.event.ChangePostCodeEvent
import hu.brarodor.android.loginetwebshop.event.ItemRemovedErrorEvent
import hu.brarodor.android.loginetwebshop.event.ProductDeleteEvent
import hu.brarodor.android.loginetwebshop.event.ProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.UserListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.UserListCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView
import hu.brarodor.android.loginetwebshop.util.UiUtils
import hu.brarodor.android.loginetwebshop.util.extension.toString
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.glide.GlideUtil
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        BaseView(context, attrs, defStyle) {

    /**
     * Set only by bind(); reading it earlier throws UninitializedPropertyAccessException. The view
     * writes buttonClickCounter, unit and isAddToCartLoading back into it, so those values outlive
     * a rebind of the same model.
     */
    private lateinit var itemModel: UserListItemModel

    /**
     * Shared by the image and the name; it reads itemModel at click time, so it posts the ids of
     * whichever model is currently bound.
     */
    private var listener = OnClickListener { EventBus.getDefault().post(ProductSelectedEvent(itemModel.id, itemModel.defaultVariantId)) }

    /**
     * Every view reached through this is used with ?., so a view absent from the layout is skipped
     * rather than failing.
     */
    private val userListCellLayout: UserListCellLayoutImpl

    /**
     * Null emissions are ignored; otherwise the button and cart label follow the new cart amount
     * and the quantity and price texts are redrawn from the unchanged click counter.
     */
    private val addedToCartCountObserver : Observer<Double> = Observer { addedToCartCount ->
        if (addedToCartCount != null) {
            updateCartRelatedEnitites(addedToCartCount)
            updateCountText(itemModel.buttonClickCounter, itemModel.unit)
            updateProductPrice(itemModel.buttonClickCounter)
        }
    }

    init {
        // Inflating into this view makes the layout's children exist before UserListCellLayoutImpl
        // looks them up on the next line.
        View.inflate(context, R.layout.view_user_list_item, this)

        // the cell layout looks up its views in the inflated hierarchy
        userListCellLayout = UserListCellLayoutImpl(this)

        userListCellLayout.apply {

           // Image height is 40% of the screen width, truncated: a 1080 px wide screen gives 432
           // px.
           productImageView?.layoutParams?.height = (UiUtils.screenWidth(context) * 0.4).toInt()

            addedToCartTextView?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.check)?.apply {
                    // SRC_IN keeps only the check icon's shape and fills it with the added-to-cart
                    // label color.
                    colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAddedToCartLabel
                        ), PorterDuff.Mode.SRC_IN
                    )
                }, null, null, null
            )

            addedToCartTextView?.compoundDrawablePadding =
                resources.getDimension(R.dimen.padding_small).toInt()
        }
    }

    /**
     * The view is passed as the lifecycle owner; registering the same observer with the same owner
     * again, as bind() also does, is ignored by LiveData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        itemModel.addedToCartCount.observe(this,addedToCartCountObserver)
        // A row reattached while its add request is still pending keeps its spinner; otherwise any
        // leftover animation is stopped.
        if(!itemModel.isAddToCartLoading)
            userListCellLayout.addToCartButton?.endAnimation()
        // Applies the current cart amount at once rather than waiting for LiveData to dispatch it.
        itemModel.addedToCartCount.value?.let { updateCartRelatedEnitites(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detached row stops reacting to cart changes until it is attached again.
        itemModel.addedToCartCount.removeObserver(addedToCartCountObserver)
    }

    /**
     * Every visible part of the row is redrawn from the model, so a rebind leaves no state from
     * the previous product except what the model itself carries; initButtons runs before
     * initClickListeners and both read the freshly assigned model.
     */
    fun bind(userListItemModel: UserListItemModel){

        itemModel = userListItemModel

        updateCountText(itemModel.buttonClickCounter, itemModel.unit)

        userListCellLayout.productNameTextView?.text = itemModel.name

        initImage(itemModel.imageSrc)

        initFlags()

        initUnitSwitcher(itemModel.unit, itemModel.isConvertible)

        initPrices()

        initRatingBar(itemModel.averageReviewSum)

        userListCellLayout.productPricePerUnitTextView?.text = itemModel.productPricePerUnit

        itemModel.addedToCartCount.value?.let { setProductCountOnCartLabel(it) }

        initButtons()

        initClickListeners()

        initDiscountFlag()

        // Remove-then-observe keeps exactly one registration of this observer on the model's
        // LiveData however often bind() is called.
        itemModel.addedToCartCount.removeObserver(addedToCartCountObserver)
        itemModel.addedToCartCount.observe(this,addedToCartCountObserver)

        handlePackageOffer()

        initProductStatus()

    }

    /**
     * Any positive cart amount switches the button to its added state; then the button is
     * deactivated if the cart already holds the maximum number of steps, and the label is updated.
     */
    private fun updateCartRelatedEnitites(addedToCartCount : Double) {

        if (addedToCartCount > 0) {
            userListCellLayout.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADDED_TO_CART)
        } else {
            userListCellLayout.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADD_TO_CART)
        }

        val maxQuantity = itemModel.maxQuantityChoices

        val quantityStepSize = itemModel.quantityStepSize

        disableAddToCartButtonIfNeeded(addedToCartCount, maxQuantity, quantityStepSize)

        setProductCountOnCartLabel(addedToCartCount)
    }

    private fun initDiscountFlag(){
        // The flag view is bound only when shown; a non-discounted row collapses it with gone.
        if (itemModel.isDiscounted) {
            userListCellLayout.discountedFlagView?.visible()
            userListCellLayout.discountedFlagView?.bind(itemModel.discountModel)
        }else{
            userListCellLayout.discountedFlagView?.gone()
        }
    }

    /**
     * Old price and discount text become invisible rather than gone, so they keep their layout
     * space when not discounted, while the old-price label collapses.
     */
    private fun initPrices(){


        val oldProductPriceTextView = userListCellLayout.oldProductPriceTextView
        val discountTextView = userListCellLayout.discountTextView

        if(itemModel.isDiscounted) {
            userListCellLayout.oldPriceLabelTextView?.visible()
            oldProductPriceTextView?.visible()
            discountTextView?.visible()
            // OR-ing the flag adds strike-through without clearing the TextView's other paint
            // flags.
            oldProductPriceTextView?.let { it.paintFlags = it.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG }
        }else {
            userListCellLayout.oldPriceLabelTextView?.gone()
            oldProductPriceTextView?.invisible()
            discountTextView?.invisible()
        }

        userListCellLayout.productPricePerUnitTextView?.text = itemModel.productPricePerUnit
        updateProductPrice(itemModel.buttonClickCounter)
    }

    private fun initRatingBar(reviewSum: Float?){
        // A null or zero average hides the bar but keeps its space.
        if(reviewSum != null && reviewSum > 0) {
            userListCellLayout.productRatingBar?.visible()
            userListCellLayout.productRatingBar?.rating = reviewSum
        }
        else
            userListCellLayout.productRatingBar?.invisible()
    }

    private fun initImage(imageUrl: String?){

        // The spinner is shown before the request and hidden by whichever listener callback fires
        // first.
        userListCellLayout.productImageProgressBar?.visible()
        userListCellLayout.productImageView?.let {

            GlideApp
                .with(this)
                .load(imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide still put the error drawable into the view after
                    // the spinner is hidden.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        userListCellLayout.productImageProgressBar?.gone()
                        return false
                    }

                    // Returning false lets Glide set the loaded drawable itself; the listener only
                    // hides the spinner.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        userListCellLayout.productImageProgressBar?.gone()
                        return false
                    }
                })
                .into(it)
        }
    }

    private fun initFlags(){
        // Icons from the previous bind are removed, and the container stays invisible unless the
        // model has at least one flag.
        userListCellLayout.flagsLinearLayout?.removeAllViews()
        userListCellLayout.flagsLinearLayout?.invisible()
        for (flag: Flag in itemModel.flags) {
            val flagIcon = ImageView(context)
            if (flag.color != null) {
                // The stored color is prefixed with "#", e.g. "FF0000" becomes "#FF0000";
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                flagIcon.setBackgroundColor(Color.parseColor("#${flag.color}"))
            }
            val flagSize =
                resources.getDimension(R.dimen.flag_image_size).toInt()

            // The container is made visible as soon as any flag is iterated, including one without
            // an icon URL that adds no icon.
            userListCellLayout.flagsLinearLayout?.visible()
            val layoutParams = LinearLayout.LayoutParams(flagSize, flagSize)
            layoutParams.marginEnd =
                resources.getDimension(R.dimen.margin_small).toInt()
            layoutParams.bottomMargin =
                resources.getDimension(R.dimen.margin_small).toInt()
            // An icon is added to the row and loaded only when the flag has an icon URL; the
            // background color set above shows behind it.
            flag.iconUrl?.let {
                val uri = Uri.parse(it)
                userListCellLayout.flagsLinearLayout?.addView(flagIcon, layoutParams)
                GlideUtil.loadImage(context, uri, flagIcon)
            }
        }
    }

    /**
     * The controller callback writes the chosen unit into the model and redraws the quantity text
     * and cart label; prices are not touched because they depend only on the click counter.
     */
    private fun initUnitSwitcher(unit: hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit?, show : Boolean){
        if (show) {
            userListCellLayout.unitSwitcher?.visible()
            userListCellLayout.unitSwitcher?.setController { unitSwitcherViewType ->
                when (unitSwitcherViewType) {
                    ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY -> itemModel.unit =
                        hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db
                    ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT -> itemModel.unit =
                        hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.kg
                    else -> {}
                }
                updateCountText(itemModel.buttonClickCounter, itemModel.unit)
                itemModel.addedToCartCount.value?.let { setProductCountOnCartLabel(it) }
            }

            // The switcher starts in the state matching the model's unit; any other unit,
            // including null, leaves its state unchanged.
            when (unit) {
                hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.kg -> userListCellLayout.unitSwitcher?.changeState(
                    ProductUnitSwitcherView.UnitSwitcherViewType.WEIGHT
                )
                hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db -> userListCellLayout.unitSwitcher?.changeState(
                    ProductUnitSwitcherView.UnitSwitcherViewType.QUANTITY
                )
                else -> {}
            }
        }else{
            // Invisible keeps the switcher's space for non-convertible products.
            userListCellLayout.unitSwitcher?.invisible()
        }
    }

    /**
     * Every total is count times a unit price. With count 3 and grossPrice 199.9 the product and
     * gross texts show 599.7 after roundAfterOperation and locale formatting, followed by the
     * currency.
     */
    private fun updateProductPrice(count: Int) {

        if(itemModel.isDiscounted) {
            userListCellLayout.oldProductPriceTextView?.text =
                    formattedPriceString(
                        count.toDouble() * itemModel.oldPrice,
                        itemModel.currency
                    )

            // The discount total is prefixed with a minus sign.
            userListCellLayout.discountTextView?.text = "-" +
                    formattedPriceString(
                        count.toDouble() * itemModel.discount,
                        itemModel.currency)
        }
        // Product price and gross price both show the gross total.
        userListCellLayout.productPriceTextView?.text =
            formattedPriceString(
                count.toDouble() * itemModel.grossPrice,
                itemModel.currency
            )

        userListCellLayout.grossPriceTextView?.text =
            formattedPriceString(
                count.toDouble() * itemModel.grossPrice,
                itemModel.currency
            )

        userListCellLayout.netPriceTextView?.text =
            formattedPriceString(
                count.toDouble() * itemModel.nettPrice,
                itemModel.currency
            )

    }

    private fun formattedPriceString(d: Double, currency: String?): String {
        // The currency follows a single space; a null currency is concatenated as the text "null".
        return d.roundAfterOperation().formatAccordingLocale() + " " + currency
    }

    private fun getProductCountOnCartInIntegerFormat(productCount: Double, quantityStepSize: Double): Int {
        // Converts a cart amount to a number of steps. 1.5 with step 0.5 gives 3; toInt truncates
        // any fractional remainder.
        return (productCount / quantityStepSize).roundAfterOperation().toInt()
    }

    private fun initButtons(){
         // Button state and the max-quantity check run only when the LiveData already holds a
         // value.
         itemModel.addedToCartCount.value?.let {
            initAddToCartButtonState(it > 0.0)

            val addedToCartCount = it

            val maxQuantity = itemModel.maxQuantityChoices

            val quantityStepSize = itemModel.quantityStepSize

            disableAddToCartButtonIfNeeded(addedToCartCount, maxQuantity, quantityStepSize)
        }

        // A row rebound during a pending add request shows the icon and restarts the spinner;
        // otherwise the button is reset.
        if(itemModel.isAddToCartLoading){
            userListCellLayout.addToCartButton?.isIconVisible = true
            userListCellLayout.addToCartButton?.startAnimation()
        }
        else {
            userListCellLayout.addToCartButton?.reset(false)
        }

        userListCellLayout.addToCartButton?.setOnClickListener {

            // The click is handled according to cart availability: available products start the
            // add request, unavailable or undecidable ones ask for a new post code, and products
            // not sold online open the store list.
            when (itemModel.productCartRelatedAvailability) {
                AddToCartButtonState.available -> {
                    userListCellLayout.addToCartButton?.startAnimation()
                    // Stored on the model so that rebinding or reattaching this row keeps the
                    // spinner running until AddToCartFinishedEvent arrives.
                    itemModel.isAddToCartLoading = true
                    EventBus.getDefault().post(AddToCartEvent(
                        itemModel.defaultVariantId,
                        determineCountForAddToCart(itemModel.buttonClickCounter, itemModel.quantityStepSize),
                        itemModel.unit))

                }
                AddToCartButtonState.unavailable, AddToCartButtonState.undecidable ->
                    EventBus.getDefault().post(ChangePostCodeEvent())

                AddToCartButtonState.notAvailableOnline ->
                    NavigationManager.navigateToStoresFragment(itemModel.id)

                else -> {}
            }

        }

        // Clears any remove animation left from a previous bind.
        userListCellLayout.removeButton?.reset()

    }

    private fun handlePackageOffer() {
        if (itemModel.isPackage) {
            userListCellLayout.packageOfferIndicatorImageView?.visible()
        } else {
            userListCellLayout.packageOfferIndicatorImageView?.gone()
        }
    }

    private fun initAddToCartButtonState(isProductOnCart: Boolean) {

        // Inactive products swap all cart controls for the not-available button; invisible keeps
        // their space.
        if (ProductVariantStatus.inactive == itemModel.status) {
            userListCellLayout.notAvailableButton?.visible()
            userListCellLayout.addToCartButton?.invisible()
            userListCellLayout.decreaseImageButton?.invisible()
            userListCellLayout.increaseImageButton?.invisible()
        } else {
            // When the product cannot be added directly, the steppers collapse and the button is
            // bound with false as its last argument; the available branch shows the steppers and
            // passes true.
            if (itemModel.productCartRelatedAvailability != AddToCartButtonState.available) {

                userListCellLayout.increaseImageButton?.gone()
                userListCellLayout.decreaseImageButton?.gone()
                userListCellLayout.notAvailableButton?.gone()

                userListCellLayout.addToCartButton?.visible()
                userListCellLayout.addToCartButton?.bind(
                    itemModel.productCartRelatedAvailability,
                    isProductOnCart,
                    false)

            } else {
                userListCellLayout.increaseImageButton?.visible()
                userListCellLayout.decreaseImageButton?.visible()
                userListCellLayout.notAvailableButton?.gone()
                userListCellLayout.addToCartButton?.visible()

                userListCellLayout.addToCartButton?.bind(
                    itemModel.productCartRelatedAvailability,
                    isProductOnCart,
                    true)

            }
        }
    }

    private fun initProductStatus() {
        // Statuses outside these six, including null, leave the status icon and text as they were.
        when (itemModel.status) {
            ProductVariantStatus.inactive -> setStatus(
                R.drawable.inactive_status,
                R.string.not_available,
                R.color.colorInactiveStatus
            )
            ProductVariantStatus.none -> setStatus(
                R.drawable.none_status,
                R.string.none,
                R.color.colorNoneStatus
            )
            ProductVariantStatus.inStock -> setStatus(
                R.drawable.in_stock_status,
                R.string.inStock,
                R.color.colorInStockStatus
            )
            ProductVariantStatus.preorder -> setStatus(
                R.drawable.pre_order_status,
                R.string.preorder,
                R.color.colorPreOrderStatus
            )
            ProductVariantStatus.orderOnly -> setStatus(
                R.drawable.order_only_status,
                R.string.orderOnly,
                R.color.colorOrderOnlyStatus
            )
            ProductVariantStatus.expired -> setStatus(
                R.drawable.expired_status,
                R.string.expired,
                R.color.colorExpiredStatus
            )
            else -> {}
        }
    }

    private fun setStatus(drawableId: Int, stringId: Int, colorId: Int) {
        userListCellLayout.statusImageView?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                drawableId,
                null
            )
        )
        // One color tints the icon (SRC_ATOP) and colors the status text, so both always match.
        userListCellLayout.statusImageView?.setColorFilter(
            ContextCompat.getColor(
                context,
                colorId
            ), PorterDuff.Mode.SRC_ATOP
        )


        userListCellLayout.statusTextView?.text = resources.getString(stringId)
        userListCellLayout.statusTextView?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                colorId,
                null
            )
        )
    }

    private fun disableAddToCartButtonIfNeeded(
        addedToCartCount: Double,
        maxQuantity: Double,
        quantityStepSize: Double
    ) {
        // Only exact equality deactivates the button. With max 5.0, step 0.5 and 2.5 in the cart,
        // 2.5 / 0.5 = 5 steps and the button is deactivated.
        if (maxQuantity.toInt() == getProductCountOnCartInIntegerFormat(
                addedToCartCount,
                quantityStepSize
            )
        ) {
            userListCellLayout.addToCartButton?.deactivateButton(false)
        } else {
            userListCellLayout.addToCartButton?.setButtonToEnabledState()
        }
    }

    /**
     * Turns the click counter into a cart amount: 3 clicks with step 0.5 request 1.5.
     */
    private fun determineCountForAddToCart(count: Int, quantityStepSize: Double) = (count * quantityStepSize).roundAfterOperation()

    private fun initClickListeners() {

        userListCellLayout.productImageView?.setOnClickListener(listener)

        userListCellLayout.productNameTextView?.setOnClickListener(listener)

        userListCellLayout.increaseImageButton?.setOnClickListener {
            // A missing cart value counts as an empty cart.
            val addedToCartCount = itemModel.addedToCartCount.value ?: 0.0
            // The counter may only rise while it is below the steps left under the maximum. With
            // max 10 and 4 steps already in the cart, it stops at 6.
            if ((itemModel.buttonClickCounter < itemModel.maxQuantityChoices - getProductCountOnCartInIntegerFormat(
                    addedToCartCount,
                    itemModel.quantityStepSize
                ))
            ) {
                itemModel.buttonClickCounter++
                updateProductPrice(itemModel.buttonClickCounter)
                updateCountText(itemModel.buttonClickCounter, itemModel.unit)
            }
        }

        userListCellLayout.decreaseImageButton?.setOnClickListener {
            // The counter never drops below one step.
            if (itemModel.buttonClickCounter > 1) {
                itemModel.buttonClickCounter--
                updateProductPrice(itemModel.buttonClickCounter)
                updateCountText(itemModel.buttonClickCounter, itemModel.unit)
            }
        }

        userListCellLayout.removeButton?.setOnClickListener {

            // Only removable items post the delete; the spinner runs until the row is rebound or
            // ItemRemovedErrorEvent names this variant.
            if(itemModel.isRemovable){
                userListCellLayout.removeButton?.startAnimation()
                EventBus.getDefault().post(ProductDeleteEvent(itemModel.listId, itemModel.defaultVariantId))
            }
        }
    }

    private fun setProductCountOnCartLabel(productCountOnCart: Double) {
        if(productCountOnCart > 0) {
            userListCellLayout.addedToCartTextView?.visible()
            val productCountOnCartText = when {
                // A convertible product shown in pieces counts cart pieces, e.g. 2.0 with a 0.5
                // per-piece ratio shows 4.
                itemModel.isConvertible && itemModel.unit == hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db -> resources.getString(R.string.added_to_cart_quantity_on_list,
                    (productCountOnCart / itemModel.weightPerPieceRatio).roundAfterOperation()
                        .formatToString()
                )
                // Non-convertible products in pieces show the cart amount directly.
                itemModel.unit == hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db -> resources.getString(
                    R.string.added_to_cart_quantity_on_list,
                    productCountOnCart.roundAfterOperation().formatToString()
                )
                else -> resources.getString(
                    R.string.added_to_cart_weight_on_list, productCountOnCart.roundAfterOperation()
                        .formatToString(), itemModel.unit.toString(
                        resources
                    )
                )
            }

            userListCellLayout.addedToCartTextView?.text = productCountOnCartText
        }else{
            // An empty or negative cart amount hides the label.
            userListCellLayout.addedToCartTextView?.gone()
        }
    }

    private fun updateCountText(count: Int, unit: hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit?) {
        // The amount is count times the step size, divided by the per-piece ratio only for
        // convertible products shown in pieces. Count 2, step 0.5 and ratio 0.25 give 4 pieces.
        val packageQuantity =
            (count * itemModel.quantityStepSize) / (if (itemModel.isConvertible && unit == hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit.db) itemModel.weightPerPieceRatio else 1.0)

        userListCellLayout.productQuantityTextView?.text =
            (packageQuantity.roundAfterOperation().formatToString() + " " + unit?.toString(
                resources
            ))
    }

    @Subscribe
    fun onAddToCartFinishedEvent(event : AddToCartFinishedEvent) {
        // Events for other variants are ignored. A finished add resets the counter to one step and
        // stops the spinner; the cart amount itself arrives through the observer.
        if (event.variantId == itemModel.defaultVariantId) {
            itemModel.buttonClickCounter = 1
            updateCountText(itemModel.buttonClickCounter, itemModel.unit)
            userListCellLayout.addToCartButton?.endAnimation()
        }
    }

    @Subscribe
    fun onItemRemovedErrorEvent(event : ItemRemovedErrorEvent) {
        // Only the remove spinner stops; the row stays bound to the same model.
        if (event.id == itemModel.defaultVariantId)
           userListCellLayout.removeButton?.endAnimation()
    }
}
