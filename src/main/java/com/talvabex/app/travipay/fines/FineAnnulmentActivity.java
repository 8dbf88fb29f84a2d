/*
 * Hosts the fine annulment flow as fragments swapped in one container, with FineAnnulmentViewModel
 * doing the requests. An entered fine ID is looked up and, on success, shown in the confirm
 * fragment; confirming payment initialises the fine, then opens the SCA fragment when the provider
 * returned an auth token or confirms straight away. SCA success confirms and shows the success
 * fragment, while SCA cancel cancels the fine and returns to the check fragment. All requests
 * share one blocking progress dialog shown while loading and dismissed before success or error
 * handling.
 */
package com.talvabex.app.travipay.fines;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.AuthChecker;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.Fine;

import kotlin.Unit;

public class FineAnnulmentActivity extends BaseActivity implements FineAnnulmentCallbacks {
  public static final String TAG_FINE_CHECK = "tag_fine_check";
  public static final String TAG_FINE_CONFIRM = "tag_fine_confirm";
  public static final String TAG_FINE_SCA = "tag_fine_sca";
  public static final String TAG_FINE_SUCCESS = "tag_fine_success";

  private ProgressDialog progressDialog;

  private FineAnnulmentViewModel viewModel;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((FineAnnulmentComponent) ComponentProvider.from(this)).inject(this);
    setContentView(R.layout.activity_fragment_container);

    // The view model is scoped to this activity, so it and its running calls survive configuration
    // changes; every step below reuses it.
    viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance())
        .get(FineAnnulmentViewModel.class);

    // On recreation the fragment manager restores the current fragment, so the check fragment is
    // added only on a fresh start.
    if (savedInstanceState == null) {
      initCheckFineFragment();
    }

    AuthChecker.with(this);
  }

  @Override public @NonNull Object onCreateActivityComponent() {
    return DaggerFineAnnulmentComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build();
  }

  /**
   * Calls the superclass directly, skipping the SCA check in onBackPressed below.
   */
  @Override public void onBackButtonClick() {
    super.onBackPressed();
  }

  @Override public void onCheckFineClick(String fineId) {
    checkFine(fineId);
  }

  @Override public void onBackPressed() {
    // While a fragment tagged as the SCA step is present, back is routed to its cancel method
    // instead of closing the screen; otherwise back behaves as usual.
    final Fragment fineSCAFragment = getSupportFragmentManager().findFragmentByTag(TAG_FINE_SCA);
    if (fineSCAFragment != null && fineSCAFragment instanceof FineSCAFragment) {
      ((FineSCAFragment) fineSCAFragment).cancel();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onFinePaymentConfirm(Fine fine) {
    initFineConfirmation(fine);
  }

  @Override public void onSCACancel(Fine fine) {
    cancelFine(fine);
  }

  @Override public void onSCASuccess(Fine fine) {
    confirmFine(fine);
  }

  @Override public void onSCAError(Throwable throwable) {
    showError(throwable);
  }

  private void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private void showProgressDialog() {
    // Dismisses any dialog already showing before show, and builds the dialog once as
    // non-cancelable so the user cannot close it while a request runs.
    dismissProgressDialog();
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setMessage(getString(R.string.generic_loading_message));
    }
    progressDialog.show();
  }

  private void checkFine(String fineId) {
    // The observer maps each Call status to the UI: LOADING shows the progress dialog, while
    // SUCCESS and ERROR dismiss it first and then open the confirm fragment or show an error
    // dialog.
    LiveDataExtensions.observe(this, viewModel.checkFine(fineId), call -> {
      switch (call.getStatus()) {
        case SUCCESS:
          dismissProgressDialog();
          changeFragment(FineConfirmFragment.newInstance(call.get()), TAG_FINE_CONFIRM);

          break;
        case ERROR:
          dismissProgressDialog();
          showError(call.error());
          break;
        case LOADING:
          showProgressDialog();
          break;
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  private void initFineConfirmation(Fine fine) {
    LiveDataExtensions.observe(this, viewModel.initFine(fine), call -> {
      switch (call.getStatus()) {
        case SUCCESS:
          dismissProgressDialog();
          onInitSuccess(call.get());
          break;
        case ERROR:
          dismissProgressDialog();
          showError(call.error());
          break;
        case LOADING:
          showProgressDialog();
          break;
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  private void onInitSuccess(Fine updatedFine) {
    // An auth token in the provider details sends the payment through the SCA step; with no
    // details or no token the fine is confirmed directly.
    if (updatedFine.paymentProviderDetails() != null
        && updatedFine.paymentProviderDetails().authToken() != null) {
      changeFragment(FineSCAFragment.newInstance(updatedFine), TAG_FINE_SCA);
    } else {
      confirmFine(updatedFine);
    }
  }

  private void confirmFine(Fine fine) {
    LiveDataExtensions.observe(this, viewModel.confirmFine(fine), call -> {
      switch (call.getStatus()) {
        case SUCCESS:
          dismissProgressDialog();
          changeFragment(FineSuccessFragment.newInstance(), TAG_FINE_SUCCESS);
          break;
        case ERROR:
          dismissProgressDialog();
          showError(call.error());
          break;
        case LOADING:
          showProgressDialog();
          break;
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  private void cancelFine(Fine fine) {
    LiveDataExtensions.observe(this, viewModel.cancelFine(fine), call -> {
      switch (call.getStatus()) {
        case SUCCESS:
          dismissProgressDialog();
          changeFragment(FineCheckFragment.newInstance(), TAG_FINE_CHECK);
          break;
        case ERROR:
          dismissProgressDialog();
          showError(call.error());
          break;
        case LOADING:
          showProgressDialog();
          break;
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  private void initCheckFineFragment() {
    // Adds rather than replaces, since the container is empty on first start;
    // commitNowAllowingStateLoss runs synchronously and tolerates state already being saved.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragmentContainer, FineCheckFragment.newInstance(), TAG_FINE_CHECK)
        .commitNowAllowingStateLoss();
  }

  private void changeFragment(Fragment fragment, String tag) {
    // Each later step replaces the current fragment without a back stack entry, so back from any
    // step leaves the activity, except in the SCA case handled in onBackPressed.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        .replace(R.id.fragmentContainer, fragment, tag)
        .commitNowAllowingStateLoss();
  }

  private void showError(Throwable throwable) {
    new SimpleErrorDialog.Builder(throwable).show(this);
  }
}
