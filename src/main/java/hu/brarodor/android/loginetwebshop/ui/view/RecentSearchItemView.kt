/*
 * Shows one recent search: the stored expression, an optional result count, and a tap handler that
 * posts a SearchRecordClickedEvent with the expression on the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.SearchRecordClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.RecentSearchItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemRecentSearchBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

import org.greenrobot.eventbus.EventBus

class RecentSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ListItemRecentSearchBinding

    init {
        binding = ListItemRecentSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: RecentSearchItemModel) {
        binding.productNameTextView?.text = model.expression
        // When the count label is not needed it is hidden, so a reused row does not keep the count
        // of an earlier search.
        if (model.needToShowResultCountLabel) {
            binding.resultCountTextView?.visible()
            // The result count is inserted into the results_count string resource as its format
            // argument.
            binding.resultCountTextView?.text =
                context.getString(R.string.results_count, model.resultCount)
        } else {
            binding.resultCountTextView?.gone()
        }

        // The listener is replaced on every bind and captures this model's expression, so the
        // posted text always matches the row's current content.
        binding.rootConstraintLayout.setOnClickListener {
            EventBus.getDefault().post(SearchRecordClickedEvent(model.expression))
        }
    }
}
