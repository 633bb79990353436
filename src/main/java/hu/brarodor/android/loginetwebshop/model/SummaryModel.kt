/*
 * Item model that bundles an optional order, loyalty points and cart with a background type, which
 * defaults to LIGHT. It also holds a required SummaryViewModel, so every instance must be built
 * with one.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel

data class SummaryModel constructor(
    val order: Order? = null,
    val loyaltyPoints: ArrayList<LoyaltyPoint>? = null,
    val cart: Cart? = null,
    val backgroundType: SummaryView.BackgroundType = SummaryView.BackgroundType.LIGHT,
    val summaryViewModel: SummaryViewModel
) : BaseItemModel()
