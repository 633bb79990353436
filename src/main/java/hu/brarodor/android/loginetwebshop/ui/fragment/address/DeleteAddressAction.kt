package hu.brarodor.android.loginetwebshop.ui.fragment.address

class DeleteAddressAction(private val fragment: EditBillingAddressFragment) : (() -> Unit) {
    override fun invoke() {
        // The animation starts before the delete request is sent.
        fragment.binding.deleteAddressButton?.startAnimation()
        fragment.viewModel.deleteAddress()
    }
}
