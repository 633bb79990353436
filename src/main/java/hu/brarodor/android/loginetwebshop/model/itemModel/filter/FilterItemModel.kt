/*
 * Describes one filter group with an optional name or numeric name id.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.filter

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * copy() is shallow, so copies share the same mutable itemModels list.
 */
data class FilterItemModel(val filterId: String, val name: String? = null, val nameStringId: Int? = null, val selectedFilters: String = "", val itemModels: ArrayList<BaseItemModel>? = null) : BaseItemModel()
