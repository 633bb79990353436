/*
 * Shows a product's rating summary and reviews in one of two modes: a preview with a paged
 * carousel capped at previewCounter reviews, a link to all reviews and a write-review button, or a
 * full vertical list. bind must run before anything else, because it stores the model that every
 * helper, getReviewY and the event handler read. Rating bars are sized inside a posted block,
 * after layout, since they scale to the measured width of the background line. All navigation goes
 * through NavigationManager, and onReviewClicked reopens the full reviews screen with the clicked
 * review's id.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.enumeration.ProductReviewsViewType
import hu.brarodor.android.loginetwebshop.event.ReviewClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductReviewsItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductReviewsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.removeAdapterAfterDetached
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ReviewsPagerAdapter
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ReviewsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListSpacesItemDecorator
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import java.text.DecimalFormat
import kotlin.math.roundToInt
import org.greenrobot.eventbus.Subscribe

class ProductReviewsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding: ViewProductReviewsBinding =
        ViewProductReviewsBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var pagerAdapter: ReviewsPagerAdapter
    /**
     * Assigned only on the ALL path of bind, so getReviewY must not run before an ALL-mode bind or
     * this lateinit access throws.
     */
    private lateinit var recyclerViewAdapter: ReviewsRecyclerViewAdapter
    private lateinit var model: ProductReviewsItemModel

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.reviewsRecyclerView?.removeAdapterAfterDetached()
    }

    fun bind(model: ProductReviewsItemModel, type: ProductReviewsViewType) {
        this.model = model
        // A missing summary counts as 0.0, which routes to the no-reviews branch.
        val average = model.reviewSum?.average ?: 0.0f

        // Any average below 1, for example 0.5, is shown as "no reviews" even if reviews exist.
        if (average >= 1) {
            binding.titleTextView?.text = context.getString(R.string.ratings_and_reviews)
            binding.reviewsContentConstraintLayout?.visible()

            // Formats with exactly one decimal, so 4.27 becomes "4.3". The average is non-null
            // here because it passed the check above.
            val decimalFormat = object : DecimalFormat("0.0") {}
            binding.ratingTextView?.text = decimalFormat.format(model.reviewSum?.average)

            initRatingSummary()
            when (type) {
                ProductReviewsViewType.PREVIEW -> {
                    binding.allTextView?.apply {
                        visible()
                        setOnClickListener {
                            // Passes null in the review-id slot; onReviewClicked passes a real id
                            // in the same slot.
                            NavigationManager.navigateToProductReviews(
                                    model.itemId,
                                    model.variantId,
                                    model.imageUrl,
                                    model.name,
                                    model.reviews,
                                    model.reviewSum,
                                    null,
                                    model.isWriteReviewButtonVisible
                            )
                        }
                    }
                    binding.rightNumberOfReviewsTitleTextView?.text = context.getString(R.string.review_count, model.reviewSum?.sumCount ?: 0)
                    binding.leftNumberOfReviewsTitleTextView?.gone()
                    initViewPager()
                    initWriteReviewButton(model.itemId, model.variantId, model.imageUrl, model.name)
                }
                ProductReviewsViewType.ALL -> {
                    binding.reviewsIconImageView?.gone()
                    binding.reviewsTitleTextView?.gone()
                    binding.writeReviewCustomButton?.gone()
                    binding.rightNumberOfReviewsTitleTextView?.gone()
                    binding.leftNumberOfReviewsTitleTextView?.text = context.getString(R.string.review_count, model.reviewSum?.sumCount ?: 0)
                    binding.allTextView?.gone()
                    initRecyclerView()
                }
            }
        } else {
            binding.titleTextView?.text = context.getString(R.string.no_reviews)
            binding.reviewsContentConstraintLayout?.gone()
            binding.allTextView?.gone()
            when (type) {
                ProductReviewsViewType.PREVIEW -> {
                    // The button is made visible first, then initWriteReviewButton hides it again
                    // when the model disallows writing reviews.
                    binding.writeReviewCustomButton.visible()
                    initWriteReviewButton(model.itemId, model.variantId, model.imageUrl, model.name)
                }
                else -> Unit
            }
        }
    }

    private fun initViewPager() {
        // Uses the whole list when it is shorter than previewCounter; otherwise it takes the first
        // previewCounter items, so 7 reviews with a counter of 3 give 3 pages.
        val reviewsList = when {
            (model.reviews?.size ?: 0) < model.previewCounter -> model.reviews
            else -> model.reviews?.take(model.previewCounter) as ArrayList<Review>
        }
        binding.pageIndicatorView?.run {
            visible()
            // The indicator count matches the number of pager pages, and a null list gives 0.
            setCount(reviewsList?.size ?: 0)
        }

        binding.viewPager?.visible()
        pagerAdapter = ReviewsPagerAdapter(
                context,
                reviewsList ?: arrayListOf()
        )
        binding.viewPager?.adapter = pagerAdapter
        binding.viewPager?.pageMargin = resources.getDimensionPixelSize(R.dimen.margin_medium)
    }

    private fun initRecyclerView() {
        binding.reviewsRecyclerView?.let { recyclerView ->
            recyclerView.visible()
            // This guard stops repeated binds from stacking extra spacing decorations.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    ListSpacesItemDecorator(resources.getDimension(R.dimen.margin_medium).toInt())
                )
            }

            recyclerView.layoutManager = object : LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            ) {
                // Vertical scrolling is turned off, so the list never scrolls by itself.
                override fun canScrollVertically() = false
            }
        }

        // A fresh adapter is built on each bind and filled with every review in the model, not
        // just the preview subset.
        recyclerViewAdapter = ReviewsRecyclerViewAdapter()
        binding.reviewsRecyclerView?.adapter = recyclerViewAdapter

        recyclerViewAdapter.run {
            addAll(model.reviews)
            notifyDataSetChanged()
        }
    }

    private fun initWriteReviewButton(itemId: String, variantId: String, imageUrl: String, name: String) {
        when {
            model.isWriteReviewButtonVisible -> {
                binding.writeReviewCustomButton.visible()
                binding.writeReviewCustomButton.setOnClickListener {
                    NavigationManager.navigateToWriteReview(
                            itemId,
                            variantId,
                            imageUrl,
                            name
                    )
                }
            }
            else -> {
                binding.writeReviewCustomButton?.gone()
            }
        }
    }

    private fun initRatingSummary() {
        // The work is posted so it runs after layout, when backgroundLine has a real width to
        // scale against.
        binding.backgroundLine.post {
            val dictionary = model.reviewSum?.dispersion?.asHashMap() ?: hashMapOf()
            // Bars are scaled relative to the most frequent rating
            val max = (dictionary.values.maxOrNull() ?: 0).toFloat()
            val lines = arrayListOf(
                    binding.ratingLine1,
                    binding.ratingLine2,
                    binding.ratingLine3,
                    binding.ratingLine4,
                    binding.ratingLine5
            )
            // Index 0 to 4 maps to ratings 1 to 5 through index + 1 as the dispersion key.
            lines.forEachIndexed { index, view ->
                if ((dictionary[index + 1] ?: 0) > 0) {
                    // The width is the background width times count over max: with a width of 300
                    // px, max 20 and count 5, the bar is 75 px, and the most frequent rating spans
                    // the full width.
                    view.layoutParams.width = binding.backgroundLine?.let {
                        ((it.width / max) * (dictionary[index + 1] ?: 1)).roundToInt()
                    } ?: 1
                    view.requestLayout()
                    view.visible()
                } else {
                    view.gone()
                }
            }
        }
    }

    /**
     * Posts the lookup so child views are laid out, then reports the review's vertical offset as
     * the list's y plus three container paddings plus the row's top.
     */
    fun getReviewY(reviewId: String, completion: (Float) -> Unit) {
        binding.reviewsRecyclerView.post {
            // The adapter position is used directly as a child index. If no child sits there,
            // getChildAt gives null and the result is the list's top plus paddings.
            val position = recyclerViewAdapter.getItemPosition(reviewId)
            completion(
                    binding.reviewsRecyclerView.y +
                            binding.leftNumberOfReviewsTitleTextView.paddingTop +
                            binding.reviewsHeaderConstraintLayout.paddingTop +
                            binding.reviewsContentConstraintLayout.paddingTop +
                            (binding.reviewsRecyclerView.getChildAt(position)?.top ?: 0)
            )
        }
    }

    /**
     * Handles the event using the model from the last bind, so it relies on bind having run first.
     */
    @Subscribe
    fun onReviewClicked(event: ReviewClickedEvent) {
        NavigationManager.navigateToProductReviews(
                model.itemId,
                model.variantId,
                model.imageUrl,
                model.name,
                model.reviews,
                model.reviewSum,
                event.reviewId,
                model.isWriteReviewButtonVisible
        )
    }
}
