/*
 * Keeps the app's push registration token sent to the server and turns incoming push messages into
 * notifications. When the service is created it asks FirebaseMessaging for the current token, and
 * onNewToken sends each replacement token the same way through the login repository. For every
 * received message, NotificationHelper builds a NotificationModel and then delivers it with
 * sendNotification.
 */
package hu.brarodor.android.loginetwebshop.notification

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.notification.model.NotificationModel

class LogiNetWebShopMessagingService: FirebaseMessagingService() {

    private val TAG: String = "PushNotification"

    private val CLASS: String? = javaClass.canonicalName

    /**
     * Lazy, so applicationContext is read on first use inside a callback, after the service has
     * been attached, rather than during construction.
     */
    private val notificationHelper by lazy { NotificationHelper(applicationContext) }

    override fun onCreate() {
        super.onCreate()

        initPushToken()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d(TAG, "$CLASS/onNewToken: token: $token")

        // send token to server
        RepositoryFactory.getLoginRepository().sendPushToken(token) { loginData, message ->

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "$CLASS/onMessageReceived")

        // A message with a notification payload is built from its title and body; a data-only
        // message is built from its key/value map.
        val notification: NotificationModel = if (remoteMessage.notification != null) {
            notificationHelper.createFirebaseSimpleNotificationModel(remoteMessage)
        } else {
            notificationHelper.createNotificationModel(remoteMessage)
        }
        notificationHelper.sendNotification(applicationContext, notification)
    }

    override fun onDestroy() {
        Log.d(TAG, "$CLASS/onDestroy")

        super.onDestroy()
    }

    private fun initPushToken() {
        // On failure the listener returns without sending anything, so the server gets a token
        // only from a later success or from onNewToken.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
            Log.d(TAG, "$CLASS/onCreate: token: $token")

            // send token to server
            RepositoryFactory.getLoginRepository().sendPushToken(token) { loginData, message ->

            }

        })
    }

}
