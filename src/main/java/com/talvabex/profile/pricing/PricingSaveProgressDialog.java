package com.talvabex.travipay.user.pricing;

import android.os.Bundle;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.TravipayAnalytics;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

/**
 * Progress fragment that sends one plan change, reports the outcome and then dismisses itself.
 */
public class PricingSaveProgressDialog extends RxProgressFragment<WsWrapper<Void>> {

    String pricingPlan;

    @Inject
    BaseActivity activity;

    @Inject
    ProfileProvider profileProvider;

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
        ((PricingSelectionActivity.Component)DaggerService.from(getContext())).inject(this);
        // Read from the arguments set by newInstance, so the plan survives fragment re-creation.
        pricingPlan = getArguments().getString("pricingPlan");
    }

    @Override
    protected Observable<WsWrapper<Void>> createObservable() {
        return profileProvider.changePricingPlan(pricingPlan);
    }

    @Override
    public void onNext(WsWrapper<Void> pricingPlanWsWrapper) {
        if (pricingPlanWsWrapper.isOk()) {
            // Assumes the host is PricingSelectionActivity; any other host throws
            // ClassCastException.
            PricingSelectionActivity activity = (PricingSelectionActivity)getActivity();
            activity.onChangedPricingPlanSuccess();
            // The paid-plan event is logged only for the two paid codes, and only when analytics
            // exists and is enabled.
            if ("PREMIUM".equals(pricingPlan) ||
                    "PREMIUM_PLUS".equals(pricingPlan)) {
                TravipayAnalytics travipayAnalytics = MyApplication.getInstance().getTravipayAnalytics();
                if (travipayAnalytics != null && travipayAnalytics.isEnabled()) {
                    travipayAnalytics.logFbPremium();
                }
            }
        } else {
            showError(pricingPlanWsWrapper.firstCodedErrorMessage());
        }
        // The response can arrive after the host saved its state; a plain dismiss would throw
        // then.
        dismissAllowingStateLoss();
    }

    /**
     * A null message falls back to the generic try-again text.
     */
    private void showError(String errorText) {
        activity.showDialogFragmentIfNotAny(
                SimpleErrorDialog.newInstance(
                        null,
                        errorText != null ? errorText : getContext().getString(R.string.error_generic_try_again)));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        showError(null);
        dismissAllowingStateLoss();
    }
}
