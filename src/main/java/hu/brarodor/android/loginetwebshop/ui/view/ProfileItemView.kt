/*
 * Renders one profile menu row: bind sets the left icon, the label and the row's click handler
 * from the model. Each call overwrites all three.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProfileItemBinding

class ProfileItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewProfileItemBinding

    init {
        binding = ViewProfileItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: ProfileItemModel) {
        binding.iconOnLeftImageView.setImageResource(model.iconRes)
        // A null titleStringId gives an empty label instead of a resource lookup.
        binding.itemLabelTextView.text = model.titleStringId?.let { resources.getString(it) } ?: ""
        // The clicked root view is passed to the model's action; if the action is null, a tap does
        // nothing.
        binding.rootConstraintLayout.setOnClickListener { model.action?.onClick(it) }
    }
}
