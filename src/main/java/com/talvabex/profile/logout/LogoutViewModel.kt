/*
 * Backs a logout screen with state that is mostly pulled on demand rather than kept. loadProfile
 * fetches the profile through sessionManager.longCache() only when a token is authenticated, then
 * stores it and posts it to profileLiveData. tokenState classifies the active account by which
 * identifiers it has. Account listing, selection and the logout calls read or write
 * PreferenceProvider.userIdStore and wrap their result in fresh LiveData. onCleared cancels any
 * profile load still running.
 */
package com.talvabex.profile.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.providers.Account
import com.talvabex.appcore.providers.AccountsProvider
import com.talvabex.appcore.providers.LogoutProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.token.TokenManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.TravipayProfile
import io.reactivex.Single
import javax.inject.Inject

class LogoutViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val sessionManager: SessionManager,
    private val accountsProvider: AccountsProvider,
    private val logoutProvider: LogoutProvider
) : ViewModel() {

    private lateinit var profile: TravipayProfile
    /**
     * A single call object is reused by every loadProfile and cancelled in onCleared.
     */
    private val profileCall = ReactiveCall.create<TravipayProfile>()
    private val profileLiveData = MutableLiveData<TravipayProfile>()

    fun loadProfile(): NonNullLiveData<Call<TravipayProfile>> {
        val single = if (tokenManager.isAuthenticated()) {
            sessionManager.longCache()
        } else {
            // An unauthenticated user gets a failed Single, so the returned Call reports an error
            // and doOnSuccess never runs.
            Single.error(RuntimeException("No authenticated users!"))
        }
        return profileCall.start(
            single.doOnSuccess {
                profile = it
                profileLiveData.postValue(it)
            }
        ).asLiveData()
    }

    override fun onCleared() {
        profileCall.cancel()
    }

    /**
     * True only for two or more stored user ids; with one id it is false.
     */
    fun isMultiple() = PreferenceProvider.userIdStore.userIds.size > 1

    fun tokenState(): TokenState {
        val token = tokenManager.activeAccountToken()
        val profile = sessionManager.profile
        // && binds before ||, so a valid token email alone suffices, or else a non-null profile
        // that has an email.
        return if (token.email.isValid() || profile != null && profile.hasEmail()) {
            TokenState.EMAIL_OR_BOTH
        } else if (!token.email.isValid() && token.msisdn.isValid()) {
            TokenState.MSISDN_ONLY
        } else {
            TokenState.NOTHING
        }
    }

    fun profileLiveData() = profileLiveData.toNonNull()

    fun loadAccounts() = MutableLiveData<List<Account>>().apply {
        // postValue delivers the list to observers later on the main thread, even when called from
        // it.
        postValue(accountsProvider.getAccounts(true))
    }.toNonNull()

    fun selectAccount(account: Account) {
        PreferenceProvider.userIdStore.activeId = account.id
    }

    fun logout() = MutableLiveData<Int>().apply {
        logoutProvider.logout()
        // The count is read after logout() returns; setting value directly requires the main
        // thread.
        value = PreferenceProvider.userIdStore.userIds.size
    }.toNonNull()

    fun logoutAll(): LiveData<Unit> = MutableLiveData<Unit>().apply {
        logoutProvider.logoutAll()
        value = Unit
    }
}
