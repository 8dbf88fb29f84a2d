/*
 * Wraps the device checks behind the app lock: a secure keyguard, fingerprint hardware and
 * enrollment, the supported API range, and the intent for the system credential screen.
 * Fingerprint authentication runs through FingerprintManagerCompat, with one CancellationSignal
 * kept in a field; cancel and isCanceled read that field, and each new authentication first
 * cancels the previous one.
 */
package com.talvabex.settings.manager

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import javax.inject.Inject

class AppLockManager @Inject constructor(private val context: Context) {

    private val keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    /**
     * Null until the first authentication and replaced on each call, so cancel and isCanceled act
     * only on the latest request.
     */
    private var cancellationSignal: CancellationSignal? = null

    fun authenticateWithOldFingerprintSDK(callback: FingerprintManagerCompat.AuthenticationCallback) {
        cancel()
        cancellationSignal = CancellationSignal()
        FingerprintManagerCompat.from(context).authenticate(
            null,
            0,
            cancellationSignal,
            callback,
            null
        )
    }

    fun isCanceled() = cancellationSignal?.isCanceled ?: false

    fun cancel() {
        cancellationSignal?.cancel()
    }

    @Suppress("DEPRECATION")
    fun isSdkVersionSupported(): Boolean {
        // True only for API 23 through 28. For example, 28 passes and 29 does not.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P
    }

    fun isHardwareSupported(): Boolean {
        return FingerprintManagerCompat.from(context).isHardwareDetected
    }

    fun isFingerprintAvailable(): Boolean {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
    }

    fun isKeyguardSecure() = keyguardManager.isKeyguardSecure

    fun createKeyguardIntent(title: String, description: String): Intent {
        return keyguardManager.createConfirmDeviceCredentialIntent(title, description)
    }
}
