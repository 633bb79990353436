package hu.brarodor.android.loginetwebshop.shared.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the adapter to null once the RecyclerView leaves the window, so an adapter kept by a
 * fragment does not hold on to the destroyed view. Typically called in onDestroyView.
 */
fun RecyclerView?.removeAdapterAfterDetached() {
    this?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            (view as RecyclerView).adapter = null
        }
    })
}

@JvmName("removeAdapterAfterDetachedOf")
fun removeAdapterAfterDetached(recyclerView: RecyclerView?) = recyclerView.removeAdapterAfterDetached()
