/*
 * Shows a bar while an order is being modified, with a status line and a discard action.
 * Discarding shows a transparent loading overlay and asks the view model to create a checkout. The
 * callback always ends the loading. On success it marks the cart tab for clearing and navigates
 * home; on failure it shows the exception as a dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewOrderModificationBarBinding
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.OrderModificationBarViewModel

class OrderModificationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewOrderModificationBarBinding

    init {
        binding = ViewOrderModificationBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: OrderModificationBarViewModel) {
        // The value from getModifiedOf is placed into the order_modification_status format string.
        binding.orderModificationTextView.text = resources.getString(R.string.order_modification_status, viewModel.getModifiedOf())
        binding.discardOrderModificationTextView.setOnClickListener {
            LoadingManager.startTransparentLoading(context)
            viewModel.createCheckout { exception ->
                LoadingManager.endLoading(context)
                if (exception == null) {
                    // The cart tab is flagged before navigating, so the flag is already set when
                    // home is reached.
                    NavigationManager.needToClearSpecificTab(BottomNavigationType.CART)
                    NavigationManager.navigateToHome()
                } else {
                    exception.showAsDialog(context)
                }
            }
        }
    }
}
