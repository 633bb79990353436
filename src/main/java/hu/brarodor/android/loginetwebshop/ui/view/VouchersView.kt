/*
 * Renders a cart voucher list with an optional collapsible "add voucher" header whose panel
 * expands and collapses with animation. The binding is inflated once at construction, and bind()
 * then decides which parts show and wires the header and submit clicks. open() and close() run two
 * animators at once, arrow rotation and panel height, plus a background colour crossfade. The
 * panel's alpha is the shared open/closed flag: 1 after open(), and 0 only once close() finishes.
 * The header stays disabled while either animation runs.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.enumeration.VoucherAdditionMode
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.event.cart.AddVoucherClickedEvent
import hu.brarodor.android.loginetwebshop.model.VoucherModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewVouchersBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.enable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.measure
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.cart.VoucherRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.util.itemDecoration.ListSpacesItemDecorator
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import org.greenrobot.eventbus.EventBus

class VouchersView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseView(context, attributeSet, defaultStyle) {

    /**
     * Inflated attached to this view in init, so the layout is in place before any bind() call.
     */
    private var binding : ViewVouchersBinding
    /**
     * Length in milliseconds shared by the rotation, height and background transitions, so all
     * three finish together.
     */
    private val animationDuration = 300L

    init {
        binding = ViewVouchersBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Vertical list with nested scrolling off, so the list scrolls as part of its parent
            // rather than on its own.
            vouchersRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            vouchersRecyclerView?.isNestedScrollingEnabled = false
            // Adds the margin_normal dimension, truncated to whole pixels, as the spacing between
            // voucher rows.
            vouchersRecyclerView.addItemDecoration(ListSpacesItemDecorator(resources.getDimension(R.dimen.margin_normal).toInt()))
        }
    }

    /**
     * Sets a new adapter on every call, then chooses which header parts show from the model's
     * flags and counts.
     */
    fun bind(model : VoucherModel) {
        binding.apply {
            vouchersRecyclerView?.adapter = VoucherRecyclerViewAdapter(model.voucherItemModels)
            // With the menu disabled, only the list is left, and no click listeners are set. The
            // divider is hidden only when there are also no vouchers to separate.
            if(model.disableCollapsableMenu){
                couponsToAddConstraintLayout?.gone()
                couponContentConstraintLayout?.gone()

                if(model.voucherItemModels.size == 0) {
                    dividerView?.gone()
                }

            } else {
                // The add header hides once the limit is reached. For example, with
                // maxNumberOfVouchers 2 it shows for 0 or 1 vouchers and hides at 2.
                if(model.voucherItemModels.size >= model.maxNumberOfVouchers) {
                    couponsToAddConstraintLayout?.gone()
                    couponContentConstraintLayout?.gone()
                } else {
                    couponsToAddConstraintLayout?.visible()
                }

                // The mode is read when the click happens, not when bind() runs. Modes other than
                // the two handled ones make the header inert.
                couponsToAddConstraintLayout.setOnClickListener {
                    when(model.voucherAdditionMode) {
                        VoucherAdditionMode.SELECTABLE -> {
                            NavigationManager.navigateToVouchers(VouchersScreenType.SELECTABLE)
                        }
                        VoucherAdditionMode.ADD_VOUCHER_BY_CODE -> {
                            toggleAddVoucherContent()
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }

                // Posts the typed code for another component to apply, then empties the field and
                // collapses the panel.
                addCouponCodeTextView.setOnClickListener {
                    EventBus.getDefault().post(AddVoucherClickedEvent(couponCodeEditText?.text.toString()))
                    couponCodeEditText?.text?.clear()
                    close()
                }
            }

        }
    }

    /**
     * Alpha 0 means fully closed. During a close animation alpha is still 1, but the header is
     * disabled then, so this cannot run mid-animation.
     */
    private fun toggleAddVoucherContent() {
        if(binding.couponContentConstraintLayout?.alpha == 0f)
            open()
        else close()
    }

    /**
     * Expands the panel: sets the opened styling at once, then animates the arrow and height and
     * crossfades the header background.
     */
    fun open() {
        // Blocks repeat clicks until the arrow animation reaches its end, where the header is
        // enabled again.
        binding.couponsToAddConstraintLayout?.disable()

        binding.couponsToAddConstraintLayout?.elevation = resources.getDimension(R.dimen.elevation_large)
        binding.couponArrowIconImageView?.setImageResource(R.drawable.x)
        binding.couponArrowIconImageView.setColorFilter(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderIconOpened, null))
        binding.addCouponTitleTextView.setTextColor(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderTextOpened, null))
        binding.addCouponTitleTextView?.setFont(FontType.BOLD)
        binding.couponContentConstraintLayout?.alpha = 1f
        binding.couponContentConstraintLayout?.visible()
        binding.couponIconImageView?.setImageResource(R.drawable.coupon_icon_white)
        binding.couponIconImageView.setColorFilter(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderIconOpened, null))

        // The arrow turns from 90 to 0 degrees. On the frame where it reaches 0, input is restored
        // and the keyboard opens for the code field.
        val arrowRotationAnimator = ValueAnimator.ofFloat(90f, 0f).setDuration(animationDuration)?.apply {
            addUpdateListener { updatedAnimation ->
                binding.couponArrowIconImageView?.rotation = updatedAnimation.animatedValue as Float
                if((updatedAnimation.animatedValue as Float) == 0f){
                    binding.couponsToAddConstraintLayout?.enable()
                    binding.couponCodeEditText?.showSoftKeyboard()
                }
            }
        }

        // The panel may still be gone with no laid-out size, so it is measured first to get the
        // target height for the expansion.
        binding.couponContentConstraintLayout?.measure()
        // Grows the fixed layout height from 1 pixel to the measured height, or to 0 if there is
        // no panel, which also sets a fixed height.
        val layoutAnimator = ValueAnimator.ofInt(1, binding.couponContentConstraintLayout?.measuredHeight ?: 0).setDuration(animationDuration).apply {
            addUpdateListener { updatedAnimation ->
                binding.couponContentConstraintLayout?.layoutParams?.height = updatedAnimation.animatedValue as Int
                binding.couponContentConstraintLayout?.requestLayout()
            }
        }

        // Each play() call is separate, so both animators start together. The set's interpolator
        // applies to both.
        val animatorSet = AnimatorSet()
        animatorSet.play(arrowRotationAnimator)
        animatorSet.play(layoutAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()

        // First layer is the closed colour and second the opened one, so startTransition fades
        // from closed to opened.
        val colors = arrayOf<Drawable>(
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorVoucherHeaderBackgroundClosed, null)),
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorVoucherHeaderBackgroundOpened, null))
        )
        val transitionDrawable = TransitionDrawable(colors)
        binding.couponsToAddConstraintLayout?.background = transitionDrawable
        transitionDrawable.startTransition(animationDuration.toInt())
    }

    /**
     * Collapses the panel: restores the closed styling and keyboard state at once, then animates
     * back. The panel is hidden only when the arrow finishes.
     */
    fun close() {
        binding.couponsToAddConstraintLayout?.disable()
        binding.couponCodeEditText?.hideSoftKeyboard()
        binding.couponsToAddConstraintLayout?.elevation = 0f
        binding.couponArrowIconImageView?.setImageResource(R.drawable.arrow)
        binding.couponArrowIconImageView.setColorFilter(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderRightIconClosed, null))
        binding.addCouponTitleTextView.setTextColor(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderTextClosed, null))
        binding.addCouponTitleTextView?.setFont(FontType.BOOK)
        binding.couponIconImageView.setColorFilter(ResourcesCompat.getColor(resources,
            R.color.colorVoucherHeaderIconClosed, null))

        // Here the arrow turns from -90 to 0 degrees. The final frame sets alpha to 0, which is
        // what marks the panel closed for toggleAddVoucherContent.
        val arrowRotationAnimator = ValueAnimator.ofFloat(-90f, 0f).setDuration(animationDuration).apply {
            addUpdateListener { updatedAnimation ->
                binding.couponArrowIconImageView?.rotation = updatedAnimation.animatedValue as Float
                if((updatedAnimation.animatedValue as Float) == 0f){
                    binding.couponContentConstraintLayout?.alpha = 0f
                    binding.couponContentConstraintLayout?.gone()
                    binding.couponsToAddConstraintLayout?.enable()
                    this@VouchersView.hideSoftKeyboard()
                }
            }
        }

        binding.couponContentConstraintLayout?.measure()
        // Starts from the current laid-out height, not the measured one, and shrinks to 1 pixel
        // before the panel is set to gone.
        val layoutAnimator = ValueAnimator.ofInt(binding.couponContentConstraintLayout?.height ?: 0, 1).setDuration(animationDuration).apply {
            addUpdateListener { updatedAnimation ->
                binding.couponContentConstraintLayout?.layoutParams?.height = updatedAnimation.animatedValue as Int
                binding.couponContentConstraintLayout?.requestLayout()
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.play(arrowRotationAnimator)
        animatorSet.play(layoutAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()

        // Layers are reversed compared with open(), so the header fades from the opened colour
        // back to the closed one.
        val colors = arrayOf<Drawable>(
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorVoucherHeaderBackgroundOpened, null)),
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.colorVoucherHeaderBackgroundClosed, null))
        )
        val transitionDrawable = TransitionDrawable(colors)
        binding.couponsToAddConstraintLayout?.background = transitionDrawable
        transitionDrawable.startTransition(animationDuration.toInt())
    }

}
