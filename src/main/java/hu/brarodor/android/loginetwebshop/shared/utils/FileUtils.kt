package hu.brarodor.android.loginetwebshop.shared.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {

    /**
     * A content uri asks the resolver; any other uri goes by its file extension. When neither
     * knows the type it is the generic binary type.
     */
    fun getMimeType(contentResolver: ContentResolver, uri: Uri): String {
        val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
            )
        }
        return mimeType ?: "application/octet-stream"
    }

    /**
     * File system path of a picked media uri, read from its DATA column. Null when the resolver
     * has no row or no path for it.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
        }
    }

    /**
     * New empty jpg file in the given directory for the camera to write the profile picture into.
     * Throws IOException when it cannot be created.
     */
    fun createProfilePictureFile(directory: File): File =
        File.createTempFile("profile_picture_", ".jpg", directory)
}
