/*
 * Starts outside activities for contacting the shop: an email chooser, the phone dialer, the maps
 * app, and social apps with a browser fallback. The URL builders return an app-specific link when
 * the target package is installed and the plain web URL otherwise, and that result can be passed
 * to launchApp as its uri.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object ContactHelper {

    /**
     * Package names used as target packages; mapsPackage is the only one referenced within this
     * object.
     */
    val facebookPackage = "com.facebook.katana"
    val instagramPackage = "com.instagram.android"
    val twitterPackage = "com.twitter.android"
    val youtubePackage = "com.google.android.youtube"
    val twitchPackage = "tv.twitch.android.app"
    val messengerPackage = "com.facebook.orca"

    val mapsPackage = "com.google.android.apps.maps"

    fun sendEmailIntent(context: Context, emailAddress: String, subject: String?) {
        val mailToUri = Uri.fromParts("mailto", emailAddress, null)
        // SENDTO with a mailto URI keeps the chooser to email apps; a null subject is passed
        // through as is.
        val emailIntent = Intent(Intent.ACTION_SENDTO, mailToUri).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        context.startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    fun dialPhoneNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; if nothing can handle
        // it, nothing happens.
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
            if (resolveActivity(context.packageManager) != null) {
                context.startActivity(this)
            }
        }
    }

    fun sendMapsIntent(context: Context, address: String) {
        // Coordinates 0,0 with a q query make the maps app search for the encoded address; without
        // that app installed, the call does nothing.
        val geoLocationUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
        Intent(Intent.ACTION_VIEW, geoLocationUri).apply {
            setPackage(ContactHelper.mapsPackage)

            if (resolveActivity(context.packageManager) != null) {
                context.startActivity(this)
            }
        }
    }

    fun launchApp(context: Context, uri: String, targetPackageName: String, fallbackUrl: String) {
        val openAppIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            `package` = targetPackageName
        }
        // If app not exist in our android device open link with browser
        if (openAppIntent.resolveActivity(context.packageManager) == null) {
            // Clearing the package lets any handler, such as a browser, open the URI.
            openAppIntent.setPackage(null)
        }
        try {
            context.startActivity(openAppIntent)
        } catch (exception: ActivityNotFoundException) {
            // Last resort: opens fallbackUrl in any viewer.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
        }
    }

    fun getFacebookPageURL(
        context: Context,
        facebookUrl: String,
        facebookPageId: String,
        targetPackageName: String
    ): String {
        val packageManager = context.packageManager
        return try {
            val versionCode = packageManager.getPackageInfo(targetPackageName, 0).versionCode
            // Installed versions at or above this code get the facewebmodal link carrying the full
            // URL; older ones get the page id link.
            if (versionCode >= 3002850)
                "fb://facewebmodal/f?href=$facebookUrl" // Native to the Facebook app
            else
                "fb://page/$facebookPageId"
        } catch (e: PackageManager.NameNotFoundException) {
            facebookUrl // Normal Web URL
        }
    }

    /**
     * Returns the Messenger user link when the package is installed, and the web URL otherwise.
     */
    fun getMessengerPageURL(
        context: Context,
        messengerUrl: String,
        messengerPageId: String,
        targetPackageName: String
    ): String {
        val packageManager = context.packageManager
        return try {
            // Throws when the target app is not installed
            val versionCode = packageManager.getPackageInfo(targetPackageName, 0).versionCode
            "fb-messenger://user/$messengerPageId"
        } catch (e: PackageManager.NameNotFoundException) {
            messengerUrl // Normal Web URL
        }
    }

}
