/*
 * Builds the list items for a parcel tracking dialog. The behaviour depends on the configured
 * tracking type, which is read once when the view model is created. In package-id mode, clicking
 * an item copies its package id to the clipboard and opens the shared base tracking URL. In
 * tracking-url mode, each item opens its own tracking URL. A click always ends in a view intent
 * started from the given context.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.ParcelTrackingType
import hu.brarodor.android.loginetwebshop.model.itemModel.ParcelTrackingItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class ParcelTrackingDialogViewModel : ViewModel() {

    private val trackingType =
        ConfigurationManager.getParcelTrackingConfigurationModel().trackingType

    fun createPackageIdItemModels(
        context: Context,
        packageIds: ArrayList<String>,
        trackingUrls: ArrayList<String>,
        baseTrackingURL: String
    ): ArrayList<ParcelTrackingItemModel> {
        val parcelTrackingItemModels = ArrayList<ParcelTrackingItemModel>()

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        when (trackingType) {
            ParcelTrackingType.PACKAGE_ID -> {
                // One item is made per package id, and trackingUrls is not read in this mode.
                packageIds.forEach { packageId ->
                    val action = View.OnClickListener {
                        // The package id goes on the clipboard before the base URL opens, since
                        // that URL is the same for every item.
                        val clip = ClipData.newPlainText("text", packageId)
                        clipboard.setPrimaryClip(clip)
                        handleUrl(context, baseTrackingURL)
                    }
                    val model = ParcelTrackingItemModel(packageId, action)
                    parcelTrackingItemModels.add(model)
                }
            }
            ParcelTrackingType.TRACKING_URL -> {
                // One item is made per tracking URL. Its label is the package id at the same
                // index, or the URL itself when there are fewer ids. For example, with 2 ids and 3
                // URLs, the third item is labelled with its URL.
                trackingUrls.forEachIndexed { index, trackingUrl ->
                    val packageId = if (index < packageIds.size) {
                        packageIds[index]
                    } else {
                        trackingUrl
                    }
                    val action = View.OnClickListener { handleUrl(context, trackingUrl) }
                    val model = ParcelTrackingItemModel(packageId, action)
                    parcelTrackingItemModels.add(model)
                }
            }
        }
        return parcelTrackingItemModels
    }

    private fun handleUrl(context: Context, url: String) {
        // The URL is parsed as given, and the system picks which app handles the view intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}
