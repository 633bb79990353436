/*
 * Declares a Parcelable tappable content item within a collection, with an image, descriptions and
 * an optional Interaction to run.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface InteractiveComponent : Parcelable {
    var collectionId: String
    var interactiveItemId: String
    /**
     * When this is true, intermediateCTATitle supplies the button text on the extra screen.
     */
    var hasIntermediateScreen: Boolean
    var intermediateCTATitle: String?
    var imageUrl: String?
    var description: String?
    var longDescription: String?
    var action: Interaction?
}
