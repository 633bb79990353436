/*
 * Parcelable value holding optional display texts, an image URL and an interaction.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction

import kotlinx.parcelize.Parcelize

@Parcelize
data class LandingFragmentData(
        val title: String? = null,
        val imageUrl: String? = null,
        val description: String? = null,
        val buttonTitle: String? = null,
        val action: Interaction?
): Parcelable {
    override fun describeContents() = 0
}
