/*
 * Each secondary constructor captures its fragment in two lambdas, so the binding and view model
 * are read only when the action runs, not when it is built. Invoking starts the delete button's
 * animation first, then asks the view model to delete the address.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.address

/**
 * Delete action of the two edit address screens (billing and shipping address).
 */
class DeleteAddressAction private constructor(
    private val startButtonAnimation: () -> Unit,
    private val deleteAddress: () -> Unit
) : (() -> Unit) {

    constructor(fragment: EditBillingAddressFragment) : this(
        { fragment.binding.deleteAddressButton?.startAnimation() },
        { fragment.viewModel.deleteAddress() }
    )

    constructor(fragment: EditShippingAddressFragment) : this(
        { fragment.binding.deleteAddressButton?.startAnimation() },
        { fragment.viewModel.deleteAddress() }
    )

    override fun invoke() {
        startButtonAnimation()
        deleteAddress()
    }
}
