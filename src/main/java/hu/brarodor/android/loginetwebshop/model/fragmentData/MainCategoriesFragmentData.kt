/*
 * Parcelable value pairing a required MainCategoriesType with optional sub and root category ids.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.MainCategoriesType

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainCategoriesFragmentData(
        val mainCategoryType: MainCategoriesType,
        val subCategoryId: String? = null,
        val rootCategoryId: String? = null
): Parcelable {
    /**
     * Zero declares that the parcelled contents include no special objects such as file
     * descriptors.
     */
    override fun describeContents() = 0
}
