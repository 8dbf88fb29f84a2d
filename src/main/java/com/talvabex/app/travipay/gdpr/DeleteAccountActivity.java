/*
 * Screen where the user confirms account deletion; it shows progress and errors on behalf of
 * DeleteAccountPresenter. onCreate injects the presenter, attaches itself to it, inflates the
 * layout and wires the delete button and the toolbar back arrow. Confirming the dialog calls
 * presenter.deleteAccount. The presenter then reports back through showProgress, hideProgress and
 * showError. onDestroy dismisses any progress dialog before detaching from the presenter.
 */
package com.talvabex.app.travipay.gdpr;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityDeleteAccountBinding;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.TextUtils;

import javax.inject.Inject;

public class DeleteAccountActivity extends BaseActivity {

  @Inject DeleteAccountPresenter presenter;
  private ActivityDeleteAccountBinding binding;
  private ProgressDialog progressDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerDeleteAccountComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build()
        .inject(this);
    // Must follow inject, because the presenter field is null until Dagger fills it.
    presenter.takeView(this);

    binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The button only opens a confirmation dialog; deletion starts from the dialog's positive
    // button.
    binding.buttonDelete.setOnClickListener(v -> onButtonDeleteClick());

    setToolbar();
  }

  @Override protected void onDestroy() {
    // Dismisses the progress dialog before the window goes away, so it does not outlive the
    // activity.
    hideProgress();
    super.onDestroy();
    presenter.dropView(this);
  }

  public void onButtonDeleteClick() {
    // Cancel does nothing, so the only path to deletion is the positive button.
    new AlertDialog.Builder(this)
        .setTitle(R.string.delete_account_alert_title)
        .setMessage(R.string.delete_account_alert_message)
        .setPositiveButton(R.string.delete_account_button_label, (dialog, which) -> presenter.deleteAccount())
        .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {})
        .show();
  }

  public void showProgress() {
    // Clears any earlier dialog first, so repeated calls never stack dialogs and progressDialog
    // always refers to the latest one.
    hideProgress();
    // Indeterminate and not cancelable, so the user cannot dismiss it with back while deletion
    // runs.
    progressDialog =
        ProgressDialog.show(this, "", getString(R.string.delete_account_progress_message), true, false);
  }

  public void hideProgress() {
    // Safe to call before any dialog exists or after it is already gone.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void showError(String message) {
    // A null or empty message falls back to the generic delete error text.
    String messageToShow = TextUtils.isNotEmpty(message) ? message : getString(R.string.delete_account_generic_error);
    new AlertDialog.Builder(this)
        .setMessage(messageToShow)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_ok, (dialog, i) -> {})
        .show();
  }

  private void setToolbar() {
    final Toolbar toolbar = findViewById(R.id.toolbar);
    // The toolbar navigation icon simply closes the screen.
    toolbar.setNavigationOnClickListener(view -> finish());
  }
}
