/*
 * Serves the wait-for-SMS screen: it exposes the stored phone number and the
 * used-on-another-account flag as LiveData, and it logs the retry event. In debuggable builds it
 * also posts or removes a notification that reopens ActivationActivity with the stored debug
 * confirmation code.
 */
package com.talvabex.activation.ui.waitforsms

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.activation.ui.ActivationActivity
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.managers.MyNotificationManagerProxy
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.AppConfig
import javax.inject.Inject

class WaitForSmsFragmentViewModel @Inject constructor(
	private val analytics: Analytics,
	private val notificationManager: MyNotificationManagerProxy) : ViewModel()
{
	/**
	 * Each call builds a new LiveData. postValue delivers the preference value later on the main
	 * thread, so an observer added right after the call still receives it.
	 */
	fun isMsisdnUsedLiveData() : LiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(PreferenceProvider.appPrefs.msisdnUsedOnAnotherAccount) }
	fun msisdnLiveData(): LiveData<String> = MutableLiveData<String>().apply { postValue(PreferenceProvider.appPrefs.activationMsisdn) }

	fun restartActivation() {
		analytics.anonymousEvent(Event.PHONE_ACTIVATION_RETRY)
	}

	fun showDebugNotification(context: Context) {
		if (AppConfig.debuggable()) {
			val code = PreferenceProvider.appPrefs.debugMsisdnConfirmationCode

			if (TextUtils.isEmpty(code)) {
				// With no stored debug code, no notification is posted.
				return
			}

			val debugIntent = Intent(context, ActivationActivity::class.java).apply {
				action = Intent.ACTION_VIEW
				// The deep link uses the app id as its URI scheme and puts the confirmation code
				// as the last path segment.
				data = Uri.parse("${AppConfig.appId()}://walletapp.example/smsconfirm/$code")
			}
			
			notificationManager.createDebugActivationNotification(debugIntent)
		}
	}
	
	fun cancelDebugNotification() {
		// This uses the same debuggable guard as showDebugNotification.
		if (AppConfig.debuggable()) {
			notificationManager.cancelDebugActivationNotification()
		}
	}
}
