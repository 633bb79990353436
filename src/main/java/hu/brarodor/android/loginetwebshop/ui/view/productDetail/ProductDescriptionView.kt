/*
 * Shows a product description, rendered as HTML or markdown, in one of two modes. An empty
 * description hides the whole block. In DROPDOWN mode the text is clipped to linesToShow lines,
 * and an expand row, when the text is longer, animates maxLines open and closed while isOpen
 * tracks which way the next click goes. In NAVIGATING mode the text is clipped the same way, and a
 * separate row opens a full-description screen. Both modes wait for the text to be laid out before
 * reading its lineCount.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionType
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDescriptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductDescriptionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.setHtmlText
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ProductDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ViewProductDescriptionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Collapsed height in lines. It is both the threshold for showing the expand or navigating row
     * and the maxLines applied afterwards.
     */
    private var linesToShow: Int = 5
    /**
     * True while the dropdown is expanded; it picks which branch the next expand click takes.
     */
    private var isOpen: Boolean = false
    /**
     * Animation duration in milliseconds for the maxLines change.
     */
    private val ANIM_TIME = 200L

    fun bind(model: ProductDescriptionItemModel) {
        binding.run {
            // Returning early leaves every other child untouched, so an empty or null description
            // only hides the root.
            if (model.description.isNullOrEmpty()) {
                rootConstraintLayout?.gone()
                return
            }
            rootConstraintLayout?.visible()
            // A null title keeps whatever text the title view already had.
            model.title?.let { descriptionTitleTextView?.text = it }

            // Every format other than HTML, including null, is treated as markdown.
            when (model.descriptionTextFormat) {
                ProductDescriptionTextFormat.HTML -> {
                    descriptionContentTextView?.setHtmlText(model.description)
                }
                else -> {
                    descriptionContentTextView?.setMarkdownText(model.description)
                }
            }

            when (model.descriptionType) {
                ProductDescriptionType.DROPDOWN -> {
                    navigatingContainerConstraintLayout?.gone()
                    // Resets the label, the arrow and isOpen so that a re-bind always starts
                    // collapsed.
                    setLayoutToInitialState()

                    // Wait for Content Label to be drawn so we can have its lineCount
                    descriptionContentTextView.post {
                        // lineCount is read before maxLines is clamped below. For example, 8 lines
                        // against the limit of 5 shows the expand row and attaches its click; 5
                        // lines or fewer hides it.
                        if (descriptionContentTextView != null && descriptionContentTextView.lineCount <= linesToShow) {
                            expandContainerConstraintLayout?.gone()
                        } else {
                            expandContainerConstraintLayout?.visible()
                            initExpandClick()
                        }

                        // Clamped only after the count is taken, so the measurement above reflects
                        // the unclamped text.
                        descriptionContentTextView?.maxLines = linesToShow
                    }
                }
                ProductDescriptionType.NAVIGATING -> {
                    expandContainerConstraintLayout?.gone()

                    descriptionContentTextView.post {
                        if (descriptionContentTextView.lineCount <= linesToShow) {
                            navigatingContainerConstraintLayout?.gone()
                        } else {
                            navigatingContainerConstraintLayout?.visible()
                        }

                        descriptionContentTextView?.maxLines = linesToShow
                    }

                    // Attached whatever the line count, although the row is only visible when the
                    // text exceeds linesToShow.
                    navigatingContainerConstraintLayout.setOnClickListener {
                        NavigationManager.navigateToProductDescription(
                            model.title, model.imageUrl,
                            model.productName, model.description,
                            model.descriptionTextFormat
                        )
                    }
                }
                // Without a type, neither row's visibility is changed here.
                null -> {}
            }
            // Asks for a new layout after the visibility changes made above.
            rootConstraintLayout?.requestLayout()
        }
    }

    private fun setLayoutToInitialState() {
        isOpen = false
        binding.expandLabelTextView?.text = resources.getString(R.string.view_details)
        binding.expandImageView?.setImageResource(R.drawable.arrow_more_down)
    }

    /**
     * Each click flips isOpen, together with the label and arrow, between the expanded and
     * collapsed states.
     */
    private fun initExpandClick() {
        binding.expandContainerConstraintLayout.setOnClickListener {
            if (!isOpen) {
                // With a single target value, the animator starts from the current maxLines and
                // steps through setMaxLines up to the lineCount read at click time.
                ObjectAnimator.ofInt(
                    binding.descriptionContentTextView, "maxLines",
                    binding.descriptionContentTextView.lineCount
                ).setDuration(ANIM_TIME).start()

                binding.expandLabelTextView?.text = resources.getString(R.string.show_less)
                binding.expandImageView?.setImageResource(R.drawable.arrow_more_up)
                isOpen = true
            } else {
                // Collapsing animates maxLines back down to linesToShow.
                ObjectAnimator.ofInt(
                    binding.descriptionContentTextView, "maxLines",
                    linesToShow
                ).setDuration(ANIM_TIME).start()

                binding.expandLabelTextView?.text = resources.getString(R.string.view_details)
                binding.expandImageView?.setImageResource(R.drawable.arrow_more_down)
                isOpen = false
            }
        }
    }

}
