/*
 * Login screen that asks for the password of a known profile and, on success, opens
 * EditProfileActivity with that profile. The profile is looked up in order: saved state, the
 * intent extra, sessionManager.cache(), and finally an asynchronous load from
 * sessionManager.observable() started in onStart. The login button launches LoginProgressDialog,
 * which calls back into onLoginSuccess or onErrorResponse. The subscription field is shared by
 * loadProfile and onStop, so a pending load is cancelled when the screen stops. The nested
 * Component declares what the Dagger graph can inject.
 */
package com.talvabex.travipay.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.user.editprofile.EditProfileActivity;
import com.talvabex.travipay.user.editprofile.EditProfileExtraParams;

import dagger.utils.DaggerService;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileLoginActivity extends BaseActivity {

  /**
   * Injected in onCreate before setContentView; it is needed later in onCreate for the cache
   * lookup.
   */
  @Inject SessionManager sessionManager;
  @BindView(R.id.edit_email) EditText editEmail;
  @BindView(R.id.edit_password) EditText editPassword;
  @BindView(R.id.root) View root;

  /**
   * After onCreate this is never null, because a default instance replaces a missing extra.
   */
  private EditProfileExtraParams params;
  TravipayProfile profile;
  Subscription subscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Component component = DaggerService.from(this);
    component.inject(this);

    setContentView(R.layout.profile_login);
    ButterKnife.bind(this);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // Saved state wins over the intent, so a profile found by loadProfile survives recreation.
    if (savedInstanceState != null) {
      profile = savedInstanceState.getParcelable("profile");
    } else {
      profile = getIntent().getParcelableExtra(TravipayProfile.class.getSimpleName());
    }

    params = getIntent().getParcelableExtra(EditProfileExtraParams.class.getSimpleName());
    if (params == null) {
      Timber.d("This should not happen");
      params = new EditProfileExtraParams();
    }

    // The cached profile is used only when neither saved state nor the intent supplied one.
    if (profile == null) {
      profile = sessionManager.cache();
    }

    // The email is prefilled only when it is non-empty; the password is never prefilled.
    if (profile != null && !TextUtils.isEmpty(profile.email)) {
      editEmail.setText(profile.email);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        consumed = super.onOptionsItemSelected(item);
    }
    return consumed;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A load only starts when no profile was found. Because onStop cancels the load, a load cut
    // short by stop starts again on the next start while profile is still null.
    if (profile == null) {
      loadProfile();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  protected void onStop() {
    // Cancelling here stops callbacks from touching editEmail or root after the screen has
    // stopped.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    super.onStop();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // With no profile the key is left out, so a recreated activity falls back to the intent and
    // then the cache.
    if (profile != null) outState.putParcelable("profile", profile);
  }

  @Nullable
  @Override
  public Object createActivityComponent(Object appComponent) {
    // Builds the screen's Component from the application's AppComponent and a BaseActivityModule
    // wrapping this activity.
    return DaggerProfileLoginActivity_Component.builder()
        .appComponent(MyApplication.getInstance().component())
        .baseActivityModule(new BaseActivityModule(this))
        .build();
  }

  @OnClick(R.id.button_login)
  void onLoginClick() {
    // Taps are ignored while no profile is known, for example while loadProfile is still running.
    if (profile != null) {
      final String password = editPassword.getText().toString();
      // An empty password shows an inline error and sends no request.
      if (!TextUtils.isEmpty(password)) {
        showDialogFragmentIfNotAny(LoginProgressDialog.newInstance(password));
      } else {
        editPassword.setError(getString(R.string.profile_register_pwd_missing));
      }
    }
  }

  private void loadProfile() {
    // Any earlier load is cancelled first, so retries from the snackbar never leave two loads
    // running.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    // The work runs on a new thread and results arrive on the main thread, so editEmail can be
    // updated in onNext.
    subscription = sessionManager.observable()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TravipayProfile>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // The indefinite snackbar stays until the user taps its retry action, which calls
            // loadProfile again.
            showSnackError();
          }

          @Override
          public void onNext(TravipayProfile profile) {
            // The result is stored even when it is null, which leaves login taps ignored.
            ProfileLoginActivity.this.profile = profile;
            if (profile != null && !TextUtils.isEmpty(profile.email)) {
              editEmail.setText(profile.email);
            }
          }
        });
  }

  private void showSnackError() {
    Snackbar
        .make(root, R.string.error_generic_try_again, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.dialog_try_again, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            loadProfile();
          }
        }).show();
  }

  public void onLoginSuccess() {
    Intent intent = new Intent(this, EditProfileActivity.class);
    // The profile goes to EditProfileActivity inside params. CLEAR_TOP removes activities stacked
    // above an existing EditProfileActivity, and finish drops this login screen.
    params.profile = profile;
    Timber.d("onLoginSuccess %s", params.preOpenPremium);
    intent.putExtra(EditProfileExtraParams.class.getSimpleName(), params);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void onErrorResponse(@NonNull WsWrapper<Void> response) {
    // A password error is shown on the field itself; any other failure becomes a dialog.
    final HashMap<String,String> fieldErrors = response.fieldTranslatableErrors();
    if (fieldErrors.containsKey("password")) {
      editPassword.setError(fieldErrors.get("password"));
    } else {
      String message = response.firstCodedErrorMessage();
      // With no coded message the generic retry text is used, so the dialog is never empty.
      if (message == null) { message = getString(R.string.error_generic_try_again); }
      showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, message));
    }
  }

  @Nullable
  @Override
  public String getAnalyticsScreenName() {
    return "UserAuthentification";
  }

  /**
   * Activity-scoped and dependent on AppComponent; DaggerProfileLoginActivity_Component implements
   * these two inject methods.
   */
  @ActivityScope @dagger.Component(dependencies = AppComponent.class, modules = BaseActivityModule.class)
  public interface Component {
    void inject(ProfileLoginActivity activity);
    void inject(LoginProgressDialog dialog);
  }
}
