/*
 * Builds and shows the app's modal dialogs, each from a custom view or view binding placed in an
 * AlertDialog or a plain Dialog. Every public method follows the same path: it returns at once on
 * a null context, creates the dialog and its content, sizes the window, binds the view with a
 * callback that dismisses that dialog, and shows it only while the context's activity is neither
 * finishing nor destroyed. The info dialog and the confirmation dialogs keep their dialog in a
 * shared field, so a new request replaces one that is still showing. The rating dialog is limited
 * by a flag kept for the life of the process.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import hu.brarodor.android.loginetwebshop.ui.view.dialog.ComparisionErrorDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.CompareNotAllowedDialogView
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.enumeration.RatingStep
import hu.brarodor.android.loginetwebshop.model.AddListDialogModel
import hu.brarodor.android.loginetwebshop.model.itemModel.InactiveProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ParcelTrackingItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogFingerprintAuthenticationBinding
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.DialogParcelTrackingBinding
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemParcelTrackingBinding
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.AddCouponDialogView
import hu.brarodor.android.loginetwebshop.ui.view.AddPhoneNumberDialogView
import hu.brarodor.android.loginetwebshop.ui.view.ProductDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.AddListDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.CartMergeDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.DeleteProfileDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.GeneralDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.GeneralTitleDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.InactiveProductsDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.InfoDialogView
import hu.brarodor.android.loginetwebshop.ui.view.dialog.RatingDialogView
import hu.brarodor.android.loginetwebshop.viewModel.AddPhoneNumberDialogViewModel
import hu.brarodor.android.loginetwebshop.viewModel.ProductDialogViewModel

import java.util.ArrayList

/**
 * A singleton, so its fields live for the whole process and are shared by every caller; the
 * methods touch views and must run on the main thread.
 */
object DialogManager {

    /**
     * Holds the most recent info dialog. The dismiss callback bound into each info view reads this
     * field when clicked, so it closes whatever dialog the field holds at that moment.
     */
    private var infoAlertDialog: AlertDialog? = null
    /**
     * Shared by both confirmationDialog overloads and showConfirmationDialogWithTitle, so opening
     * any of them closes a still-showing dialog from the others.
     */
    private var confirmationAlertDialog: AlertDialog? = null
    /**
     * Set on the first rating attempt that passes the configuration and preference checks and
     * never reset here, so at most one rating dialog is built per process run.
     */
    private var isAppRatingDialogShowedAlready: Boolean = false

    /**
     * Shows a one-message dialog. positiveAction defaults to a no-op and is handed to the view
     * together with a dismiss callback, so the view decides when each one runs.
     */
    fun showInfoDialog(
        message: String?,
        context: Context?,
        positiveAction: () -> Unit = {},
    ) {
        if (context != null) {
            // A showing info dialog is dismissed before it is replaced; this step is skipped when
            // the activity is finishing.
            if (infoAlertDialog != null && infoAlertDialog!!.isShowing && !(context as Activity).isFinishing) {
                infoAlertDialog?.dismiss()
            }
            // A new AlertDialog is built on every call and stored in the shared field; the
            // previous one is not reused.
            infoAlertDialog = AlertDialog.Builder(context).create()
            val infoDialogView = InfoDialogView(context = context)
            infoAlertDialog?.setView(infoDialogView)
            // Asks for the soft keyboard to appear when the dialog window gets focus.
            infoAlertDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val lp = infoAlertDialog?.window?.attributes
            // Re-applies the window's current attribute width and height as its layout, falling
            // back to 0 for either only when the window or its attributes are missing.
            infoAlertDialog?.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            infoAlertDialog?.setOnDismissListener {
            }
            infoDialogView.bind(
                message = message,
                positiveAction = positiveAction,
                dismiss = { infoAlertDialog?.dismiss() }
            )
            // Showing a dialog over a finishing or destroyed activity fails because its window
            // token is gone, so both states are checked before show.
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    infoAlertDialog?.show()
        }
    }

    /**
     * Shows the product dialog for a bar code or an item id. Both are optional and are passed
     * unchanged to the view along with the view model.
     */
    fun showProductDialog(
        context: Context?,
        viewModel: ProductDialogViewModel,
        barCode: String? = null,
        itemId: String? = null
    ) {
        if (context != null) {

            val productDialogView = ProductDialogView(context = context)
            // A plain Dialog, unlike the AlertDialog builds, takes the view as its whole content.
            val alertDialog = Dialog(context)
            alertDialog.setContentView(productDialogView)

            val window = alertDialog.window
            val lp = window?.attributes
            // The dialog is 65% of the screen width: on a 1080-pixel-wide display, 1080 * 0.65 =
            // 702 pixels, truncated by toInt. The height keeps the window's attribute value.
            val widthPercent = 65.toDouble() / 100.toDouble()
            val width = (context.resources.displayMetrics.widthPixels * widthPercent).toInt()
            alertDialog.window?.setLayout(width, lp?.height ?: 0)
            productDialogView.bind(
                barCode,
                itemId,
                viewModel,
                object : ProductDialogView.OnDismissListener {
                    override fun onDismiss() {
                        alertDialog.dismiss()
                    }
                }
            )
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Lists the given inactive products in a dialog 90% of the screen wide, for example 972 pixels
     * on a 1080-pixel display.
     */
    fun showInactiveProductsDialog(context: Context?, itemModels: ArrayList<InactiveProductItemModel>) {
        if (context != null) {

            val inactiveProductsView = InactiveProductsDialogView(context = context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(inactiveProductsView)

            val window = alertDialog.window
            val lp = window?.attributes
            val widthPercent = 90.toDouble() / 100.toDouble()
            val width = (context.resources.displayMetrics.widthPixels * widthPercent).toInt()
            alertDialog.window?.setLayout(width, lp?.height ?: 0)
            inactiveProductsView.bind(
                itemModels = itemModels,
                dismiss = { alertDialog.dismiss() })
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Shows the app rating dialog only when rating is enabled in the app configuration, shared
     * preferences say the app is not rated yet, and no rating dialog was attempted before in this
     * process.
     */
    fun showRatingDialog(context: Context?) {
        if (context != null) {
            if (ConfigurationManager.getAppRatingConfiguration().isAppRatingEnabled &&
                !SharedPreferencesManager.isApplicationRatedAlready()) {
                if (!isAppRatingDialogShowedAlready) {
                    // The flag is set before the activity check, so an attempt that ends up not
                    // showing still counts as the one allowed.
                    isAppRatingDialogShowedAlready = true
                    val builder = AlertDialog.Builder(context)
                    val ratingView = RatingDialogView(context)
                    builder.setView(ratingView)
                    val alertDialog = builder.create()
                    val window = alertDialog.window
                    val lp = window?.attributes
                    alertDialog.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
                    // The view starts at RatingStep.INIT and gets a callback that closes this
                    // dialog.
                    ratingView.bind(RatingStep.INIT, { alertDialog.dismiss() })
                    val activity = context as Activity
                    if (!activity.isFinishing)
                        if (!activity.isDestroyed)
                            alertDialog.show()
                }
            }
        }
    }

    /**
     * The add list, coupon and phone number dialogs use 85% of the screen width, for example 918
     * pixels on a 1080-pixel display, and ask for the keyboard to show.
     */
    fun showAddListDialog(context: Context?, model: AddListDialogModel) {
        if (context != null) {
            val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            val view = AddListDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(view)
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val window = alertDialog.window
            val lp = window?.attributes
            alertDialog.window?.setLayout(width, lp?.height ?: 0)
            // The trailing lambda is the view's dismiss callback; the model is passed as given.
            view.bind(model) {
                alertDialog.dismiss()
            }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }


    /**
     * Same sizing and keyboard setup as the add list dialog, but the view needs nothing except the
     * dismiss callback.
     */
    fun showAddCouponDialog(context: Context?) {
        if (context != null) {
            val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            val view = AddCouponDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(view)
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val window = alertDialog.window
            val lp = window?.attributes
            alertDialog.window?.setLayout(width, lp?.height ?: 0)
            view.bind {
                alertDialog.dismiss()
            }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * The phone number view model is passed to the view together with the dismiss callback.
     */
    fun showAddPhoneNumberDialog(context: Context?, viewModel: AddPhoneNumberDialogViewModel) {
        if (context != null) {
            val width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            val view = AddPhoneNumberDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(view)
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val window = alertDialog.window
            val lp = window?.attributes
            alertDialog.window?.setLayout(width, lp?.height ?: 0)
            view.bind(viewModel) {
                alertDialog.dismiss()
            }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Shows the cart merge dialog at the window's attribute size; the view only receives a way to
     * close it.
     */
    fun showCartMergeDialog(context: Context?) {
        if (context != null) {
            val mergeView = CartMergeDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(mergeView)
            val window = alertDialog.window
            val lp = window?.attributes
            alertDialog.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            mergeView.bind {
                alertDialog.dismiss()
            }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Confirmation dialog without a title. Here confirm only invokes the caller's lambda, while
     * cancel closes the dialog through the shared field.
     */
    fun confirmationDialog(
        context: Context?,
        message: String,
        positiveButtonString: String?,
        negativeButtonString: String?,
        confirm: () -> Unit,
    ) {
        if (context != null) {
            if (confirmationAlertDialog != null && confirmationAlertDialog!!.isShowing) {
                confirmationAlertDialog?.dismiss()
            }
            confirmationAlertDialog = AlertDialog.Builder(context).create()
            val confirmationDialogView = GeneralDialogView(context = context)
            confirmationAlertDialog?.setView(confirmationDialogView)
            val lp = confirmationAlertDialog?.window?.attributes
            confirmationAlertDialog?.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            confirmationDialogView.bind(
                message = message,
                positiveButtonString = positiveButtonString,
                negativeButtonString = negativeButtonString,
                confirm = { confirm() },
                cancel = { confirmationAlertDialog?.dismiss() }
            )
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    confirmationAlertDialog?.show()
        }
    }

    /**
     * Short overload that passes null for both button strings to the full overload.
     */
    fun confirmationDialog(
        context: Context?,
        message: String,
        confirm: () -> Unit,
    ) {
        confirmationDialog(
            context,
            message,
            positiveButtonString = null,
            negativeButtonString = null,
            confirm = { confirm.invoke() })
    }

    /**
     * Shows the delete-profile dialog with the keyboard requested visible; the view only gets a
     * callback that closes it.
     */
    fun showDeleteProfileDialog(context: Context?) {
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            val deleteProfileView = DeleteProfileDialogView(context)
            builder.setView(deleteProfileView)
            val alertDialog = builder.create()
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val window = alertDialog.window
            val lp = window?.attributes
            alertDialog.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            deleteProfileView.bind {
                alertDialog.dismiss()
            }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Titled confirmation whose cancel defaults to a no-op. Both button callbacks dismiss first
     * and then run the caller's lambda. That order matters: if confirm opened another
     * confirmation, it would replace the shared field, and a dismiss made afterwards would close
     * the new dialog instead.
     */
    fun showConfirmationDialogWithTitle(
        context: Context?, title: String, message: String,
        positiveButtonString: String?,
        negativeButtonString: String?,
        confirm: () -> Unit,
        cancel: () -> Unit = {},
    ) {
        if (context != null) {
            if (confirmationAlertDialog != null && confirmationAlertDialog!!.isShowing) {
                confirmationAlertDialog?.dismiss()
            }
            confirmationAlertDialog = AlertDialog.Builder(context).create()
            val confirmationDialogView = GeneralTitleDialogView(context = context)
            confirmationAlertDialog?.setView(confirmationDialogView)
            val lp = confirmationAlertDialog?.window?.attributes
            confirmationAlertDialog?.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            confirmationDialogView.bind(
                title = title,
                message = message,
                positiveButtonString = positiveButtonString,
                negativeButtonString = negativeButtonString,
                confirm = {
                    confirmationAlertDialog?.dismiss()
                    confirm()
                },
                cancel = {
                    confirmationAlertDialog?.dismiss()
                    cancel()
                }
            )
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    confirmationAlertDialog?.show()
        }
    }

    fun showAddSocialAccountDialog(context: Context?, email: String?, socialProviderType: SocialProviderType) {
    }

    /**
     * Shows an error dialog with a title and a subtitle; the view gets a callback that closes it.
     */
    fun showComparisionErrorDialog(context: Context?, titleText: String, subtitleText: String) {
        if (context != null) {
            val view = ComparisionErrorDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(view)
            val lp = alertDialog.window?.attributes
            alertDialog.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            view.bind(titleText, subtitleText) { alertDialog.dismiss() }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Shows a dialog while the fingerprint sensor waits for one result, then reports it once
     * through completion: true on a match, false on a mismatch, an error or cancellation.
     */
    fun showFingerprintAuthenticationDialog(context: Context?, completion: (Boolean) -> Unit) {
        if (context != null) {
            val binding = DialogFingerprintAuthenticationBinding.inflate(LayoutInflater.from(context))
            val alertDialog = Dialog(context)
            alertDialog.setContentView(binding.root)
            val cancellationSignal = CancellationSignal()
            // The first result ends the attempt: the sensor stops, so the error that cancelling
            // reports afterwards finds the signal cancelled and completion runs only once.
            val finish = { isSucceeded: Boolean ->
                if (!cancellationSignal.isCanceled) {
                    cancellationSignal.cancel()
                    alertDialog.dismiss()
                    completion(isSucceeded)
                }
            }
            // The cancel button and a back press both cancel the dialog, which reaches
            // finish(false) through the cancel listener. The dismiss inside finish does not fire
            // that listener.
            binding.cancelButton.setOnClickListener { alertDialog.cancel() }
            alertDialog.setOnCancelListener { finish(false) }
            // Uses no crypto object, flags 0 and a null handler, so callbacks arrive on the main
            // looper. A single non-matching finger already ends the attempt with false.
            FingerprintManagerCompat.from(context).authenticate(null, 0, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) = finish(true)
                    override fun onAuthenticationFailed() = finish(false)
                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) = finish(false)
                }, null)
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * positiveAction and the dismiss callback are both handed to the view, which decides whether a
     * tap runs one or both.
     */
    fun showCompareNotAllowedDialog(context: Context?, positiveAction: () -> Unit) {
        if (context != null) {
            val view = CompareNotAllowedDialogView(context)
            val alertDialog = Dialog(context)
            alertDialog.setContentView(view)
            val lp = alertDialog.window?.attributes
            alertDialog.window?.setLayout(lp?.width ?: 0, lp?.height ?: 0)
            view.bind(positiveAction) { alertDialog.dismiss() }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }

    /**
     * Lists parcel entries under the given title; each row shows its text and runs its own click
     * action.
     */
    fun showParcelTrackingDialog(
        context: Context?,
        title: String,
        itemModels: ArrayList<ParcelTrackingItemModel>
    ) {
        if (context != null) {
            val binding = DialogParcelTrackingBinding.inflate(LayoutInflater.from(context))
            val alertDialog = Dialog(context)
            alertDialog.setContentView(binding.root)
            binding.mainTitleTextView.text = title
            // One row per parcel; the layout gives the list its LinearLayoutManager.
            binding.packageIdsRecyclerView.adapter = object : RecyclerViewAdapterBase<ParcelTrackingItemModel, View>() {
                // The caller's list is handed to the base adapter through its items property.
                init {
                    items = itemModels
                }

                override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
                    ListItemParcelTrackingBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

                override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
                    // Rows come from onCreateItemView, so the holder's view is a parcel-tracking
                    // row, and binding it here just looks up its child views.
                    val itemBinding = ListItemParcelTrackingBinding.bind(holder.itemView)
                    itemBinding.packageIdTextView.text = items[position].text
                    // The item's action becomes the click listener of the whole row.
                    itemBinding.parcelTrackingConstraintLayout.setOnClickListener(items[position].action)
                }
            }
            // The OK button only closes the dialog; no result is reported back.
            binding.okTextView.setOnClickListener { alertDialog.dismiss() }
            val activity = context as Activity
            if (!activity.isFinishing)
                if (!activity.isDestroyed)
                    alertDialog.show()
        }
    }
}
