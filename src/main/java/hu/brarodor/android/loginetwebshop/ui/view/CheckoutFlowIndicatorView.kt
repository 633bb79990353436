/*
 * Draws a checkout progress bar by animating the width of an inner indicator view to the fraction
 * of its container that matches the current step. Each setState call starts a new eased animation
 * from the indicator's current width.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutFlowIndicatorBinding

class CheckoutFlowIndicatorView(
    context: Context,
    attrs: AttributeSet?
) : BaseView(context, attrs) {

    private var animTime: Long = resources.getInteger(R.integer.general_anim_time).toLong()
    private val binding =
        ViewCheckoutFlowIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setState(position: Int, numberOfStates: Int) {
        // Posting defers the calculation until the container has been laid out, so that its width
        // is measured rather than zero.
        binding.checkoutFlowIndicatorFrameLayout.post {
            // Division happens before multiplication, in integers. For example, width 900 with 4
            // states at position 3 gives 900/4=225, then 225*3=675. A numberOfStates of 0 throws
            // ArithmeticException.
            val newWidth = binding.checkoutFlowIndicatorFrameLayout.width / numberOfStates * position
            ValueAnimator.ofInt(binding.indicatorView.width, newWidth).setDuration(animTime).apply {
                addUpdateListener { animation ->
                    binding.indicatorView?.layoutParams?.apply {
                        // On each frame the animated width is written into the layout params, and
                        // requestLayout applies it.
                        width = animation.animatedValue as Int
                    }
                    binding.indicatorView?.requestLayout()
                }
            }.let { anim ->
                AnimatorSet().apply {
                    play(anim)
                    interpolator = AccelerateDecelerateInterpolator()
                }.start()
            }
        }
    }

}
