/*
 * Holds the state of a password-reset screen: the entered email, the result of validating it, and
 * a reactive call that sends the reset request. resetPassword validates first and publishes the
 * result on emailValidationState for the screen to observe. Only for a valid address does it log
 * an analytics event and start the request through profileProvider, whose outcome the view follows
 * via observeResetPassword. Clearing the view model cancels the request.
 */
package com.talvabex.profile.password.reset;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.utils.EmailValidationResult;
import com.talvabex.appcore.utils.Validators;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.utils.Objects;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import javax.inject.Inject;

public class ResetPasswordViewModel extends ViewModel {

    private final ProfileProvider profileProvider;
    private final Analytics analytics;
    private final SessionManager sessionManager;

    /**
     * Carries no payload: each success is mapped to a fresh Object, so observers see only the
     * outcome, not any response data.
     */
    private final ReactiveCall<Object> resetPasswordCall = ReactiveCall.create();
    private final MutableLiveData<EmailValidationResult> emailValidationState = new MutableLiveData<>();

    /**
     * Starts empty rather than null, so getEmail returns null only if setEmail was given null.
     */
    private String email = "";

    @Inject
    public ResetPasswordViewModel(ProfileProvider profileProvider, Analytics analytics, SessionManager sessionManager) {
        this.profileProvider = profileProvider;
        this.analytics = analytics;
        this.sessionManager = sessionManager;
    }

    @Override
    protected void onCleared() {
        resetPasswordCall.cancel();
    }

    @Nullable String getProfileEmail() {
        // Nullable, so callers must handle the session profile offering no email.
        return Objects.safeAccess(sessionManager.getProfile(), TravipayProfile::email);
    }

    LiveData<Call<Object>> observeResetPassword() {
        return resetPasswordCall.asLiveData();
    }

    LiveData<EmailValidationResult> observeEmailValidation() {
        return emailValidationState;
    }

    String getEmail() {
        return email;
    }

    void setEmail(String email) {
        this.email = email;
    }

    /**
     * Validates the {@code email}, and if validation is succesful proceeds with
     * the reset password request.
     *
     * @param email the email to reset password for
     */
    void resetPassword(String email) {
        // An invalid email stops here with email left unchanged; the validation result has already
        // been posted so the screen can show the error.
        if (!validate(email)) {
            return;
        }

        analytics.anonymousEvent(Event.PASSWORD_FORGOT_ATTEMPT);

        // Stored only after validation passes, so after this call getEmail holds the address the
        // request was sent for.
        this.email = email;
        resetPasswordCall.start(profileProvider.resetPassword(email)
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .map(it -> new Object()), false
        );
    }

    private boolean validate(String email) {
        // Posts the result on every call, valid or not; LiveData.setValue requires the main
        // thread, so resetPassword must be called there.
        emailValidationState.setValue(Validators.validateEmail(email));
        return Validators.isValidEmail(email);
    }
}
