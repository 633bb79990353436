/*
 * Gives a FrameLayout its own lifecycle and an EventBus registration tied to window attachment, so
 * subclasses get bus events only while attached. The lifecycle is CREATED after construction,
 * STARTED on attach, and back at CREATED on detach through ON_STOP. A hierarchy listener makes
 * this view take on each added child's width and height.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import hu.brarodor.android.loginetwebshop.scrollableTable.event.InitialEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // Moves the registry out of INITIALIZED at once, so it is at least CREATED before any
        // attach.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registerListener()
    }

    private fun registerListener() {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child != null) {
                    if (layoutParams != null) {
                        // Existing params are changed in place, and new FrameLayout params are
                        // created only when none are set yet.
                        layoutParams.width = child.layoutParams.width
                        layoutParams.height = child.layoutParams.height
                    } else {
                        layoutParams = LayoutParams(child.layoutParams.width, child.layoutParams.height)
                    }
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })
    }

    private fun stopListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registerListener()
    }


    private fun startListening() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Start listening after the view gets attached
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startListening()

        // EventBus throws if the same object is registered twice, so each attach relies on the
        // unregister in onDetachedFromWindow in between.
        EventBus.getDefault().register(this)
    }

    /**
     * Stop listening this after this view gets detached
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListening()

        EventBus.getDefault().unregister(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    @Subscribe
    fun initialSubscribe(event:InitialEvent){}
}
