/*
 * Shows the terms-and-privacy consent screen for the initial acceptance step. It is injected from
 * ConsentActivity in onAttach, then hands itself to GrowthTocPresenter in onViewCreated and starts
 * loading both templates. Link taps open a details dialog with the matching template's text. The
 * presenter reports back through showProgress, hideProgress, showError, onSuccessfulAccept and
 * onSuccessfulDecline. Results are forwarded to the host's ConsentFragmentCallbacks.
 */
package com.talvabex.app.travipay.gdpr.growth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentConsentTocGrowthBinding;
import com.talvabex.app.travipay.gdpr.ConsentActivity;
import com.talvabex.app.travipay.gdpr.ConsentFragmentActions;
import com.talvabex.app.travipay.gdpr.ConsentFragmentCallbacks;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.enums.ConsentScreenState;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import timber.log.Timber;

public class GrowthTocFragment extends Fragment implements ConsentFragmentActions {

    @Inject Analytics analytics;

    @Inject GrowthTocPresenter presenter;

    private ProgressDialog progressDialog;

    @Nullable private FragmentConsentTocGrowthBinding binding;

    /**
     * Fixed to INITIAL_ACCEPTANCE_TOC in the constructor; it decides how the presenter loads
     * templates and whether accept sends requests.
     */
    private final ConsentScreenState screenState;

    /**
     * Set to the host in onAttach and reset to STUB in onDetach, so callbacks arriving while
     * detached go to STUB instead of the old host.
     */
    private ConsentFragmentCallbacks callbacks;

    // Anchors of the links inside the consent text
    private static final String LINK_ANCHOR_TOS = "termsOfService";
    private static final String LINK_ANCHOR_PRIVACY = "privacyPolicy";

    public GrowthTocFragment() {
        super(R.layout.fragment_consent_toc_growth);
        screenState = ConsentScreenState.INITIAL_ACCEPTANCE_TOC;
        callbacks = ConsentFragmentCallbacks.STUB;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Attaching to a host without the callbacks fails at once rather than on the first accept
        // or decline.
        if (context instanceof ConsentFragmentCallbacks) {
            this.callbacks = (ConsentFragmentCallbacks) context;
        } else {
            throw new IllegalArgumentException(context.getClass().getName() +
                    " does not implement the Callbacks interface.");
        }

        // Context is an activity
        if (context instanceof ConsentActivity) {
            ((ConsentActivity) context).getConsentComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered before loadTemplate because takeView is where the presenter gets the view
        // model that loading uses.
        presenter.takeView(this);

        binding = FragmentConsentTocGrowthBinding.bind(view);
        if (binding != null) {
            loadTemplate();

            // Add content from resources
            binding.consentTexts.setText(Html.fromHtml(getString(R.string.consent_toc_proceeding)));

            // Handle links attached to the text
            binding.consentTexts.setMovementMethod(BetterLinkMovementMethod.newInstance()
                    .setOnLinkClickListener((tv, anchorId) -> {
                        // Matches by substring of the link target, so any href containing
                        // termsOfService or privacyPolicy is handled; other links return false and
                        // are not consumed here.
                        if (anchorId.contains(LINK_ANCHOR_TOS)) {
                            onToSLinkClick();
                            return true;
                        } else if (anchorId.contains(LINK_ANCHOR_PRIVACY)) {
                            onPrivacyPolicyLinkClick();
                            return true;
                        }
                        return false;
                    }));
            binding.buttonAccept.setOnClickListener(v -> onAcceptButtonClick());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) return;
        ScreenName.setCurrentScreen(getActivity(), "onboarding_toc");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from touching this view once the layout is gone; binding is cleared
        // for the same reason.
        presenter.dropView(this);
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callbacks = ConsentFragmentCallbacks.STUB;
    }

    @Override
    public void onAcceptButtonClick() {
        // TC_ACCEPT is logged, with update set to false, as soon as the tap is handled, whether or
        // not the presenter's accept later succeeds.
        presenter.accept(screenState);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("update", false);
        analytics.anonymousEvent(Event.TC_ACCEPT, bundle);
    }

    @Override
    public void onDeclineButtonClick() {
        Context context = getContext();
        if (context != null) {
            // Only the dialog's decline button calls the presenter; OK just closes it, and
            // setCancelable(false) blocks back and outside taps.
            new AlertDialog.Builder(context).setTitle(R.string.consent_toc_decline_alert_title)
                    .setMessage(R.string.consent_toc_decline_alert_message_active)
                    .setCancelable(false)
                    .setNeutralButton(R.string.dialog_ok, (dialog, which) -> {

                    })
                    .setPositiveButton(R.string.consent_button_decline, (dialog, which) -> presenter.decline(screenState))
                    .show();
        } else {
            Timber.wtf("Impossible case - null context on decline user interaction");
        }
    }

    public void onToSLinkClick() {
        // Shows index 0 of the loaded templates, the TERMS_CONDITIONS one; the text is empty until
        // loading finishes.
        openConsentDetails(R.string.consent_tos_consent_title, presenter.getTocContent());
    }

    public void onPrivacyPolicyLinkClick() {
        // getMarketingContent returns the second loaded template, DATA_PRIVACY, so this shows the
        // privacy text.
        openConsentDetails(R.string.consent_privacy_consent_title, presenter.getMarketingContent());
    }

    public void showProgress() {
        // Dismisses any dialog already showing, so repeated calls never stack two progress
        // dialogs.
        hideProgress();
        // Indeterminate and not cancelable, so it stays until hideProgress runs.
        progressDialog = ProgressDialog.show(getContext(),
                null,
                getString(R.string.map_loading_message),
                true,
                false);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(@Nullable String message) {
        Context context = getContext();

        if (context != null) {
            // A null message falls back to the generic template error text. With no cancel option,
            // the user either finishes the activity or retries loading.
            new AlertDialog.Builder(context)
                    .setMessage(
                            message == null ? getString(R.string.consent_loading_template_error) : message)
                    .setNeutralButton(getString(R.string.dialog_close), (dialog, which) -> {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        } else {
                            Timber.wtf(
                                    "Impossible case - Activity is null on user interaction");
                        }
                    })
                    .setPositiveButton(R.string.dialog_try_again, (dialog, which) -> loadTemplate())
                    .setCancelable(false)
                    .show();
        } else {
            Timber.w("showError called with context == null. Error message -> %s", message);
        }
    }

    public void loadTemplate() {
        presenter.loadTemplates(screenState);
    }

    /**
     * Handle acceptance
     */
    public void onSuccessfulAccept(TemplateResponse[] responses) {
        // Passes the array the presenter loaded, TERMS_CONDITIONS then DATA_PRIVACY, on to the
        // host.
        callbacks.onAccept(responses);
    }

    /**
     * Handle decline
     */
    public void onSuccessfulDecline(TemplateResponse[] responses) {
        callbacks.onDecline(responses);
    }

    private void openConsentDetails(int titleResId, String content) {
        final FragmentActivity activity = getActivity();
        // Nothing opens while detached from an activity; the fixed tag identifies the dialog in
        // the fragment manager.
        if (activity != null) {
            ConsentDetailsFragment.newInstance(titleResId, content)
                    .show(activity.getSupportFragmentManager(), "CONSENT_DETAILS_FRAGMENT_TAG");
        }
    }
}
