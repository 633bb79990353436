/*
 * Fills one row of the comparison table from a ComparePropertyItemModel. It sets the name and the
 * optional description, then for each side either a rating bar or a text value, and finally one
 * shared background color. Each branch sets the visibility of both widgets on its side, so a
 * recycled row never keeps the widget from its last use. Only the right side can be blanked,
 * through isRightSideEmpty. The left side is filled on every bind.
 */
package hu.brarodor.android.loginetwebshop.ui.view.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.model.itemModel.compare.ComparePropertyItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewComparePropertyItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

/**
 * One property of the two compared products: its name, then the left and the right product's
 * value (or rating) side by side.
 */
class ComparePropertyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ViewComparePropertyItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: ComparePropertyItemModel) {
        binding.nameTextView.text = model.name
        if (model.description != null) {
            binding.descriptionTextView.visible()
            binding.descriptionTextView.text = model.description
        } else {
            binding.descriptionTextView.gone()
        }

        // A review value turns the side into a rating bar instead of a text.
        if (model.leftReviewValue != null) {
            binding.leftValueTextView.gone()
            binding.leftProductRatingBar.visible()
            // The null check above smart-casts leftReviewValue, so it can be set as the rating
            // directly.
            binding.leftProductRatingBar.rating = model.leftReviewValue
        } else {
            binding.leftProductRatingBar.gone()
            binding.leftValueTextView.visible()
            binding.leftValueTextView.text = model.leftValue
        }

        // Only the container is hidden. Its rating bar and text keep their old state until a later
        // bind with a filled right side sets them again.
        if (model.isRightSideEmpty) {
            binding.rightContentBackgroundContainer.invisible()
        } else {
            binding.rightContentBackgroundContainer.visible()
            if (model.rightReviewValue != null) {
                binding.rightValueTextView.gone()
                binding.rightProductRatingBar.visible()
                binding.rightProductRatingBar.rating = model.rightReviewValue
            } else {
                binding.rightProductRatingBar.gone()
                binding.rightValueTextView.visible()
                binding.rightValueTextView.text = model.rightValue
            }
        }

        // One color is picked for the whole row, so highlighting marks both cells together and
        // never just the better side.
        val backgroundColor = ContextCompat.getColor(context,
                if (model.isValueHighlighted) R.color.colorCompareCellHighlighted else R.color.colorCompareCellNormal)
        binding.leftContentBackgroundContainer.setBackgroundColor(backgroundColor)
        binding.rightContentBackgroundContainer.setBackgroundColor(backgroundColor)
    }
}
