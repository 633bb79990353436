package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction

/**
 * @param interactiveItemId the id of the interactive item itself
 * @param collectionId the id of a collection this item is part of
 * @param imageUrl url of the image shown for this item
 * @param description the description of the interactive item
 * @param action the action object defining what happens when you click the item
 */
data class InteractiveComponentClientData(
        var interactiveItemId: String,
        var collectionId: String,
        var imageUrl: String?,
        var description: String?,
        var action: Interaction?
)
