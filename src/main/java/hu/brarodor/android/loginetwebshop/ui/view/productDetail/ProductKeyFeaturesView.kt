/*
 * Shows a product's key features as a non-scrolling vertical list. Depending on the model's type,
 * it lists every item, shows the first three with a container that navigates to the full list, or
 * shows the first three with a toggle that animates the list's height open and closed. bind picks
 * the mode and fills the adapter. In dropdown mode, the expand click loads all items and records
 * the collapsed height, and findMinAndMaxHeight waits for a layout pass to read the expanded
 * height before open runs. The opened flag and the two stored heights are shared by the click
 * handler, open and close. bind must run before any expand click, because the handler reads the
 * lateinit model.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.brarodor.android.loginetwebshop.enumeration.ProductKeyFeaturesType
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductKeyFeaturesItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductKeyFeaturesBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.adapter.productDetail.KeyFeaturesRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ProductKeyFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ViewProductKeyFeaturesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * In the navigating and dropdown modes, lists longer than this are cut to this many rows;
     * lists of this size or fewer are shown whole with the action container hidden.
     */
    private val maxVisibleItemCount = 3
    private lateinit var model: ProductKeyFeaturesItemModel
    private var adapter = KeyFeaturesRecyclerViewAdapter()
    /**
     * Tracks whether the dropdown list is expanded; open acts only when it is false and close only
     * when it is true, and each switches the label and arrow icon along with it.
     */
    private var opened = false
    private var animTime: Long = 200
    /**
     * Collapsed and expanded pixel heights used by the dropdown animation; a maximum of 0 means
     * the expanded height has not been measured yet.
     */
    private var recyclerViewMinimumHeight: Int = 0
    private var recyclerViewMaximumHeight: Int = 0

    init {
        initRecyclerView()
        initExpandClick()
    }

    private fun initRecyclerView() {
        val keyFeaturesLayoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            // With scrolling disabled, rows are revealed only by changing the view's height, so
            // the measured height is the height of every loaded row.
            override fun canScrollVertically(): Boolean = false
        }
        binding.keyFeaturesRecyclerView?.adapter = adapter
        binding.keyFeaturesRecyclerView?.layoutManager = keyFeaturesLayoutManager
    }

    fun bind(model: ProductKeyFeaturesItemModel): Unit = with(binding) {
        this@ProductKeyFeaturesView.model = model
        // Cleared so that a rebind with different items remeasures the expanded height instead of
        // animating to a stale value.
        recyclerViewMaximumHeight = 0
        if ((model.itemModels?.size ?: 0) != 0) {
            model.title?.let { keyFeaturesTitleTextView?.text = it }
            rootConstraintLayout?.visibility = View.VISIBLE
            when (model.keyFeaturesType) {
                ProductKeyFeaturesType.NAVIGATING -> {
                    expandContainerConstraintLayout?.gone()
                    // Returns at once for this type, since it acts only on dropdown lists.
                    findMinAndMaxHeight()
                    initAdapter()
                    navigatingContainerConstraintLayout?.visibility = View.VISIBLE
                    // Three or fewer items are already fully shown, so the navigation link is
                    // hidden; otherwise a tap opens the full list with the model's title, image
                    // and product name.
                    if (model.itemModels?.size ?: 0 <= maxVisibleItemCount) navigatingContainerConstraintLayout?.gone()
                    else navigatingContainerConstraintLayout.setOnClickListener {
                        NavigationManager.navigateToProductKeyfeatures(
                            model.title,
                            model.imageUrl,
                            model.productName,
                            model.itemModels
                        )
                    }
                }

                ProductKeyFeaturesType.DROPDOWN -> {
                    navigatingContainerConstraintLayout?.gone()
                    // Registers the layout listener now, but it stays dormant while initAdapter
                    // has only three items loaded; it fires after the expand click loads the rest.
                    findMinAndMaxHeight()
                    initAdapter()
                    // Resets the toggle to its collapsed label and icon, because an earlier bind
                    // may have left it open.
                    setLayoutToInitialState()
                    expandContainerConstraintLayout?.visibility = View.VISIBLE
                    if (model.itemModels?.size ?: 0 <= maxVisibleItemCount) expandContainerConstraintLayout?.gone()
                }

                ProductKeyFeaturesType.SHOW_ALL -> {
                    navigatingContainerConstraintLayout?.gone()
                    expandContainerConstraintLayout?.gone()
                    showAllParams()
                }

                else -> {}
            }
            // Undoes any fixed pixel height left by an earlier open or close animation, so the
            // list sizes to its freshly loaded rows.
            keyFeaturesRecyclerView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else rootConstraintLayout?.gone()
    }

    private fun initAdapter() {
        // For example, five items load rows 0 to 2 here, while three or fewer items load
        // everything through showAllParams.
        if (model.itemModels?.size ?: 0 > maxVisibleItemCount) {
            adapter.clear()
            adapter.addAll(model.itemModels?.subList(0, maxVisibleItemCount))
            adapter.notifyDataSetChanged()
        } else {
            showAllParams()
        }
    }

    private fun showAllParams() {
        adapter.clear()
        adapter.addAll(model.itemModels)
        adapter.notifyDataSetChanged()
    }

    private fun setLayoutToInitialState() {
        opened = false
        binding.keyFeaturesViewDetailsTextView?.text = resources.getString(R.string.view_details)
        binding.keyFeaturesViewDetailsIconImageView?.setImageResource(R.drawable.arrow_more_down)
    }

    // Measures the fully expanded list height once all items are laid out, then animates from the collapsed height
    private fun findMinAndMaxHeight() {
        if (model.keyFeaturesType != ProductKeyFeaturesType.DROPDOWN || (model.itemModels?.size ?: 0) <= maxVisibleItemCount) return
        binding.keyFeaturesRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This guard keeps the listener registered through layout passes that still show
                // only the truncated list, so the height it reads is that of the full list.
                if (adapter.itemCount > maxVisibleItemCount) {
                    recyclerViewMaximumHeight = binding.keyFeaturesRecyclerView?.measuredHeight ?: 0
                    // Removed after the first successful read, so later layouts do not reset the
                    // height or restart the animation.
                    binding.keyFeaturesRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // The list has just laid out at full height under WRAP_CONTENT; clamping it
                    // back to the collapsed height makes the animation start from there. For
                    // example, three rows at 300 px and five rows at 500 px animate from 300 to
                    // 500 over 200 ms.
                    binding.keyFeaturesRecyclerView?.layoutParams?.height = recyclerViewMinimumHeight
                    binding.keyFeaturesRecyclerView?.requestLayout()
                    open()
                }
            }
        })
    }

    private fun open() {
        if (!opened) {
            val anim: ValueAnimator? = ValueAnimator
                .ofInt(recyclerViewMinimumHeight, recyclerViewMaximumHeight).setDuration(animTime)?.apply {
                    addUpdateListener { animation: ValueAnimator ->
                        binding.keyFeaturesRecyclerView?.layoutParams?.height = animation.animatedValue as Int
                        binding.keyFeaturesRecyclerView?.requestLayout()
                    }
                }
            AnimatorSet().apply {
                play(anim)
                interpolator = AccelerateDecelerateInterpolator()
            }.also {
                it.start()
            }
            binding.keyFeaturesViewDetailsTextView?.text = resources.getString(R.string.show_less)
            binding.keyFeaturesViewDetailsIconImageView?.setImageResource(R.drawable.arrow_more_up)
            opened = true
        }
    }

    private fun close() {
        if (opened) {
            val anim: ValueAnimator? = ValueAnimator
                .ofInt(recyclerViewMaximumHeight, recyclerViewMinimumHeight)
                ?.setDuration(animTime)
                ?.apply {
                    addUpdateListener { animation: ValueAnimator ->
                        binding.keyFeaturesRecyclerView?.layoutParams?.height = animation.animatedValue as Int
                        binding.keyFeaturesRecyclerView?.requestLayout()
                    }
                }
            AnimatorSet().apply {
                play(anim)
                interpolator = AccelerateDecelerateInterpolator()
            }.also {
                it.start()
            }

            binding.keyFeaturesViewDetailsTextView?.text = resources.getString(R.string.view_details)
            binding.keyFeaturesViewDetailsIconImageView?.setImageResource(R.drawable.arrow_more_down)
            opened = false
        }
    }

    private fun initExpandClick() = binding.expandContainerConstraintLayout.setOnClickListener {
        if (!opened) {
            // The full list is loaded only while the adapter still holds the truncated list, and
            // the collapsed height is read before loading, while three rows are still showing.
            // After a close, the adapter keeps all items, so the next expand skips this step and
            // reuses both stored heights.
            if (model.itemModels == null || adapter.itemCount != model.itemModels?.size) {
                recyclerViewMinimumHeight = binding.keyFeaturesRecyclerView?.measuredHeight ?: 0
                adapter.clear()
                adapter.addAll(model.itemModels)
                adapter.notifyDataSetChanged()
            }
            // If no maximum has been measured yet, opening waits for findMinAndMaxHeight's
            // listener, which calls open after the next layout.
            if (recyclerViewMaximumHeight != 0) open()
            else findMinAndMaxHeight()
        } else {
            // Shrinks back to the stored collapsed height but keeps every item loaded, so the
            // extra rows are clipped rather than removed.
            close()
        }
    }

    /**
     * Hides only the header icon and title; the list and its controls stay as bind left them.
     */
    fun hideTitle(): Unit = with(binding) {
        keyFeaturesIconImageView?.gone()
        keyFeaturesTitleTextView?.gone()
    }
}
