/*
 * Converts Firebase push messages into NotificationModel objects and shows them to the user. The
 * create methods fill RemoteMessageData either from the message's data map or from its
 * notification payload, and give every model the same fixed channel ID, channel name and
 * notification ID. sendNotification either forwards the data to a foreground MainActivity as an
 * in-app popup, or posts a system notification. Tapping that notification opens
 * SplashScreenActivity with the same data.
 */
package hu.brarodor.android.loginetwebshop.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType
import hu.brarodor.android.loginetwebshop.enumeration.CustomIntentAction
import hu.brarodor.android.loginetwebshop.enumeration.RemoteMessageProperties
import hu.brarodor.android.loginetwebshop.model.RemoteMessageData
import hu.brarodor.android.loginetwebshop.notification.model.NotificationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.activity.MainActivity
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.util.StateLossHandler
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class NotificationHelper(context: Context) {

    companion object {
        /** Request code of the notification's pending intent. */
        const val notificationIntentId = 1138
    }

    /**
     * The constructor's context is not stored; it is captured only by this lazy initializer, which
     * builds the manager on first use.
     */
    private val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    /**
     * The popup path returns before any channel is created or permission is checked. The tray path
     * creates the channel, builds the notification, then posts it only when POST_NOTIFICATIONS is
     * granted.
     */
    fun sendNotification(context: Context, notificationModel: NotificationModel) {

        // While MainActivity is open, the message goes to it as an in-app popup instead.
        if (StateLossHandler.isAppInForeground && ConfigurationManager.getMainConfiguration().isNotificationPopupEnabled) {
            val mainActivityIntent = Intent(context, MainActivity::class.java)
            mainActivityIntent.action = CustomIntentAction.FOREGROUND_NOTIFICATION.value
            mainActivityIntent.putExtra(RemoteMessageProperties.REMOTE_MESSAGE_DATA.value, notificationModel.notificationData)
            // MainActivity is singleTop, so the running one gets it through onNewIntent.
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(mainActivityIntent)
            return
        }

        // Re-creating a channel with an existing ID does not add a second channel, so this can run
        // on every message; Android keeps the importance a channel was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(notificationModel.channelId, notificationModel.channelName, importance)

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // On versions before O the channel ID is ignored, and the priority set below takes its
        // place.
        val notificationBuilder = NotificationCompat.Builder(context, notificationModel.channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationModel.notificationData.title)
            .setContentText(notificationModel.notificationData.message)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setAutoCancel(true) // Automatically removes the notification when the user taps it.
            .setContentIntent(contentIntent(context, notificationModel.notificationData))

        // Before Android O the priority is set on the notification itself instead of a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // The builder is already complete here; without the permission the notification is dropped
        // without any error.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // The ID is always 0, so each new notification replaces the one already shown instead of
        // stacking.
        notificationManager.notify(notificationModel.notificationId, notificationBuilder.build())
    }

    /**
     * Each enum is parsed on its own. A missing key yields null, and an unknown name makes valueOf
     * throw, which is caught and leaves that field null. For example, actionType "FOO" with a
     * valid navigationTab still gives a model with a null actionType and the parsed tab.
     */
    fun createNotificationModel(remoteMessage: RemoteMessage): NotificationModel {
        var actionType: ActionType? = null
        try {
            actionType = remoteMessage.data["actionType"]?.let { ActionType.valueOf(it) }
        } catch (e: Exception) {
        }
        var navigationTabType: NavigationTabType? = null
        try {
            navigationTabType = remoteMessage.data["navigationTab"]?.let { NavigationTabType.valueOf(it) }
        } catch (e: Exception) {
        }
        var productListType: ProductListType? = null
        try {
            productListType = remoteMessage.data["productListType"]?.let { ProductListType.valueOf(it) }
        } catch (e: Exception) {
        }

        // The remaining fields are raw strings, null when their key is absent. productId is read
        // from "detailedProductId" and selectedVariantId from "selectedVariantIndex".
        val remoteMessageData = RemoteMessageData(
            actionType = actionType,
            navigationTab = navigationTabType,
            productListType = productListType,
            title = remoteMessage.data["title"],
            message = remoteMessage.data["message"],
            content = remoteMessage.data["content"],
            searchExpression = remoteMessage.data["searchExpression"],
            productListName = remoteMessage.data["productListName"],
            explicitCategoryId = remoteMessage.data["explicitCategoryId"],
            productId = remoteMessage.data["detailedProductId"],
            selectedVariantId = remoteMessage.data["selectedVariantIndex"],
            voucherCode = remoteMessage.data["voucherCode"]
        )

        return NotificationModel(
            channelId = determineNotificationChannelId(),
            channelName = determineNotificationChannelName(),
            notificationId = determineNotificationId(),
            notificationData = remoteMessageData
        )
    }

    /**
     * If the payload has no title or body, fixed placeholder texts are used instead. The other
     * RemoteMessageData fields keep their default values.
     */
    fun createFirebaseSimpleNotificationModel(remoteMessage: RemoteMessage): NotificationModel {
        val remoteMessageData = RemoteMessageData(
            title = remoteMessage.notification?.title ?: "Notification title",
            message = remoteMessage.notification?.body ?: "Notification body"
        )

        return NotificationModel(
            channelId = determineNotificationChannelId(),
            channelName = determineNotificationChannelName(),
            notificationId = determineNotificationId(),
            notificationData = remoteMessageData
        )
    }

    /**
     * Returns a constant, so every notification shares one channel.
     */
    private fun determineNotificationChannelId(): String {
        return "0"
    }

    /**
     * The user-visible name of that single channel.
     */
    private fun determineNotificationChannelName(): String {
        return "General"
    }

    /**
     * Returns a constant, so a posted notification overwrites the previous one.
     */
    private fun determineNotificationId(): Int {
        return 0
    }

    /**
     * Generates a [PendingIntent] for the notification.
     * @param context The application context.
     * @return [PendingIntent], which opens the [SplashScreenActivity].
     */
    private fun contentIntent(context: Context, remoteMessageData: RemoteMessageData): PendingIntent {

        // The background action lets SplashScreenActivity tell a notification tap apart from a
        // normal launch. The message is put in its own extra and also inside the full data object.
        val startActivityIntent = Intent(context, SplashScreenActivity::class.java)
        startActivityIntent.action = CustomIntentAction.BACKGROUND_NOTIFICATION.value

        startActivityIntent.putExtra(RemoteMessageProperties.MESSAGE.value, remoteMessageData.message)
        startActivityIntent.putExtra(RemoteMessageProperties.REMOTE_MESSAGE_DATA.value, remoteMessageData)

        // If SplashScreenActivity is already in the task, the activities above it are finished and
        // the existing instance receives this intent.
        startActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Every notification uses the same request code, so FLAG_CANCEL_CURRENT cancels the
        // previous PendingIntent and its extras. Android 12 and later require an explicit
        // mutability flag.
        return PendingIntent.getActivity(
            context,
            notificationIntentId,
            startActivityIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

}
