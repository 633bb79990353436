package hu.brarodor.android.loginetwebshop.shared.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View?.showSoftKeyboard() {
    this ?: return
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Closes the soft keyboard of the window the view belongs to.
 */
fun View?.hideSoftKeyboard() {
    this ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("showSoftKeyboardOf")
fun showSoftKeyboard(view: View?) = view.showSoftKeyboard()

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(view: View?) = view.hideSoftKeyboard()
