/*
 * Hosts the profile screen. It builds its profile components, injects the presenter, inflates the
 * layout and hands the ProfileView root to the presenter. After that it forwards start,
 * activity-result and profile-extend events to the presenter.
 */
package com.talvabex.travipay.user.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.lpn.LpnEditActivity;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileActivity extends BaseActivity implements ExtendedProfileProgressDialog.Callback {

    @Inject
    ProfileViewPresenter presenter;

    /**
     * Request code checked in onActivityResult; a result carrying it triggers a profile reload
     * whatever the result code.
     */
    public static final int REQ_ACIVATION_ACTIVITY = 44;

    @Override
    public Object createMortarComponent() {
        return DaggerProfileMortarComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    @Override
    public Object createActivityComponent(Object daggerComponent) {
        // Wraps this activity in a BaseActivityModule so the inner component can provide it as the
        // BaseActivity.
        return ((ProfileMortarComponent)daggerComponent)
                .activityComponent(new BaseActivityModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ProfileActivityComponent) DaggerService.from(this))
                .inject(this);

        // Inflating runs ProfileView.onFinishInflate, which injects the view itself through
        // DaggerService.
        setContentView(R.layout.profile_activity);

        // The presenter was injected above, so it is set here. The view with id root must be a
        // ProfileView, or this cast throws ClassCastException.
        presenter.takeView((ProfileView) findViewById(R.id.root));

    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");
        presenter.onStart();
    }

    public void startLpnContainer() {
        Intent intent = new Intent(this, LpnEditActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(REQ_ACIVATION_ACTIVITY == requestCode) {
            presenter.reloadProfileData();
        }
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        return "ProfileOverview";
    }

    /**
     * {@link ExtendedProfileProgressDialog.Callback}
     */
    @Override
    public void onProfileExtendResult(@Nullable ExtendedProfile extendedProfile, boolean shouldShowLoginScreen, boolean requestError) {
        // Checks in priority order: a required login wins over an error, and the edit screen opens
        // only when neither applies and a profile is present. A null profile with no error is only
        // logged.
        if(shouldShowLoginScreen) {
            presenter.showLoginScreen();
        } else if (requestError) {
            presenter.showProfileErrorDialog();
        } else {
            if(extendedProfile != null) {
                presenter.showEditProfileActivity(extendedProfile);
            } else {
                Timber.d("This should not happen...");
            }
        }
    }
}
