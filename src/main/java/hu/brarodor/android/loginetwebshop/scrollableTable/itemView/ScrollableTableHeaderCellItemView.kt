/*
 * Header cell that inflates its layout into itself and shows one title; bind only sets the text,
 * so a null title leaves the label empty.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableHeaderCellItemModel
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewScrollableTableHeaderCellBinding

class ScrollableTableHeaderCellItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Passing true adds the inflated layout as this FrameLayout's child.
     */
    private val binding = ViewScrollableTableHeaderCellBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bind(model: ScrollableTableHeaderCellItemModel) {
        binding.titleTextView.text = model.title
    }
}
