/*
 * Renders an order summary as a vertical list that does not scroll by itself, on a root layout
 * whose background colour comes from the model. Each bind call builds a new layout manager and a
 * new adapter. The adapter's rows come from model.summaryViewModel.createSummaryModels, given the
 * order, loyalty points and cart. Binding again therefore replaces the whole list instead of
 * updating the rows already shown.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSummaryBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.summary.SummaryRecyclerViewAdapter

class SummaryView @JvmOverloads constructor(context: Context,
                  attrs: AttributeSet? = null,
                  defaultStyle: Int = 0) : BaseView(context, attrs, defaultStyle) {

    private val binding = ViewSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Chooses the root background in bind: DARK uses the sub-screen background colour and LIGHT
     * uses white.
     */
    enum class BackgroundType {
        DARK, LIGHT
    }

    fun bind(model: SummaryModel) {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.summaryRecyclerView?.layoutManager = linearLayoutManager
        // Turns off nested scrolling, so the list does not coordinate its own scrolling with an
        // enclosing scrolling parent.
        binding.summaryRecyclerView?.isNestedScrollingEnabled = false
        binding.summaryRecyclerView?.adapter = SummaryRecyclerViewAdapter(model.summaryViewModel.createSummaryModels(context, model.order, model.loyaltyPoints, model.cart))
        when (model.backgroundType) {
            BackgroundType.DARK -> {
                binding.rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackgroundSubScreen))
            }
            BackgroundType.LIGHT -> {
                binding.rootConstraintLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }

    }
}
