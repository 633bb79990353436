/*
 * Bundles a channel id and name, a notification id and the remote message data.
 */
package hu.brarodor.android.loginetwebshop.notification.model

import hu.brarodor.android.loginetwebshop.model.RemoteMessageData

data class NotificationModel(val channelId:String, val channelName:String, val notificationId:Int, val notificationData: RemoteMessageData)
