/*
 * Shows one cart item variant's package offers or replacement products in a collapsible cell with
 * a horizontal list, and animates it open and closed. bind() copies the model's id and content
 * into the header and list, and header taps go through toggleAnimation() to open() or close(). The
 * RelatedProductsModel is shared state. isOpen and isAnimationInProgress decide whether a tap may
 * open or close the cell, and isLoading follows the loading overlay. resetLayoutToBaseState()
 * reapplies the stored state without animation when the view is attached or when another cell
 * opens. EventBus events, filtered by cartItemVariantId, keep cells in step and show or hide the
 * overlay around selection requests.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.enumeration.RelatedProductsType
import hu.brarodor.android.loginetwebshop.event.ReplacementCellOpenedEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementProductSelectionErrorEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementProductSelectionSuccessEvent
import hu.brarodor.android.loginetwebshop.event.ReplacementCellAnimationEndEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductDeselectedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductDontNeedEvent
import hu.brarodor.android.loginetwebshop.event.cart.ReplacementProductSelectedEvent
import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewRelatedProductsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.enable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.cart.ReplacementProductRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RelatedProductsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseView(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent puts the inflated layout under this view during
     * construction, so every binding field is usable from init onward.
     */
    private val binding =
            ViewRelatedProductsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used as milliseconds for every animator and for the background TransitionDrawable. It is a
     * var, but nothing here changes it.
     */
    private var animationDuration: Int = 300

    /**
     * Set by bind(). Every event handler compares incoming ids against it, and open() and the
     * don't-need click send it.
     */
    private var cartItemVariantId = ""

    /**
     * Holds the most recently started open or close set so resetLayoutToBaseState() can cancel it.
     * open() and close() replace it without cancelling the previous set.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Null until bind(). Every model access uses ?., so before binding the toggles and event
     * handlers change no model flags.
     */
    private var model : RelatedProductsModel? = null

    init {

        // Returning true consumes every touch on the loading overlay, so while it is shown, taps
        // do not reach the views beneath it.
        binding.loadingContainer.setOnTouchListener { _, _ -> true }

    }

    override fun onAttachedToWindow() {

        super.onAttachedToWindow()

        // On every attach, the stored isOpen state is applied without animation, and any running
        // animator set is cancelled first.
        this.model?.let { resetLayoutToBaseState(it.isOpen) }

    }

    /**
     * Stores the model and rebuilds the header for its type. A non-empty item list makes the
     * header clickable, shows the expand button and fills the horizontal list. A null or empty
     * list detaches the click and shows a no-items title. The open or closed layout is not applied
     * here; that happens in onAttachedToWindow().
     */
    fun bind(model: RelatedProductsModel) {

        this.model = model
        cartItemVariantId = model.cartItemVariantId

        // The overlay follows model.isLoading, which the selection event handlers also update
        // after binding.
        if (model.isLoading) binding.loadingContainer.visible() else binding.loadingContainer.gone()

        if (!model.relatedProductItemModels.isNullOrEmpty()) {

            when (model.relatedProductsType) {

                RelatedProductsType.PACKAGE_OFFERS -> {

                    binding.menuNameTextView?.text = context.getString(R.string.package_offers)

                    binding.replacementProductsTitleTextView.gone()

                    binding.replacementProductsDividerView.gone()

                }

                RelatedProductsType.REPLACEMENT_PRODUCTS -> {

                    binding.menuNameTextView?.text = context.getString(R.string.replacement_product)

                    binding.replacementProductsTitleTextView.visible()

                    binding.replacementProductsDividerView.visible()

                    // A selected name goes into the header's value line, and the header is made
                    // taller with header_height_with_value to fit it. open(), close() and
                    // resetLayoutToBaseState() later test this text to pick header heights.
                    if (!model.selectedReplacementProductName.isNullOrEmpty()) {

                        binding.menuValueTextView?.run {

                            text = model.selectedReplacementProductName

                            visible()

                        }

                        binding.replacementProductMenuHeaderConstraintLayout?.let {

                            it.layoutParams.height = it.resources
                                    .getDimension(R.dimen.replacement_products_header_height_with_value)
                                    .toInt()

                            it.requestLayout()

                        }

                    } else {

                        // Clearing the text matters because the animations and the reset choose
                        // the plain header height when this text is empty.
                        binding.menuValueTextView?.text = ""

                        binding.menuValueTextView.gone()

                    }

                }

                else -> {}

            }

            if (model.showRelatedProductsHeaderIcon) {

                binding.menuIconImageView.visible()

            } else {

                binding.menuIconImageView.gone()

            }

            // Header taps reach toggleAnimation(), which opens or closes according to the model
            // flags.
            binding.replacementProductMenuHeaderConstraintLayout?.setOnClickListener { toggleAnimation() }

            binding.expandButtonImageView.visible()

            binding.replacementProductsRecyclerView?.let {

                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)

                // The list is non-null here because the enclosing check required it to be
                // non-empty. A new adapter is built on every bind.
                it.adapter = ReplacementProductRecyclerViewAdapter(model.relatedProductItemModels!!)

            }

            if (model.isDontNeedReplacementProductOptionAvailable) {

                binding.dontNeedReplacementProductTextView?.run {

                    setOnClickListener {

                        // cartItemVariantId is read at click time, so the id from the latest
                        // bind() is sent. This view's own onReplacementProductDontNeed matches
                        // that id and shows the overlay.
                        EventBus.getDefault().post(ReplacementProductDontNeedEvent(cartItemVariantId))

                    }

                    visible()

                }

            } else {

                binding.dontNeedReplacementProductTextView.gone()

            }

        } else {

            // With no items, the header click is removed so the cell cannot be expanded, and the
            // icon, expand button and value line are hidden.
            binding.replacementProductMenuHeaderConstraintLayout?.setOnClickListener(null)

            binding.menuIconImageView.gone()

            binding.expandButtonImageView.gone()

            binding.menuValueTextView.gone()

            when (model.relatedProductsType) {

                RelatedProductsType.PACKAGE_OFFERS -> {

                    binding.menuNameTextView?.text = context.getString(R.string.no_package_offers)

                }

                RelatedProductsType.REPLACEMENT_PRODUCTS -> {

                    binding.menuNameTextView?.text = context.getString(R.string.no_replacement_product)

                }

                else -> {}

            }

        }

    }

    /**
     * Closing is allowed whenever isOpen is true, even during an animation. Opening is allowed
     * only while isAnimationInProgress is false. In this class isOpen is only ever set to false
     * and isAnimationInProgress only to true.
     */
    private fun toggleAnimation() {

        model?.apply {

            if (this.isOpen) {

                close()

            } else if (!this.isAnimationInProgress) {

                open()

            }

        }

    }

    /**
     * Expands the cell. It flags an animation in progress, shows the list, announces itself, and
     * restyles the header with opened colours and the x icon. It then runs the header, content and
     * arrow animators together alongside a background cross-fade.
     */
    fun open() = with(binding) {

        model?.isAnimationInProgress = true

        replacementProductsRecyclerView?.visible()

        menuValueTextView?.invisible()

        // Other cells with a different id receive this in onReplacementCellOpenedEvent and snap to
        // their closed state.
        EventBus.getDefault().post(ReplacementCellOpenedEvent(cartItemVariantId))

        replacementProductMenuHeaderConstraintLayout?.elevation =
                context.resources.getDimension(R.dimen.elevation_medium)

        menuNameTextView?.setTextColor(
                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderTextOpened,
                        null
                )
        )

        expandButtonImageView?.setImageDrawable(
                ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.x,
                        null
                )
        )

        menuIconImageView?.setColorFilter(
                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderIconOpened,
                        null
                )
        )

        expandButtonImageView?.setColorFilter(
                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderIconOpened,
                        null
                )
        )

        val closedNonReplacementItemHeight = resources.getDimension(R.dimen.replacement_products_header_height).toInt()

        // The header animates to header_height. It starts from header_height_with_value when a
        // selected name is shown, otherwise from header_height itself, in which case its height
        // does not change.
        val headerAnimator = ValueAnimator.ofInt(

                if (menuValueTextView.text.toString() != "") resources
                        .getDimension(R.dimen.replacement_products_header_height_with_value)
                        .toInt()
                else closedNonReplacementItemHeight,

                resources.getDimension(R.dimen.replacement_products_header_height).toInt()

        )

        headerAnimator
                .setDuration(animationDuration.toLong())
                .addUpdateListener {

                    replacementProductMenuHeaderConstraintLayout?.layoutParams?.height =
                            it.animatedValue as Int

                    replacementProductMenuHeaderConstraintLayout?.requestLayout()

                }

        // For PACKAGE_OFFERS the content target loses one big text view height, two large margins
        // and a divider height. Example: 400 − (40 + 16 + 1 + 16) = 327 px.
        var replacementProductsViewCorrectedOpenHeight = resources.getDimensionPixelOffset(R.dimen.replacement_products_content_height)

        model?.let {

            if (it.relatedProductsType == RelatedProductsType.PACKAGE_OFFERS) {

                replacementProductsViewCorrectedOpenHeight -=
                        resources.getDimensionPixelOffset(R.dimen.general_text_view_height_big) +
                                resources.getDimensionPixelOffset(R.dimen.margin_large) +
                                resources.getDimensionPixelOffset(R.dimen.divider_height) +
                                resources.getDimensionPixelOffset(R.dimen.margin_large)

            }

        }

        // The content grows from 1, the collapsed height. When the don't-need option is
        // unavailable, its height is also subtracted. Example: 327 − 48 = 279 px, while with the
        // option available the target stays 327. model!! is reached only after the null check on
        // the same line.
        val contentAnimator = ValueAnimator.ofInt(

                1,

                if (model != null && !model!!.isDontNeedReplacementProductOptionAvailable) {

                    replacementProductsViewCorrectedOpenHeight -
                            resources.getDimensionPixelOffset(R.dimen.dont_need_replacement_product_height)

                } else {

                    replacementProductsViewCorrectedOpenHeight

                }

        )

        contentAnimator
                .setDuration(animationDuration.toLong())
                .addUpdateListener {

                    replacementProductMenuContentConstraintLayout?.layoutParams?.height =
                            it.animatedValue as Int

                    replacementProductMenuContentConstraintLayout?.requestLayout()

                    // The open animation starts at 1, so this branch runs while the value is still
                    // 1. It makes the content opaque and enables the header controls as growth
                    // begins.
                    if ((it.animatedValue as Int) == 1) {

                        replacementProductMenuContentConstraintLayout?.alpha = 1f

                        replacementProductMenuHeaderConstraintLayout?.enable()

                        menuIconImageView?.enable()

                        menuNameTextView?.enable()

                        menuValueTextView?.enable()

                        expandButtonImageView?.enable()

                    }

                }

        // The arrow turns from 0 to 90 degrees alongside the expansion, and close() turns it back.
        val rotateAnimator = ValueAnimator.ofFloat(0f, 90f)

        rotateAnimator
                .setDuration(animationDuration.toLong())
                .addUpdateListener { expandButtonImageView.rotation = it.animatedValue as Float }

        // Each play() call adds an animator with no ordering between them, so all three start
        // together and share the accelerate-decelerate interpolator set below.
        animatorSet = AnimatorSet().also { it.play(rotateAnimator) }

        animatorSet?.play(contentAnimator)

        animatorSet?.play(headerAnimator)

        animatorSet?.interpolator = AccelerateDecelerateInterpolator()

        animatorSet?.start()

        // The listener is added after start() and still fires when this set ends or is cancelled.
        // Animator calls onAnimationCancel and then onAnimationEnd on cancel, so a cancelled open
        // posts the end event from both callbacks. close() adds no listener, so this event only
        // follows opening.
        animatorSet?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {

                EventBus.getDefault().post(ReplacementCellAnimationEndEvent())

            }

            override fun onAnimationCancel(animation: Animator) {

                EventBus.getDefault().post(ReplacementCellAnimationEndEvent())

            }

        })

        val closedDrawable = ColorDrawable(

                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderBackgroundClosed,
                        null
                )

        )

        val openedDrawable = ColorDrawable(

                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderBackgroundOpened,
                        null
                )

        )

        // TransitionDrawable fades from its first layer to its second over animationDuration
        // milliseconds, here from the closed colour to the opened colour. Each open installs a new
        // drawable.
        val transitionDrawable = TransitionDrawable(arrayOf(closedDrawable, openedDrawable))

        replacementProductMenuHeaderConstraintLayout?.background = transitionDrawable

        transitionDrawable.startTransition(animationDuration)

    }

    /**
     * Collapses the cell. It clears isOpen, disables the header controls until the collapse ends,
     * and restores the closed colours and arrow. It then animates header, content and arrow back
     * together with a reversed background cross-fade.
     */
    fun close() = with(binding) {

        model?.isOpen = false

        replacementProductMenuHeaderConstraintLayout?.disable()

        menuIconImageView?.disable()

        menuNameTextView?.disable()

        menuValueTextView?.disable()

        expandButtonImageView?.disable()

        replacementProductMenuHeaderConstraintLayout?.elevation = 0f

        menuNameTextView?.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorReplacementHeaderTextClosed,
                null
            )
        )

        expandButtonImageView?.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.arrow,
                null
            )
        )

        expandButtonImageView?.setColorFilter(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorReplacementHeaderRightIconClosed,
                null
            )
        )

        menuIconImageView?.setColorFilter(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorReplacementHeaderIconClosed,
                null
            )
        )

        // The closed header is header_height, or header_height_with_value when a selected name
        // exists. In that case the value line that open() hid is shown again.
        var closedHeaderHeight = resources.getDimension(R.dimen.replacement_products_header_height).toInt()

        if (menuValueTextView.text.toString() != "") {

            menuValueTextView?.visible()

            closedHeaderHeight = resources
                    .getDimension(R.dimen.replacement_products_header_height_with_value)
                    .toInt()

        }

        val headerAnimator = ValueAnimator.ofInt(

                resources.getDimension(R.dimen.replacement_products_header_height).toInt(),

                closedHeaderHeight

        )

        headerAnimator
                .setDuration(animationDuration.toLong())
                .addUpdateListener {

                    replacementProductMenuHeaderConstraintLayout?.layoutParams?.height =
                            it.animatedValue as Int

                    replacementProductMenuHeaderConstraintLayout?.requestLayout()

                }

        // A height of 1 marks the collapsed state
        val contentAnimator = ValueAnimator.ofInt(

                replacementProductMenuContentConstraintLayout.height,

                1

        )

        // The start value is the content's current laid-out height, so a close that interrupts an
        // expansion shrinks from the partial height.
        contentAnimator
            .setDuration(animationDuration.toLong())
            .addUpdateListener {

                replacementProductMenuContentConstraintLayout?.layoutParams?.height =
                        it.animatedValue as Int

                replacementProductMenuContentConstraintLayout?.requestLayout()

                // Reaching 1 ends the collapse. The content is hidden through alpha 0, and the
                // controls disabled at the start of close() are enabled again.
                if ((it.animatedValue as Int) == 1) {

                    replacementProductMenuContentConstraintLayout?.alpha = 0f

                    replacementProductMenuHeaderConstraintLayout?.enable()

                    menuIconImageView?.enable()

                    menuNameTextView?.enable()

                    menuValueTextView?.enable()

                    expandButtonImageView?.enable()

                }

            }

        // Reverses the arrow from 90 back to 0 degrees over the same duration.
        val rotateReverseAnimator = ValueAnimator.ofFloat(90f, 0f)

        rotateReverseAnimator
                .setDuration(animationDuration.toLong())
                .addUpdateListener { expandButtonImageView.rotation = it.animatedValue as Float }

        // Replaces animatorSet so a later reset can cancel this collapse.
        animatorSet = AnimatorSet().also { it.play(rotateReverseAnimator) }

        animatorSet?.play(contentAnimator)

        animatorSet?.play(headerAnimator)

        animatorSet?.interpolator = AccelerateDecelerateInterpolator()

        animatorSet?.start()

        val openedDrawable = ColorDrawable(

                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderBackgroundOpened,
                        null
                )

        )

        val closedDrawable = ColorDrawable(

                ResourcesCompat.getColor(
                        context.resources,
                        R.color.colorReplacementHeaderBackgroundClosed,
                        null
                )

        )

        // The layers are reversed relative to open(), so the fade runs from the opened colour to
        // the closed colour.
        val transitionDrawable = TransitionDrawable(arrayOf(openedDrawable, closedDrawable))

        replacementProductMenuHeaderConstraintLayout?.background = transitionDrawable

        transitionDrawable.startTransition(animationDuration)

    }

    /**
     * Applies the open or closed look at once, without animation. It first computes every style
     * value for the state, cancels any running set, then writes the values and re-enables the
     * header controls. The open state uses the full content_height without open()'s subtractions.
     * Example: reset gives 400 px where open() animated to 327 or 279.
     */
    private fun resetLayoutToBaseState(isOpen: Boolean) = with(binding) {

        val contentElevation: Float

        val alpha: Float

        val menuNameTextColor: Int

        val expandButtonImageDrawable: Int

        val expandButtonImageColor: Int

        val menuIconColor: Int

        val constraintLayoutHeight: Int

        var rotationAngle = 0f

        val constraintLayoutBackgroundColor: Int

        // Despite its name, this is the header height for both states. Only the closed branch
        // raises it, and only when the value line has text.
        var closedNonReplacementItemHeight = resources.getDimension(R.dimen.replacement_products_header_height).toInt()

        if (isOpen) {

            contentElevation = context.resources.getDimension(R.dimen.elevation_medium)

            alpha = 1f

            menuNameTextColor = R.color.colorReplacementHeaderTextOpened

            expandButtonImageDrawable = R.drawable.x
            expandButtonImageColor = R.color.colorReplacementHeaderIconOpened

            menuIconColor = R.color.colorReplacementHeaderIconOpened

            constraintLayoutHeight =
                    resources.getDimensionPixelOffset(R.dimen.replacement_products_content_height)

            constraintLayoutBackgroundColor = R.color.colorReplacementHeaderBackgroundOpened

            // The open state hides the value line, matching open(), which hides it at the start of
            // expansion.
            menuValueTextView?.gone()

            replacementProductsRecyclerView?.visible()

            rotationAngle = 90f

        } else {

            // 1 is the same collapsed height that close() animates the content down to.
            constraintLayoutHeight = 1

            contentElevation = 0f

            alpha = 0f

            menuNameTextColor = R.color.colorReplacementHeaderTextClosed

            expandButtonImageDrawable = R.drawable.arrow
            expandButtonImageColor = R.color.colorReplacementHeaderRightIconClosed

            menuIconColor = R.color.colorReplacementHeaderIconClosed

            constraintLayoutBackgroundColor = R.color.colorReplacementHeaderBackgroundClosed

            if (menuValueTextView?.text.toString() != "") {

                closedNonReplacementItemHeight = resources
                        .getDimension(R.dimen.replacement_products_header_height_with_value)
                        .toInt()

                menuValueTextView?.visible()

            }

            replacementProductsRecyclerView?.gone()

        }

        // Cancelling must come before the writes below. Otherwise a running open or close update
        // listener would keep overwriting heights and alpha. Cancelling an open set posts
        // ReplacementCellAnimationEndEvent through its listener.
        animatorSet?.apply { if (isRunning) cancel() }

        replacementProductMenuContentConstraintLayout?.alpha = alpha

        replacementProductMenuHeaderConstraintLayout?.enable()

        menuIconImageView?.enable()

        menuNameTextView?.enable()

        menuValueTextView?.enable()

        expandButtonImageView?.enable()

        replacementProductMenuHeaderConstraintLayout?.elevation = contentElevation

        replacementProductMenuHeaderConstraintLayout?.background = ColorDrawable(
                ResourcesCompat.getColor(
                        context.resources,
                        constraintLayoutBackgroundColor,
                        null
                )
        )

        replacementProductMenuHeaderConstraintLayout?.layoutParams?.height = closedNonReplacementItemHeight

        replacementProductMenuHeaderConstraintLayout?.requestLayout()

        menuNameTextView?.setTextColor(
                ResourcesCompat.getColor(
                        context.resources,
                        menuNameTextColor,
                        null
                )
        )

        menuIconImageView?.setColorFilter(
                ResourcesCompat.getColor(
                        context.resources,
                        menuIconColor,
                        null
                )
        )

        expandButtonImageView?.setImageDrawable(
                ResourcesCompat.getDrawable(
                        context.resources,
                        expandButtonImageDrawable,
                        null
                )
        )

        expandButtonImageView?.setColorFilter(
                ResourcesCompat.getColor(
                        context.resources,
                        expandButtonImageColor,
                        null
                )
        )

        expandButtonImageView?.rotation = rotationAngle

        replacementProductMenuContentConstraintLayout?.layoutParams?.height = constraintLayoutHeight

        replacementProductMenuContentConstraintLayout?.requestLayout()

    }

    /**
     * Every cell except the sender collapses instantly. It also sets isAnimationInProgress, which,
     * while it stays true, stops toggleAnimation() from opening this cell. Like the other
     * handlers, this runs only when EventBus delivers to this instance.
     */
    @Subscribe
    fun onReplacementCellOpenedEvent(event: ReplacementCellOpenedEvent) {

        if (event.id != cartItemVariantId) {

            model?.isAnimationInProgress = true

            resetLayoutToBaseState(false)

        }

    }

    /**
     * A selection for this cell shows the overlay and marks the model loading. The success and
     * error handlers below reverse both.
     */
    @Subscribe
    fun onReplacementProductSelected(event: ReplacementProductSelectedEvent) {

        if (cartItemVariantId == event.cartItemVariantId) {

            binding.loadingContainer?.visible()

            model?.isLoading = true

        }

    }

    /**
     * A deselection for this cell shows the overlay and marks the model loading, as a selection
     * does.
     */
    @Subscribe
    fun onReplacementProductDeselected(event: ReplacementProductDeselectedEvent) {

        if (cartItemVariantId == event.cartItemVariantId) {

            binding.loadingContainer?.visible()

            model?.isLoading = true

        }

    }

    /**
     * Also receives this view's own don't-need click post, since the ids match.
     */
    @Subscribe
    fun onReplacementProductDontNeed(event: ReplacementProductDontNeedEvent) {

        if (cartItemVariantId == event.cartItemVariantId) {

            binding.loadingContainer?.visible()

            model?.isLoading = true

        }

    }

    /**
     * Success hides the overlay and, if the cell is open, collapses it. toggleAnimation() calls
     * close() because isOpen is true. isLoading is cleared afterwards.
     */
    @Subscribe
    fun onReplacementProductSelectionSuccessEvent(event: ReplacementProductSelectionSuccessEvent) {

        if (cartItemVariantId == event.cartItemVariantId) {

            binding.loadingContainer?.gone()

            model?.apply { if (isOpen) toggleAnimation() }

            model?.isLoading = false

        }

    }

    /**
     * Error only hides the overlay and clears isLoading, leaving the cell open or closed as it
     * was.
     */
    @Subscribe
    fun onReplacementProductSelectionErrorEvent(event: ReplacementProductSelectionErrorEvent) {

        if (cartItemVariantId == event.cartItemVariantId) {

            binding.loadingContainer?.gone()

            model?.isLoading = false

        }

    }

}
