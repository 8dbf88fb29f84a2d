/*
 * Drives the profile screen: onLoad shows the session's cached profile, or the initial screen if
 * there is none, plus the default LPN; onStart then reloads through sessionManager.observable().
 * Loads run on a new thread and deliver on the main thread to setProfileData, which stores
 * currentProfile and pushes it to the view. currentProfile is the shared state behind the portal
 * click branches and the login and edit launches. Only one load subscription is live at a time,
 * because each new load and dropView first unsubscribe the previous one.
 */
package com.talvabex.travipay.user.profile;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.activation.ActivationActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.FlavorConsts;
import com.talvabex.travipay.FlavorType;
import com.talvabex.travipay.R;
import com.talvabex.travipay.lpn.LpnManager;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;
import com.talvabex.travipay.user.editprofile.EditProfileActivity;
import com.talvabex.travipay.user.editprofile.EditProfileExtraParams;
import com.talvabex.travipay.user.login.ProfileLoginActivity;
import com.talvabex.travipay.user.register.RegisterActivity;
import com.talvabex.travipay.vwallet.VodafoneActivationActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@ActivityScope
public class ProfileViewPresenter extends MortarPresenter<ProfileView> {
    /**
     * These fields are filled by field injection after the empty constructor runs, so they are
     * null inside the constructor and usable from onLoad onward.
     */
    @Inject
    Application application;
    @Inject
    BaseActivity activity;
    @Inject
    SessionManager sessionManager;
    @Inject
    TraviPayService traviPayService;
    @Inject
    ServerSettingsManager serverSettingsManager;
    /**
     * The single in-flight profile load; it is replaced by each loadProfileData call and
     * unsubscribed by cancelRequest.
     */
    private Subscription profileLoadSubscription;
    /**
     * Last profile handed to the view. It stays null until the cache or a load supplies one, and
     * while it is null onStart shows progress and onPortalClick does nothing for an unlocked
     * profile.
     */
    private TravipayProfile currentProfile;
    /**
     * Created in onLoad, which onStart relies on having run first.
     */
    private LpnManager lpnManager;

    @Inject
    ProfileViewPresenter() {

    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        Timber.d("onLoad()");
        lpnManager = new LpnManager(application);
        // A cached profile lets the screen render at once; without one the view keeps its initial
        // layout until a load delivers.
        TravipayProfile profile = sessionManager.cache();
        if (profile != null) {
            setProfileData(profile);
        } else {
            getView().setupInitialScreen();
        }
        // The default LPN is set in both branches, independent of whether a profile was cached.
        getView().setDefaultLpn(lpnManager.getDefaultLpn());
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
    }

    @Override
    public void dropView(ProfileView view) {
        // Unsubscribing before the view detaches stops the pending load from delivering to this
        // presenter afterwards.
        cancelRequest();
        super.dropView(view);
    }

    private void setProfileData(TravipayProfile profileData) {
        // The field is updated even with no view attached, so a later onStart sees the profile and
        // skips the progress spinner.
        currentProfile = profileData;
        if (hasView()) {
            getView().setupProfileData(profileData);
        }
    }

    public void onStart() {
        if (getView() != null) {
            getView().setDefaultLpn(lpnManager.getDefaultLpn());
            // Progress shows only when nothing is displayed yet. For example, after a cache hit in
            // onLoad currentProfile is set, so this passes false and the refresh runs quietly.
            loadProfileData(currentProfile == null);
        }
    }

    public void reloadProfileData() {
        // Unlike onStart, this always shows progress, and it clears the session manager's short
        // cache before starting.
        sessionManager.clearShortCache();
        loadProfileData(true);
    }

    public void loadProfileData(final boolean showProgress) {
        Timber.d("loadProfileData");
        // Cancelling first keeps two loads from racing to set currentProfile.
        cancelRequest();
        getView().showLoadingProgress(showProgress);
        profileLoadSubscription = sessionManager.observable()
                .compose(new Observable.Transformer<TravipayProfile, TravipayProfile>() {
                    @Override
                    public Observable<TravipayProfile> call(Observable<TravipayProfile> srcObservable) {
                        // hasValidCache is checked once per load, when compose runs, not per
                        // emission. If it is true every emission is held back 500 ms; otherwise
                        // they pass straight through.
                        return sessionManager.hasValidCache() ? srcObservable.delay(500, TimeUnit.MILLISECONDS) : srcObservable;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravipayProfile>() {
                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().showLoadingProgress(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed in every case, but the view is told only
                        // while it is attached.
                        e.printStackTrace();
                        if (hasView()) {
                            Timber.d("onError");
                            getView().showErrorLoading();
                            getView().showLoadingProgress(false);
                        }
                    }

                    @Override
                    public void onNext(TravipayProfile profile) {
                        Timber.d("onNext");
                        // A null emission becomes an empty TravipayProfile, so a load never sets
                        // currentProfile to null.
                        if (profile == null) {
                            profile = new TravipayProfile();
                        }

                        if (getView() != null) {
                            setProfileData(profile);
                        }

                    }
                });
    }

    public void startActivationActivity() {
        // Both branches start for result with the same request code 44; only the TRAVIPAY flavor
        // adds the EXTRA_FROM_THE_APP flag.
        if (FlavorConsts.FLAVOR_TYPE == FlavorType.TRAVIPAY) {
            Intent intent = new Intent(activity, ActivationActivity.class);
            intent.putExtra("EXTRA_FROM_THE_APP", true);
            activity.startActivityForResult(intent, 44);
        } else {
            Intent intent = new Intent(activity, VodafoneActivationActivity.class);
            activity.startActivityForResult(intent, 44);
        }
    }

    private void cancelRequest() {
        // Does nothing when no load has started or the last one already finished or was cancelled.
        if (profileLoadSubscription != null && !profileLoadSubscription.isUnsubscribed()) {
            profileLoadSubscription.unsubscribe();
        }
    }

    public void onPortalClick() {
        // The lock check comes first, so a locked profile gets the update prompt whatever
        // currentProfile holds, even null.
        if (serverSettingsManager.isProfileLocked()) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.app_update_required_before_profile_edit))
                    .setPositiveButton(activity.getString(R.string.app_update_required_before_profile_edit_cta), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyAndroidHelper.openGooglePlayStore(activity);
                        }
                    })
                    .setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setCancelable(true)
                    .create();
            dialog.show();
        } else if (currentProfile != null) {


            // Business is tested before registration, so a profile that is both business and
            // registered still gets the disabled message.
            if (currentProfile.isBusinsess()) {
                Dialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(R.string.profile_business_disabled_message)
                        .setCancelable(true)
                        .setPositiveButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .create();
                dialog.show();
                activity.addAutoDestroyDialog("business_dialog", dialog);
            } else if (currentProfile.isRegistered()) {
                activity.showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
            } else {
                // Neither business nor registered, so the user is sent to registration.
                activity.startActivity(new Intent(application, RegisterActivity.class));
            }

        }
    }

    public void showProfileErrorDialog() {
        // Not cancelable, so the user must pick Yes or No to close it.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.error_generic_try_again)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes retries only when a profile is known; otherwise it just closes the
                        // dialog.
                        if (currentProfile != null) {
                            activity.showDialogFragmentIfNotAny(ExtendedProfileProgressDialog.newInstance());
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .create();
        dialog.show();
        activity.addAutoDestroyDialog("error_load_profile_dialog", dialog);
    }

    public TravipayProfile currentProfile() {
        return currentProfile;
    }

    public void showLoginScreen() {
        Intent intent = new Intent(activity, ProfileLoginActivity.class);
        // The profile goes under the key TravipayProfile, the class's simple name, and is left out
        // when none has been loaded.
        if (currentProfile != null) {
            intent.putExtra(TravipayProfile.class.getSimpleName(), currentProfile);
        }
        activity.startActivity(intent);
    }

    public void showEditProfileActivity(ExtendedProfile extendedProfile) {
        // Maps four header views to the transition names header_image, name, address and icon for
        // a shared-element scene transition.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(activity.findViewById(R.id.header_image), "header_image"),
                new Pair<View, String>(activity.findViewById(R.id.text_name), "name"),
                new Pair<View, String>(activity.findViewById(R.id.text_address), "address"),
                new Pair<View, String>(activity.findViewById(R.id.profile_icon), "icon")
        );

        Intent intent = new Intent(activity, EditProfileActivity.class);
        // The extended profile and currentProfile travel together in one extra keyed by
        // EditProfileExtraParams's simple name.
        intent.putExtra(EditProfileExtraParams.class.getSimpleName(),
                new EditProfileExtraParams(extendedProfile, currentProfile, false));
        // The options Bundle is passed only on API 16 and up, where startActivity accepts one;
        // older devices start the screen with no transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
