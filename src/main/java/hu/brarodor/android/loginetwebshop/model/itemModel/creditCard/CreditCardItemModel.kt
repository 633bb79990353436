/*
 * Holds one credit card list entry with flags for selection, clickability and deletion, extending
 * BaseItemModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.creditCard

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * creditCard is nullable, so an entry can exist with no card data.
 */
data class CreditCardItemModel(val creditCard: CreditCardClientData?, val isSelected: Boolean, val isClickEnabled: Boolean, val isDeletable: Boolean) : BaseItemModel()
