/*
 * Holds voucher item models in read-only properties together with a menu flag, an addition mode
 * and a voucher limit, and as a BaseItemModel can stand where other item models are used.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.enumeration.VoucherAdditionMode
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.VoucherItemModel

/**
 * The list is a mutable ArrayList, so copy() shares it and changes show in both copies.
 */
data class VoucherModel(val voucherItemModels: ArrayList<VoucherItemModel>,
                        val disableCollapsableMenu: Boolean = false,
                        val voucherAdditionMode: VoucherAdditionMode,
                        val maxNumberOfVouchers: Int): BaseItemModel()
