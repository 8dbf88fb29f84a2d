/*
 * Shows the terms-and-conditions consent text and lets the user accept or decline it, set up by a
 * ConsentScreenState argument. It takes ConsentTocPresenter in onViewCreated and releases it in
 * onDestroyView. The presenter's progress, error, content and success calls arrive through the
 * public methods. Success results, arrays of TemplateResponse, go to the host activity via
 * ConsentFragmentCallbacks, which falls back to a STUB after detach. Accepting logs an anonymous
 * TC_ACCEPT event; declining asks for confirmation before calling the presenter.
 */
package com.talvabex.app.travipay.gdpr;

import static android.view.View.GONE;
import static com.talvabex.core.model.enums.ConsentScreenState.POST_ACCEPTANCE_TOC;
import static com.talvabex.core.model.enums.ConsentScreenState.REVIEW_TOC;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentConsentTocBinding;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;

import javax.inject.Inject;

import timber.log.Timber;

public class ConsentTocFragment extends Fragment implements ConsentFragmentActions {

  private static final String ARG_CONSENT_SCREEN_STATE = "ARG_CONSENT_SCREEN_STATE";

  private FragmentConsentTocBinding binding;
  private ProgressDialog progressDialog;
  private ConsentScreenState screenState;
  /**
   * Holds the STUB before attach and after detach, so late presenter results do not reach a
   * detached host.
   */
  private ConsentFragmentCallbacks callbacks = ConsentFragmentCallbacks.STUB;
  @Inject ConsentTocPresenter presenter;
  @Inject Analytics analytics;

  public ConsentTocFragment() {
    super(R.layout.fragment_consent_toc);
  }

  /**
   * The state goes into the arguments so it is restored when the system recreates the fragment.
   */
  public static ConsentTocFragment newInstance(final ConsentScreenState screenState) {
    final ConsentTocFragment fragment = new ConsentTocFragment();
    final Bundle args = new Bundle();
    args.putSerializable(ARG_CONSENT_SCREEN_STATE, screenState);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null arguments mean the constructor was called directly; fail rather than run with no screen
    // state.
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
    // A host that does not implement ConsentFragmentCallbacks is rejected at attach.
    if (!(context instanceof ConsentFragmentCallbacks)) {
      throw new IllegalArgumentException(
          String.format(
              "%s does not implement the Callbacks interface.",
              context.getClass().getName()
          )
      );
    }
    callbacks = (ConsentFragmentCallbacks) context;
    // Injection happens only for a ConsentActivity host, and onViewCreated needs the presenter to
    // be set by then.
    if (context instanceof ConsentActivity) {
      ((ConsentActivity) context).getConsentComponent().inject(this);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Taken before loadTemplate below so the presenter's callbacks reach this fragment.
    presenter.takeView(this);
    binding = FragmentConsentTocBinding.bind(view);
    if (binding != null) {
      // REVIEW_TOC is read-only: the buttons are hidden and, unlike the other states, a back arrow
      // is shown.
      binding.buttonBar
          .setVisibility(REVIEW_TOC == screenState ? GONE : View.VISIBLE);
      if (REVIEW_TOC == screenState) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
      } else {
        binding.toolbar.setNavigationIcon(null);
        binding.toolbar.setNavigationOnClickListener(null);
      }

      loadTemplate();

      binding.acceptButton.setOnClickListener(v -> onAcceptButtonClick());
      binding.declineButton.setOnClickListener(v -> onDeclineButtonClick());
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached before the binding is cleared.
    presenter.dropView(this);
    // Cleared so that setContent ignores results that arrive after the view is gone.
    binding = null;
  }

  @Override public void onDetach() {
    super.onDetach();
    callbacks = ConsentFragmentCallbacks.STUB;
  }

  /**
   * Logged on click, without waiting for the presenter's result. "update" is true only for
   * POST_ACCEPTANCE_TOC.
   */
  @Override public void onAcceptButtonClick() {
    presenter.accept(screenState);
    final boolean isUpdate = POST_ACCEPTANCE_TOC == screenState;
    final Bundle bundle = new Bundle();
    bundle.putBoolean("update", isUpdate);
    analytics.anonymousEvent(Event.TC_ACCEPT, bundle);
  }

  /**
   * Declining needs confirmation: OK only closes the dialog, and the decline button passes the
   * current state to the presenter.
   */
  @Override public void onDeclineButtonClick() {
    final Context context = getContext();
    if (context != null) {
      new AlertDialog.Builder(context)
          .setTitle(R.string.consent_toc_decline_alert_title)
          .setMessage(R.string.consent_toc_decline_alert_message_active)
          .setCancelable(false)
          .setNeutralButton(R.string.dialog_ok, (dialog, which) -> {
          })
          .setPositiveButton(
              R.string.consent_button_decline,
              (dialog, which) -> presenter.decline(screenState)
          )
          .show();
    } else {
      Timber.wtf("Impossible case - null context on decline user interaction");
    }
  }

  /**
   * Dismisses any dialog already showing, so only one non-cancelable, indeterminate dialog is
   * visible.
   */
  public void showProgress() {
    hideProgress();
    progressDialog = ProgressDialog.show(getContext(), null,
        getString(R.string.map_loading_message),  true, false);
  }

  public void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Non-cancelable: retry reloads the templates and close finishes the activity. A null message
   * falls back to the default string.
   */
  public void showError(final String message) {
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
          "showError called with context == null. Error message -> %s", message);
    }
  }

  public void setContent(final Spanned html) {
    if (binding != null) {
      binding.htmlNoticeTextView.setText(html);
    }
  }

  /**
   * Also the retry action of showError; it always passes this screen's state.
   */
  public void loadTemplate() {
    presenter.loadTemplates(screenState);
  }

  /**
   * Goes to the host activity, or to the STUB if the fragment is detached.
   */
  public void onSuccessfulAccept(final TemplateResponse[] templateResponses) {
    callbacks.onAccept(templateResponses);
  }

  public void onSuccessfulDecline(final TemplateResponse[] templateResponses) {
    callbacks.onDecline(templateResponses);
  }
}
