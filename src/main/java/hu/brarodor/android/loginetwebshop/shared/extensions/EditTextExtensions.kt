/*
 * Formats an EditText's input as it is typed, using a SchemeModel pattern. A joker character in
 * the scheme takes the next typed character, a cover character stands in place of a typed
 * character, and any other scheme character is inserted as a literal. The field's length is first
 * capped at the scheme length, and then a watcher rebuilds the text after each change.
 */
package hu.brarodor.android.loginetwebshop.shared.extensions

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import hu.brarodor.android.loginetwebshop.shared.utils.SchemeModel
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher

fun EditText?.addScheme(schemeItem: SchemeModel) {
    val scheme = schemeItem.scheme
    val separator = schemeItem.separator
    val jokerCharacter = schemeItem.jokerCharacter.toCharArray().first()
    val coverCharacter: Char? = schemeItem.coverCharacter?.toCharArray()?.first()

    this.setLength(scheme.length)

    val watcher =
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Removing the separator leaves only the typed characters.
                val raw = s.toString().replace(separator, "")
                var o = ""
                // p counts the literals emitted so far, so o.length - p indexes the next raw
                // character.
                var p = 0

                for (j in 0..schemeItem.scheme.length - 1) {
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
                    // Example: scheme "####-####" with input "12345" builds "1234-5", then stops
                    // because the raw length 5 equals 6 - 1.
                    if (s.toString().length == j - 1 || o.length == scheme.length || raw.length == o.length - p) {
                        // replace fires afterTextChanged again, and that pass rebuilds the same
                        // string, so this check ends the cycle.
                        if (s.toString() != o) {
                            s.replace(0, s.length, o)
                        }
                        break
                    }

                }
            }
        }

    this?.addTextChangedListener(watcher)
}

fun EditText?.setLength(length: Int) {
    this?.run {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }
}
