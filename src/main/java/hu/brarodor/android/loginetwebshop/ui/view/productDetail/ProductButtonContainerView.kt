/*
 * Shows and wires the add-to-cart, wish-list or stock-reminder, shopping-list and compare buttons
 * on a product detail screen, driven by a ProductButtonContainerItemModel. The model must be
 * supplied through bind before the view is attached, because attaching reads it to register
 * LiveData observers and restore loading animations. The observers keep button states in step with
 * cart count, special-list, shopping-list and compare-list changes. Clicks post EventBus events or
 * navigate, and the matching ended events stop the button animations.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.event.productDetail.AddToCartFromProductDetail
import hu.brarodor.android.loginetwebshop.event.productDetail.AddToCartFromProductDetailEndedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.CompareButtonClickedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateAddToCartButtonAfterUnitChangedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToStockReminderEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.AddToWishListEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromStockReminderEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.RemoveFromWishListEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.wishList.SpecialListOperationEndedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductButtonContainerItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductButtonContainerBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The view must be a LifecycleOwner, since it is passed as the owner to LiveData.observe below.
 */
class ProductButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the button layout becomes this view's child as soon as
     * the view is constructed.
     */
    private var binding: ViewProductButtonContainerBinding =
        ViewProductButtonContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by bind; any observer, click handler or subscriber that runs before bind fails on
     * this uninitialized property.
     */
    private lateinit var model: ProductButtonContainerItemModel

    /**
     * Only reacts while the model's add-to-cart state is available; otherwise the button keeps
     * whatever status the other states set. For example, a count of 2.0 shows ADDED_TO_CART with
     * the label built by the view model, while 0.0 or null falls back to ADD_TO_CART.
     */
    private val addedToCartCountObserver = Observer<Double?> { addedCount ->
        if (model.addToCartButtonState == AddToCartButtonState.available) {
            // A new count means the add request has produced a result, so any running loading
            // animation is stopped before the status changes.
            binding.addToCartButton?.endAnimation()

            if (addedCount != null && addedCount > 0.0) {
                binding.addToCartButton.changeStatus(
                    AddToCartButton.AddToCartButtonStatus.ADDED_TO_CART,
                    model.viewModel.createAddToCartButtonLabel(resources)
                )
            } else {
                binding.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADD_TO_CART)
            }

            // The cart maximum may now be reached or no longer reached, so the enabled state is
            // re-evaluated after every count change.
            deactivateAddToCartButtonIfNeeded()
        }
    }

    /**
     * The delivered value is only used as a non-null trigger; the state is re-read from the same
     * LiveData through productIsOnSpecialList.
     */
    private val isAddedToSpecialListObserver = Observer<Boolean?> { isAddedToSpecialList ->
        if (isAddedToSpecialList != null) {
            updateSpecialListButtonState(isAddedToSpecialList = productIsOnSpecialList())
        }
    }

    private val isAddedToShoppingListObserver = Observer<Boolean?> { isAddedToShoppingList ->
        isAddedToShoppingList?.let {
            updateShoppingListButtonState(isAddedToShoppingList = isAddedToShoppingList)
        }
    }

    /**
     * Any non-null compare list, empty or not, re-checks whether this variant is already in the
     * comparison.
     */
    private val comparableProductsObserver = Observer<ArrayList<Product>?> { productMap ->
        productMap?.let {
            handleCompareButtonState(model.variantId)
        }
    }

    /**
     * Re-attaching the view rebuilds observers and restores animations from the model flags, which
     * click handlers set to true when a request starts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //Lifecycle observe
        addObservers()

        //Loading state
        if (model.isAddToCartButtonLoading) {
            binding.addToCartButton?.startAnimation()
        } else {
            binding.addToCartButton?.endAnimation()
        }

        // Only one special-list button is active at a time, so the loading flag is applied to the
        // stock reminder button or the wish list button, never both.
        if (model.isAddToStockReminderButtonEnabled) {
            if (model.isAddToSpecialListButtonLoading) {
                binding.addToStockReminderButton.startAnimation()
            } else {
                binding.addToStockReminderButton.endAnimation()
            }
        } else {
            if (model.isAddToSpecialListButtonLoading) {
                binding.addToWishListButton.startAnimation()
            } else {
                binding.addToWishListButton.endAnimation()
            }
        }
    }

    /**
     * Detaching drops all observers so the LiveData stop notifying this view while it is off
     * screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObservers()
    }

    /**
     * Each section is shown or hidden from the model flags; hidden buttons use gone, so they take
     * no layout space.
     */
    fun bind(model: ProductButtonContainerItemModel) {
        this.model = model

        if (model.showAddToCartButton) {
            binding.addToCartButton?.visible()
            initAddToCartButton()
        } else {
            binding.addToCartButton?.gone()
        }

        if (model.showAddToSpecialListButton) {
            initAddToSpecialListButton()
        } else {
            binding.addToWishListButton?.gone()
            binding.addToStockReminderButton?.gone()
        }

        if (model.showAddToShoppingListButton) {
            initAddToShoppingListButton()
            binding.addToShoppingListButton?.visible()
        } else {
            binding.addToShoppingListButton?.gone()
        }

        if (model.showCompareButton) {
            initCompareButton()
            binding.compareButton?.visible()
        } else {
            binding.compareButton?.gone()
        }
    }

    /**
     * Each observer is removed before observing again, so repeated attaches register it only once.
     * A freshly observed LiveData then delivers its current value once the owner is active, which
     * refreshes the buttons.
     */
    private fun addObservers() {
        CompareProductsManager.getProductsToCompareLiveData().removeObserver(comparableProductsObserver)
        CompareProductsManager.getProductsToCompareLiveData().observe(
            this,
            comparableProductsObserver
        )

        // Inside apply, this refers to the model, so the view is named explicitly as the lifecycle
        // owner.
        model.apply {
            addedToCartCountLiveData.removeObserver(addedToCartCountObserver)
            addedToCartCountLiveData.observe(this@ProductButtonContainerView, addedToCartCountObserver)

            isAddedToSpecialListLiveData.removeObserver(isAddedToSpecialListObserver)
            isAddedToSpecialListLiveData.observe(this@ProductButtonContainerView, isAddedToSpecialListObserver)

            isAddedToShoppingListLiveData.removeObserver(isAddedToShoppingListObserver)
            isAddedToShoppingListLiveData.observe(this@ProductButtonContainerView,
                isAddedToShoppingListObserver
            )
        }
    }

    private fun removeObservers() {
        CompareProductsManager.getProductsToCompareLiveData().removeObserver(comparableProductsObserver)

        with(model) {
            addedToCartCountLiveData.removeObserver(addedToCartCountObserver)
            isAddedToSpecialListLiveData.removeObserver(isAddedToSpecialListObserver)
            isAddedToShoppingListLiveData.removeObserver(isAddedToShoppingListObserver)
        }
    }

    /**
     * An inactive variant gets a not-available button and no click listener; every other status
     * binds the real add-to-cart button.
     */
    private fun initAddToCartButton() {
        model.apply {
            if (status == ProductVariantStatus.inactive) { // inactive product
                binding.addToCartButton?.invisible()
                binding.notAvailableButton?.visible()
            } else {
                binding.addToCartButton?.visible()
                binding.notAvailableButton?.invisible()

                // The last argument is passed as false; the second tells the button whether the
                // variant is already in the cart.
                binding.addToCartButton.bind(
                    addToCartButtonState, viewModel.isAddedToCart(model.variantId),
                    false
                )
                // The click reads model.addToCartButtonState at click time, not the value captured
                // at bind, so a later model change is honored.
                binding.addToCartButton.setOnClickListener {
                    when (model.addToCartButtonState) {
                        AddToCartButtonState.available -> {
                            binding.addToCartButton?.startAnimation()
                            model.isAddToCartButtonLoading = true
                            // The animation started here is stopped by
                            // onAddToCartFromProductDetailEndedEvent or by the cart count
                            // observer.
                            EventBus.getDefault().post(AddToCartFromProductDetail(variantId))
                        }
                        AddToCartButtonState.notAvailableOnline -> {
                            NavigationManager.navigateToStoresFragment(model.variantId)
                        }
                        // For these states the user is asked to set a post code: logged-in users
                        // go to delivery method selection, others to the profile screen.
                        AddToCartButtonState.unavailable,
                        AddToCartButtonState.undecidable -> {
                            if (model.viewModel.isUserLoggedIn()) {
                                DialogManager.confirmationDialog(
                                    context, resources.getString(R.string.change_post_code_dialog_content),
                                    resources.getString(R.string.ok),
                                    resources.getString(R.string.cancel),
                                    {
                                        NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(
                                            null
                                        )
                                    })
                            } else {
                                DialogManager.confirmationDialog(
                                    context, resources.getString(R.string.select_post_code_dialog_content),
                                    resources.getString(R.string.ok),
                                    resources.getString(R.string.cancel),
                                    {
                                        NavigationManager.navigateToProfile()
                                    })
                            }
                        }
                        else -> {
                        }
                    }
                }

                // Run after the listener is set, so a variant already at the cart maximum starts
                // deactivated.
                deactivateAddToCartButtonIfNeeded()
            }
        }
    }

    /**
     * Checks the button's own state, not the model's. An empty label resets to ADD_TO_CART; any
     * other value, including null, takes the ADDED_TO_CART branch with that text.
     */
    private fun changeAddToCartButtonText(addToCartButtonText: String?) {
        if (binding.addToCartButton?.state == AddToCartButtonState.available) {
            if (addToCartButtonText != "") {
                binding.addToCartButton.changeStatus(
                    AddToCartButton.AddToCartButtonStatus.ADDED_TO_CART,
                    addToCartButtonText
                )
            } else {
                binding.addToCartButton?.changeStatus(AddToCartButton.AddToCartButtonStatus.ADD_TO_CART)
            }
        }
    }

    /**
     * Only the available state can be deactivated for reaching the maximum; every other state is
     * set enabled, so clicks still reach the post code dialogs or the stores screen.
     */
    private fun deactivateAddToCartButtonIfNeeded() {
        model.apply {
            if (addToCartButtonState == AddToCartButtonState.available && viewModel.isCountOnCartReachedMax()) {
                binding.addToCartButton?.deactivateButton(false)
            } else {
                binding.addToCartButton?.setButtonToEnabledState()
            }
        }
    }

    /**
     * One of the two buttons is made invisible rather than gone, so it keeps its layout space
     * while the other is shown.
     */
    private fun initAddToSpecialListButton() {
        updateSpecialListButtonState(productIsOnSpecialList())

        if (model.isAddToStockReminderButtonEnabled) {
            binding.addToStockReminderButton?.visible()
            binding.addToWishListButton?.invisible()

            binding.addToStockReminderButton.setOnClickListener {
                binding.addToStockReminderButton?.startAnimation()

                model.isAddToSpecialListButtonLoading = true

                // The click toggles: it posts an add event when the variant is not on the list and
                // a remove event when it is, based on the LiveData value at click time.
                if (!productIsOnSpecialList()) {
                    EventBus.getDefault().post(AddToStockReminderEvent(model.variantId))
                } else {
                    EventBus.getDefault().post(RemoveFromStockReminderEvent(model.variantId))
                }
            }
        } else {
            binding.addToStockReminderButton?.invisible()
            binding.addToWishListButton?.visible()

            binding.addToWishListButton.setOnClickListener {
                binding.addToWishListButton?.startAnimation()

                model.isAddToSpecialListButtonLoading = true

                if (!productIsOnSpecialList()) {
                    EventBus.getDefault().post(AddToWishListEvent(model.variantId))
                } else {
                    EventBus.getDefault().post(RemoveFromWishListEvent(model.variantId))
                }
            }
        }
    }

    /**
     * A LiveData with no value yet counts as not on the list.
     */
    private fun productIsOnSpecialList(): Boolean = model.isAddedToSpecialListLiveData.value ?: false

    /**
     * An inverted button marks that the variant is already on the special list.
     */
    private fun updateSpecialListButtonState(isAddedToSpecialList: Boolean) {
        if (model.isAddToStockReminderButtonEnabled) {
            binding.addToStockReminderButton?.isInvertedButtonNeeded = isAddedToSpecialList
        } else {
            binding.addToWishListButton?.isInvertedButtonNeeded = isAddedToSpecialList
        }
    }

    private fun initAddToShoppingListButton() {
        updateShoppingListButtonState(productIsOnShoppingList())

        binding.addToShoppingListButton.setOnClickListener {
            NavigationManager.navigateToAddItemToShoppingList(model.variantId)
        }
    }

    /**
     * A LiveData with no value yet counts as not on the shopping list.
     */
    private fun productIsOnShoppingList(): Boolean = model.isAddedToShoppingListLiveData.value ?: false

    private fun updateShoppingListButtonState(isAddedToShoppingList: Boolean) {
        binding.addToShoppingListButton?.isInvertedButtonNeeded = isAddedToShoppingList
    }

    private fun initCompareButton() {
        binding.compareButton.setOnClickListener {
            EventBus.getDefault().post(CompareButtonClickedEvent())
        }
    }

    /**
     * The compare button is disabled once this variant is already added to the comparison list,
     * and enabled again when it is not.
     */
    private fun handleCompareButtonState(productId: String) {
        val shouldEnableButton = !CompareProductsManager.isProductVariantAlreadyAdded((productId))
        binding.compareButton?.isButtonEnabled = shouldEnableButton
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onAddToCartFromProductDetailEndedEvent(event: AddToCartFromProductDetailEndedEvent) {
        binding.addToCartButton?.endAnimation()
    }

    /**
     * Ends the animation on whichever special-list button is active, chosen by the same model flag
     * used at bind.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onSpecialListOperationEndedEvent(event: SpecialListOperationEndedEvent) {
        if (model.isAddToStockReminderButtonEnabled) {
            binding.addToStockReminderButton?.endAnimation()
        } else {
            binding.addToWishListButton?.endAnimation()
        }
    }

    /**
     * Being sticky, an event posted before this view subscribes is still delivered; removing it
     * right away keeps it from being delivered again later. The label is then rebuilt from the
     * view model for the new unit.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe(sticky = true)
    fun onUpdateAddToCartButtonAfterUnitChangedEvent(event: UpdateAddToCartButtonAfterUnitChangedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        changeAddToCartButtonText(model.viewModel.createAddToCartButtonLabel(resources))
    }

}
