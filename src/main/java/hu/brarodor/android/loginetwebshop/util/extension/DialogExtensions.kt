package hu.brarodor.android.loginetwebshop.util.extension

import android.content.Context

/**
 * Receiver-less form of String?.showAsDialog, e.g. showAsDialog(error, context).
 */
fun showAsDialog(message: String?, context: Context?) = message.showAsDialog(context)
