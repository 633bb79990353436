/*
 * Keeps the app's session and preference values in one private SharedPreferences file, and exposes
 * each value as a property. Each getter reads with a fixed default, and each setter writes through
 * apply. Changes to the logged-in flag can be forwarded to a single registered listener.
 * Registering stores that listener and attaches a preference change listener, which re-reads
 * isUserLoggedIn whenever that key changes.
 */
package hu.brarodor.android.loginetwebshop.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

class Settings(context: Context) {

    /**
     * This is the name of the preferences file; every key below is stored in that one file.
     */
    private val prefKey = "prefKey"

    /**
     * Values are saved under these exact strings, so renaming any of them would lose values stored
     * earlier.
     */
    private val ACCESS_TOKEN = "access_token"
    private val USER_LOGGED_IN = "user_logged_in"
    private val LANGUAGE_OPTION = "language_option"
    private val IS_APPLICATION_RATED_ALREADY = "is_application_rated_already"
    private val PIN_CODE_AUTHENTICATION = "pin_code_authentication"
    private val FINGERPRINT_AUTHENTICATION = "fingerprint_authentication"
    private val FIRST_APP_OPEN = "first_app_open"
    private val NOTIFICAITON_REQUEST_SEEN = "notification_request_seen"
    private val DEVICE_ID = "deivce_id"
    private val PIN_CODE = "pin_code"

    private val sharedPreferences = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE)

    /**
     * Only one listener is held, and a later registration replaces the earlier one.
     */
    private var userLoggedInStatusChangeListener: SharedPreferencesManager.OnUserLoggedInStatusChangeListener? = null

    /**
     * This is kept in a field so that unregistering passes the same instance that was registered.
     */
    private val onSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == USER_LOGGED_IN) {
            // The value comes through the getter, which queries the same preferences instance that
            // was just written.
            userLoggedInStatusChangeListener?.onUserLoggedInStatusChanged(isUserLoggedIn)
        }
    }

    /**
     * The getter returns an empty string when nothing is stored, and the elvis covers a null
     * return from getString.
     */
    var accessToken: String
        get() = sharedPreferences.getString(ACCESS_TOKEN, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(ACCESS_TOKEN, value)
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following get already sees the new value.
            editor.apply()
        }

    var pinCode: String
        get() = sharedPreferences.getString(PIN_CODE, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(PIN_CODE, value)
            editor.apply()
        }

    var isUserLoggedIn: Boolean
        get() = sharedPreferences.getBoolean(USER_LOGGED_IN, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(USER_LOGGED_IN, value)
            editor.apply()
        }

    var language: String
        get() = sharedPreferences.getString(LANGUAGE_OPTION, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(LANGUAGE_OPTION, value)
            editor.apply()
        }

    var isApplicationRatedAlready: Boolean
        get() = sharedPreferences.getBoolean(IS_APPLICATION_RATED_ALREADY, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_APPLICATION_RATED_ALREADY, value)
            editor.apply()
        }

    var isPinCodeAuthenticationOn: Boolean
        get() = sharedPreferences.getBoolean(PIN_CODE_AUTHENTICATION, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PIN_CODE_AUTHENTICATION, value)
            editor.apply()
        }

    var isFingerprintAuthenticationOn: Boolean
        get() = sharedPreferences.getBoolean(FINGERPRINT_AUTHENTICATION, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(FINGERPRINT_AUTHENTICATION, value)
            editor.apply()
        }

    var isFirstAppOpen: Boolean
        get() = sharedPreferences.getBoolean(FIRST_APP_OPEN, true)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(FIRST_APP_OPEN, value)
            editor.apply()
        }

    var isNotificationPopupSeen: Boolean
        get() = sharedPreferences.getBoolean(NOTIFICAITON_REQUEST_SEEN, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(NOTIFICAITON_REQUEST_SEEN, value)
            editor.apply()
        }

    var deviceId: String
        get() = sharedPreferences.getString(DEVICE_ID, "") ?: ""
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(DEVICE_ID, value)
            editor.apply()
        }

    fun registerUserStatusChangeListener(userLoggedInStatusChangeListener: SharedPreferencesManager.OnUserLoggedInStatusChangeListener) {
        // This replaces any earlier listener and then hooks into preference changes.
        this.userLoggedInStatusChangeListener = userLoggedInStatusChangeListener
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    fun unRegisterUserStatusChangeListener() {
        // This detaches the preference listener but keeps the stored reference, so registering
        // again reattaches it.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }
}
