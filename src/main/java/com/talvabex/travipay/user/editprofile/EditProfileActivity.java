/*
 * Hosts the edit-profile screen. onCreate injects the presenter, inflates the layout and hands its
 * root EditProfileView to the presenter. createActivityComponent builds the
 * DaggerEditProfileComponent for this activity from the application's AppComponent and a
 * BaseActivityModule. onActivityResult and onProfileExtendResult translate results from started
 * screens and from the extended-profile dialog into presenter calls, so the activity keeps no
 * screen state of its own.
 */
package com.talvabex.travipay.user.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class EditProfileActivity extends BaseActivity implements ExtendedProfileProgressDialog.Callback {

    /*
     * This is used when a user has to fill personal information before adding SEPA.
     * */
    public static final int EDIT_USER_DATA_FOR_SEPA_REQUEST_CODE = 23;
    /*
     * This is used when a user only has to edit / check personal information.
     * */
    public static final int EDIT_USER_DATA_REQUEST_CODE = 22;
    /*
     * ... pressed add sepa in the edit profile activity.
     * */
    public static final int EDIT_ADD_SEPA_REQUEST_CODE = 24;
    /**
     * Unlike 24, this request refreshes the screen whatever the result code; only RESULT_OK also
     * reports SEPA success.
     */
    public static final int EDIT_ADD_SEPA_NO_DETAILS_REQUEST_CODE = 25;
    /**
     * The screen is refreshed only when the payment list returns RESULT_OK.
     */
    public static final int EDIT_ON_PAYMENT_LIST = 26;
    /**
     * On RESULT_OK the presenter is told of the plan change before the refresh; other results are
     * ignored.
     */
    public static final int EDIT_PRICING_PLAN = 27;

    @Inject
    EditProfilePresenter presenter;

    EditProfileView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ((EditProfileComponent) DaggerService.from(this)).inject(this);

        // Injection has just filled presenter, so it is non-null by the time takeView runs below.
        setContentView(R.layout.edit_profile_activity);
        // The layout's root must be an EditProfileView, or this cast throws a ClassCastException.
        view = (EditProfileView) findViewById(R.id.root);
        presenter.takeView(view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            // The up arrow closes the activity instead of navigating to a parent.
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public Object createActivityComponent(Object o) {
        // Both dependencies are set here; without either one, build throws an
        // IllegalStateException.
        return DaggerEditProfileComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult %d %d", requestCode, resultCode);
        // Each request code orders its calls differently. 22 refreshes and then reports success,
        // 23 starts SEPA without refreshing, and 24 refreshes and then reports success. With 25
        // and RESULT_CANCELED, only refreshScreen runs.
        if (requestCode == EditProfileActivity.EDIT_USER_DATA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                presenter.refreshScreen();
                presenter.onEditUserDataSucess();
            }
        } else if (requestCode == EditProfileActivity.EDIT_USER_DATA_FOR_SEPA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                presenter.startSEPAAfterEditUserData();
            }
        } else if (requestCode == EditProfileActivity.EDIT_ADD_SEPA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                presenter.refreshScreen();
                presenter.onAddSEPASuccess();
            }
        } else if (requestCode == EditProfileActivity.EDIT_ADD_SEPA_NO_DETAILS_REQUEST_CODE) {
            presenter.refreshScreen();
            if (resultCode == RESULT_OK) {
                presenter.onAddSEPASuccess();
            }
        } else if (requestCode == EDIT_ON_PAYMENT_LIST) {
            if (resultCode == RESULT_OK) {
                presenter.refreshScreen();
            }
        } else if (requestCode == EDIT_PRICING_PLAN && resultCode == RESULT_OK) {
            presenter.onChangedPricingPlanSuccess();
            presenter.refreshScreen();
        }
    }


    @Override
    @Nullable
    public String getAnalyticsScreenName() {
        return "EditProfileOverview";
    }

    @Override
    public void onProfileExtendResult(@Nullable ExtendedProfile profile, boolean shouldShowLoginScreen, boolean requestError) {
        // The flags take precedence over the profile. The dialog's 403 case (null, true, false)
        // opens login even though no profile exists, and a request error is shown before any
        // profile is checked.
        if (shouldShowLoginScreen) {
            presenter.startLoginActivity();
        } else if (requestError) {
            presenter.showRefreshError();
        } else if (profile != null) {
            presenter.updateScreen(profile, true);
        } else {
            // Reached only for a null profile with both flags false, which the dialog's onNext
            // never sends; the case is only logged.
            Timber.d("This should not happen...");
        }
    }
}
