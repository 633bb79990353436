/*
 * Applies the EditText scheme layout once to the given string and sets the result as the TextView
 * text.
 */
package hu.brarodor.android.loginetwebshop.shared.extensions

import android.widget.TextView
import hu.brarodor.android.loginetwebshop.shared.utils.SchemeModel

fun TextView?.addScheme(schemeItem: SchemeModel, cardNumber: String) {
    val scheme = schemeItem.scheme
    val separator = schemeItem.separator
    val jokerCharacter = schemeItem.jokerCharacter.toCharArray().first()
    val coverCharacter: Char? = schemeItem.coverCharacter?.toCharArray()?.first()

    val raw = cardNumber.replace(separator, "")
    var o = ""
    var p = 0

    // Unlike the watcher, this loop never breaks early, so literals are still appended after the
    // raw characters run out. For example, scheme "##-##" with "1" gives "1-".
    for (j in 0..schemeItem.scheme.length-1) {
        if (scheme[j] == jokerCharacter) {
            if (j < (raw.length + p)) o += raw[o.length - p]
        } else {
            if (coverCharacter != null && scheme[j] == coverCharacter) {
                if (j < (raw.length + p)) o += coverCharacter
            } else {
                p += 1
                o += scheme[j]
            }
        }
    }

    this?.setText(o)
}
