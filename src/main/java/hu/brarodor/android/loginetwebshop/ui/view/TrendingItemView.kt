/*
 * Displays one trending search entry from a TrendingItemModel in a ListItemTrendingBinding that is
 * inflated and attached to this view when it is constructed. Each bind sets the icon and
 * result-count label to visible or gone, so a reused row does not keep the previous entry's state.
 * Tapping the row posts a SearchRecordClickedEvent with the entry's expression to the default
 * EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.SearchRecordClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.TrendingItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemTrendingBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

import org.greenrobot.eventbus.EventBus

class TrendingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ListItemTrendingBinding =
        ListItemTrendingBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: TrendingItemModel) {
        // A non-null iconRes shows the icon with that drawable, and a null one hides the icon.
        model.iconRes?.let { iconRes ->
            binding.iconImageView?.apply {
                visible()
                setImageResource(iconRes)
            }
        } ?: binding.iconImageView?.gone()

        binding.productNameTextView?.let {
            it.text = model.expression
        }

        if (model.needToShowResultCountLabel) {
            binding.resultCountTextView?.apply {
                visible()
                // The results_count string resource is formatted with model.resultCount, using the
                // context of this item view rather than the text view's.
                text = this@TrendingItemView.context.getString(R.string.results_count, model.resultCount)
            }
        } else {
            binding.resultCountTextView?.gone()
        }

        // The listener is replaced on every bind, so a click always sends the expression of the
        // most recently bound model.
        binding.rootConstraintLayout?.setOnClickListener {
            EventBus.getDefault().post(SearchRecordClickedEvent(model.expression))
        }
    }
}
