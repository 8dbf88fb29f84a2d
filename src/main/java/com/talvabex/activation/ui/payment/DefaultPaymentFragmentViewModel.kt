package com.talvabex.activation.ui.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.providers.ProfileProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Makes the freshly activated phone number (its mobile-operator payment option) the default
 * payment method. Results are posted, so callbacks on any thread may emit.
 */
class DefaultPaymentFragmentViewModel @Inject constructor(
    private val profileProvider: ProfileProvider
) : ViewModel() {

    internal val progressBarVisibility = MutableLiveData<Boolean>()
    internal val errorLiveData = MutableLiveData<Throwable>()
    internal val defaultPaymentChanged = MutableLiveData<Boolean>()

    private var changeDisposable: Disposable = Disposables.empty()

    /**
     * Takes the first mobile-operator option of the profile; with none, the error path is taken.
     */
    fun setPhoneNumberAsDefault() {
        progressBarVisibility.postValue(true)
        changeDisposable.dispose()
        changeDisposable = profileProvider.mnoPaymentOptions
            .map { it.first() }
            .flatMap { profileProvider.changePreferredPaymentMethod(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressBarVisibility.postValue(false)
                defaultPaymentChanged.postValue(true)
            }, { error: Throwable ->
                progressBarVisibility.postValue(false)
                Timber.w(error)
                errorLiveData.postValue(error)
            })
    }

    override fun onCleared() {
        changeDisposable.dispose()
    }
}
