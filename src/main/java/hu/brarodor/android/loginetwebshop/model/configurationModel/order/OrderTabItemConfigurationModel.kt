/*
 * Pairs a list of order statuses with the title string of one tab.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.order

import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus

import java.util.ArrayList

data class OrderTabItemConfigurationModel(
    val tabTypes : ArrayList<OrderStatus>,
    val titleTextRes : String,
)
