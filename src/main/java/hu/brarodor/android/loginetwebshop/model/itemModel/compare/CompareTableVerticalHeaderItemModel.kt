/*
 * Holds the single attribute label used as a row header of a comparison view.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

data class CompareTableVerticalHeaderItemModel(val attribute: String)
