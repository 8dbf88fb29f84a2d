/*
 * Fetches the extended profile behind a progress dialog and sends the user on according to the
 * response. The dialog gets its collaborators injected in onCreate and supplies
 * profileProvider.extendedProfile() as its observable. In onNext it opens the profile editor on
 * success, the login screen on HTTP 403, and a generic error dialog otherwise. Both screens need
 * the cached profile from SessionManager and are started from the injected MapActivity. The dialog
 * closes itself in onCompleted or onError.
 */
package com.talvabex.travipay.map.dialogs;

import android.content.Intent;
import android.os.Bundle;

import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.user.editprofile.EditProfileActivity;
import com.talvabex.travipay.user.editprofile.EditProfileExtraParams;
import com.talvabex.travipay.user.login.ProfileLoginActivity;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class OpenPremiumProgressDialog extends RxProgressFragment<Response<ExtendedProfile>> {
    @Inject
    ProfileProvider profileProvider;
    @Inject
    MapActivity mapActivity;
    @Inject
    SessionManager sessionManager;


    public static OpenPremiumProgressDialog newInstance() {
        Bundle args = new Bundle();
        OpenPremiumProgressDialog fragment = new OpenPremiumProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
    }

    @Override
    protected Observable<Response<ExtendedProfile>> createObservable() {
        return profileProvider.extendedProfile();
    }

    @Override
    public void onNext(Response<ExtendedProfile> objectResponse) {
        // Retrofit counts only 2xx responses as successful; the body is then handed on as the
        // profile to edit.
        if (objectResponse.isSuccessful()) {
            showEditProfileActivity(objectResponse.body());
        } else if (objectResponse.code() == 403) {
            showLoginScreen();
        } else {
            mapActivity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, getString(R.string.error_generic_try_again)));
        }
    }

    /**
     * onNext never dismisses, so the dialog stays up until the stream completes;
     * dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
     * state.
     */
    @Override
    public void onCompleted() {
        super.onCompleted();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the dialog is closed first, and the generic error is then shown through the
        // activity's showDialogFragmentIfNotAny.
        super.onError(throwable);
        dismissAllowingStateLoss();
        mapActivity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, getString(R.string.error_generic_try_again)));
    }

    public void showEditProfileActivity(ExtendedProfile extendedProfile) {
        TravipayProfile longCache = sessionManager.longCache();
        // Without a cached profile nothing is started and the user sees neither a screen nor an
        // error; only a debug log line is written.
        if (longCache == null) {
            Timber.d("Should not happen");
            return;
        }
        Intent intent = new Intent(mapActivity, EditProfileActivity.class);
        // The extra is keyed by the simple class name "EditProfileExtraParams", and the receiving
        // activity must read it with the same key.
        intent.putExtra(EditProfileExtraParams.class.getSimpleName(),
                new EditProfileExtraParams(extendedProfile, longCache, true));
        mapActivity.startActivity(intent);
    }

    public void showLoginScreen() {
        TravipayProfile longCache = sessionManager.longCache();
        if (longCache == null) {
            Timber.d("Should not happen");
            return;
        }
        Intent intent = new Intent(mapActivity, ProfileLoginActivity.class);
        // Same key and params as the editor, but with a null extended profile, since none was
        // received.
        intent.putExtra(EditProfileExtraParams.class.getSimpleName(),
                new EditProfileExtraParams(null, longCache, true));
        mapActivity.startActivity(intent);
    }
}
