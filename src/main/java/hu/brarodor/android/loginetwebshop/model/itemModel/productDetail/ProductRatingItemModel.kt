package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * @property rating float value of rating
 * */
data class ProductRatingItemModel(val rating: Float) : BaseItemModel()
