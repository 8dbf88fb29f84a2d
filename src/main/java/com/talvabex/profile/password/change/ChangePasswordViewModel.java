/*
 * Holds the state of the change-password screen. It checks both passwords, logs an attempt event
 * and runs the change request through a ReactiveCall that the screen observes. changePassword
 * first calls validate, which publishes one Boolean per field to that field's own LiveData, and
 * the request starts only when both are true. The pending call is cancelled in onCleared when the
 * ViewModel is discarded.
 */
package com.talvabex.profile.password.change;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.Validators;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import javax.inject.Inject;

public class ChangePasswordViewModel extends ViewModel {
    private final ProfileProvider profileProvider;
    private final TokenManager tokenManager;
    private final Analytics analytics;
    private final ReactiveCall<Object> changePasswordCall = ReactiveCall.create();
    private final MutableLiveData<Boolean> oldPasswordValidationState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> newPasswordValidationState = new MutableLiveData<>();

    @Inject
    public ChangePasswordViewModel(ProfileProvider profileProvider, TokenManager tokenManager, Analytics analytics) {
        this.profileProvider = profileProvider;
        this.tokenManager = tokenManager;
        this.analytics = analytics;
    }

    @Override
    protected void onCleared() {
        changePasswordCall.cancel();
    }

    /**
     * Builds a new LiveData on each call with the active account token's email validity. postValue
     * hands the value to the main thread, so an observer gets it on a later main-thread pass
     * rather than immediately.
     */
    LiveData<Boolean> isEmailTokenValid() {
        MutableLiveData<Boolean> isTokenValid = new MutableLiveData<>();
        isTokenValid.postValue(tokenManager.activeAccountToken().getEmail().isValid());
        return isTokenValid;
    }

    LiveData<Call<Object>> observeChangePassword() {
        return changePasswordCall.asLiveData();
    }

    LiveData<Boolean> observeOldPasswordValidation() {
        return oldPasswordValidationState;
    }

    LiveData<Boolean> observeNewPasswordValidation() {
        return newPasswordValidationState;
    }

    void changePassword(String oldPassword, String newPassword) {
        // Invalid input stops here, so neither the analytics event nor the request happens.
        if (!validate(oldPassword, newPassword)) {
            return;
        }
        analytics.anonymousEvent(Event.PASSWORD_CHANGE_ATTEMPT);

        // The response is reduced to a plain Object, so observers learn only whether the call
        // succeeded or failed, not what the body held.
        changePasswordCall.start(profileProvider.changePassword(oldPassword, newPassword)
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .map(response -> new Object()), false
        );
    }

    /**
     * Both validators run before the results are combined, so each field's state updates even when
     * the other field fails. For example, an invalid old password and a valid new one post false
     * and true and return false. setValue must be called on the main thread.
     */
    private boolean validate(String oldPassword, String newPassword) {
        boolean isOldPasswordValid = Validators.isValidPassword(oldPassword);
        oldPasswordValidationState.setValue(isOldPasswordValid);

        boolean isNewPasswordValid = Validators.isValidPassword(newPassword);
        newPasswordValidationState.setValue(isNewPasswordValid);

        return isOldPasswordValid && isNewPasswordValid;
    }
}
