package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * @property categoryId id of the category
 * @property distributorKey text of distributor key
 * @property distributor value of distributor key
 * */
data class ProductDistributorItemModel(val categoryId : String, val distributorKey: String, val distributor: String) : BaseItemModel()
