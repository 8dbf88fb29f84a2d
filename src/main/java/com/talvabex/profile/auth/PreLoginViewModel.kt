/*
 * Loads the device's accounts for the pre-login screen and records which of them becomes active.
 * Both calls go straight to their stores and keep no state in the view model.
 */
package com.talvabex.profile.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.providers.Account
import com.talvabex.appcore.providers.AccountsProvider
import com.talvabex.appcore.storage.PreferenceProvider
import javax.inject.Inject

class PreLoginViewModel @Inject constructor(private val accountsProvider: AccountsProvider)
    : ViewModel() {

    fun loadAccounts(): NonNullLiveData<List<Account>> {
        val data = MutableLiveData<List<Account>>().apply {
            // The provider is queried on the calling thread, and each call builds a fresh LiveData
            // that already holds the list.
            value = accountsProvider.getAccounts(true) }
        return LiveDataExtensions.toNonNull(data)
    }

    fun selectAccount(account: Account) {
        // The choice goes into the shared PreferenceProvider store, so it stays after this view
        // model and the app restart.
        PreferenceProvider.userIdStore.activeId = account.id
    }
}
