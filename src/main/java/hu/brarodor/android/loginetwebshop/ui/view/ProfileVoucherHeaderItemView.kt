/*
 * Shows the vouchers section title in one label that is inflated through view binding when the
 * view is built.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProfileVoucherHeaderItemBinding

class ProfileVoucherHeaderItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewProfileVoucherHeaderItemBinding

    init {
        binding = ViewProfileVoucherHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: ProfileVoucherHeaderItemModel) {
        // The title is set as given, so each bind replaces the previous text.
        binding.vouchersTitleTextView.text = model.title
    }
}
