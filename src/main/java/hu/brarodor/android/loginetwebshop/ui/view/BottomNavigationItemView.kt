/*
 * Draws one tab of a bottom navigation bar from a `BottomNavigationModel` and keeps a reference to
 * that model. `bind` sets the icon, title and click action, paints the inactive colours and resets
 * the badge to a hidden "0". `activateTab` and `deactivateTab` repaint only when the model's
 * stored `itemState` differs from the target, and then record the new state in the model.
 * `setNotificationCounter` compares against the badge's current text to decide whether to animate.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationItemState
import hu.brarodor.android.loginetwebshop.model.BottomNavigationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewBottomNavigationItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context,
    attrs,
    defStyle
) {

    private val binding = ViewBottomNavigationItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var model: BottomNavigationModel? = null

    /**
     * A null model is stored, but the views keep whatever they showed before.
     */
    fun bind(model: BottomNavigationModel?) {
        this.model = model
        model?.let {
            with(binding) {
                tabIconImageView.setImageResource(model.iconRes)
                // This paints inactive colours without changing `model.itemState`, so a model that
                // already says ACTIVE stops a later `activateTab` from repainting.
                setDeactivatedTabColor()
                tabTextView.text = model.title
                notificationCounterTextView?.gone()
                // Setting "0" here gives `setNotificationCounter` a number to parse on its first
                // call.
                notificationCounterTextView?.text = 0.toString()

                // With no action on the model, taps do nothing.
                rootConstraintLayout.setOnClickListener { model.action?.onClick(it) }
            }
        }
    }

    fun activateTab() {
        // With no model, `null != ACTIVE` holds, so the colours still change but no state is
        // recorded.
        if (model?.itemState != BottomNavigationItemState.ACTIVE) {
            with(binding) {
                tabIconImageView.setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorBottomNavigationSelected,
                        null
                    ), PorterDuff.Mode.SRC_ATOP
                )
                tabTextView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorBottomNavigationSelected,
                        null
                    )
                )
            }
            model?.itemState = BottomNavigationItemState.ACTIVE
        }
    }

    fun deactivateTab() {
        if (model?.itemState != BottomNavigationItemState.INACTIVE) {
            setDeactivatedTabColor()
            model?.itemState = BottomNavigationItemState.INACTIVE
        }
    }

    private fun setDeactivatedTabColor() {
        with(binding) {
            tabIconImageView.setColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorBottomNavigationUnselected,
                    null
                ), PorterDuff.Mode.SRC_ATOP
            )
            tabTextView.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.colorBottomNavigationUnselected,
                    null
                )
            )
        }
    }

    // Plays the badge animation only when the counter grows
    fun setNotificationCounter(counterValue: Int) {
        if (counterValue > 0) {
            // The text is not cleared when the badge is hidden. For example, showing 3, then 0
            // (hidden, text stays "3"), then 2 plays no animation, because 2 is not greater than
            // 3.
            if (counterValue > Integer.parseInt(binding.notificationCounterTextView.text.toString())) {
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.badge_scale_animation)
                binding.notificationCounterTextView.startAnimation(animation)
            }
            binding.notificationCounterTextView.text = counterValue.toString()
            binding.notificationCounterTextView.visible()
        } else {
            binding.notificationCounterTextView.gone()
        }
    }

    fun getPosition(): Int {
        // Falls back to 0 when no model is bound.
        return model?.position ?: 0
    }

    /**
     * Changes only the displayed text; `model.title` keeps its old value.
     */
    fun setTitle(title: String) {
        binding.tabTextView.text = title
    }
}
