package hu.brarodor.android.loginetwebshop.ui.view.controller

import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView

/**
 * Told by a ProductUnitSwitcherView when the user switches between piece count and weight.
 */
fun interface UnitSwitcherController {
    fun measurementSwitcher(type: ProductUnitSwitcherView.UnitSwitcherViewType)
}
