package hu.brarodor.android.loginetwebshop.ui.fragment

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import hu.brarodor.android.loginetwebshop.event.InitialEvent
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's fragments. It keeps the fragment registered on the default EventBus while it
 * is started, so the subclasses' @Subscribe methods are reached only between onStart and onStop,
 * and it holds the keyboard padding and list margin helpers the screens share.
 */
open class BaseFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Creates a focus listener for the input fields of a form: while a field has the focus, the
     * container gets the large keyboard bottom padding, so the field can be scrolled above the soft
     * keyboard; when the focus leaves, the normal bottom padding comes back. The optional
     * onFocusChange is called after that with the new focus state.
     *
     * @param container the padded form container
     * @param normalPadding bottom padding without the keyboard
     * @param keyboardPadding bottom padding while a field is focused
     * @param onFocusChange extra work of the field on focus change
     */
    fun createOnFocusChangeListener(container: ViewGroup, normalPadding: Int, keyboardPadding: Int,
                                    onFocusChange: ((hasFocus: Boolean) -> Unit)? = null): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            val bottomPadding = if (hasFocus) keyboardPadding else normalPadding
            // Padding is only set on a change, so moving between fields does not relayout.
            if (container.paddingBottom != bottomPadding) {
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottomPadding)
            }
            onFocusChange?.invoke(hasFocus)
        }
    }

    // The same as the function above, called on the container.
    @JvmName("createContainerOnFocusChangeListener")
    fun ViewGroup.createOnFocusChangeListener(normalPadding: Int, keyboardPadding: Int,
                                              onFocusChange: ((hasFocus: Boolean) -> Unit)? = null): View.OnFocusChangeListener =
        createOnFocusChangeListener(this, normalPadding, keyboardPadding, onFocusChange)

    /**
     * Puts the container's bottom padding back to the given value, dropping the keyboard padding.
     */
    fun resetKeyboardPadding(container: ViewGroup, padding: Int) {
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, padding)
    }

    @JvmName("resetContainerKeyboardPadding")
    fun ViewGroup.resetKeyboardPadding(padding: Int) = resetKeyboardPadding(this, padding)

    /**
     * Space under the last list item: while the floating time frame button is shown, the item can
     * be scrolled above it; otherwise the default margin is used.
     */
    fun getRecyclerViewBottomMargin(isFabVisible: Boolean, defaultMargin: Int): Int {
        return if (isFabVisible) {
            resources.getDimension(R.dimen.fab_scroll_over_margin).toInt()
        } else {
            defaultMargin
        }
    }

    // Empty subscriber so that fragments without their own subscribers can be registered too.
    @Subscribe
    fun initialSubscribe(event: InitialEvent) {
    }
}
