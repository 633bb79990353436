/*
 * Describes a text format pattern with its joker, separator and optional cover characters.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

data class SchemeItemModel(val scheme: String, val jokerCharacter: String, val separator: String, var coverCharacter: String? = null) {

    /**
     * Every separator occurrence is removed before counting, so scheme "XXXX-XXXX" with separator
     * "-" gives 8.
     */
    fun lengthWithoutSeparators() = scheme.replace(separator, "").length
}
