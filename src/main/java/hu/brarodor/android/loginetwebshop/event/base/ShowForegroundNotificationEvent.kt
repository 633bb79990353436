/*
 * Wraps one RemoteMessageData; value equality delegates to that object's equals.
 */
package hu.brarodor.android.loginetwebshop.event.base

import hu.brarodor.android.loginetwebshop.model.RemoteMessageData

data class ShowForegroundNotificationEvent(val remoteMessageData: RemoteMessageData)
