/*
 * Shows the confirmation screen after a garage ticket payment, built from a
 * GarageTransactionSummary passed in the EXTRA_SUMMARY intent extra. onCreate binds the views,
 * adjusts the card margin and exit animation on Lollipop and later, unwraps the summary and fills
 * each row, then sets the result to OK and may show the rate-us dialog. Closing or pressing back
 * leads to MapActivity instead of the previous screen, and the share button hands off to
 * Share.general.
 */
package com.talvabex.travipay.garage_payment;

import android.annotation.TargetApi;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.utils.Share;
import com.talvabex.travipay.widgets.RateUsDialog;

public class GarageTicketSuccessActivity extends BaseActivity {

    public static final String EXTRA_SUMMARY = "EXTRA_SUMMARY";

    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_city_zone) TextView textCityZone;
    @BindView(R.id.text_start_time) TextView textStartTime;
    @BindView(R.id.text_end_time) TextView textEndTime;
    @BindView(R.id.text_time) TextView textTime;
    @BindView(R.id.text_price) TextView textPrice;
    @BindView(R.id.text_pin) TextView textPin;
    @BindView(R.id.text_ticket_code) TextView textTicketCode;
    @BindView(R.id.cardContent) CardView cardView;
    @BindView(R.id.horizontal_container) ViewGroup vHorizontalContainer;

    /**
     * Created in onCreate after the summary check and used to format the start and end date-times.
     */
    SystemTimeFormat timeFormat;

    private GarageTransactionSummary summary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garage_pay_ticket_sucess);
        ButterKnife.bind(this);

        // Explode and window transitions need API 21, which matches the @TargetApi on
        // createExitTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(createExitTransition());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The value from GuiUtils.dpToPx(25) is added to the card's existing top margin; the
            // cast requires the card's parent to be a FrameLayout.
            int statusbarHeight = GuiUtils.dpToPx(25);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            // Add extra margin under the status bar
            layoutParams.topMargin += statusbarHeight;
            cardView.setLayoutParams(layoutParams);
        }

        // Without the summary there is nothing to show, so the activity finishes; the return keeps
        // the code below from reading a null summary.
        if(getIntent().hasExtra(EXTRA_SUMMARY)) {
            // The extra is a parcelable wrapper from GsonParceler, unwrapped back into the summary
            // object.
            summary = (GarageTransactionSummary) GsonParceler.instance().unwrap(getIntent().getParcelableExtra(EXTRA_SUMMARY));
        } else {
            finish();
            return;
        }

        timeFormat = new SystemTimeFormat(this);

        final String s = "%s: <b>%s</b>";

        textCityZone.setText(Html.fromHtml(String.format(s,
            getString(R.string.pay_label_zone), summary.cityName + ", " + summary.poiLocationName)));

        // Only the already-paid case replaces the title; otherwise the title from the layout
        // stays.
        if(summary.isAlreadyPaid) {
            textTitle.setText(R.string.pay_tran_status_ticket_already_obsolete);
        }

        if (summary.parkingStart != null) {
            textStartTime.setText(Html.fromHtml(String.format(s,
                getString(R.string.pay_label_from), timeFormat.formatDateTime(summary.parkingStart))));
        } else {
            textStartTime.setVisibility(View.GONE);
        }

        if (summary.parkingEnd != null) {
            textEndTime.setText(Html.fromHtml(String.format(s,
                getString(R.string.pay_label_to), timeFormat.formatDateTime(summary.parkingEnd))));
        } else {
            textEndTime.setVisibility(View.GONE);
        }

        // The duration container is always made visible, and the minute count is narrowed to int
        // for createTimeString.
        vHorizontalContainer.setVisibility(View.VISIBLE);
        textTime.setText(Html.fromHtml(String.format("%s",
            com.talvabex.travipay.utils.GuiUtils.createTimeString((int) summary.durationInMinutes))));

        textPrice.setText(Html.fromHtml(String.format("%.2f\u20ac", summary.price)));
        // Unlike the pin, the ticket code row is never hidden; the concatenation with an empty
        // string turns the value into text.
        textTicketCode.setText(Html.fromHtml(String.format(s,
            getString(R.string.pay_label_ticket_code), "" + summary.ticketCode)));

        if(!TextUtils.isEmpty(summary.pin)) {
            textPin.setText(Html.fromHtml(String.format(s,
                getString(R.string.pay_label_pin), summary.pin)));
        } else {
            textPin.setVisibility(View.GONE);
        }

        // The OK result is set while the screen opens, before any user action.
        setResult(RESULT_OK);
        RateUsDialog.showIfNeeded(getSupportFragmentManager());
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        return "ParkticketOffstreetPaymentSuccess";
    }

    @OnClick({R.id.btn_ticket_close, R.id.btn_close})
    void onTicketClose() {
        onBackPressed();
    }

    /**
     * Does not call the default back handling: it starts MapActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * which, when a MapActivity is already in the task, finishes every activity above it, this one
     * included.
     */
    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(this, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_share)
    void onShare() {
        Share.general(this);
    }

    /**
     * Called only behind the Lollipop check in onCreate: a 300 ms explode animation that speeds up
     * as it runs.
     */
    @TargetApi(21)
    Transition createExitTransition() {
        Transition transition = new Explode();
        transition.setDuration(300);
        transition.setInterpolator(new AccelerateInterpolator());

        return transition;
    }
}
