/*
 * Declares the Parcelable upload form of ReplacementOption. It sends the substitutes as integer
 * variant ids instead of Product objects.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType

interface ReplacementOptionUploadData : Parcelable {
    var option: ReplacementOptionType?
    var replacementVariantIds: ArrayList<Int>?
}
