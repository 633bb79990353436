/*
 * Shows a list of inactive product items in a dialog body whose height is capped at 55% of the
 * screen. The cap is set once at construction, and bind then fills the list and wires the close
 * button to the caller's callback.
 */
package hu.brarodor.android.loginetwebshop.ui.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogInactiveProductsBinding
import hu.brarodor.android.loginetwebshop.ui.adapter.InactiveProductsRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListItemBottomLinesItemDecoration

class InactiveProductsDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {
    //Databinding
    private val binding =
        DialogInactiveProductsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // content may take at most 55% of the screen height
        val maxHeightPixel = resources.displayMetrics.heightPixels * 0.55
        binding.contentContainerLinearLayout.setMaxHeigh(maxHeightPixel.toFloat())
    }

    /**
     * Each call builds a new vertical layout manager and an adapter over the given list. The close
     * button only calls dismiss, so removing the dialog is left to the caller.
     */
    fun bind(itemModels: ArrayList<InactiveProductItemModel>, dismiss: () -> Unit) {
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@InactiveProductsDialogView.context, LinearLayoutManager.VERTICAL, false)
            adapter = InactiveProductsRecyclerViewAdapter(itemModels)
        }
        binding.recyclerView.addItemDecoration(ListItemBottomLinesItemDecoration(context))
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
