/*
 * Shows the confirmation card for a finished parking payment, built from a ParkTransactionSummary
 * that the launching Intent carries under EXTRA_SUMMARY. onCreate unwraps the summary with
 * GsonParceler, logs one analytics event, fills the labelled rows and sets RESULT_OK. If the extra
 * is missing, the activity finishes at once. Back and both close buttons return to MapActivity
 * rather than popping this screen.
 */
package com.talvabex.travipay.park_payment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.TravipayAnalytics;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.utils.Share;
import com.talvabex.travipay.widgets.RateUsDialog;

public class ParkTicketSuccessActivity extends BaseActivity {
    /**
     * Callers must store the summary under this key in a form that GsonParceler.instance().unwrap
     * can read back from a Parcelable extra.
     */
    public static final String EXTRA_SUMMARY = "EXTRA_SUMMARY";

    @BindView(R.id.cardContent) CardView cardView;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_lpn) TextView textLpn;
    @BindView(R.id.text_city_zone) TextView textCityZone;
    @BindView(R.id.text_start_time) TextView textStartTime;
    @BindView(R.id.text_end_time) TextView textEndTime;
    @BindView(R.id.text_time) TextView vTextLeft;
    @BindView(R.id.text_price) TextView vTextRight;
    @BindView(R.id.text_pin) TextView textPin;
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.horizontal_container) ViewGroup vHorizontalContainer;

    /**
     * Set in onCreate only when a summary is present; it formats parkingStart and parkingEnd.
     */
    SystemTimeFormat timeFormat;

    /**
     * Stays null when the extra is absent, and in that case the activity finishes without reading
     * it.
     */
    private ParkTransactionSummary summary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_pay_ticket_sucess);
        ButterKnife.bind(this);

        // Explode and window exit transitions need API 21, which is why createExitTransition
        // carries @TargetApi(21) and is only called behind this check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setExitTransition(createExitTransition());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Push the card below the status bar
            int statusbarHeight = GuiUtils.dpToPx(25);
            // The 25dp is added to the layout's own top margin rather than replacing it;
            // setContentView inflates fresh params on every creation, so the offset is not applied
            // twice.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            params.topMargin += statusbarHeight;
            cardView.setLayoutParams(params);
        }

        if (getIntent().hasExtra(EXTRA_SUMMARY)) {
            summary = GsonParceler.instance().unwrap(getIntent().getParcelableExtra(EXTRA_SUMMARY));
            // Logging only when there is no saved state means a restored or rotated screen does
            // not report the same ticket a second time.
            if (savedInstanceState == null) {
                TravipayAnalytics analytics = MyApplication.getInstance().getTravipayAnalytics();
                if (analytics != null && analytics.isEnabled()) {
                    analytics.logParkingTicketEvent(summary);
                }
            }

            timeFormat = new SystemTimeFormat(this);

            textTitle.setText(R.string.pay_park_confirm_title);
            // Html.fromHtml renders the bold tags, so a label "Zone" with the value "City, Street"
            // shows as "Zone: " followed by the value in bold.
            String labelFormat = "%s: <b>%s</b>";
            textLpn.setText(Html.fromHtml(String.format(labelFormat, getString(R.string.pay_label_lpn), summary.lpn)));
            textCityZone.setText(Html.fromHtml(String.format(labelFormat, getString(R.string.pay_label_zone), summary.cityName+", "+summary.poiLocationName)));
            textStartTime.setText(Html.fromHtml(String.format(labelFormat, getString(R.string.pay_label_from), timeFormat.formatDateTime(summary.parkingStart))));
            textEndTime.setText(Html.fromHtml(String.format(labelFormat, getString(R.string.pay_label_to), timeFormat.formatDateTime(summary.parkingEnd))));

            vHorizontalContainer.setVisibility(View.VISIBLE);
            // Uses the travipay GuiUtils for the duration text, not the shared GuiUtils imported
            // above, hence the fully qualified name.
            vTextLeft.setText(Html.fromHtml(String.format("%s", com.talvabex.travipay.utils.GuiUtils.createTimeString(summary.durationInMinutes))));
            // Two decimals plus a euro sign, e.g. 1.5 becomes "1.50€"; String.format uses the
            // default locale, so the separator may be a comma.
            vTextRight.setText(Html.fromHtml(String.format("%.2f€", summary.price)));
            // A null or empty pin hides the whole row instead of showing an empty label.
            if (!TextUtils.isEmpty(summary.pin)) {
                textPin.setText(Html.fromHtml(String.format(labelFormat, getString(R.string.pay_label_pin), summary.pin)));
            } else {
                textPin.setVisibility(View.GONE);
            }

            // Tells the launching activity that the ticket screen was reached with a valid
            // summary.
            setResult(Activity.RESULT_OK);

            RateUsDialog.showIfNeeded(getSupportFragmentManager());
        } else {
            // With no summary there is nothing to display, so the screen closes.
            finish();
        }
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        return "ParkticketOnstreetPaymentSuccess";
    }

    @OnClick({R.id.btn_ticket_close, R.id.btn_close}) void onTicketClose() {
        onBackPressed();
    }

    /**
     * super is not called, so back does not simply pop this screen; CLEAR_TOP removes every
     * activity above an existing MapActivity in the task, this one included.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Share.general receives only the activity, so no ticket details are passed to the share.
     */
    @OnClick(R.id.btn_share) void twitter() {
        Share.general(this);
    }

    @TargetApi(21)
    Transition createExitTransition() {
        Transition transition = new Explode();
        transition.setDuration(300);
        transition.setInterpolator(new AccelerateInterpolator());
        return transition;
    }
}
