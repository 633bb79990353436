package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType

/**
 * Model class that represents a single interaction
 * @param actionType the type of the interaction
 * @param navigationTab the type of the tab to navigate to
 * @param productListName the name of the product list we want to set up
 * @param productListType [ProductListType]
 * @param detailedProductId the id of a Product we try to load up directly
 * @param selectedVariantIndex if there are multiple variants of a product,
 * then we can open a specific variant
 * @param searchExpression the search text
 * @param explicitCategoryId the id of the category we want to open
 * @param voucherCode code of a voucher we try to redeem
 * @param alertMessage the text of the message
 */
data class InteractionClientData (
        var actionType: ActionType?,
        var navigationTab: NavigationTabType?,
        var productListName: String?,
        var productListType: ProductListType?,
        var detailedProductId: String?,
        var selectedVariantIndex: Int,
        var searchExpression: String?,
        var explicitCategoryId: String?,
        var voucherCode: String?,
        var alertMessage: String?
)
