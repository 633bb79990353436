/*
 * RecyclerView holder that keeps its item view typed as V, so no cast is needed.
 */
package hu.brarodor.android.loginetwebshop.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
