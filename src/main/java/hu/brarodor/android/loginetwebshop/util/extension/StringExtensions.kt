package hu.brarodor.android.loginetwebshop.util.extension

import android.content.Context
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager

/**
 * Show the text value in a dialog, only if it is not null or empty
 */
fun String?.showAsDialog(context: Context?, positiveAction: () -> Unit = {}) {
    // Null or empty text shows no dialog, so positiveAction is never called then.
    if (!this.isNullOrEmpty()) {
        DialogManager.showInfoDialog(
            message = this,
            context = context,
            positiveAction = positiveAction)
    }
}
