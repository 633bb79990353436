/*
 * Plain class holding one file URL String, with identity-based equality.
 */
package hu.brarodor.android.loginetwebshop.event

class DownloadFileEvent(val fileUrl: String)
