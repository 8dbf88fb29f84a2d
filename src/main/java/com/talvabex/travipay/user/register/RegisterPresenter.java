/*
 * Runs a two-stage sign-up screen. In the first stage the user types an email and password; in the
 * second, the screen confirms the mail and keeps polling the session for the profile until it
 * reports registered. The mailConfirmed flag in formModel picks the stage, and setupUI rebuilds
 * the view to match. onSave writes formModel, currentProfile and whether the error dialog is up
 * into the Bundle, and onLoad reads them back before setupUI runs. When a registered profile
 * arrives, polling stops and an extended-profile progress dialog opens. showLoginScreen and
 * showEditProfileActivity close this screen and pass the current profile on.
 */
package com.talvabex.travipay.user.register;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;
import com.talvabex.travipay.user.editprofile.EditProfileActivity;
import com.talvabex.travipay.user.editprofile.EditProfileExtraParams;
import com.talvabex.travipay.user.login.ProfileLoginActivity;
import com.talvabex.travipay.utils.GuiUtils;
import com.talvabex.travipay.utils.Validation;
import com.talvabex.travipay.widgets.PermissionUtilGetContactsFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.Presenter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class RegisterPresenter extends Presenter<RegistrationView> {
    /**
     * Delay in seconds before resubscribing, both after an error and after a completed load, so
     * while waiting the profile is fetched about once every five seconds plus the request's own
     * time.
     */
    private static final int PROFILE_GET_DELAY_IN_SECONDS = 5;
    @Inject
    BaseActivity activity;
    @Inject
    SessionManager sessionManager;

    /**
     * Null only until onLoad runs, which restores it from the Bundle or creates an unconfirmed
     * form; its mailConfirmed flag decides which stage setupUI shows.
     */
    @Nullable
    private FormModel formModel;

    /**
     * Latest profile delivered by polling. It is saved across recreation, checked by onStart to
     * skip polling once registered, and handed to the login or edit-profile screen.
     */
    private TravipayProfile currentProfile;

    /**
     * Handle of the running poll. startLoadingProfileData cancels it before assigning a new one,
     * so at most one poll is tracked here.
     */
    private Subscription profileLoadSubscription;
    /**
     * Kept so onSave can tell whether the error dialog is still on screen.
     */
    private AlertDialog profileLoadingErrorDialog;

    @Inject
    RegisterPresenter() {
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // A non-null Bundle means the screen is being recreated, so the form, profile and
        // error-dialog state written by onSave are restored instead of starting fresh.
        if(savedInstanceState != null){
            formModel = savedInstanceState.getParcelable("formModel");
            currentProfile = savedInstanceState.getParcelable("profile");
            if(savedInstanceState.getBoolean("profile_error_dialog", false)){
                showProfileErrorDialog();
            }
        }
        // A first launch, or a restore with no saved form, starts on the unconfirmed form stage.
        if(formModel == null){
            formModel = new FormModel(false);
        }
        final Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupUI(formModel);
        // Runs after setupUI, which writes formModel.email into the field, so the empty form value
        // cannot overwrite a prefilled account email. It only runs on a fresh start, so the
        // permission fragment is not requested again after recreation.
        if(TextUtils.isEmpty(formModel.email) && savedInstanceState == null){
            tryFillEmail();
        }
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        // Each value is stored only when present; onLoad reads a missing key back as null and
        // falls back to a default.
        if(formModel != null){
            outState.putParcelable("formModel", formModel);
        }
        if(currentProfile != null){
            outState.putParcelable("profile", currentProfile);
        }
        // Only a dialog still on screen is flagged, so a dismissed error dialog is not reopened
        // after recreation.
        if(profileLoadingErrorDialog != null && profileLoadingErrorDialog.isShowing()){
            outState.putBoolean("profile_error_dialog", true);
        }
    }

    /**
     * Prefills the email field when GET_ACCOUNTS is granted and a usable account exists; otherwise
     * it leaves the field alone or asks for the permission.
     */
    public void tryFillEmail() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            final String email = getEmail();
            if(!TextUtils.isEmpty(email)){
                getView().editEmail.setText(email);
            }
        } else {
            // The fragment is looked up by its class name as tag, so a second call while it is
            // attached adds no duplicate; commitAllowingStateLoss lets the add go through even
            // after state was saved.
            if(activity.getSupportFragmentManager().findFragmentByTag(PermissionUtilGetContactsFragment.class.getSimpleName()) == null){
                activity.getSupportFragmentManager().beginTransaction().add(PermissionUtilGetContactsFragment.newInstance(), PermissionUtilGetContactsFragment.class.getSimpleName()).commitAllowingStateLoss();
            }
        }
    }

    @Nullable
    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    public String getEmail() {
        AccountManager accountManager = AccountManager.get(activity);
        if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED){
            Account[] accounts = accountManager.getAccounts();
            List<String> possibleEmails = new LinkedList<String>();
            for (Account account: accounts) {
                if (Validation.isValidEmail(account.name)) {
                    possibleEmails.add(account.name);
                }
            }
            for (String email:possibleEmails) {
                if (email.endsWith("gmail.com")) {
                    return email;
                }

            }
            if(!possibleEmails.isEmpty() && possibleEmails.get(0) != null){
                return possibleEmails.get(0);
            }
            return null;
        }
        return null;
    }

    /**
     * Logs the attempt and hides the keyboard even with no view attached. With a view,
     * validateInput shows or clears field errors in both branches, and only valid input also opens
     * the registration progress dialog with the entered email and password.
     */
    public void register(final FormModel input) {
        AnalyticsHelper.logEvent("Registration", "registrationAttempt");
        GuiUtils.hideSoftKeyboard(activity);
        if (getView() != null) {
            if (input.validate()) {
                getView().validateInput(input);
                activity.showDialogFragmentIfNotAny(ProfileRegisterProgressDialog.newInstance(input.email, input.password));
            } else {
                getView().validateInput(input);
            }
        }
    }

    /**
     * The up button is shown only on the form stage, and the options menu is invalidated so it is
     * rebuilt for the new stage. The confirmation stage also starts polling; the form stage copies
     * the stored form's email and password into the fields. Needs an attached view.
     */
    void setupUI(FormModel model) {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(!model.mailConfirmed);
        activity.invalidateOptionsMenu();
        if (model.mailConfirmed) {
            getView().showMailConfirm();
            startLoadingProfileData();
            AnalyticsHelper.logScreen("RegistrationEmailActivation");
        } else {
            AnalyticsHelper.logScreen("RegistrationForm");
            getView().showFormInput();
            getView().editEmail.setText(formModel.email);
            getView().editPassword.setText(formModel.password);
        }
    }

    /**
     * Replaces the form with a fresh confirmed one, dropping the typed email and password, and
     * switches to the confirmation stage, which starts polling.
     */
    public void showMailConfirmed() {
        formModel = new FormModel(true);
        setupUI(formModel);
    }

    public boolean isShowingMailConfirm() {
        return formModel != null && formModel.mailConfirmed;
    }

    public String getTermsAndConditionsLink() {
        Locale.getDefault().equals("de");
        return "https://company.example/agb/";
    }

    /**
     * Stores the confirmed stage even with no view attached; setupUI runs only when a view exists.
     */
    public void onRegistrationSuccess() {
        //display confirm view
        formModel = new FormModel(true);
        if (hasView()) {
            setupUI(formModel);
        }
    }

    /**
     * Goes back to an empty form stage so a different address can be entered.
     */
    public void onInputEmailAgain() {
        AnalyticsHelper.logEvent("Registration", "retryMailDelivery");
        formModel = new FormModel(false);
        setupUI(formModel);
    }

    /**
     * Reads only the "email" and "password" keys; a missing or empty message leaves that field's
     * current error unchanged.
     */
    public void setupFieldErrors(HashMap<String, String> errors) {
        if (hasView()) {
            if (!TextUtils.isEmpty(errors.get("email"))) {
                getView().editEmail.setError(errors.get("email"));
            }
            if (!TextUtils.isEmpty(errors.get("password"))) {
                getView().editPassword.setError(errors.get("password"));
            }
        }
    }

    //region Loading Profile
    public void onStart() {
        // Resumes polling after onStop cancelled it, but only on the confirmation stage and while
        // no registered profile has arrived; a null profile counts as not yet registered.
        if(formModel != null && formModel.mailConfirmed && (currentProfile == null || !currentProfile.isRegistered())){
            startLoadingProfileData();
        }
    }

    /**
     * Stops the poll so no requests or main-thread callbacks happen while the screen is stopped.
     */
    public void onStop() {
        cancelRequest();
    }

    public void startLoadingProfileData() {
        cancelRequest();
        // Work is subscribed on a new thread and results are observed on the main thread. The loop
        // never ends by itself and stops only when cancelRequest unsubscribes.
        profileLoadSubscription = sessionManager.observable(true)
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        // Each error notification is re-emitted five seconds later and triggers
                        // one resubscription, so ordinary errors are retried rather than passed
                        // on.
                        return observable.delay(PROFILE_GET_DELAY_IN_SECONDS, TimeUnit.SECONDS);
                    }
                })
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        // Each completion likewise triggers a fresh fetch five seconds later,
                        // which turns a single load into repeated polling.
                        return observable.delay(PROFILE_GET_DELAY_IN_SECONDS, TimeUnit.SECONDS);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<TravipayProfile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only if the retry signal itself fails, because ordinary errors
                        // are retried above.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TravipayProfile profile) {
                        onNewProfile(profile);
                    }
                });
    }

    /**
     * Every delivered profile replaces currentProfile. A registered one opens the extended-profile
     * progress dialog and stops polling; an unregistered one lets polling continue.
     */
    private void onNewProfile(@NonNull final TravipayProfile profile) {
        currentProfile = profile;
        if (profile.isRegistered()) {
            activity.showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
            cancelRequest();
        }
    }

    /**
     * Does nothing if no poll was started or it is already unsubscribed; the field keeps the old
     * handle.
     */
    private void cancelRequest() {
        if (profileLoadSubscription != null && !profileLoadSubscription.isUnsubscribed()) {
            profileLoadSubscription.unsubscribe();
        }
    }
    //endregion Loading Profile

    public void showQuitDialog() {
        // Yes finishes the activity and logs the cancellation; no just closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.profile_email_confirm_quit_warning)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.finish();
                        AnalyticsHelper.logEvent("Registration", "cancelMailActivation");
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //nothing
                    }
                })
                .create();
        dialog.show();
        activity.addAutoDestroyDialog("quit_dialog", dialog);
    }

    public void showProfileErrorDialog(){
        // Not cancelable, so the user must choose. Yes reopens the extended-profile progress
        // dialog only if a profile was already loaded, otherwise the dialog just closes; no
        // finishes the activity.
        profileLoadingErrorDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.error_generic_try_again)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(currentProfile != null){
                            //check profile again
                            activity.showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .create();
        profileLoadingErrorDialog.show();
        activity.addAutoDestroyDialog("error_load_profile_dialog", profileLoadingErrorDialog);
    }

    public void showLoginScreen() {
        // Finishes this screen before starting login; the profile is attached, keyed by its simple
        // class name, only if one was loaded.
        activity.finish();
        final Intent intent = new Intent(activity, ProfileLoginActivity.class);
        if(currentProfile != null){
            intent.putExtra(TravipayProfile.class.getSimpleName(), currentProfile);
        }
        activity.startActivity(intent);
    }

    public void showEditProfileActivity(@NonNull final ExtendedProfile extendedProfile) {
        activity.finish();
        final Intent intent = new Intent(activity, EditProfileActivity.class);
        // Sends the extended profile and currentProfile, which may still be null, in one extra
        // keyed by EditProfileExtraParams' simple name.
        intent.putExtra(EditProfileExtraParams.class.getSimpleName(),
                new EditProfileExtraParams(extendedProfile, currentProfile, false));
        activity.startActivity(intent);
    }
}
