package hu.brarodor.android.loginetwebshop.shared.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/*               View-okat kezelő extension függvények               */

private const val DEFAULT_ANIMATION_DURATION = 300L

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * Receiver-less forms, e.g. visible(layout.icon) inside a view or fragment.
 */
@JvmName("visibleOf")
fun visible(view: View?) = view.visible()

@JvmName("invisibleOf")
fun invisible(view: View?) = view.invisible()

@JvmName("goneOf")
fun gone(view: View?) = view.gone()

fun View?.enable() {
    this?.isEnabled = true
}

fun View?.disable() {
    this?.isEnabled = false
}

@JvmName("disableOf")
fun disable(view: View?) = view.disable()

/**
 * Makes the view visible and fades it in from fully transparent.
 */
fun View?.fadeIn(duration: Long = DEFAULT_ANIMATION_DURATION, onEnd: () -> Unit = {}) {
    this ?: return
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(duration).withEndAction { onEnd() }
}

/**
 * Fades the view out to fully transparent. Visibility is left as it is; onEnd may hide or remove
 * the view.
 */
fun View?.fadeOut(duration: Long = DEFAULT_ANIMATION_DURATION, onEnd: () -> Unit = {}) {
    this ?: return
    animate().alpha(0f).setDuration(duration).withEndAction { onEnd() }
}

/**
 * Animates layoutParams.height from fromHeight to toHeight (pixels), then calls onEnd.
 */
fun View?.animateHeight(fromHeight: Int, toHeight: Int, onEnd: () -> Unit = {}) {
    val view = this ?: return
    ValueAnimator.ofInt(fromHeight, toHeight).apply {
        duration = DEFAULT_ANIMATION_DURATION
        addUpdateListener { animator ->
            view.layoutParams?.let { params ->
                params.height = animator.animatedValue as Int
                view.layoutParams = params
            }
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        start()
    }
}

/**
 * Measures the view at its parent's width with unlimited height, so measuredHeight holds the
 * height its content needs even before a layout pass.
 */
fun View?.measure() {
    this ?: return
    val parentWidth = (parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0)
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    else
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
}

/**
 * Shows the html (tags such as <b>, <br>) as styled text. Null shows empty text.
 */
fun TextView?.setHtmlText(html: String?) {
    this?.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
