/*
 * Shows one section title in the profile list. bind passes the model's title, this view's
 * resources and the app package name to ResourceReader and shows the returned text.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileSectionHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProfileSectionHeaderItemBinding
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader

class ProfileSectionHeaderItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewProfileSectionHeaderItemBinding

    init {
        // Passing true as the last argument adds the inflated layout as a child of this view,
        // which is its parent.
        binding = ViewProfileSectionHeaderItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: ProfileSectionHeaderItemModel) {
        binding.itemLabelTextView.text = ResourceReader.getString(resources, model.title, context.packageName)
    }
}
