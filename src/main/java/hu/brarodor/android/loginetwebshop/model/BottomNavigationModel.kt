/*
 * Describes one bottom navigation item: icon, title, position, click action, indicator flag and
 * type.
 */
package hu.brarodor.android.loginetwebshop.model

import android.view.View
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationItemState
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType

/**
 * Every property has a default, so an empty constructor call works. itemState is the only var, so
 * an existing item can switch state while its other fields stay fixed.
 */
data class BottomNavigationModel(
    val iconRes: Int = 0,
    val title: String = "",
    var itemState: BottomNavigationItemState = BottomNavigationItemState.INACTIVE,
    val position: Int = 0,
    val action: View.OnClickListener? = null,
    val isIndicatorNeeded: Boolean = false,
    val bottomNavigationType: BottomNavigationType? = null
)
