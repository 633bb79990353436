/*
 * Holds a Unit in a var field, so the item can be changed in place.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class ProductUnitSwitcherItemModel(var unit: Unit) : BaseItemModel()
