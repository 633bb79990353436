/*
 * List item model carrying a mutable checked state, false by default.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

class SubscribeMiniModel(
    var checked: Boolean = false
) : BaseItemModel()
