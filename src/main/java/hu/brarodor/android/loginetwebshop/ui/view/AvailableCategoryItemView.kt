/*
 * Shows a category's name and marks it as available or unavailable with a background colour and a
 * visibility toggle on a "not available" image. Both branches set both the colour and the image
 * visibility. This way a reused view does not keep the look from an earlier model.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.model.itemModel.AvailableCategoryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAvailableCategoryItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

class AvailableCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context,
    attrs,
    defStyle
) {
    /**
     * Inflated straight into this view, so `BaseView` takes the layout root's width and height as
     * its own.
     */
    private val binding = ViewAvailableCategoryItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(model: AvailableCategoryItemModel) {
        with(binding) {
            categoryNameTextView.text = model.name
            if (model.isAvailable) {
                rootConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorBackgroundMainScreen)
                )
                noAvailableImageView.gone()
            } else {
                rootConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorBackgroundSubScreen)
                )
                noAvailableImageView.visible()
            }
        }
    }
}
