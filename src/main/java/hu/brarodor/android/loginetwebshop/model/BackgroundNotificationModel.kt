/*
 * Inputs for a background notification: optional image URL or resource id, text, notification id,
 * Intent to launch and channel settings.
 */
package hu.brarodor.android.loginetwebshop.model

import android.content.Intent

data class BackgroundNotificationModel(
    val imageUrl: String? = null,
    val imageResourceId: Int = 0,
    val contentTitle: String,
    val message: String? = null,
    val content: String? = null,
    val id: Int,
    val intent: Intent,
    val channelId: String,
    val channelName: String,
    val importance: Int
)
