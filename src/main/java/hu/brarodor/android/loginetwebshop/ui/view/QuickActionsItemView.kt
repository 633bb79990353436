/*
 * Renders a home quick-action tile from a HomeTileItemModel: bind sets the background color, icon
 * and icon tint, the HTML label with its color and size, and the click action. The model's colors
 * are resource ids that are resolved here, and the two private helpers handle recoloring the
 * background drawable and tinting the icon.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.model.itemModel.HomeTileItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewQuickActionsItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.setHtmlText

class QuickActionsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ViewQuickActionsItemBinding

    init {
        // Passing true as the last argument attaches the inflated layout as a child of this view.
        binding = ViewQuickActionsItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: HomeTileItemModel) {
        changeBackgroundColor(model.backgroundColor)
        binding.iconImageView?.setImageResource(model.iconSrc)
        changeImageColor(model.iconColor)
        binding.tileLabelTextView?.setHtmlText(model.text)
        binding.tileLabelTextView.setTextColor(ContextCompat.getColor(context, model.itemTextColor))

        binding.rootConstraintLayout.setOnClickListener {
            // The action is nullable, so a tap on a tile without one does nothing.
            model.action?.onClick(it)
        }
        // getDimension returns pixels, which is why the size is set with COMPLEX_UNIT_PX instead
        // of sp.
        if (model.isSmallTextSizeNeeded) {
            binding.tileLabelTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.home_tile_text_size_small)
            )
        } else {
            binding.tileLabelTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_normal)
            )
        }

    }

    private fun changeBackgroundColor(color: Int) {
        // Only a GradientDrawable background is recolored; any other background type is left
        // untouched.
        if (binding.rootConstraintLayout?.background is GradientDrawable) {
            // mutate gives this view its own drawable state, so the new color does not spread to
            // other views built from the same background resource.
            val rootLayoutDrawable =
                binding.rootConstraintLayout?.background?.mutate() as GradientDrawable
            rootLayoutDrawable.setColor(ContextCompat.getColor(context, color))
            rootLayoutDrawable.invalidateSelf()
        }
    }

    private fun changeImageColor(color: Int) {
        // The color id is read as a ColorStateList, so a selector resource yields a tint that
        // changes with the view state.
        val colors = AppCompatResources.getColorStateList(context, color)

        binding.iconImageView?.imageTintList = colors

        binding.iconImageView?.imageTintMode = PorterDuff.Mode.SRC_ATOP
    }
}
