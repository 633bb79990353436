/*
 * Renders one subcategory row and, depending on the model's click action, either navigates to a
 * subcategory screen or product list, or expands and collapses an inline list of child categories.
 * bind copies the model, applies the static opened or closed look, fills the texts, builds the
 * child list and installs the click handler that picks the action. open and close run an arrow
 * rotation, a content height change and a header colour crossfade together, and post EventBus
 * events so other parts can react to animation start and end. An opening row posts
 * SubCategoriesOpenEvent, which other rows receive in onSubCategoriesOpenEvent and close
 * themselves. The open state lives in the shared model and changes only when the height animation
 * ends.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesItemClickAction
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesAnimEndedEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesAnimStartedEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesCloseEvent
import hu.brarodor.android.loginetwebshop.event.subCategories.SubCategoriesOpenEvent
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.SubCategoriesItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemSubCategoryBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.categories.SubCategoriesChildrenRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListItemBottomLinesItemDecoration
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubCategoriesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Copied from the model in bind and compared in onSubCategoriesOpenEvent; being lateinit,
     * reading it before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryId: String

    private lateinit var model: SubCategoriesItemModel

    /**
     * Milliseconds shared by both value animators and the TransitionDrawable (converted to Int
     * there), so arrow, height and colour change finish together.
     */
    private var animTime = 300L

    /**
     * Inflated with attachToParent true, so the row layout becomes a child of this view.
     */
    private var binding = ListItemSubCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: SubCategoriesItemModel) {
        this.model = model

        // A collapsed content area is 1 pixel tall here, the same value the height animators start
        // from in open and end at in close; rows whose action is not ANIMATION keep this height.
        binding.menuContentFrameLayout?.layoutParams?.height = 1

        // Only expandable rows get the opened or closed styling; navigating rows keep the header
        // as the layout defines it.
        if (model.subCategoriesItemClickAction == SubCategoriesItemClickAction.ANIMATION) {
            if (model.isOpen) {
                initOpenedLayout()
            } else {
                initClosedLayout()
            }
        }

        categoryId = model.categoryId
        binding.categoryNameTextView?.text = model.categoryName
        binding.resultsCountTextView?.text = context.getString(R.string.product_count_result, model.count.toString())

        // With no children the recycler view's adapter and layout manager are not set.
        if (model.children.isNotEmpty()) {
            initChildrenRecyclerView(model.children)
        }

        // The listener is replaced on every bind and reads the captured model, so it always acts
        // on the latest bound item.
        binding.menuHeaderConstraintLayout.setOnClickListener {
            when (model.subCategoriesItemClickAction) {
                SubCategoriesItemClickAction.NAVIGATE_TO_SUBCATEGORIES -> {
                    NavigationManager.navigateToSubCategories(categoryId, model.isOnlyDiscountedCategoriesAvailable)
                }

                SubCategoriesItemClickAction.ANIMATION -> {
                    // Clicks during a running animation are ignored; this class only reads
                    // isAnimationRunning and never sets it.
                    if (!model.isAnimationRunning) {
                        if (model.isOpen) {
                            this.close()
                        } else {
                            this.open()
                        }
                    }
                }

                SubCategoriesItemClickAction.NAVIGATE_TO_PRODUCT_LIST -> {
                    navigateToProductList(model.categoryId, model.categoryName, model.isOnlyDiscountedCategoriesAvailable)
                }
            }
        }
    }

    private fun initChildrenRecyclerView(model: ArrayList<SubCategoriesItemModel>) {
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView?.adapter = SubCategoriesChildrenRecyclerViewAdapter(model)
        // Adding the divider decoration only when none exists keeps repeated binds from stacking
        // lines; if recyclerView is null the comparison is false and nothing is added.
        if (binding.recyclerView?.itemDecorationCount == 0) {
            binding.recyclerView?.addItemDecoration(ListItemBottomLinesItemDecoration(context))
        }
    }

    /**
     * Wraps the display name and a client data object holding the category id and discount flag
     * into the argument that NavigationManager receives.
     */
    private fun navigateToProductList(categoryId: String, categoryName: String, isOnlyDiscountedCategoriesAvailable: Boolean) {
        val bundle = ProductListFragmentData(
            categoryName,
            clientData = ProductListClientData(
                categoryId = categoryId,
                isDiscounted = isOnlyDiscountedCategoriesAvailable
            )
        )
        NavigationManager.navigateToProductList(bundle)
    }

    /**
     * Gives the same final look as a finished open() without animating, taking the content height
     * from model.openedHeight rather than from a fresh measurement.
     */
    private fun initOpenedLayout() {
        binding.categoryNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderTextOpened))
        binding.categoryNameTextView?.setFont(FontType.BOLD)

        binding.resultsCountTextView?.invisible()

        binding.expandButtonImageView?.visible()

        binding.menuContentFrameLayout?.measure(0, 0)
        binding.menuContentFrameLayout?.layoutParams?.height = model.openedHeight
        binding.menuContentFrameLayout?.requestLayout()

        binding.menuHeaderConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderBackgroundOpened))
    }

    /**
     * Gives the same final look as a finished close() without animating, collapsing the content to
     * the 1 pixel height.
     */
    private fun initClosedLayout() {
        binding.resultsCountTextView?.visible()

        binding.expandButtonImageView?.gone()

        binding.menuContentFrameLayout?.layoutParams?.height = 1

        binding.menuHeaderConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderBackgroundClosed))
        binding.categoryNameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderTextClosed))
        binding.categoryNameTextView?.setFont(FontType.BOOK)
    }

    private fun open() {
        // Posted first, before any view changes, so listeners learn that an animation is under
        // way.
        EventBus.getDefault().post(SubCategoriesAnimStartedEvent())

        binding.categoryNameTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderTextOpened))
        binding.categoryNameTextView?.setFont(FontType.BOLD)

        binding.resultsCountTextView?.invisible()

        binding.expandButtonImageView?.visible()

        // Rotates the expand arrow from 0 to 90 degrees.
        val arrowAnimator = ValueAnimator.ofFloat(0F, 90F).setDuration(animTime)

        arrowAnimator.addUpdateListener { valueAnimator ->
            binding.expandButtonImageView?.apply {
                rotation = (valueAnimator.animatedValue as Float)
            }
        }

        // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the content reports its natural full
        // height; if that is 144 px, the height animates from 1 to 144.
        binding.menuContentFrameLayout?.measure(0, 0)

        val heightAnimator = ValueAnimator.ofInt(1, binding.menuContentFrameLayout?.measuredHeight ?: 0).setDuration(animTime)
        heightAnimator.addUpdateListener { valueAnimator ->
            binding.menuContentFrameLayout?.apply {
                layoutParams?.height = (valueAnimator.animatedValue as Int)
            }
            binding.menuContentFrameLayout?.requestLayout()
        }


        // Two separate play calls with no with or after links start both animators at the same
        // moment, and the set's interpolator applies to both.
        val set = AnimatorSet()
        set.play(arrowAnimator)
        set.play(heightAnimator)
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()

        // The background crossfades from the closed colour to the opened colour, replacing any
        // earlier background.
        val colorDrawables = arrayOf<Drawable>(
            ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorSubcategoryHeaderBackgroundClosed, null)),
            ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorSubcategoryHeaderBackgroundOpened, null))
        )
        val td = TransitionDrawable(colorDrawables)
        binding.menuHeaderConstraintLayout?.background = td
        td.startTransition(animTime.toInt())

        // Attached after start, the listener still fires because the animation runs on later
        // frames.
        heightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // The open event carries the final content height and is posted before isOpen becomes
            // true; this row also receives it but ignores it because the category id matches.
            override fun onAnimationEnd(animator: Animator) {
                EventBus.getDefault()
                    .post(SubCategoriesOpenEvent(categoryId, binding.menuContentFrameLayout?.layoutParams?.height ?: 0))
                EventBus.getDefault().post(SubCategoriesAnimEndedEvent())
                model.isOpen = true
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    /**
     * Unlike open, text colour, font, count text and arrow visibility are changed only at the end,
     * so the row keeps its opened styling while it collapses.
     */
    private fun close() {
        EventBus.getDefault().post(SubCategoriesAnimStartedEvent())

        // The close event is posted at the start of collapsing, while the open event is posted
        // only after expanding finishes.
        EventBus.getDefault().post(SubCategoriesCloseEvent())

        val arrowAnimator = ValueAnimator.ofFloat(90F, 0F).setDuration(animTime)
        arrowAnimator.addUpdateListener { valueAnimator ->
            binding.expandButtonImageView?.apply {
                rotation = (valueAnimator.animatedValue as Float)
            }
        }

        binding.menuContentFrameLayout?.measure(0, 0)

        // Animates from the current measured content height down to the 1 pixel collapsed height.
        val heightAnimator = ValueAnimator.ofInt(binding.menuContentFrameLayout?.measuredHeight ?: 0, 1).setDuration(animTime)
        heightAnimator.addUpdateListener { valueAnimator ->
            binding.menuContentFrameLayout?.apply {
                layoutParams?.height = (valueAnimator.animatedValue as Int)
            }
            binding.menuContentFrameLayout?.requestLayout()
        }

        val set = AnimatorSet()
        set.play(arrowAnimator)
        set.play(heightAnimator)
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()

        // The reverse of open's crossfade, going from the opened colour back to the closed colour.
        val colorDrawables = arrayOf<Drawable>(
            ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorSubcategoryHeaderBackgroundOpened, null)),
            ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorSubcategoryHeaderBackgroundClosed, null))
        )
        val td = TransitionDrawable(colorDrawables)
        binding.menuHeaderConstraintLayout?.background = td
        td.startTransition(animTime.toInt())

        heightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // isOpen turns false only here, so until the collapse ends another open event would
            // still treat this row as open.
            override fun onAnimationEnd(animator: Animator) {
                EventBus.getDefault().post(SubCategoriesAnimEndedEvent())
                model.isOpen = false
                binding.resultsCountTextView?.visible()
                binding.expandButtonImageView?.gone()
                binding.categoryNameTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorSubcategoryHeaderTextClosed))
                binding.categoryNameTextView?.setFont(FontType.BOOK)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    // Another category was opened, so this one closes if it is open.
    @Subscribe
    fun onSubCategoriesOpenEvent(event: SubCategoriesOpenEvent) {
        // A row still expanding has isOpen false until its animation ends, so it is not closed by
        // another row's open event.
        if (event.categoryId != categoryId) {
            if (model.isOpen) {
                this.close()
            }
        }
    }
}
