/*
 * Holds address parts as mutable nullable fields, each null until set.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

data class LocationClientData(
	var country: String? = null,
	var ZIPCode: String? = null,
	var city: String? = null,
	var district: String? = null,
	var streetName: String? = null,
	var streetType: String? = null)
