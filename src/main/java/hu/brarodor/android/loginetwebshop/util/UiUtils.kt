package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object UiUtils {

    /**
     * Closes the soft keyboard that belongs to the window of the given view. A null view does
     * nothing.
     */
    fun hideSoftKeyboard(view: View?, context: Context?) {
        view ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Width of the screen in pixels.
     */
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
