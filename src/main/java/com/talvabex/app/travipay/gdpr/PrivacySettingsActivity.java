/*
 * Privacy settings screen with three consent switches, for terms and data privacy, marketing and
 * analytics. Consent changes go through PrivacySettingsPresenter, and analytics opt-in goes
 * directly to Analytics. onCreate injects, inflates the layout, attaches to the presenter, then
 * wires a row-tap listener and a checked-change listener on each switch. Consent flows opened with
 * RC_CONSENT report back in onActivityResult, which updates accepted consents and then always asks
 * the presenter to refresh. The public setters, progress methods, the marketing error dialog and
 * openConsent are the ways to drive the screen from outside.
 */
package com.talvabex.app.travipay.gdpr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.ActivityConsentOptionsBinding;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.core.model.enums.ConsentScreenState;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class PrivacySettingsActivity extends BaseActivity {

  /**
   * Shared by the terms switch and openConsent, so onActivityResult handles results from both the
   * same way.
   */
  private final static int RC_CONSENT = 129;

  @Inject PrivacySettingsPresenter presenter;
  @Inject Analytics analytics;
  private ActivityConsentOptionsBinding binding;
  private ProgressDialog progressDialog;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerPrivacySettingsComponent.builder()
        .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
        .build()
        .inject(this);

    binding = ActivityConsentOptionsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Runs after binding is set, since the switch setters dereference binding.
    presenter.takeView(this);
    binding.toolbar.setTitle(getTitle());
    binding.toolbar.setNavigationOnClickListener(view -> finish());

    /*
    Show TOC Review
     */
    binding.tocSwitch.setOnLayoutClickListener(view -> {
      // Opens the terms review screen without expecting a result.
      startActivity(Actions.consentScreensIntent(ConsentScreenState.REVIEW_TOC));
    });

    /*
    TOC and DATA PRIVACY switch -> Open post-acceptance pass if true.
     */
    binding.tocSwitch.setOnSwitchCheckedChangeListener((compoundButton, checked) -> {
      // Turning on launches the post-acceptance terms flow for a result. Turning off is reverted
      // at once and only a dialog explains it, so the terms cannot be declined from this screen.
      if (checked) {
        Timber.wtf("TOC and DATA PRIVACY have not been accepted!!!");
        startActivityForResult(Actions.consentScreensIntent(ConsentScreenState.POST_ACCEPTANCE_TOC), RC_CONSENT);
      } else {
        // when decline
        binding.tocSwitch.setChecked(true);
        // show dialog
        new AlertDialog.Builder(this)
            .setTitle(R.string.consent_toc_decline_alert_title)
            .setMessage(R.string.consent_toc_decline_alert_message)
            .setCancelable(false)
            .setNeutralButton(R.string.dialog_ok, (dialog, which) -> {
            })
            .show();
      }
    });

    /*
    Show Marketing Review
     */
    binding.marketingSwitch.setOnLayoutClickListener(view -> {
      // Opens the marketing review screen without expecting a result.
      startActivity(Actions.consentScreensIntent(ConsentScreenState.REVIEW_MARKETING));
    });

    /*
    MARKETING switch -> Accept, or decline after confirmation.
     */
    binding.marketingSwitch.setOnSwitchCheckedChangeListener((compoundButton, checked) -> {
      // Checking accepts marketing at once. Unchecking leaves the switch off while a
      // non-cancelable dialog asks for confirmation: Keep re-checks the switch, and Decline calls
      // presenter.declineMarketing.
      if (checked) {
        presenter.acceptMarketing();
      } else {
        // when decline
        // show dialog
        new AlertDialog.Builder(this)
            .setTitle(R.string.consent_marketing_decline_alert_title)
            .setMessage(R.string.consent_marketing_decline_alert_message)
            .setCancelable(false)
            .setPositiveButton(R.string.consent_button_keep_accepted, (dialog, which) -> {
              binding.marketingSwitch.setChecked(true);
            })
            .setNegativeButton(R.string.consent_button_decline,
                (dialog, which) -> presenter.declineMarketing())
            .show();
      }
    });

    /*
    ANALYTICS switch -> Enable or disable anonymous reporting.
     */
    binding.analyticsSwitch.setOnLayoutClickListener(view -> binding.analyticsSwitch.performSwitchClick());
    // Tapping the analytics row toggles the switch itself instead of opening a review screen.
    binding.analyticsSwitch.setOnSwitchCheckedChangeListener((compoundButton, checked) -> {
      if (!checked) {
        // Before unsetting analytics tracking, we need to track that user has turned it off
        analytics.anonymousEvent(Event.TRACKING_ANONYMOUS_OPT_OUT);
      }

      // Reporting follows the switch immediately, before any dialog. When turned off, the dialog
      // buttons then set the final state.
      analytics.setAnonymousReportingEnabled(checked);

      if (!checked) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.consent_analytics_decline_alert_title)
            .setMessage(R.string.consent_analytics_decline_alert_message)
            .setCancelable(false)
            .setPositiveButton(R.string.consent_button_keep_accepted, (dialog, which) -> {
              // Keep restores both the switch and reporting; the opt-out event already sent is not
              // withdrawn.
              binding.analyticsSwitch.setChecked(true);
              analytics.setAnonymousReportingEnabled(true);
            })
            .setNegativeButton(R.string.consent_button_decline, (dialog, which) -> {
              // Decline repeats the off state already applied above.
              binding.analyticsSwitch.setChecked(false);
              analytics.setAnonymousReportingEnabled(false);
            })
            .show();
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Consents are updated only for an OK result of RC_CONSENT that carries data. The extra may
    // still be absent, in which case getParcelableArrayListExtra yields null.
    if (RESULT_OK == resultCode && RC_CONSENT == requestCode && data != null) {
      ArrayList acceptedConsents =
          data.getParcelableArrayListExtra("RESULT_EXTRA_ACCEPTED_CONSENTS");
      presenter.updateConsents(acceptedConsents);
    }
    // Runs for every result, including cancels and other request codes, so the switches resync
    // after returning from any launched screen.
    presenter.refreshData();
  }

  @Override protected void onDestroy() {
    // Dismisses the progress dialog before destruction so it does not outlive the window.
    hideProgress();
    super.onDestroy();
    presenter.dropView(this);
  }

  public void setTocSwitchChecked(boolean checked) {
    binding.tocSwitch.setChecked(checked);
  }

  public void setMarketingSwitchChecked(boolean checked) {
    binding.marketingSwitch.setChecked(checked);
  }

  public void setAnalyticsSwitchChecked(boolean checked) {
    binding.analyticsSwitch.setChecked(checked);
  }

  public void showProgress() {
    // Clears any earlier dialog first, so only one progress dialog is ever shown and tracked.
    hideProgress();
    progressDialog = ProgressDialog.show(this, "",
        getString(R.string.map_loading_message), true, false);
  }

  public void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void showDeclineMarketingError(String message) {
    // Only null falls back to the generic text; an empty message is shown as it is.
    String messageToShow = message != null ? message : getString(R.string.consent_generic_error);
    new AlertDialog.Builder(this)
        .setMessage(messageToShow)
        .setNeutralButton(getString(R.string.dialog_ok), (dialog, which) -> {
        })
        .setPositiveButton(R.string.dialog_try_again, (dialog, which) -> {
          // Try again repeats the decline. OK only closes the dialog, and the dialog cannot be
          // dismissed any other way.
          presenter.declineMarketing();
        })
        .setCancelable(false)
        .show();
  }

  public void openConsent(ConsentScreenState screenState) {
    // The result comes back through onActivityResult under RC_CONSENT, which updates consents and
    // refreshes.
    startActivityForResult(Actions.consentScreensIntent(screenState), RC_CONSENT);
  }
}
