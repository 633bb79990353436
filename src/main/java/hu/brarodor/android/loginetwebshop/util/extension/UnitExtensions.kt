/*
 * Turns a nullable Unit value into its display label from string resources; null, or any constant
 * other than kg and db, gives an empty string.
 */
package hu.brarodor.android.loginetwebshop.util.extension

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

fun Unit?.toString(resources: Resources) = when (this) {
    Unit.kg -> resources.getString(R.string.unit_weight)
    Unit.db -> resources.getString(R.string.unit_quantity)

    else -> ""
}
