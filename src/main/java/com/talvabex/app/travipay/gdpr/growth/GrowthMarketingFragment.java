/*
 * Onboarding screen that asks the user to accept or decline marketing, leaving the template load
 * and the consent calls to GrowthMarketingPresenter. The host must implement
 * ConsentFragmentCallbacks. The presenter reports results through onAcceptSuccessful and
 * onDeclineSuccessful, which pass them on to those callbacks. onAttach injects the fields only
 * when the host is a ConsentActivity. onViewCreated then gives the presenter this view and starts
 * loading, and onDestroyView releases it. Accept and a confirmed decline each also send an
 * anonymous analytics event.
 */
package com.talvabex.app.travipay.gdpr.growth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appboy.Appboy;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentConsentMarketingGrowthBinding;
import com.talvabex.app.travipay.gdpr.ConsentActivity;
import com.talvabex.app.travipay.gdpr.ConsentFragmentActions;
import com.talvabex.app.travipay.gdpr.ConsentFragmentCallbacks;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.TemplateResponse;

import javax.inject.Inject;

import timber.log.Timber;

public class GrowthMarketingFragment
        extends Fragment
        implements ConsentFragmentActions {
    /**
     * Both fields are filled in onAttach from the ConsentActivity's component; a host that
     * implements the callbacks but is not a ConsentActivity leaves them null.
     */
    @Inject GrowthMarketingPresenter presenter;
    @Inject Analytics analytics;

    private FragmentConsentMarketingGrowthBinding binding;
    /**
     * Starts as STUB and goes back to STUB in onDetach, so it is never null.
     */
    private ConsentFragmentCallbacks callbacks = ConsentFragmentCallbacks.STUB;

    public GrowthMarketingFragment() {
        // The layout id lets Fragment inflate the view, and onViewCreated binds to it instead of
        // inflating again.
        super(R.layout.fragment_consent_marketing_growth);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the callbacks fails at attach time instead of on the first result.
        if (!(context instanceof ConsentFragmentCallbacks)) {
            throw new IllegalArgumentException(context.getClass().getName()
                    + " does not implement the Callbacks interface.");
        }

        callbacks = (ConsentFragmentCallbacks) context;

        if (context instanceof ConsentActivity) {
            ((ConsentActivity) context).getConsentComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter gets the view before binding is set, so any setProgressVisible call made
        // during takeView does nothing.
        presenter.takeView(this);

        binding = FragmentConsentMarketingGrowthBinding.bind(view);
        if (binding == null) {
            return;
        }

        loadTemplate();

        binding.buttonLeanMore.setOnClickListener(v -> onLeanMoreButtonClick());
        binding.buttonAccept.setOnClickListener(v -> onAcceptButtonClick());
        binding.buttonDecline.setOnClickListener(v -> onDeclineButtonClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        ScreenName.setCurrentScreen(getActivity(), "onboarding_marketing");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter releases the view before the binding is cleared.
        presenter.dropView(this);
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = ConsentFragmentCallbacks.STUB;
    }

    public void onLeanMoreButtonClick() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Uses the marketing title, which ConsentDetailsFragment reports as the
            // legal_marketing screen, and the marketing text the presenter holds.
            ConsentDetailsFragment.newInstance(
                    R.string.consent_marketing_consent_title,
                    presenter.getMarketingContent()
            ).show(activity.getSupportFragmentManager(), ConsentDetailsFragment.CONSENT_DETAILS_FRAGMENT_TAG);
        }
    }

    @Override
    public void onAcceptButtonClick() {
        // The event and the Appboy flush go out on the click itself, before the presenter reports
        // any result.
        presenter.accept();

        analytics.anonymousEvent(Event.MARKETING_ACCEPT, getAnonymousEventParams());
        Appboy.getInstance(getContext()).requestImmediateDataFlush();
    }

    @Override
    public void onDeclineButtonClick() {
        if (getContext() != null) {
            // Declining needs confirmation. The dialog cannot be cancelled, so the user must pick
            // a button, and only the positive one declines and logs the event.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.consent_marketing_decline_alert_title)
                    .setMessage(R.string.consent_marketing_decline_alert_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_yes_decline, (dialog, i) -> {
                        presenter.decline();
                        analytics.anonymousEvent(Event.MARKETING_DECLINE, getAnonymousEventParams());
                    })
                    .setNegativeButton(R.string.dialog_no_back, (dialog, i) -> {
                        // Nothing
                    })
                    .show();
        } else {
            Timber.w("onDeclineButtonClick called with context == null.");
        }
    }

    /**
     * The buttons are disabled while progress shows, so no second request can start. Without a
     * binding the call does nothing.
     */
    void setProgressVisible(boolean visible) {
        if (binding != null) {
            ViewExtensions.setVisible(binding.progressBarLayout, visible);
            binding.buttonLeanMore.setEnabled(!visible);
            binding.buttonAccept.setEnabled(!visible);
            binding.buttonDecline.setEnabled(!visible);
        }
    }

    /**
     * Closing finishes the activity and trying again reloads the template; a null message falls
     * back to the generic template error text.
     */
    void showTemplateLoadError(String message) {
        final Context context = getContext();
        if (context != null) {
            new AlertDialog.Builder(context)
                    .setMessage(message == null
                            ? getString(R.string.consent_loading_template_error)
                            : message)
                    .setNeutralButton(getString(R.string.dialog_close), (dialog, i) -> {
                        final Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        } else {
                            Timber.wtf("Impossible case - Activity is null on user interaction");
                        }
                    })
                    .setPositiveButton(R.string.dialog_try_again, (dialog, i) -> loadTemplate())
                    .setCancelable(false)
                    .show();
        } else {
            Timber.w("showTemplateLoadError called with context == null. Error message -> %s", message);
        }
    }

    void onAcceptSuccessful(TemplateResponse templateResponse) {
        callbacks.onAccept(templateResponse);
    }

    void onDeclineSuccessful(TemplateResponse templateResponse) {
        callbacks.onDecline(templateResponse);
    }

    private void loadTemplate() {
        presenter.loadTemplate();
    }

    /**
     * Every anonymous event carries update=false, plus campaign_id when the analytics store holds
     * one; without an id the key is left out.
     */
    private Bundle getAnonymousEventParams() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("update", false);
        final String campaignId = PreferenceProvider.getAnalyticsStore().getAdjustCampaignId();
        if (campaignId != null) {
            bundle.putString("campaign_id", campaignId);
        }
        return bundle;
    }
}
