package com.talvabex.profile.pricing;

import android.os.Bundle;

import com.talvabex.appcore.R;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.profile.di.SubscriptionComponent;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Progress fragment that sends one plan change, reports the outcome and then dismisses itself.
 */
public class PricingSaveProgressDialog extends RxProgressFragment<ResponseWrapper<Object>> {

    String pricingPlan;

    @Inject
    ProfileProvider profileProvider;

    @Inject
    SessionCacheManager sessionCacheManager;

    @Inject
    SessionManager sessionManager;

    @Inject
    Analytics analytics;

    @Inject
    AdjustParamsCache adjustParamsCache;

    public static PricingSaveProgressDialog newInstance(String pricingPlan) {

        Bundle args = new Bundle();
        args.putString("pricingPlan", pricingPlan);
        PricingSaveProgressDialog fragment = new PricingSaveProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.<SubscriptionComponent>from(getContext()).inject(this);
        // Read from the arguments set by newInstance, so the plan survives fragment re-creation.
        pricingPlan = getArguments().getString("pricingPlan");
    }

    @Override
    protected Observable<ResponseWrapper<Object>> createObservable() {
        // ProfileProvider drops the cached profile after the change; it is loaded again here, so
        // the screens that follow (and the analytics profile) show the new plan.
        return profileProvider.changePricingPlan(pricingPlan)
                .flatMap(response -> {
                    if (!response.isOk()) {
                        return Single.just(response);
                    }
                    return sessionManager.loadProfile().map(profile -> response);
                })
                .toObservable();
    }

    @Override
    public void onNext(ResponseWrapper<Object> pricingPlanWsWrapper) {
        if (pricingPlanWsWrapper.isOk()) {
            // The host is SubscriptionActivity; any other host throws ClassCastException.
            SubscriptionsCallbacks activity = (SubscriptionsCallbacks) getActivity();
            if (activity != null) {
                activity.onChangedPricingPlanSuccess();
            }
            // The paid-plan events carry the revenue that SubscriptionScreenViewModel put into
            // the AdjustParamsCache before the change; leaving the paid plans is a cancel.
            if ("PREMIUM".equals(pricingPlan)) {
                analytics.anonymousEvent(Event.PREMIUM_PURCHASED);
            } else if ("PREMIUM_PLUS".equals(pricingPlan)) {
                analytics.anonymousEvent(Event.PREMIUM_PLUS_PURCHASED);
            } else {
                analytics.anonymousEvent(Event.PREMIUM_CANCEL);
            }
        } else {
            showError(pricingPlanWsWrapper.getErrorString());
        }
        // The response can arrive after the host saved its state; a plain dismiss would throw
        // then.
        dismissAllowingStateLoss();
    }

    /**
     * A null message falls back to the generic try-again text.
     */
    private void showError(String errorText) {
        if (getActivity() == null) {
            return;
        }
        new SimpleErrorDialog.Builder(
                errorText != null ? errorText : getActivity().getString(R.string.error_generic_try_again))
                .show(getActivity());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A backend error with its own message gets its own dialog; anything else the generic one.
        if (!isResponseError(e)) {
            showError(null);
            dismissAllowingStateLoss();
        }
    }
}
