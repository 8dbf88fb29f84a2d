/*
 * Shows a full-screen rating prompt that cannot be cancelled, added by showIfNeeded once
 * needToShow allows it. The buttons lead to the store, to a feedback screen or to dismissal.
 * onNoClick has two stages: the first tap swaps the prompt for a feedback button, and the second
 * tap closes the dialog.
 */
package com.talvabex.travipay.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.feedback.FeedbackActivity;

public class RateUsDialog extends DialogFragment {
    @BindView(R.id.btn_feedback)
    Button vBtnFeedback;
    /**
     * Holds the prompt text, star row, rate button and not-now button in that order; onNoClick
     * checks the first entry to decide which stage it is in.
     */
    @BindViews
            ({R.id.text,
              R.id.star_container,
              R.id.btn_rate_us,
              R.id.btn_not_now})
    View[] views;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back presses and outside taps cannot close the dialog, so one of its buttons has to.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.rate_dialog, container, true);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Applies full-screen size again once the window exists; a null dialog or window is
            // caught and logged instead of crashing.
            getDialog().getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.star_container, R.id.btn_rate_us})
    void onRateUs() {
        AnalyticsHelper.logEvent("Misc", "appRatingAttempt");
        MyAndroidHelper.openGooglePlayStore(getActivity());
        // Records the preference here, and in the second stage of onNoClick, but not in
        // onNotNowClick or onFeedback.
        MyPreferences.getInstance().setRatePopUp(true);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_no)
    void onNoClick() {
        // On the first tap views[0] is still visible, so the prompt views are hidden and the
        // feedback button appears; on a later tap the text is gone, so the dialog closes.
        if (views[0].getVisibility() != View.VISIBLE) {
            dismissAllowingStateLoss();
            MyPreferences.getInstance().setRatePopUp(true);
        } else {
            for (View v : views) {
                v.setVisibility(View.GONE);
            }

            vBtnFeedback.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_feedback)
    void onFeedback() {
        dismissAllowingStateLoss();
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.btn_not_now)
    void onNotNowClick() {
        // Stores nothing, so needToShow can return true again the next time it is checked.
        dismissAllowingStateLoss();
    }

    public static boolean needToShow() {
        // && binds tighter than ||, so a debuggable build with the debug option set always shows
        // the prompt; otherwise the preference must be unset and the counter at least 3. For
        // example, a counter of 2 gives false and 3 gives true.
        return AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(MyApplication.getInstance(), "DEBUG_ALWAYS_SHOW_RATING_US") ||
                !MyPreferences.getInstance().getRatePopUpDone() &&
                        MyPreferences.getInstance().getTransactionCounter() >= 3;
    }

    public static void showIfNeeded(FragmentManager fragmentManager) {
        if (RateUsDialog.needToShow()) {
            // commitAllowingStateLoss does not throw after state has been saved; no tag lookup is
            // made, so each passing call adds another instance.
            fragmentManager.beginTransaction()
                    .add(new RateUsDialog(), RateUsDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
