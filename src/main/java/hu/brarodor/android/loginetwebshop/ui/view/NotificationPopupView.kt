/*
 * Shows a message banner that slides down from one height above its resting place with a bounce,
 * then slides back up on a timer, on tap or on the close icon. bind fills the text, wires both
 * click paths, runs the enter animation and schedules the exit runnable on a Handler. exit cancels
 * that pending runnable, so a manual close does not leave the timer queued. Tapping the banner
 * body also passes the message to InteractiveComponentManager.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import hu.brarodor.android.loginetwebshop.model.RemoteMessageData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewNotificationBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.measure
import hu.brarodor.android.loginetwebshop.util.manager.InteractiveComponentManager

class NotificationPopupView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0)
    : BaseView(context, attributeSet, defaultStyle) {

    /**
     * Milliseconds from bind to the scheduled exit; with the 1000 ms enter animation the banner
     * rests fully shown for about 4 seconds.
     */
    private var disappearTime = 5000L
    private var enterDuration = 1000L
    private var exitDuration = 500L

    private lateinit var animHandled: Handler
    private lateinit var animRunnable: Runnable
    private lateinit var binding: ViewNotificationBinding

    init {
        // A single runnable instance is kept so removeCallbacks can cancel exactly what
        // postDelayed scheduled.
        animRunnable = Runnable { exit() }
        binding = ViewNotificationBinding.inflate(LayoutInflater.from(context), this, true)
        // A Handler built with no looper attaches to the calling thread's looper, so init must run
        // on a thread that has one.
        animHandled = Handler()
    }

    fun bind(remoteMessageData: RemoteMessageData) {
        binding.messageTextView.text = remoteMessageData.message
        setOnClickListener {
            exit()
            InteractiveComponentManager.handleNotification(remoteMessageData)
        }
        binding.closeIconImageView.setOnClickListener {
            exit()
        }
        enter()
        // Clearing first means a second bind within the delay restarts the countdown instead of
        // queuing two exits.
        animHandled.removeCallbacks(animRunnable)
        animHandled.postDelayed(animRunnable, disappearTime)
    }

    private fun enter() {
        measure()
        // The start offset is the measured height read right after the measure extension runs,
        // e.g. a 120 px banner starts at -120 and animates to 0.
        translationY = -(measuredHeight.toFloat())
        ObjectAnimator.ofFloat(this, "translationY", 0f).apply {
            duration = enterDuration
            interpolator = BounceInterpolator()
            start()
        }
    }

    private fun exit() {
        animHandled.removeCallbacks(animRunnable)
        // Exit runs from the resting position 0 up to minus the current measured height.
        translationY = 0f
        ObjectAnimator.ofFloat(this, "translationY", -(measuredHeight.toFloat())).apply {
            duration = exitDuration
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
