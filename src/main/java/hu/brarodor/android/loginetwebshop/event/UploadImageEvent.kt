/*
 * Groups a ContentResolver, a Uri and a File into one value; none of the three may be null.
 */
package hu.brarodor.android.loginetwebshop.event

import android.content.ContentResolver
import android.net.Uri

import java.io.File

data class UploadImageEvent (val contentResolver: ContentResolver, val uri: Uri, val file: File)
