/*
 * Runs the add-email flow by swapping fragments in one container as AddEmailViewModel state
 * changes: form, then loader, then confirmation, then success. Errors from submission or
 * confirmation go to LoaderFragmentExtensions.handleError under the loader tag. The activity
 * builds the AddEmailComponent that it and its fragments inject from. Because the view model is
 * scoped to this activity, the fragments that obtain it through the activity share the same
 * instance. The fragments call back through AddEmailCallbacks and LoaderCallbacks to move between
 * screens or finish.
 */
package com.talvabex.profile.add_email;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.LoaderCallbacks;
import com.talvabex.appcore.LoaderFragment;
import com.talvabex.appcore.LoaderFragmentExtensions;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.profile.R;
import com.talvabex.profile.di.AddEmailComponent;
import com.talvabex.profile.di.DaggerAddEmailComponent;

import javax.inject.Inject;

import kotlin.Unit;

public class AddEmailActivity extends BaseActivity implements AddEmailCallbacks, LoaderCallbacks {
  /**
   * TAG_LOADER is also what backPressCheck and handleError use to find the loader fragment, so all
   * three must stay in step.
   */
  private static final String TAG_LOADER = "loader";
  private static final String TAG_ADD_EMAIL = "add_email";
  private static final String TAG_CONFIRM_EMAIL = "confirm_email";
  private static final String TAG_SUCCESS = "success";

  private AddEmailViewModel addEmailViewModel;
  @Inject Analytics analytics;
  @Inject ViewModelProvider.Factory viewModelFactory;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((AddEmailComponent) ComponentProvider.from(this)).inject(this);

    setContentView(R.layout.activity_fragment_container);

    // viewModelFactory is only set by the inject call above, so this lookup must come after it.
    addEmailViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(AddEmailViewModel.class);

    // On recreation the fragment manager restores whatever fragment was showing. Adding the form
    // again would stack a second one in the container.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fragmentContainer, AddEmailFragment.newInstance(), TAG_ADD_EMAIL)
          .commitNowAllowingStateLoss();
    }

    // These run on every onCreate, including after rotation. A LiveData holding a value delivers
    // it to the new observer, which can repeat the matching fragment switch.
    observeAddEmail();
    observeSuccessConfirmation();
    observeErrorConfirmation();
  }

  /**
   * Builds the add-email component on top of the app-wide core component. Every cast to
   * AddEmailComponent in this flow relies on this return type.
   */
  @Override
  public Object onCreateActivityComponent() {
    return DaggerAddEmailComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build();
  }

  @Override
  public void onBackButtonClick() {
    // The lambda returns Unit.INSTANCE to fit the Kotlin function type the helper expects. It
    // performs the default back press.
    LoaderFragmentExtensions.backPressCheck(
        this,
        TAG_LOADER,
        () -> {
          super.onBackPressed();
          return Unit.INSTANCE;
        });
  }

  @Override
  public void onEmailEditClick() {
    onFormFragment();
  }

  @Override
  public void onCloseButtonClick() {
    // RESULT_OK lets the starting screen tell a finished flow from a plain back press.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onLoaderRetry(String tag) {
    // Retry ignores the tag and shows the form again instead of resubmitting.
    onFormFragment();
  }

  @Override
  public void onLoaderClose(String tag) {
    finish();
  }

  private void observeAddEmail() {
    addEmailViewModel
        .addEmailLiveData()
        .observe(
            this,
            call -> {
              // Statuses other than these three fall through with no change.
              switch (call.getStatus()) {
                case LOADING:
                  onLoadingFragment();
                  break;
                case SUCCESS:
                  onConfirmEmail();
                  break;
                case ERROR:
                  LoaderFragmentExtensions.handleError(this, call.error(), TAG_LOADER);
                  break;
              }
            });
  }

  private void observeSuccessConfirmation() {
    addEmailViewModel
        .successConfirmLiveData()
        .observe(
            this,
            confirmed -> {
              // The value is a boxed Boolean, so the null check avoids an unboxing exception. A
              // false value does nothing.
              if (confirmed != null && confirmed) {
                onEmailSuccess();
              }
            });
  }

  private void observeErrorConfirmation() {
    addEmailViewModel
        .errorConfirmLiveDate()
        .observe(
            this,
            error -> {
              if (error != null) {
                LoaderFragmentExtensions.handleError(this, error, TAG_LOADER);
              }
            });
  }

  private void onFormFragment() {
    replaceFragment(AddEmailFragment.newInstance(), TAG_ADD_EMAIL);
  }

  private void onLoadingFragment() {
    // The loader is created with TAG_ADD_EMAIL as its argument, while it is itself registered
    // under TAG_LOADER.
    replaceFragment(LoaderFragment.Companion.newInstance(TAG_ADD_EMAIL), TAG_LOADER);
  }

  private void onConfirmEmail() {
    replaceFragment(AddEmailConfirmFragment.newInstance(), TAG_CONFIRM_EMAIL);
  }

  public void onEmailSuccess() {
    replaceFragment(AddEmailSuccessFragment.newInstance(), TAG_SUCCESS);

    // The finished event is logged only when the success screen is shown.
    analytics.anonymousEvent(Event.PROFILE_EMAIL_FINISHED);
  }

  /**
   * commitAllowingStateLoss lets a LiveData callback swap fragments even after the state has been
   * saved, without throwing. Such a transaction may be lost on restore. Unlike the commitNow in
   * onCreate, this commit runs asynchronously.
   */
  private void replaceFragment(final Fragment fragment, final String tag) {
    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        .replace(R.id.fragmentContainer, fragment, tag)
        .commitAllowingStateLoss();
  }
}
