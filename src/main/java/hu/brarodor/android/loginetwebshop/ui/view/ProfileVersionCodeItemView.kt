/*
 * Shows the model's versionCode in one label that is inflated through view binding when the view
 * is built.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVersionCodeItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProfileVersionCodeItemBinding

class ProfileVersionCodeItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewProfileVersionCodeItemBinding

    init {
        binding = ViewProfileVersionCodeItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: ProfileVersionCodeItemModel) {
        // The string is shown exactly as the model holds it, with no formatting or prefix.
        binding.itemLabelTextView.text = model.versionCode
    }
}
