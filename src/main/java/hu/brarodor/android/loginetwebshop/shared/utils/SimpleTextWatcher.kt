/*
 * Implements every TextWatcher callback as a no-op, so an open subclass overrides only the
 * callbacks it needs.
 */
package hu.brarodor.android.loginetwebshop.shared.utils

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {

    override fun afterTextChanged(editable: Editable) { }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { }
}
