/*
 * Supplies the account switcher with the stored account list, with whether the add-account action
 * should be offered, and with a way to mark one account as active. Each query builds a fresh
 * LiveData and posts a single value to it.
 */
package com.talvabex.app.travipay.map.account_switch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.app.di.ViewModelScope;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.providers.Account;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.core.utils.DebugValues;

import java.util.List;

import javax.inject.Inject;

@ViewModelScope
public class AccountSwitchViewModel extends ViewModel {

    private final AccountsProvider accountsProvider;

    @Inject
    AccountSwitchViewModel(final AccountsProvider accountsProvider) {
        this.accountsProvider = accountsProvider;
    }

    LiveData<List<Account>> loadAccounts() {
        final MutableLiveData<List<Account>> data = new MutableLiveData<>();
        data.postValue(accountsProvider.getAccounts());
        return data;
    }

    LiveData<Boolean> containsFleetAccount() {
        final MutableLiveData<Boolean> data = new MutableLiveData<>();

        // In debuggable builds a debug preference forces the action on; otherwise it is offered
        // only when at least one account is a business account, so an empty list yields false.
        if (AppConfig.debuggable() && DebugValues.getBoolean(R.string.pref_debug_unlock_account_switch)) {
            data.postValue(true);
        } else {

            boolean found = false;
            for (final Account a : accountsProvider.getAccounts()) {
                if (a.isBusiness()) {
                    found = true;
                    break;
                }
            }
            data.postValue(found);
        }
        return data;
    }

    void selectAccount(final Account account) {
        // Only the stored active id changes here; the bottom sheet restarts the app right after
        // this call.
        PreferenceProvider.getUserIdStore().setActiveId(account.getId());
    }

}
