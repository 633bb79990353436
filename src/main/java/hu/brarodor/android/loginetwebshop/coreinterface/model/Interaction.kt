/*
 * Declares a Parcelable description of what a tap should trigger. An action type and navigation
 * tab come with optional targets such as a category, a product, a content page, a web URL, a
 * search, a product list or a voucher.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType

interface Interaction : Parcelable {
    var actionType: ActionType?
    var navigationTab: NavigationTabType?
    var explicitCategoryId: String?
    var productId: String?
    var selectedVariantIndex: Int
    var contentPageId: String?
    var webContentUrl: String?
    var searchExpression: String?
    var productListName: String?
    var voucherCode: String?
    var productListType: ProductListType?
}
