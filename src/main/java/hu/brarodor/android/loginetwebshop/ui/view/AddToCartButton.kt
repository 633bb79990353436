/*
 * Restyles a shared button component into an add-to-cart button whose look depends on a product's
 * availability state and whether it is already in the cart. Assigning `state` repaints the
 * inherited background, icon, colours and label. `bind` then applies the size and, only in the
 * available state, picks the cart icon and label through `changeStatus`. `bindDeactivated`,
 * `deactivateButton` and `setButtonToEnabledState` toggle the enabled flag and do not change
 * `state`.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

class AddToCartButton @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttrs: Int = R.attr.customButtonStyle
) : CustomButton(context, attrs, defStyleAttrs) {

    // Each assignment runs the setter below, even when the value equals the current one. The
    // available branch never sets `labelText`, so the label from the previous state stays until
    // `changeStatus` writes one. The three other branches hide the icon, set a bordered white
    // background and show a state-specific label, but leave `buttonIcon` and `isFlipEnabled` as
    // they were.
    var state = AddToCartButtonState.available
        set(value) {
            field = value
            when (state) {
                AddToCartButtonState.available -> {
                    super.normalBackground = (
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_gradient_primary_button
                        )
                    )
                    super.buttonIcon = R.drawable.cart_icon
                    super.buttonIconColor = R.color.colorAddToCartButtonIcon
                    super.labelTextColor = R.color.colorAddToCartButtonLabelText
                    super.isIconVisible = true
                    super.isFlipEnabled = true
                }
                AddToCartButtonState.unavailable -> {
                    super.isIconVisible = false
                    super.labelText = context.getString(R.string.change_post_code)
                    super.labelTextColor = R.color.colorAddToCartButtonBackground
                    super.normalBackground = (
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_button_bordered
                        )
                    )
                    super.normalBackgroundColor = R.color.white
                    super.normalBackgroundBorderColor = R.color.colorAddToCartButtonBackground
                }
                AddToCartButtonState.undecidable -> {
                    super.isIconVisible = false
                    super.labelText = context.getString(R.string.select_post_code)
                    super.labelTextColor = R.color.colorAddToCartButtonBackground
                    super.normalBackground = (
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_button_bordered
                        )
                    )
                    super.normalBackgroundColor = R.color.white
                    super.normalBackgroundBorderColor = R.color.colorAddToCartButtonBackground
                }
                AddToCartButtonState.notAvailableOnline -> {
                    super.isIconVisible = false
                    super.labelText = context.getString(R.string.not_available)
                    super.labelTextColor = R.color.colorAddToCartButtonBackground
                    super.normalBackground = (
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.background_button_bordered
                        )
                    )
                    super.normalBackgroundColor = R.color.white
                    super.normalBackgroundBorderColor = R.color.colorAddToCartButtonBackground
                }
            }
        }

    fun bind(
        state: AddToCartButtonState,
        isProductOnCart: Boolean,
        isSmallButton: Boolean = false
    ) {
        // This has to be read before `state` is assigned, because the setter repaints the button
        // and overwrites the old value. For example, unavailable to available with the product in
        // the cart gives `wasAvailable` false, so the label is reset from "change post code" to
        // the add-to-cart text.
        val wasAvailable = this.state == AddToCartButtonState.available
        this.state = state
        super.isSmallButton = isSmallButton

        // For any other state, nothing further is done here, and `changeStatus` would return early
        // anyway.
        if (state == AddToCartButtonState.available) {
            if (isProductOnCart) {
                // Coming from an available state the label keeps its current text and only the
                // icon changes; after another state's label it is set back to the add-to-cart text.
                changeStatus(
                    AddToCartButtonStatus.ADDED_TO_CART,
                    if (wasAvailable) null else context.getString(R.string.add_to_cart)
                )
            } else {
                changeStatus(AddToCartButtonStatus.ADD_TO_CART)
            }
        }
    }

    // Sets a full background, a visible cart icon and the small size, then disables the button; it
    // leaves `state` and the label untouched. `setButtonToEnabledState` is what turns it back on.
    fun bindDeactivated() {
        super.normalBackground = (
            ContextCompat.getDrawable(
                context,
                R.drawable.background_button_full
            )
        )
        super.buttonIcon = R.drawable.cart_icon
        super.buttonIconColor = R.color.colorAddToCartButtonIcon
        super.isIconVisible = true
        super.isSmallButton = true
        super.isButtonEnabled = false
    }

    // Only takes effect while the button is in the available state
    fun changeStatus(addToCartButtonStatus: AddToCartButtonStatus, addedToCartText: String? = null) {
        if (state != AddToCartButtonState.available) return
        when (addToCartButtonStatus) {
            // The label is always reset here, so switching from added back to add clears any
            // custom added-to-cart text.
            AddToCartButtonStatus.ADD_TO_CART -> {
                super.buttonIcon = R.drawable.cart_icon
                super.labelText = resources.getString(R.string.add_to_cart)
            }
            AddToCartButtonStatus.ADDED_TO_CART -> {
                // A null `addedToCartText` keeps whatever label is currently shown.
                super.buttonIcon = R.drawable.cart_icon_active
                if (addedToCartText != null) super.labelText = addedToCartText
            }
        }
    }

    // Only the enabled flag and optionally the label change; colours and icon keep their current
    // state.
    fun deactivateButton(changeText: Boolean) {
        super.isButtonEnabled = false
        if (changeText) super.labelText = context.getString(R.string.not_available_at_the_moment)
    }

    fun setButtonToEnabledState() {
        if (!super.isButtonEnabled) {
            super.isButtonEnabled = true
        }
    }

    // These values choose only the icon and label within the available state.
    enum class AddToCartButtonStatus {
        ADD_TO_CART,
        ADDED_TO_CART
    }
}
