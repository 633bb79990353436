package hu.brarodor.android.loginetwebshop.util.manager

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment

import hu.brarodor.android.loginetwebshop.shared.utils.FileUtils

/**
* Singleton manager to download files using DownloadManager class.
* init(context) must be called before downloadFromUrl(url).
* Important: The DownloadManager queues the file to download or downloads it in the background.
* */
object DownloadManager {

    /**
     * lateinit, so calling downloadFromUrl before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadManager: android.app.DownloadManager
    private lateinit var contentResolver: ContentResolver

    fun init(context: Context) {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        contentResolver = context.contentResolver
    }

    fun downloadFromUrl(url: String) {
        val uri = Uri.parse(url)
        val downloadRequest = android.app.DownloadManager.Request(uri)

        with(downloadRequest) {
            // Request can be download only via WIFI or mobile data.
            setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
            // The last path segment is used both as the title and as the file name in the public
            // Downloads directory, so the two match.
            setTitle(uri.lastPathSegment)
            allowScanningByMediaScanner()
            // visible and completed
            setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)

            // Set mime type of the file.
            setMimeType(FileUtils.getMimeType(contentResolver, uri))
        }
        // The returned download id is discarded. This method returns before the download finishes.
        downloadManager.enqueue(downloadRequest)

    }

}
