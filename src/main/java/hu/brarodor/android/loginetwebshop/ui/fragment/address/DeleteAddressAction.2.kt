package hu.brarodor.android.loginetwebshop.ui.fragment.address

class DeleteAddressAction(private val fragment: EditShippingAddressFragment) : Function0<Unit> {
    /**
     * Starts the button animation first, then asks the view model to delete.
     */
    override fun invoke() {
        fragment.binding.deleteAddressButton?.startAnimation()
        fragment.viewModel.deleteAddress()
    }
}
