/*
 * Home-screen widget that shows the cached user's loyalty card (code, points, name and a CODE_128
 * barcode), or a "no card" prompt, and opens SplashScreenActivity with a distinct action when
 * tapped. Updates come either as normal system broadcasts or through updateWidgets, which sends a
 * broadcast to this provider that onReceive routes straight to onUpdate. For each widget, onUpdate
 * asks for the cached user and chooses a layout by the configured loyalty card type.
 * bindRemoteViews then fills the chosen layout.
 */
package hu.brarodor.android.loginetwebshop.appWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.enumeration.CardType
import hu.brarodor.android.loginetwebshop.enumeration.CustomIntentAction
import hu.brarodor.android.loginetwebshop.enumeration.LoyaltyCardConfigType
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.activity.SplashScreenActivity
import hu.brarodor.android.loginetwebshop.util.ImageUtils
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CustomAppWidgetProvider: AppWidgetProvider() {

    companion object {
        /**
         * The IDs go under this key instead of AppWidgetManager.EXTRA_APPWIDGET_IDS, so the base
         * class would find no IDs in it; onReceive handles the intent itself.
         */
        val WIDGET_IDS_KEY = "widgetIdsKey"
        fun updateWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Includes every placed instance of this widget; if none are placed the array is empty
            // and onUpdate does nothing.
            val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, CustomAppWidgetProvider::class.java))
            val updateIntent =
                    Intent(context, CustomAppWidgetProvider::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(WIDGET_IDS_KEY, widgetIds)
                    }
            context.sendBroadcast(updateIntent)
        }
    }

    /**
     * Read once per receiver instance, on first use (a host may create the receiver before
     * Application.onCreate has loaded the configuration).
     */
    private val config by lazy { ConfigurationManager.getLoyaltyCardConfiguration() }

    override fun onReceive(context: Context, intent: Intent) {
        // Only intents built by updateWidgets carry this extra. All other broadcasts go to the
        // base class, which calls onUpdate with the system's own ID array.
        if (intent.hasExtra(WIDGET_IDS_KEY)) {
            val extras = intent.extras
            // Missing extras or a missing array give null, which onUpdate accepts and skips.
            val widgetIds = extras?.getIntArray(WIDGET_IDS_KEY)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            this.onUpdate(context, appWidgetManager, widgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        // A null or empty ID array updates nothing.
        appWidgetIds?.forEach { appWidgetId ->
            val intent = Intent(context, SplashScreenActivity::class.java)
            // If SplashScreenActivity is already in the task, the activities above it are cleared
            // and the existing instance gets the intent through onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // The widget is only updated inside this callback. A null user, or a user without
            // loyaltyCardInfo, gets the no-card layout.
            RepositoryFactory.getProfileRepository().getCachedUser { user ->
                val remoteViews = if (user?.loyaltyCardInfo != null) {
                    createLoyaltyCardWidget(context, intent, user, appWidgetIds)
                } else {
                    createNonExistingCardWidget(context, intent)
                }
                // A null result (an unhandled config type or card type) leaves that widget's
                // current content unchanged.
                remoteViews?.let { appWidgetManager.updateAppWidget(appWidgetId, it) }
            }
        }
    }

    private fun createNonExistingCardWidget(context: Context, intent: Intent): RemoteViews {
        return RemoteViews(context.packageName, R.layout.appwidget_init).apply {
            setViewVisibility(R.id.appWidgetProgressBar, View.GONE)
            setViewVisibility(R.id.appWidgetNoCardTextView, View.VISIBLE)
            setTextViewText(R.id.appWidgetNoCardTextView, context.getString(R.string.dont_have_card))

            intent.action = CustomIntentAction.APP_WIDGET_OPEN_PROFILE.value
            // PendingIntents are matched on action and component but not on extras, so with
            // request code 0 every widget in the no-card state shares this one.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            setOnClickPendingIntent(R.id.appWidgetRelativeLayout, pendingIntent)
        }
    }

    private fun createLoyaltyCardWidget(context: Context, intent: Intent, user: User, appWidgetIds: IntArray): RemoteViews? {
        var remoteViews: RemoteViews? = null
        // For example, auchan with cardType equal to CardType.AUCHAN.unit gives the auchan layout
        // on colorSpecialCardWidgetBackground, LOYALTY.unit gives the loyalty layout on white, and
        // any other cardType returns null.
        when(config.loyaltyCardConfigType) {
            LoyaltyCardConfigType.auchan -> {
                val cardTypes = user.loyaltyCardInfo?.cardType
                if (cardTypes == CardType.LOYALTY.unit) {
                    remoteViews = RemoteViews(context.packageName, R.layout.appwidget_loyalty_card).apply {
                        this@CustomAppWidgetProvider.bindRemoteViews(this, context, intent, user, appWidgetIds, ContextCompat.getColor(context, R.color.white))
                    }
                } else if (cardTypes == CardType.AUCHAN.unit) {
                    remoteViews = RemoteViews(context.packageName, R.layout.appwidget_auchan_card).apply {
                        this@CustomAppWidgetProvider.bindRemoteViews(this, context, intent, user, appWidgetIds, ContextCompat.getColor(context, R.color.colorSpecialCardWidgetBackground))
                    }
                }
            }
            // loginet always uses the auchan_card layout on white, whatever the card type is.
            LoyaltyCardConfigType.loginet -> {
                remoteViews = RemoteViews(context.packageName, R.layout.appwidget_auchan_card).apply {
                    this@CustomAppWidgetProvider.bindRemoteViews(this, context, intent, user, appWidgetIds, ContextCompat.getColor(context, R.color.white))
                }
            }
            else -> {}
        }
        return remoteViews
    }

    private fun bindRemoteViews(remoteViews: RemoteViews, context: Context, intent: Intent, user: User, appWidgetIds: IntArray?, backgroundColor: Int) {
        // Widget header image view (only for auchan)
        if (config.loyaltyCardConfigType == LoyaltyCardConfigType.auchan && appWidgetIds != null) {
            // AppWidgetTarget pushes the loaded bitmap to all the given widget IDs when Glide
            // finishes, separately from the updateAppWidget call in onUpdate.
            val awt = AppWidgetTarget(context.applicationContext, R.id.appWidgetImageView, remoteViews, *appWidgetIds)
            GlideApp.with(context)
                    .asBitmap()
                    .load(R.drawable.minta_rotated)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimension(R.dimen.radius_large).toInt(), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT)))
                    .into(awt)
        }

        // Loyalty card click
        intent.action = CustomIntentAction.APP_WIDGET_OPEN_LOYALTY_CARD.value
        // The action differs from the no-card action, so this PendingIntent is separate from that
        // one, and the activity can tell which widget state was tapped.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.appWidgetLinearLayout, pendingIntent)

        remoteViews.setTextViewText(R.id.appWidgetLoyaltyCardCodeTextView, user.loyaltyCardInfo?.code)
        // If the card info or its points are missing, this shows 0 followed by the localized point
        // label.
        remoteViews.setTextViewText(R.id.appWidgetPointsTextView, "${user.loyaltyCardInfo?.points ?: 0} ${context.getString(R.string.point)}")
        remoteViews.setTextViewText(R.id.appWidgetNameTextView, user.personalInfo?.name)

        // Bind barcode
        try {
            // The barcode is drawn at 750 by 200 pixels on the same background colour as the
            // layout, so it blends with the card.
            val bitmap = ImageUtils.encodeAsBitmap(
                    user.loyaltyCardInfo?.code,
                    BarcodeFormat.CODE_128,
                    750,
                    200,
                    backgroundColor
            )
            remoteViews.setImageViewBitmap(R.id.appWidgetBarCodeImageView, bitmap)
        } catch (e: WriterException) {
            // If encoding fails, the text fields are still shown; only the barcode image is left
            // unset.
            e.printStackTrace()
        }
    }

}
