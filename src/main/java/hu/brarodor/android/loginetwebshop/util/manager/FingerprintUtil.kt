/*
 * Reports whether fingerprint login can be offered: true only with detected hardware, at least one
 * enrolled fingerprint, and API level M or later.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.os.Build

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object FingerprintUtil {

    fun isFingerprintAuthenticationPossible(fingerprintManager: FingerprintManagerCompat): Boolean {
        return (fingerprintManager.isHardwareDetected
                && fingerprintManager.hasEnrolledFingerprints()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    }
}
