package hu.brarodor.android.loginetwebshop.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Represents an [RecyclerView] wrapper object to provide item views for the [RecyclerViewAdapterBase].
 *
 * @param view the wrapped item view
 */
class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
