/*
 * Shows a product's variants as a list that collapses to the selected variant and expands to show
 * all of them, animating the root height between one row and one row per variant. bind copies the
 * variants and hides the whole view when there are fewer than two, and reloadData fills the
 * adapter according to isExpanded. Each VariantSelectorOpenCloseEvent received from EventBus
 * toggles isExpanded, and a collapse that carries a variant id also posts a VariantSelectedEvent.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector.VariantSelectedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector.VariantSelectorOpenCloseEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductVariantSelectorItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductVariantSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.animateHeight
import hu.brarodor.android.loginetwebshop.shared.extensions.compareTo
import hu.brarodor.android.loginetwebshop.shared.extensions.fadeIn
import hu.brarodor.android.loginetwebshop.shared.extensions.fadeOut
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.ProductVariantRecycleViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductVariantSelectorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : BaseView(
    context, attributeSet, defaultStyle
) {

    private lateinit var binding: ViewProductVariantSelectorBinding
    private lateinit var adapter: ProductVariantRecycleViewAdapter
    /**
     * Starts collapsed, so the first bind shows only the selected variant.
     */
    private var isExpanded: Boolean = false
    private lateinit var items: ArrayList<VariantItemModel>

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewProductVariantSelectorBinding.inflate(inflater, this, true)
        adapter = ProductVariantRecycleViewAdapter()
        initRecyclerView()
    }

    fun bind(model: ProductVariantSelectorItemModel) {
        // The copy means later isLast changes act on this view's own list; null items become an
        // empty list.
        items = model.items?.let { ArrayList(it) } ?: arrayListOf()
        // With one variant there is nothing to choose, so the selector is hidden.
        visibility = if (model.items?.size < 2) View.GONE else View.VISIBLE

        reloadData()
    }

    private fun reloadData() {
        adapter.clear()
        // The collapsed list shows the selected item, or nothing. getSelected throws if none is selected,
        // including for an empty list.
        val list = if (isExpanded) items else try {
            arrayListOf(items.getSelected())
        } catch (e: NoSuchElementException) {
            arrayListOf()
        }
        adapter.addAll(list)

        adapter.notifyDataSetChanged()
    }

    /**
     * Heights come from the row dimension: with 3 variants and a 40px row, expanding animates from
     * 40 to 120 and collapsing from 120 to 40.
     */
    private fun onAnimationRequested(variantId: String? = null) {
        val smallerHeight = resources.getDimension(R.dimen.variant_item_height).toInt()
        val height = smallerHeight * items.size
        val animatorSet = AnimatorSet()

        if (isExpanded) {
            isExpanded = !isExpanded
            variantId?.let {
                EventBus.getDefault().post(VariantSelectedEvent(variantId))
            }
            // The adapter is cut down to the selected variant only in the completion callback, so
            // the rows stay visible while the height shrinks.
            binding.rootConstraintLayout?.animateHeight(
                height,
                smallerHeight,
                { reloadData() }
            )
            binding.imageView?.fadeIn()
        } else {
            isExpanded = !isExpanded
            // Clears any isLast flag that getSelected set on the selected variant and sets it only
            // on the final row; with 3 items, only index 2 is marked.
            items.forEachIndexed { index, model ->
                model.isLast = index == items.size - 1
            }
            // Reloaded before the height grows, so all rows are already present as the animation
            // opens.
            reloadData()
            binding.rootConstraintLayout?.animateHeight(smallerHeight, height)
            binding.imageView?.fadeOut()
        }

        animatorSet.start()
    }

    private fun initRecyclerView() {
        binding.variantsRecyclerView?.adapter = adapter
        binding.variantsRecyclerView?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            // Scrolling is turned off because the root height is sized to fit every row.
            override fun canScrollVertically() = false
        }
    }

    /**
     * EventBus calls this only while this view is registered with it.
     */
    @Subscribe
    fun onVariantSelectorOpenCloseEvent(event: VariantSelectorOpenCloseEvent) {
        onAnimationRequested(event.variantId)
    }
}
