/*
 * Title and input text for an add-list dialog; both default to empty strings.
 */
package hu.brarodor.android.loginetwebshop.model

data class AddListDialogModel(
    val mainTitle: String? = "",
    val inputContent: String? = ""
)
