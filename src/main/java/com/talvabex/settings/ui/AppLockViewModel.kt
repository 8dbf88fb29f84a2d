/*
 * Exposes the app-lock decision and fingerprint results as LiveData for the lock screens. flow
 * picks the screen from the AppLockManager checks, flowCheckInsecure corrects it when keyguard
 * security changes, and useFingerprint's callbacks post fail messages, success and state changes.
 * Every update uses postValue, so it lands on the main thread later.
 */
package com.talvabex.settings.ui

import android.content.Intent
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.settings.manager.AppLockManager
import com.talvabex.settings.model.AppLockState
import javax.inject.Inject

class AppLockViewModel @Inject constructor(private val lockManager: AppLockManager) : ViewModel() {

    internal val lockState = MutableLiveData<AppLockState>()

    internal val failNotify = MutableLiveData<String>()

    internal val successNotify = MutableLiveData<Unit>()

    fun flow() {
        lockState.postValue(
            when {
                // The checks run in order and the first failing one decides. An insecure keyguard
                // gives INSECURE, while missing hardware, no enrolled fingerprint or an API
                // outside 23–28 each give PIN.
                !lockManager.isKeyguardSecure() -> AppLockState.INSECURE
                !lockManager.isHardwareSupported() -> AppLockState.PIN
                !lockManager.isFingerprintAvailable() -> AppLockState.PIN
                !lockManager.isSdkVersionSupported() -> AppLockState.PIN
                else -> AppLockState.FINGERPRINT
            }
        )
    }

    fun flowGoToPin() {
        lockState.postValue(AppLockState.PIN)
    }

    /**
     * Both checks read lockState.value, which may not yet hold a pending postValue. A secure
     * keyguard while INSECURE is current reruns flow.
     */
    fun flowCheckInsecure() {
        if (!lockManager.isKeyguardSecure() && AppLockState.INSECURE != lockState.value) {
            lockState.postValue(AppLockState.INSECURE)
        }

        if (lockManager.isKeyguardSecure() && AppLockState.INSECURE == lockState.value) {
            flow()
        }
    }

    fun createKeyguardIntent(title: String): Intent {
        return lockManager.createKeyguardIntent(title, "")
    }

    fun onFailEvent(msg: String? = null) {
        failNotify.postValue(msg)
    }

    private fun stopFingerprintCheck(msg: String? = null) {
        // Once the signal is canceled, later errors are ignored, so the fail message and the
        // switch to PIN happen at most once per request.
        if (lockManager.isCanceled()) {
            return
        }

        onFailEvent(msg)
        cancelFingerprint()
        lockState.postValue(AppLockState.PIN)
    }

    @Suppress("DEPRECATION")
    fun useFingerprint() {
        lockManager.authenticateWithOldFingerprintSDK(object :
            FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                successNotify.postValue(Unit)
                lockState.postValue(AppLockState.FINISH)
            }

            // A rejected finger only posts a null fail message and leaves the state unchanged.
            override fun onAuthenticationFailed() {
                onFailEvent(null)
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                stopFingerprintCheck(errString.toString())
            }

            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                onFailEvent(helpString.toString())
            }
        })
    }

    fun cancelFingerprint() {
        lockManager.cancel()
    }
}
