/*
 * Shows the marketing consent notice and lets the user accept or decline it. Its behaviour is set
 * by a ConsentScreenState passed through newInstance. Loading and consent work go to
 * ConsentMarketingPresenter, which the fragment attaches to in onViewCreated and leaves in
 * onDestroyView; the presenter calls back into the public progress, error, content and success
 * methods. Successful outcomes go to the host activity through ConsentFragmentCallbacks, which
 * becomes a no-op STUB while the fragment is detached. Accept and confirmed decline also log
 * anonymous analytics events that carry an update flag and any stored campaign ID.
 */
package com.talvabex.app.travipay.gdpr;

import static android.view.View.GONE;
import static com.talvabex.core.model.enums.ConsentScreenState.CACHE_UPDATE_MARKETING;
import static com.talvabex.core.model.enums.ConsentScreenState.INITIAL_ACCEPTANCE_MARKETING;
import static com.talvabex.core.model.enums.ConsentScreenState.POST_ACCEPTANCE_MARKETING;
import static com.talvabex.core.model.enums.ConsentScreenState.REVIEW_MARKETING;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.appboy.Appboy;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentConsentMarketingBinding;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;

import javax.inject.Inject;

import timber.log.Timber;

public class ConsentMarketingFragment extends Fragment implements ConsentFragmentActions {

  /**
   * Bundle key that newInstance writes the screen state under and onCreate reads it back from.
   */
  private static final String ARG_CONSENT_SCREEN_STATE = "ARG_CONSENT_SCREEN_STATE";

  private FragmentConsentMarketingBinding binding;
  private ProgressDialog progressDialog;
  private ConsentScreenState screenState;
  /**
   * Holds the STUB before attach and again after detach, so presenter results that arrive late do
   * not reach a detached host.
   */
  private ConsentFragmentCallbacks callbacks = ConsentFragmentCallbacks.STUB;
  /**
   * Set in onAttach only when the host is a ConsentActivity; onViewCreated calls the presenter, so
   * it must be injected by then.
   */
  @Inject ConsentMarketingPresenter presenter;
  @Inject Analytics analytics;

  public ConsentMarketingFragment() {
    super(R.layout.fragment_consent_marketing);
  }

  /**
   * The supported way to create this fragment: the state goes into the arguments so it is restored
   * when the system recreates the fragment.
   */
  public static ConsentMarketingFragment newInstance(ConsentScreenState state) {
    final ConsentMarketingFragment fragment = new ConsentMarketingFragment();
    final Bundle args = new Bundle();
    args.putSerializable(ARG_CONSENT_SCREEN_STATE, state);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are null only when the no-arg constructor was used directly, so fail at once
    // rather than run with no screen state.
    if (getArguments() == null) {
      throw new IllegalArgumentException(
          String.format(
              "%s must be instantiated using the `newInstance` factory method.",
              getClass().getName()
          )
      );
    }
    screenState = (ConsentScreenState) getArguments().getSerializable(ARG_CONSENT_SCREEN_STATE);
  }

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Any host that does not implement ConsentFragmentCallbacks is rejected at attach time.
    if (!(context instanceof ConsentFragmentCallbacks)) {
      throw new IllegalArgumentException(
          String.format(
              "%s does not implement the Callbacks interface.",
              context.getClass().getName()
          )
      );
    }
    callbacks = (ConsentFragmentCallbacks) context;
    if (context instanceof ConsentActivity) {
      ((ConsentActivity) context).getConsentComponent().inject(this);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The presenter must take the view first because it creates the ConsentViewModel there, and
    // loadTemplate below depends on that view model.
    presenter.takeView(this);
    binding = FragmentConsentMarketingBinding.bind(view);
    if (binding != null) {
      // Primary theme colour with alpha 90 out of 255, about 35% opacity, used behind the slogan.
      final int overlayColor = ColorUtils
          .setAlphaComponent(ThemeUtils.getAttributeColor(view.getContext(), R.attr.colorPrimary), 90);
      binding.textViewSlogan.setBackgroundColor(overlayColor);
      // Review mode is read-only, so the accept/decline bar is hidden.
      binding.buttonBar
          .setVisibility(REVIEW_MARKETING == screenState ? GONE : View.VISIBLE);
      // Every state except initial acceptance gets a back arrow; initial acceptance leaves the
      // toolbar with no way back.
      if (INITIAL_ACCEPTANCE_MARKETING != screenState) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
      } else {
        binding.toolbar.setNavigationIcon(null);
        binding.toolbar.setNavigationOnClickListener(null);
      }

      binding.acceptButton.setOnClickListener(v -> onAcceptButtonClick());
      binding.declineButton.setOnClickListener(v -> onDeclineButtonClick());

      // Started only after takeView, so the presenter's progress and content calls can reach this
      // fragment.
      loadTemplate();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view also disposes any accept request still pending in the presenter.
    presenter.dropView(this);
    // Cleared so that setContent ignores content that arrives after the view is gone.
    binding = null;
  }

  @Override public void onDetach() {
    super.onDetach();
    callbacks = ConsentFragmentCallbacks.STUB;
  }

  /**
   * The presenter requires a loaded template before it can accept; the Appboy call asks for queued
   * analytics data to be sent right away.
   */
  @Override public void onAcceptButtonClick() {
    presenter.accept(screenState);
    analytics.anonymousEvent(Event.MARKETING_ACCEPT, getAnonymousEventParams());
    Appboy.getInstance(getContext()).requestImmediateDataFlush();
  }

  /**
   * Decline needs confirmation: only the positive button calls the presenter and logs the event,
   * and the negative button just closes the dialog.
   */
  @Override public void onDeclineButtonClick() {
    if (getContext() != null) {
      new AlertDialog.Builder(getContext())
          .setTitle(R.string.consent_marketing_decline_alert_title)
          .setMessage(R.string.consent_marketing_decline_alert_message)
          .setCancelable(false)
          .setPositiveButton(R.string.dialog_yes_decline, (dialog, which) -> {
            presenter.decline();
            analytics.anonymousEvent(Event.MARKETING_DECLINE, getAnonymousEventParams());
          })
          .setNegativeButton(R.string.dialog_no_back, (dialog, which) -> {
          }).show();
    } else {
      Timber.w("onDeclineButtonClick called with context == null.");
    }
  }

  /**
   * Any dialog already showing is dismissed first, so repeated calls leave a single
   * non-cancelable, indeterminate dialog.
   */
  public void showProgress() {
    hideProgress();
    progressDialog = ProgressDialog.show(getContext(), null,
        getString(R.string.consent_loading_template), true, false);
  }

  public void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Non-cancelable: the user either retries the load or closes the whole activity. A null message
   * falls back to the default load-error string.
   */
  public void showTemplateLoadError(final String message) {
    final Context context = getContext();
    if (context != null) {
      new AlertDialog.Builder(context)
          .setMessage(message == null
              ? getString(R.string.consent_loading_template_error) : message)
          .setNeutralButton(getString(R.string.dialog_close), (dialog, which) -> {
            final Activity activity = getActivity();
            if (activity != null) {
              activity.finish();
            } else {
              Timber.wtf("Impossible case - Activity is null on user interaction");
            }
          })
          .setPositiveButton(R.string.dialog_try_again, (dialog, which) -> loadTemplate())
          .setCancelable(false)
          .show();
    } else {
      Timber.w(
          "showTemplateLoadError called with context == null. Error message -> %s", message);
    }
  }

  /**
   * Retry re-runs accept with the same screen state; OK only closes the dialog.
   */
  public void showAcceptError(final String message) {
    final Context context = getContext();
    if (context != null) {
      new AlertDialog.Builder(context)
          .setMessage(message == null
              ? getString(R.string.consent_generic_error) : message)
          .setNeutralButton(getString(R.string.dialog_ok), (dialog, which) -> {
          })
          .setPositiveButton(R.string.dialog_try_again, (dialog, which) -> presenter.accept(screenState))
          .setCancelable(false)
          .show();
    } else {
      Timber.w(
          "showAcceptError called with context == null. Error message -> %s", message);
    }
  }

  /**
   * Retry calls the presenter's decline again; OK only closes the dialog.
   */
  public void showDeclineError(final String message) {
    final Context context = getContext();
    if (context != null) {
      new AlertDialog.Builder(context)
          .setMessage(message == null
              ? getString(R.string.consent_generic_error) : message)
          .setNeutralButton(getString(R.string.dialog_ok), (dialog, which) -> {
          })
          .setPositiveButton(R.string.dialog_try_again, (dialog, which) -> presenter.decline())
          .setCancelable(false)
          .show();
    } else {
      Timber.w(
          "showDeclineError called with context == null. Error message -> %s", message);
    }
  }

  /**
   * Binding is null after onDestroyView, so late content is dropped.
   */
  public void setContent(final Spanned html) {
    if (binding != null) {
      binding.htmlNoticeTextView.setText(html);
    }
  }

  /**
   * Goes to the host activity, or to the STUB if the fragment is detached.
   */
  public void onAcceptSuccessful(final TemplateResponse templateResponse) {
    callbacks.onAccept(templateResponse);
  }

  public void onDeclineSuccessful(final TemplateResponse templateResponse) {
    callbacks.onDecline(templateResponse);
  }

  public void loadTemplate() {
    presenter.loadTemplate(screenState);
  }

  /**
   * "update" is true only for POST_ACCEPTANCE_MARKETING and CACHE_UPDATE_MARKETING, so
   * INITIAL_ACCEPTANCE_MARKETING gives false. campaign_id is added only when a stored campaign ID
   * exists.
   */
  @NonNull private Bundle getAnonymousEventParams() {
    final boolean isUpdate = POST_ACCEPTANCE_MARKETING == screenState
        || CACHE_UPDATE_MARKETING == screenState;
    final Bundle bundle = new Bundle();
    bundle.putBoolean("update", isUpdate);
    final String campaignId = PreferenceProvider.getAnalyticsStore().getAdjustCampaignId();
    if (campaignId != null) {
      bundle.putString("campaign_id", campaignId);
    }
    return bundle;
  }
}
