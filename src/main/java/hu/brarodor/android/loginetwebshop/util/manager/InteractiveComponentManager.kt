/*
 * Turns push-notification payloads and tapped interactive components into in-app navigation.
 * handleNotification and handleInteractiveAction each switch on the action type and hand off
 * either to private helpers, which wrap a ProductListClientData in a ProductListFragmentData, or
 * straight to NavigationManager. handleInteractiveComponent either routes through a landing page,
 * which receives the action, or calls handleInteractiveAction at once. The object keeps no state
 * of its own; it reads repositories from RepositoryFactory and drives NavigationManager. In the
 * voucher action, navigation to the cart sits inside the checkout callback and happens only when
 * the returned order lists that voucher.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.model.RemoteMessageData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

object InteractiveComponentManager {

    fun handleNotification(remoteMessageData: RemoteMessageData) {
        // initUser gets an empty callback, so nothing in this method uses its result and the
        // navigation below does not wait on it through that callback.
        RepositoryFactory.profileRepository.initUser {}

        // Unlike handleInteractiveAction, this path passes no title, image or description, and
        // detailedVariant carries a selected variant id; staticContent and webContent fall into
        // the else branch and do nothing here.
        when (remoteMessageData.actionType) {
            ActionType.preparedSearch -> navigateToFilteredProductList(remoteMessageData.searchExpression)

            ActionType.productList -> {
                if (remoteMessageData.productListType == ProductListType.sales) {
                    navigateToDiscountedProductList()
                } else {
                    navigateToProductList(remoteMessageData.productListName)
                }
            }

            ActionType.detailedVariant -> {
                // Missing ids become empty strings, so navigation still happens; for example
                // productId null and selectedVariantId "v1" give itemId "" with selectedVariantId
                // "v1".
                val productId = remoteMessageData.productId ?: ""
                val selectedVariantId = remoteMessageData.selectedVariantId ?: ""
                NavigationManager.navigateToProductDetails(
                    itemId = productId,
                    selectedVariantId = selectedVariantId,
                    null,
                    isFromInteractiveComponent = true
                )
            }

            // For this branch and the next two, a null tab, category id or voucher code makes let
            // skip the call, so the notification is silently ignored.
            ActionType.simpleNavigation -> remoteMessageData.navigationTab?.let { navigationTab ->
                handleSimpleNavigation(navigationTab)
            }

            ActionType.explicitCategory -> remoteMessageData.explicitCategoryId?.let { explicitCategoryId ->
                handleExplicitCategory(explicitCategoryId)
            }

            ActionType.addVoucher -> remoteMessageData.voucherCode?.let { voucherCode ->
                handleAddVoucher(voucherCode)
            }

            else -> {}
        }
    }

    /**
     * Entry point for interactive components.
     *
     * Navigates to LandingPage if the hasIntermediateScreen flag is true.
     * Otherwise navigates directly to the specified destination.
     */
    fun handleInteractiveComponent(interactiveComponent: InteractiveComponent) {
        // navigate to landing page if needed
        if (interactiveComponent.hasIntermediateScreen == true) {
            // A null hasIntermediateScreen is treated as false by the == true check; the landing
            // page receives the unhandled action along with the display texts.
            NavigationManager.navigateToLandingPage(
                interactiveComponent.description,
                interactiveComponent.imageUrl,
                interactiveComponent.longDescription,
                interactiveComponent.intermediateCTATitle,
                interactiveComponent.action
            )
        } else {
            // description is passed as the title and longDescription as the description, matching
            // the parameter order of handleInteractiveAction.
            handleInteractiveAction(
                interactiveComponent.action,
                interactiveComponent.description,
                interactiveComponent.imageUrl,
                interactiveComponent.longDescription
            )
        }
    }

    /**
     * Handles navigation for interactive components.
     *
     * @param interaction Defines the type of action and the data required for navigation.
     * @param title Optional title displayed on the ProductListScreen.
     * @param imageUrl Optional image URL displayed as the background of the ProductListScreen.
     * @param description Optional description displayed under the title on the ProductListScreen.
     */
    fun handleInteractiveAction(
        interaction: Interaction?,
        title: String?,
        imageUrl: String?,
        description: String?
    ) {
        // A null interaction makes the subject null, which lands in else and does nothing; in the
        // other branches the smart cast lets interaction be used as non-null.
        when (interaction?.actionType) {
            ActionType.productList -> {
                if (interaction.productListType == ProductListType.sales) {
                    navigateToDiscountedProductList(title, imageUrl, description)
                } else {
                    navigateToProductList(
                        interaction.productListName,
                        title,
                        imageUrl,
                        description
                    )
                }
            }

            ActionType.preparedSearch -> {
                navigateToFilteredProductList(interaction.searchExpression)
            }

            // On this path the selected variant id is always empty, unlike in handleNotification,
            // which forwards one from the payload.
            ActionType.detailedVariant -> {
                val productId = interaction.productId ?: ""
                NavigationManager.navigateToProductDetails(
                    itemId = productId,
                    selectedVariantId = "",
                    null,
                    isFromInteractiveComponent = true
                )
            }

            ActionType.simpleNavigation -> interaction.navigationTab?.let { navigationTab ->
                handleSimpleNavigation(navigationTab)
            }

            // The image and description are forwarded to the category's product list, but the
            // title is not.
            ActionType.explicitCategory -> {
                interaction.explicitCategoryId?.let { explicitCategoryId ->
                    handleExplicitCategory(
                        explicitCategoryId,
                        imageUrl,
                        description
                    )
                }
            }

            ActionType.addVoucher -> interaction.voucherCode?.let { voucherCode ->
                handleAddVoucher(voucherCode)
            }

            // Static and web content pages open only when their id or URL is present; either one
            // being null is a no-op.
            ActionType.staticContent -> {
                interaction.contentPageId?.let { pageId ->
                    NavigationManager.navigateToContentPage(
                        type = ContentPageScreenType.staticContent,
                        pageId = pageId
                    )
                }
            }

            ActionType.webContent -> {
                interaction.webContentUrl?.let { url ->
                    NavigationManager.navigateToContentPage(
                        type = ContentPageScreenType.webContent,
                        pageUrl = url
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Only the list name goes into the client data; title, image and description travel separately
     * as display fields of the fragment data.
     */
    private fun navigateToProductList(
        productListName: String?,
        title: String? = null,
        imageUrl: String? = null,
        description: String? = null,
        preparedSearchExpression: String? = null
    ) {
        val productListClientData = ProductListClientData(
            listName = productListName,
        )
        NavigationManager.navigateToProductList(
            ProductListFragmentData(
                listTitle = title,
                imageUrl = imageUrl,
                description = description,
                preparedSearchExpression = preparedSearchExpression,
                clientData = productListClientData
            )
        )
    }

    /**
     * Sale items are listed from the root category, so the discounted list covers the whole
     * catalogue instead of one named list.
     */
    private fun navigateToDiscountedProductList(
        title: String? = null,
        imageUrl: String? = null,
        description: String? = null
    ) {
        val rootCategoryId = RepositoryFactory.productRepository.getRootCategoryId()
        val productListClientData = ProductListClientData(
            isDiscounted = true,
            categoryId = rootCategoryId
        )

        NavigationManager.navigateToProductList(
            ProductListFragmentData(
                listTitle = title,
                imageUrl = imageUrl,
                description = description,
                clientData = productListClientData
            )
        )
    }

    /**
     * A null search expression is passed through unchanged, and the screen gets no title, image or
     * description.
     */
    private fun navigateToFilteredProductList(searchExpression: String?) {
        val productListClientData = ProductListClientData(
            searchExpression = searchExpression
        )

        NavigationManager.navigateToProductList(
            ProductListFragmentData(
                clientData = productListClientData
            )
        )
    }

    /**
     * Tab values other than these four are ignored.
     */
    private fun handleSimpleNavigation(navigationTab: NavigationTabType) {
        when (navigationTab) {
            NavigationTabType.search -> NavigationManager.navigateToSearch()

            NavigationTabType.profile -> NavigationManager.navigateToProfile()

            NavigationTabType.cart -> NavigationManager.navigateToCart()

            NavigationTabType.category -> NavigationManager.navigateToMainCategories()

            else -> {}
        }
    }

    private fun handleExplicitCategory(
        explicitCategoryId: String?,
        productListImageUrl: String? = null,
        productListDescription: String? = null
    ) {
        // Callers already skip null ids; this let also makes a null id a no-op for any other
        // caller.
        explicitCategoryId?.let {
            NavigationManager.navigateToCategoryById(
                categoryId = explicitCategoryId,
                productListImageUrl = productListImageUrl,
                productListDescription = productListDescription
            )
        }
    }

    /**
     * Navigate to the cart fragment if the voucher is added successfully.
     */
    private fun handleAddVoucher(voucherCode: String) {
        // A checkout request is sent carrying only this one voucher code.
        val orderClientData = OrderUploadClientData(voucherCodes = arrayListOf(voucherCode))
        RepositoryFactory.checkoutRepository.proceedCheckout(orderClientData) { order, error ->
            if (error == null) {
                // A null error alone is not enough: the voucher must also come back on the order,
                // matched by exact code, e.g. sending "X" and getting back vouchers [Y] logs
                // nothing and stays on the current screen.
                val voucher = order?.vouchers?.find { voucher -> voucher.code == voucherCode }

                if (voucher != null) {
                    AnalyticsManager.logAddVoucher(voucherCode)
                    NavigationManager.navigateToCart()
                }
            }
        }
    }
}
