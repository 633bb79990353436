/*
 * Acts as a process-wide facade that forwards every read and write to a single Settings instance.
 * Alongside the Kotlin properties it adds accessor functions for Java callers. init must run
 * before any other member, because settings is lateinit and any earlier access throws
 * UninitializedPropertyAccessException. Some flags are read-only here and change only through
 * dedicated functions such as handleFirstAppOpen.
 */
package hu.brarodor.android.loginetwebshop.sharedPreferences

import android.content.Context

object SharedPreferencesManager {
    /**
     * Each init call replaces this instance, and a listener registered on the earlier instance
     * stays attached to it.
     */
    private lateinit var settings: Settings

    fun init(context: Context) {
        settings = Settings(context)
    }

    var accessToken: String
        get() = settings.accessToken
        set(value) {
            settings.accessToken = value
        }

    /**
     * The JvmName avoids a JVM signature clash with the property's generated setAccessToken
     * setter.
     */
    @JvmName("setAccessTokenValue")
    fun setAccessToken(accessToken: String) {
        this.accessToken = accessToken
    }

    var pinCode: String
        get() = settings.pinCode
        set(value) {
            settings.pinCode = value
        }

    var isUserLoggedIn: Boolean
        get() = settings.isUserLoggedIn
        set(value) {
            settings.isUserLoggedIn = value
        }

    /**
     * The function is renamed for the JVM because the property getter already compiles to
     * isUserLoggedIn().
     */
    @JvmName("isUserLoggedInValue")
    fun isUserLoggedIn(): Boolean = isUserLoggedIn

    @JvmName("setUserLoggedInValue")
    fun setUserLoggedIn(isUserLoggedIn: Boolean) {
        this.isUserLoggedIn = isUserLoggedIn
    }

    var selectedLanguage: String
        get() = settings.language
        set(value) {
            settings.language = value
        }

    /**
     * This is renamed because the property getter already compiles to getSelectedLanguage().
     */
    @JvmName("getSelectedLanguageValue")
    fun getSelectedLanguage(): String = selectedLanguage

    var isApplicationRatedAlready: Boolean
        get() = settings.isApplicationRatedAlready
        set(value) {
            settings.isApplicationRatedAlready = value
        }

    @JvmName("isApplicationRatedAlreadyValue")
    fun isApplicationRatedAlready(): Boolean = isApplicationRatedAlready

    @JvmName("setApplicationRatedAlreadyValue")
    fun setApplicationRatedAlready(isApplicationRatedAlready: Boolean) {
        this.isApplicationRatedAlready = isApplicationRatedAlready
    }

    /**
     * There is no setter here, so writes go through setPinCodeAuthentication, which needs no
     * JvmName because the property is a val.
     */
    val isPinCodeAuthenticationOn: Boolean
        get() = settings.isPinCodeAuthenticationOn

    fun setPinCodeAuthentication(isPinCodeAuthenticationOn: Boolean) {
        settings.isPinCodeAuthenticationOn = isPinCodeAuthenticationOn
    }

    val isFingerprintAuthenticationOn: Boolean
        get() = settings.isFingerprintAuthenticationOn

    fun setFingerprintAuthentication(isFingerprintAuthenticationOn: Boolean) {
        settings.isFingerprintAuthenticationOn = isFingerprintAuthenticationOn
    }

    val isFirstAppOpen: Boolean
        get() = settings.isFirstAppOpen

    val isNotificationPopupSeen: Boolean
        get() = settings.isNotificationPopupSeen

    /**
     * This is one-way: after the call, isFirstAppOpen reads false, and nothing here sets it back
     * to true.
     */
    fun handleFirstAppOpen() {
        settings.isFirstAppOpen = false
    }

    fun handleNotificationPopupSeen() {
        settings.isNotificationPopupSeen = true
    }

    var deviceId: String
        get() = settings.deviceId
        set(value) {
            settings.deviceId = value
        }

    /**
     * Settings holds only one listener, so this replaces any listener registered before.
     */
    fun registerUserStatusChangeListener(userStatusChangeListener: OnUserLoggedInStatusChangeListener) {
        settings.registerUserStatusChangeListener(userStatusChangeListener)
    }

    fun unRegisterUserStatusChangeListener() {
        settings.unRegisterUserStatusChangeListener()
    }

    /**
     * Settings calls this with the freshly read flag each time the logged-in key changes.
     */
    interface OnUserLoggedInStatusChangeListener {
        fun onUserLoggedInStatusChanged(isUserLoggedIn: Boolean)
    }
}
