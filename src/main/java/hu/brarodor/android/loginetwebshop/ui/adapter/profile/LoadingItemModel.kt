/*
 * A marker item with no data, which the orders list uses as its loading footer.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

class LoadingItemModel : BaseItemModel()
