/*
 * Shows a one-based "position/total" gallery label: bind stores the total, and update reuses it
 * for each new zero-based index.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewGalleryItemIndicatorBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

class GalleryItemIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    private val binding = ViewGalleryItemIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private var max = 0

    fun bind(first: Int, max: Int) {

        this.max = max
        binding.indicatorTextView.text = "${first + 1}/$max"

    }


    fun update(current: Int) {
        // Example: after bind(0, 5), update(2) shows 3/5. Before any bind, the total reads 0.
        binding.indicatorTextView.text = "${current + 1}/$max"
    }

}
