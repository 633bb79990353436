/*
 * Immutable address row that carries selection, click and edit flags together with its
 * AddressesFragmentType.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType

data class AddressItemModel(
    val id: String, val name: String?, val address: String?,
    val isSelected: Boolean, val isClickEnabled: Boolean,
    val isEditable: Boolean, val fragmentType: AddressesFragmentType
)
