/*
 * Loads the user's profile and the country list together, works out whether the form is in add or
 * edit mode, and saves the edited user data. calculateMode zips the two sources into one result,
 * posts each part to its own LiveData and replaces an auto mode with a concrete one.
 * getSelectedCountryIndex and selectCountry read those LiveData values, so they need calculateMode
 * to have delivered first. Submitting the address logs an analytics event, signals submission, and
 * then either starts the save call or posts formModel back for validation.
 */
package com.talvabex.profile.userdata

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.mapCall
import com.talvabex.appcore.extentions.toLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.TenantUtils
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.ProfileEditArgs
import com.talvabex.core.model.TravipayProfile
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class EditUserDataViewModel @Inject constructor(private val sessionManager: SessionManager,
                                                private val profileProvider: ProfileProvider,
                                                private val analytics: Analytics) : ViewModel() {

    companion object {
        private const val ISO_GERMANY = "DE"
        private const val ISO_ITALY  = "IT"
    }

    /**
     * Must be set through setMode before calculateMode or onAddressSubmit runs, since reading an
     * unset lateinit throws.
     */
    lateinit var mode: String
    var isModeInitCompleted = false
    private val preLoadCall = ReactiveCall.create<PreLoadDataResult>()
    private val saveUserDataCall = ReactiveCall.create<Any>()
    private val profileLiveData = MutableLiveData<TravipayProfile>()
    private val countriesLiveData = MutableLiveData<List<OperatorCountry>>()
    private val submitUserInputLiveData = MutableLiveData<Unit>()
    private val validateUserInputLiveData = MutableLiveData<ProfileEditArgs>()
    private val formErrorsLiveData = MutableLiveData<HashMap<String, String>>()
    /**
     * Set by getSelectedCountryIndex or selectCountry; saveUserData reads its ISO code to decide
     * whether a tax number is required.
     */
    var selectedCountry: OperatorCountry? = null


    /**
     * The object that saveUserData validates and sends; when invalid it is posted unchanged to the
     * validation observers.
     */
    var formModel: ProfileEditArgs = ProfileEditArgs()

    override fun onCleared() {
        // Cancels both in-flight requests when the ViewModel is cleared.
        preLoadCall.cancel()
        saveUserDataCall.cancel()
    }


    internal fun setMode(mode: String) {
        this.mode = mode
    }


    fun calculateMode(): NonNullLiveData<Call<String>> {
        val shortCachedUserCall = sessionManager.shortCache()
        // Single.zip emits only after both sources succeed; if either one fails, the combined
        // Single fails.
        val single: Single<PreLoadDataResult> = Single.zip(shortCachedUserCall,
                profileProvider.allCountries(),
                BiFunction<TravipayProfile, List<OperatorCountry>, PreLoadDataResult> { profile, countries -> PreLoadDataResult(profile, countries) })

        return preLoadCall.start(single)
                .asObservable()
                .mapCall { preLoadData ->
                    val localProfile = preLoadData.profile

                    // postValue applies later on the main thread, so these values may not be
                    // readable yet when the mapped mode is emitted.
                    // The profile goes first: the country list's observer reads it.
                    profileLiveData.postValue(localProfile)
                    countriesLiveData.postValue(preLoadData.countries)
                    // Only the auto mode is resolved here; a mode that is already add or edit
                    // passes through unchanged. For example, a profile with empty user data
                    // becomes "edit_user_mode_add".
                    if (mode == "edit_user_mode_auto") {
                        mode =
                                if (localProfile.isUserDataEmpty(TenantUtils.supportsTaxNumber(TenantManager.activeTenant))) {
                                    "edit_user_mode_add"
                                } else { // user data was filled
                                    "edit_user_mode_edit"
                                }
                    }
                    mode
                }
                .toLiveData()
                .toNonNull()
    }

    fun getSelectedCountryIndex(locale: String): Int {
        // Both requireNotNull calls throw if the posted profile or countries have not been applied
        // yet.
        val countries = requireNotNull(countriesLiveData.value)
        val profile = requireNotNull(profileLiveData.value)
        val countryFromProfile = profile.country()
        selectedCountry = when {
            // With no country in the profile, locale "it" picks the Italian entry if it is listed,
            // and otherwise the DE entry. If neither exists, selectedCountry stays null and -1 is
            // returned.
            countryFromProfile == null -> {
                //try to find by locale, then fall back to Germany
                countries.firstOrNull {
                    locale.equals(it.countryIso(), ignoreCase = true)
                } ?: countries.firstOrNull {
                    ISO_GERMANY.equals(it.countryIso(), ignoreCase = true)
                }
            }
            else -> countries.firstOrNull { it.id() == countryFromProfile.id() }
        }
        return if (selectedCountry != null) {
            countries.indexOf(selectedCountry)
        } else {
            -1
        }

    }

    fun observeProfile() = profileLiveData.toNonNull()

    fun observeCountries() = countriesLiveData.toNonNull()

    fun observeSubmitUserData() = submitUserInputLiveData.toNonNull()

    fun observeValidateUserInput() = validateUserInputLiveData.toNonNull()

    fun observeSaveUser() = saveUserDataCall.asLiveData()

    fun observeFormErrors() = formErrorsLiveData.toNonNull()

    fun onNameSubmit() {
        submitUserInputLiveData.value = Unit
    }

    fun onAddressSubmit() {
        //send event
        val bundle = Bundle()
        // True only when mode is edit, so an auto mode that calculateMode has not yet resolved
        // reports false.
        bundle.putBoolean("update", mode == "edit_user_mode_edit")
        analytics.anonymousEvent(Event.PROFILE_PERSONAL_DATA_FULL_UPDATED, bundle)

        //proceed to save
        submitUserInputLiveData.value = Unit
        saveUserData()
    }

    private fun saveUserData() {
        var isTaxFilled = true

        if (TenantUtils.supportsTaxNumber(TenantManager.activeTenant)) {
            // Here the ISO comparison is case-sensitive, unlike the lookup above. For example,
            // with a tenant that supports tax numbers, country "IT" and an empty taxNumber, the
            // form takes the validation path.
            if (selectedCountry?.countryIso() == ISO_ITALY) {
                if (formModel.taxNumber.isNullOrEmpty()) {
                    isTaxFilled = false
                }
            }
        }
        if (formModel.isValid() && isTaxFilled) {
            val single = profileProvider
                    .editUserData(formModel)
                    .flatMap<Any> {
                        sessionManager.shortCache()
                                .map<Any> { Any() }
                    }

            saveUserDataCall.start(single)

        } else {
            // Nothing is sent; the current formModel goes to observeValidateUserInput observers.
            validateUserInputLiveData.postValue(formModel)
        }
    }

    fun setValidationErrors(errors: HashMap<String, String>) {
        formErrorsLiveData.postValue(errors)
    }

    fun selectCountry(itemPosition: Int) {
        val countries = requireNotNull(countriesLiveData.value)
        // Out-of-range positions such as -1 are ignored and keep the previous selection.
        if (itemPosition >= 0 && itemPosition < countries.size) {
            selectedCountry = countries[itemPosition]
        }
    }

}
