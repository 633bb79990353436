/*
 * Renders one collapsible filter section: a header with a title, the current selection text and an
 * icon, and a body that holds either a range seek bar or a list of option rows. The type of the
 * first item model decides which body is used. Tapping the header animates the body open or closed
 * by tweening its layout height and rotating the icon. Opening posts FilterCellOpenEvent with this
 * section's id, and every other section that receives it and is fully open collapses. bind always
 * resets the section to the collapsed state.
 */
package hu.brarodor.android.loginetwebshop.ui.view.filter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.event.filter.FilterCellOpenEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterCheckboxItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterSingleSelectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.RangeFilterItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.SortOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewFilterHeaderItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.productList.filter.FilterDropDownRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FilterHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView(context, attrs, defStyleAttr) {
    //region variables
    private var id = ""
    private var binding: ViewFilterHeaderItemBinding


    /**
     * Becomes true only when the open animation ends and false when the close animation ends, so
     * during either animation it still holds the previous state.
     */
    private var isOpened = false
    /**
     * Guards open and close, so a second tap during a running animation is ignored instead of
     * starting a competing height animation.
     */
    private var animationIsRunning = false


    /**
     * Created on first use and reused across binds of this view. Only the list branch of bind
     * touches it.
     */
    private val adapter by lazy {
        FilterDropDownRecyclerViewAdapter()
    }

    //endregion


    init {
        binding = ViewFilterHeaderItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    //region lifecycle
    fun bind(model: FilterItemModel) {
        // Kept to tell this section's own FilterCellOpenEvent apart from other sections' events.
        id = model.filterId

        // Only the first item decides the body type. A null or empty itemModels list, or an
        // unknown first type, hides both bodies.
        when {
            model.itemModels?.firstOrNull() is RangeFilterItemModel -> {
                binding.rangeSeekBarView.visible()
                binding.filterItemsRecyclerView.gone()

                // The !! cannot fail here, because firstOrNull returned a non-null item.
                binding.rangeSeekBarView.bind(model.itemModels!!.first() as RangeFilterItemModel)
            }
            model.itemModels?.firstOrNull() is FilterCheckboxItemModel ||
            model.itemModels?.firstOrNull() is FilterSingleSelectionItemModel ||
            model.itemModels?.firstOrNull() is SortOptionItemModel -> {
                initRecyclerView()
                binding.filterItemsRecyclerView.visible()
                binding.rangeSeekBarView.gone()

                // All items are handed to the adapter, not only those matching the first item's
                // type.
                updateAdapter(model.itemModels!!)
            }
            else -> {
                binding.rangeSeekBarView.gone()
                binding.filterItemsRecyclerView.gone()
            }
        }


        // Falls back from the literal name to the string resource id, and then to an empty title.
        binding.titleTextView.text = model.name
            ?: model.nameStringId?.let { resources.getString(it) }
                    ?: ""
        binding.valueTextView.text = model.selectedFilters
        binding.headerContainerConstraintLayout.setOnClickListener {
            if (isOpened) {
                close()
            }
            else {
                open()
            }
        }
        // Runs last on every bind, so a reused view starts collapsed even if it was open before.
        initialState()
    }
    //endregion


    //region methods
    private fun initRecyclerView() {
        // The layout manager and adapter are set again on each list bind, and the adapter is
        // always the same lazy instance.
        binding.filterItemsRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.filterItemsRecyclerView.adapter = adapter
    }

    private fun updateAdapter(model: ArrayList<BaseItemModel>) {
        adapter.clear()
        adapter.addAll(model)
        // Full refresh: the whole list is replaced, and no item-level change notifications are
        // computed.
        adapter.notifyDataSetChanged()
    }

    private fun open() {
        if (animationIsRunning) {
            return
        }

        // Posted before animating so other open sections start closing at the same time. This
        // section ignores the event because the id matches.
        EventBus.getDefault().post(FilterCellOpenEvent(id))

        animationIsRunning = true

        binding.valueTextView.gone()
        // initialState leaves the body transparent and close hides it, so both settings are
        // restored before measuring.
        binding.contentContainerFrameLayout.alpha = 1f
        binding.contentContainerFrameLayout.visible()
        // A zero MeasureSpec is UNSPECIFIED, so measuredHeight is the content's natural height
        // without a parent limit.
        binding.contentContainerFrameLayout.measure(
            0,
            0
        )

        // Grows from the 1-pixel collapsed height to the measured height over 300 ms. For example,
        // content that measures 240 animates from 1 to 240.
        val animHeight =
            ValueAnimator.ofInt(
                1,
                binding.contentContainerFrameLayout.measuredHeight
            ).setDuration(ANIM_TIME.toLong())

        // Each frame writes the height into layoutParams and requests layout, so the parent
        // reflows around the growing body.
        animHeight.addUpdateListener {
            binding.contentContainerFrameLayout.layoutParams?.height =
                it.animatedValue as Int
            binding.contentContainerFrameLayout.requestLayout()
        }

        binding.iconImageView.setImageResource(R.drawable.x)
        val animImage =
            ValueAnimator.ofFloat(0f, 90f).setDuration(ANIM_TIME.toLong())

        animImage.addUpdateListener {
            binding.iconImageView.rotation = it.animatedValue as Float
        }

        // Both animators play together under one interpolator, so the icon reaches 90 degrees as
        // the body reaches full height.
        AnimatorSet()
            .apply {
                play(animHeight)
                play(animImage)
                interpolator = AccelerateDecelerateInterpolator()
            }
            .start()

        animHeight
            .addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    // isOpened becomes true only here, so a FilterCellOpenEvent that arrives
                    // mid-open does not close this section.
                    override fun onAnimationEnd(p0: Animator) {
                        isOpened = true
                        animationIsRunning = false
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                }
            )
    }

    private fun close() {
        if (animationIsRunning) {
            return
        }

        animationIsRunning = true

        binding.contentContainerFrameLayout.measure(
            0,
            0
        )

        // Shrinks from the content's natural height back to 1, mirroring open.
        val animHeight =
            ValueAnimator.ofInt(binding.contentContainerFrameLayout.measuredHeight, 1).setDuration(ANIM_TIME.toLong())

        animHeight.addUpdateListener {
            binding.contentContainerFrameLayout.layoutParams?.height =
                it.animatedValue as Int
            binding.contentContainerFrameLayout.requestLayout()

            // At the final value of 1 the body is made transparent and gone, so no sliver of it
            // remains. open undoes both.
            if (it.animatedValue as Int <= 1) {
                binding.contentContainerFrameLayout.alpha = 0f
                binding.contentContainerFrameLayout.gone()
            }
        }

        // The selection text comes back as closing starts, just as open hides it as opening
        // starts.
        binding.valueTextView.visible()
        binding.iconImageView.setImageResource(R.drawable.arrow)
        val animImage =
            ValueAnimator.ofFloat(90f, 0f).setDuration(ANIM_TIME.toLong())

        animImage.addUpdateListener {
            binding.iconImageView.rotation = it.animatedValue as Float
        }

        AnimatorSet()
            .apply {
                play(animHeight)
                play(animImage)
                interpolator = AccelerateDecelerateInterpolator()
            }
            .start()

        animHeight
            .addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        animationIsRunning = false
                        isOpened = false
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                }
            )
    }

    /**
     * Collapsed layout without animation: the body stays visible but is 1 pixel tall and
     * transparent, the arrow is unrotated and both flags are cleared.
     */
    private fun initialState() {
        binding.contentContainerFrameLayout.visible()
        binding.valueTextView.visible()
        binding.contentContainerFrameLayout.layoutParams?.height = 1
        binding.contentContainerFrameLayout.alpha = 0f
        binding.iconImageView.setImageResource(R.drawable.arrow)
        binding.iconImageView.rotation = 0f
        isOpened = false
        animationIsRunning = false
    }
    //endregion


    //region event bus
    // Closes this cell when another filter cell gets opened
    @Subscribe
    fun onFilterCellOpenEvent(event: FilterCellOpenEvent) {
        // Ignores its own event and any section that is closed or still opening.
        if (event.id != id && isOpened) {
            close()
        }
    }
    //endregion


    companion object {
        /**
         * Duration in milliseconds, converted to Long for each animator.
         */
        private val ANIM_TIME = 300
    }
}
