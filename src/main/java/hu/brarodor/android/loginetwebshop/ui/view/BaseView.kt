/*
 * Serves as the base for custom views: a `FrameLayout` that is also a `LifecycleOwner` and an
 * EventBus subscriber. Its lifecycle moves to CREATED in the constructor, to STARTED on window
 * attach and back to CREATED on detach. EventBus registration follows the same attach/detach
 * pairing. A hierarchy listener copies the first-level child's size onto this view, so subclasses
 * can inflate a layout into themselves and take its dimensions.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import hu.brarodor.android.loginetwebshop.event.InitialEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), LifecycleOwner {

    /**
     * Lifecycle observers of this view see events only through this registry. No ON_DESTROY is
     * ever sent, so the furthest it goes back is CREATED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // Runs before the listener is set. A subclass's binding inflation happens in its own
        // initializer after this, so the listener sees that child being added.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registerListener()
    }

    // Gives this view the width and height of the child added to it
    private fun registerListener() {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View?) {
                if (child != null) {
                    // Views built in code have no layout params yet, so new ones are created;
                    // otherwise the existing params are changed in place.
                    if (layoutParams != null) {
                        layoutParams.width = child.layoutParams.width
                        layoutParams.height = child.layoutParams.height
                    } else {
                        layoutParams = FrameLayout.LayoutParams(child.layoutParams.width, child.layoutParams.height)
                    }
                }
            }

            override fun onChildViewRemoved(parent: View, child: View?) {
            }
        })
    }

    private fun stopListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun startListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Returns the same registry every time.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startListening()
        // Registration happens after ON_START, and each attach is paired with the unregister in
        // `onDetachedFromWindow`, so the view is subscribed only while it is in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListening()
        EventBus.getDefault().unregister(this)
    }

    // EventBus only registers classes that have at least one @Subscribe method
    @Subscribe
    fun initialSubscribe(event: InitialEvent) {
    }
}
