/*
 * Hosts the form for editing a user's personal data: it builds its own activity component, injects
 * the ProfileProvider, fills EditUserDataView from an ExtendedProfile and loads the country list
 * for the spinner. Countries and the profile are kept in the saved-instance Bundle, so a recreated
 * activity restores them and onStart fetches countries only when none are held. A save click
 * reaches saveUserData, which either marks field errors or hands a valid form model to
 * SaveUserDataProgressDialog; that dialog later calls back onEditSuccess or onErrorsRecieved. The
 * countries request is tracked in one Subscription, which is cancelled on stop and before each new
 * request.
 */
package com.talvabex.travipay.user.userdata;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.Country;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.ProfileUserDataModel;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EditUserDataActivity extends BaseActivity {
    ArrayList<Country> countries;
    EditUserDataView view;
    @Inject ProfileProvider profileProvider;
    Subscription subscription;
    ExtendedProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onStart's loadCountries reads profileProvider.
        Component component = DaggerService.from(this);
        component.inject(this);
        setContentView(R.layout.profile_edit_user_data_activity);
        view = (EditUserDataView) findViewById(R.id.root);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.profile_edit_user_data_title);

        // Saved state takes precedence over the launching Intent; the Intent's ExtendedProfile is
        // read only when no profile was restored.
        if (savedInstanceState != null) {
            countries = savedInstanceState.getParcelableArrayList("countries");
            profile = savedInstanceState.getParcelable("profile");
        }

        if (profile == null) {
            profile = getIntent().getParcelableExtra(ExtendedProfile.class.getSimpleName());
        }

        if (profile != null) {
            view.setupUserData(profile);
            Timber.d(profile.toString());
        } else {
            Timber.d("This should not happen");
        }
        // Restored countries are applied right away; on a fresh start countries is still null, and
        // the spinner is filled later by loadCountries.
        if (countries != null) {
            view.setupCountries(countries, profile);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (countries != null) {
            outState.putParcelableArrayList("countries", countries);
        }
        if (profile != null) {
            outState.putParcelable("profile", profile);
        }
    }

    /**
     * Builds the activity-scoped component from the application's AppComponent and a
     * BaseActivityModule wrapping this activity; both builder calls are required, or build()
     * throws.
     */
    @Override
    @Nullable
    public Object createActivityComponent(Object mortarComponent) {
        return DaggerEditUserDataActivity_Component
                .builder()
                .appComponent(MyApplication.getInstance().component())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips the request when countries were restored or already loaded. If onStop cancels an
        // unfinished request, countries stays null, so the next onStart retries it.
        if (countries == null) {
            loadCountries();
        }
    }

    /**
     * A valid model opens the saving dialog; an invalid one only marks the name fields through
     * performValidation and sends nothing.
     */
    public void saveUserData() {
        ProfileUserDataModel formModel = view.getFormModel();
        if (formModel.isValid()) {
            showDialogFragmentIfNotAny(SaveUserDataProgressDialog.newInstance(formModel));
        } else {
            view.performValidation(formModel);
        }
    }

    @Override
    protected void onStop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onStop();
    }

    /**
     * Cancels any running request first, so at most one countries subscription is live in the
     * single subscription field.
     */
    public void loadCountries() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on an io thread and its callbacks arrive on the main thread, which the
        // view updates in onNext need.
        subscription = profileProvider.countries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<List<Country>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showLoadCountriesError();
                    }

                    @Override
                    public void onNext(Response<List<Country>> response) {
                        // A non-2xx response shows the same retry Snackbar as a network error. On
                        // success the body is copied into an ArrayList so it can go into the
                        // Bundle with putParcelableArrayList.
                        if (response.isSuccessful()) {
                            countries = new ArrayList<>(response.body());
                            view.setupCountries(countries, profile);
                        } else {
                            showLoadCountriesError();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        return "EditProfilePersonalData";
    }

    /**
     * The Snackbar stays until dismissed, and its try-again action calls loadCountries again.
     */
    public void showLoadCountriesError() {
        Snackbar.make(view, R.string.error_generic_loading_data_toast, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dialog_try_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadCountries();
                    }
                })
                .show();
    }

    /**
     * Reports RESULT_OK to the caller and closes the screen; SaveUserDataProgressDialog calls this
     * when the edit succeeds.
     */
    public void onEditSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onErrorsRecieved(List<com.talvabex.shared.entity.Error> errors) {
        view.setErrors(errors);
    }

    /**
     * Activity-scoped component that depends on AppComponent; it injects both this activity and
     * SaveUserDataProgressDialog, which looks it up from its context.
     */
    @dagger.Component(modules = BaseActivityModule.class, dependencies = AppComponent.class)
    @ActivityScope
    public interface Component {
        void inject(EditUserDataActivity activity);
        void inject(SaveUserDataProgressDialog dialog);
    }
}
