/*
 * Holds a mask scheme with its joker character, separator and optional mutable cover character.
 */
package hu.brarodor.android.loginetwebshop.shared.utils

data class SchemeModel(
    val scheme: String,
    val jokerCharacter: String,
    val separator: String,
    var coverCharacter: String? = null
) {
    /**
     * For example, scheme "##-##" with separator "-" gives 4.
     */
    fun lengthWithoutSeparators(): Int = scheme.replace(separator, "").length
}
