/*
 * Shows a single customer review with its author, rating, date and text. Empty fields fall back to
 * string resources. CAROUSEL display gives the card a fixed minimum height and a six-line limit.
 * It also makes a tap post a ReviewClickedEvent on the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.event.ReviewClickedEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewReviewItemBinding
import hu.brarodor.android.loginetwebshop.util.DateUtils
import org.greenrobot.eventbus.EventBus

class ReviewItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewReviewItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(review: Review, reviewItemViewDisplayType: ReviewItemViewDisplayType) {
        // A null or empty editor name shows the unknown_user string instead.
        if (review.editorName.isNullOrEmpty()) {
            binding.userNameTextView?.text = context.resources.getString(R.string.unknown_user)
        } else {
            binding.userNameTextView?.text = review.editorName
        }
        binding.ratingBar?.rating = review.rating.toFloat()
        // The date uses the short year-month-day format and the locale taken from the view's
        // resources.
        binding.postDateTextView?.text = review.getPostDateTime(
                DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(context.resources))
        // A null or empty body shows the no_review_description text.
        if (review.body.isNullOrEmpty()) {
            binding.reviewContentTextView?.text = context.resources.getString(R.string.no_review_description)
        } else {
            binding.reviewContentTextView?.text = review.body
        }

        // LIST leaves the container height, line limit and click handling as they are.
        if (reviewItemViewDisplayType == ReviewItemViewDisplayType.CAROUSEL) {
            binding.containerConstraintLayout?.minHeight = context.resources.getDimensionPixelSize(R.dimen.reviews_viewpager_height)
            binding.reviewContentTextView.maxLines = 6

            binding.containerConstraintLayout.setOnClickListener {
                EventBus.getDefault().post(ReviewClickedEvent(reviewId = review.reviewId))
            }
        }
    }

    /**
     * Chooses between the carousel layout and the plain list layout in bind().
     */
    enum class ReviewItemViewDisplayType {
        CAROUSEL, LIST
    }
}
