/*
 * Holds the state of one charity list item: its view status, optional amounts and currency.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.enumeration.CharityTabType
import hu.brarodor.android.loginetwebshop.enumeration.CharityViewStatus
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * Both amounts default to null, and activeTabType is the only field that can change after
 * construction.
 */
class CharityModel(
	val status: CharityViewStatus,
	val addedCharityAmount: Double? = null,
	val roundingAmount: Double? = null,
	val currency: String,
	var activeTabType: CharityTabType? = null
) : BaseItemModel()
