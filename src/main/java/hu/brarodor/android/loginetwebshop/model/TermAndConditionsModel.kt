package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 *  Item model holding the checked and error state of the terms and conditions item.
 */
class TermAndConditionsModel(var isChecked: Boolean = false,
                             var inErrorState: Boolean = false) : BaseItemModel()
