/*
 * Hosts the registration screen: it injects the presenter, attaches the layout's root view to it,
 * and passes lifecycle, menu, back-key, deep-link and callback events to it. createMortarComponent
 * builds the outer registration component from the application's AppComponent, and
 * createActivityComponent turns that object into the per-activity component that onCreate obtains
 * through DaggerService.
 */
package com.talvabex.travipay.user.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.utils.ThemeHelper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.user.ExtendedProfileProgressDialog;
import com.talvabex.travipay.widgets.PermissionUtilGetContactsFragment;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity implements

        PermissionUtilGetContactsFragment.Callback,
        ExtendedProfileProgressDialog.Callback {

    @Inject
    RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RegistrationComponent) DaggerService.from(this)).inject(this);
        setContentView(R.layout.register_activity);

        // The root is looked up after setContentView and must be a RegistrationView, or the cast
        // throws.
        presenter.takeView((RegistrationView) findViewById(R.id.root));
        // The launching intent is checked as well as later ones from onNewIntent, so a deep link
        // works both when the activity is opened and when it is already running.
        processIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the soft keyboard starts hidden each time the screen
        // returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Timber.d("onNewIntent");
        processIntent(intent);
    }

    private void processIntent(@NonNull Intent intent) {
        Timber.d(getIntent().toString());
        Uri data = intent.getData();
        if (data != null) {
            // Any path containing the substring counts; "/user/mailconfirmed/x" switches the
            // presenter to the confirmation state.
            if (data.getPath().contains("mailconfirmed")) {
                presenter.showMailConfirmed();
            }
            Timber.d("path:" + data.getPath());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        // The presenter stops before super.onStop, the reverse of the order used in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean returnValue = true;
        switch (menuItem.getItemId()) {
            // The Up button closes the screen directly, while the close item asks the presenter to
            // show a quit dialog.
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_close:
                presenter.showQuitDialog();
                break;
            default:
                returnValue = super.onOptionsItemSelected(menuItem);
                break;
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        // While the mail confirmation is showing, the back key is ignored.
        if (!presenter.isShowingMailConfirm()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.registration_form_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.menu_close);
        // The close item is shown and tinted with the theme accent color only during mail
        // confirmation, and is hidden otherwise.
        if (presenter.isShowingMailConfirm()) {
            menuItem.setVisible(true);
            final Drawable wrapped = DrawableCompat.wrap(menuItem.getIcon());
            DrawableCompat.setTint(wrapped, ThemeHelper.obtainColor(this, R.attr.colorAccent));
            menuItem.setIcon(wrapped);
        } else {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public Object createMortarComponent() {
        return DaggerRegistrationMortarComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    @Override
    public Object createActivityComponent(Object daggerComponent) {
        // The argument must be the object returned by createMortarComponent, or the cast throws
        // ClassCastException.
        return ((DaggerRegistrationMortarComponent) daggerComponent)
                .provideRegistrationComponent(new BaseActivityModule(this));
    }

    @Override
    public void permissionGetContactsQueryResult(boolean accessGranted) {
        // A denied permission leaves the email field untouched.
        if (accessGranted) {
            presenter.tryFillEmail();
        }
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        // The analytics name follows the presenter's state at the moment it is asked for.
        return presenter.isShowingMailConfirm()?"RegistrationEmailActivation":"RegistrationForm";
    }

    @Override
    public void onProfileExtendResult(@Nullable ExtendedProfile profileExtended, boolean shouldShowLoginScreen, boolean requestStatusError) {
        // Checks run in order: login screen first, then a request error, then a null profile that
        // is only logged, and otherwise the profile is opened for editing.
        if(shouldShowLoginScreen) {
            presenter.showLoginScreen();
        } else if(requestStatusError){
            presenter.showProfileErrorDialog();
        } else if(profileExtended == null){
            Timber.d("This should not happen...");
        } else {
            presenter.showEditProfileActivity(profileExtended);
        }
    }
}
