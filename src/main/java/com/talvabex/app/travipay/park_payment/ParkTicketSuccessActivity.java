/*
 * Shows the confirmation screen after a parking payment. The screen is built from a
 * ParkTransactionSummary that buildIntent packs as a parcelable extra. onCreate picks one of three
 * layouts from the summary's flags (parking disc first, then start-stop, otherwise in-advance),
 * looks up every view it might fill and wires the close and share buttons. It then passes the
 * summary to setupUi and sets RESULT_OK. Only start-stop summaries have their details written into
 * views; the other layouts show as inflated. Close and back both start the map screen with
 * FLAG_ACTIVITY_CLEAR_TOP, and a survey sheet may follow depending on remote config and user
 * preferences.
 */
package com.talvabex.app.travipay.park_payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.transition.Explode;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.park_payment.ui.ModifierView;
import com.talvabex.app.travipay.rating.RatingDialog;
import com.talvabex.app.travipay.survey.SurveyBottomDialog;
import com.talvabex.app.travipay.utils.Share;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.TransactionAdditionalInfo;
import com.talvabex.core.utils.Preconditions;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ParkTicketSuccessActivity extends BaseActivity {

    /**
     * Key under which buildIntent stores the summary and onCreate reads it back; both sides must
     * use the same key.
     */
    private static final String EXTRA_SUMMARY = "EXTRA_SUMMARY";

    /**
     * The summary must be non-null, because onCreate fails fast through Preconditions when the
     * extra is missing.
     */
    public static Intent buildIntent(Context context, ParkTransactionSummary summary) {
        Intent intent = new Intent(context, ParkTicketSuccessActivity.class);
        intent.putExtra(EXTRA_SUMMARY, summary);
        return intent;
    }

    /**
     * View fields are nullable because findViewById returns null for ids the chosen layout does
     * not contain.
     */
    @Nullable
    private View containerVoucher;

    @Nullable
    private View dividerVoucher;

    @Nullable
    private TextView textPoiTop;
    @Nullable
    private TextView textPoiBottom;
    @Nullable
    private TextView parkStartValue;
    @Nullable
    private TextView parkStopValue;
    @Nullable
    private TextView textNormalPriceValue;
    @Nullable
    private ViewGroup modifierContainer;

    @Nullable
    private TextView textVoucherValue;
    @Nullable
    private TextView textPinValue;
    @Nullable
    private TextView textDateValue;
    @Nullable
    private TextView textParkingDurationValue;
    @Nullable
    private TextView textParkingPriceValue;
    @Nullable
    private TextView textServiceFeeValue;

    @Nullable
    private View imageSuccess;

    @Nullable
    private TextView textLpn;
    @Nullable
    private Button buttonClose;
    @Nullable
    private Button buttonShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Explode exit transition of 300 ms with an accelerating curve, used when this activity
        // launches another, such as the map on close.
        getWindow().setExitTransition(createExitTransition());

        // Throws with this message if the extra is absent, so everything after it can rely on a
        // summary.
        ParkTransactionSummary summary = Preconditions.checkNotNull(
                getIntent().getParcelableExtra(EXTRA_SUMMARY),
                "ParkTransactionSummary must be provided when launching ParkTicketSuccessActivity");
        // Order decides the layout if both flags were set; each factory in ParkTransactionSummary
        // sets at most one of them, and a summary with neither gets the in-advance layout.
        if (summary.isParkingDisc()) {
            setContentView(R.layout.activity_parking_disc_success);
        } else if (summary.isStartStop()) {
            setContentView(R.layout.activity_start_stop_success);
        } else {
            setContentView(R.layout.activity_in_advance_success);
        }

        // Every id is looked up whatever the layout. Ids missing from the chosen layout leave null
        // fields, which setupUi checks in its start-stop branch before use.
        containerVoucher = findViewById(R.id.containerVoucher);
        dividerVoucher = findViewById(R.id.voucherDivider);
        textPoiTop = findViewById(R.id.textPoiTop);
        textPoiBottom = findViewById(R.id.textPoiBottom);
        parkStartValue = findViewById(R.id.parkStartValue);
        parkStopValue = findViewById(R.id.parkStopValue);
        textNormalPriceValue = findViewById(R.id.textNormalPriceValue);
        modifierContainer = findViewById(R.id.modifierContainer);
        textVoucherValue = findViewById(R.id.textVoucherValue);
        textPinValue = findViewById(R.id.textPinValue);
        textDateValue = findViewById(R.id.textDateValue);
        textParkingDurationValue = findViewById(R.id.textParkingDurationValue);
        textParkingPriceValue = findViewById(R.id.textParkingPriceValue);
        textServiceFeeValue = findViewById(R.id.textServiceFeeValue);
        imageSuccess = findViewById(R.id.imageSuccess);
        textLpn = findViewById(R.id.text_lpn);
        buttonClose = findViewById(R.id.btn_close);
        buttonShare = findViewById(R.id.buttonShare);

        buttonClose.setOnClickListener(v -> onTicketClose());
        buttonShare.setOnClickListener(v -> onShareClick());

        setupUi(summary);
        // Set as soon as the screen is built, so a caller that started it for a result receives OK
        // however the screen later goes away.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, including returns from the share sheet.
        ScreenName.setCurrentScreen(this, "onstreet_ticket_success");
    }

    /**
     * Does not call super, so back never simply finishes this screen. It starts the map, and
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing map instance in the task,
     * including this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Close behaves exactly like back.
     */
    void onTicketClose() {
        onBackPressed();
    }

    void onShareClick() {
        // Only this activity is passed as context; no ticket details from the summary go into the
        // share.
        Share.general(this);
    }

    /**
     * Writes transaction details only for start-stop summaries. The debug long press and the
     * survey check run for every layout.
     */
    private void setupUi(ParkTransactionSummary summary) {
        if (summary.isStartStop()) {
            Preconditions.checkNotNull(textPoiTop);
            Preconditions.checkNotNull(parkStartValue);
            Preconditions.checkNotNull(parkStopValue);
            Preconditions.checkNotNull(textParkingPriceValue);
            Preconditions.checkNotNull(textNormalPriceValue);
            Preconditions.checkNotNull(modifierContainer);
            Preconditions.checkNotNull(textPinValue);
            Preconditions.checkNotNull(textDateValue);
            Preconditions.checkNotNull(containerVoucher);
            Preconditions.checkNotNull(textLpn);
            Preconditions.checkNotNull(textServiceFeeValue);

            // For example, a location "Zone 4" in "Graz" gives "Zone 4, Graz".
            String address = summary.poiLocationName() + ", " + summary.cityName();
            textPoiTop.setText(address);

            // Start and end show only the time of day; the day goes separately into textDateValue
            // below.
            parkStartValue.setText(showHour(summary.parkingStart()));
            parkStopValue.setText(showHour(summary.parkingEnd()));
            textNormalPriceValue.setText(summary.parkingPrice().toString());
            textLpn.setText(summary.lpn());
            // getDayLabel returns a string resource id, or 0 for earlier days, which show the date
            // itself.
            int dayLabel = getDayLabel(summary.parkingStart());
            // For example, a start earlier today shows the today label, while one three days ago
            // shows the locale's short date format.
            if (dayLabel != 0) {
                textDateValue.setText(dayLabel);
            } else {
                textDateValue.setText(DateFormat.getDateFormat(this).format(summary.parkingStart()));
            }

            // Rebuilds the modifier rows, or hides their container when the list is null or empty.
            addModifiers(summary.additionalTransInfo());

            String pin = summary.pin();
            // The PIN line is shown only for a non-empty pin, which fills the single placeholder
            // of the string resource.
            if (TextUtils.isNotEmpty(pin)) {
                textPinValue.setVisibility(View.VISIBLE);
                textPinValue.setText(String.format(getString(R.string.start_stop_success_pin), pin));
            } else {
                textPinValue.setVisibility(View.GONE);
            }

            Price serviceFee = summary.serviceFee();
            // The format takes the fee text and the VAT percent as a plain number string, for
            // example "19".
            if (serviceFee != null) {
                textServiceFeeValue.setVisibility(View.VISIBLE);
                textServiceFeeValue.setText(String.format(getString(R.string.start_stop_success_service_fee),
                        serviceFee.toString(), String.valueOf(summary.vatFeePercent())));
            } else {
                textServiceFeeValue.setVisibility(View.GONE);
            }

            Price discount = summary.discount();
            // A zero amount is treated like no discount, so no "-0" voucher row appears.
            if (discount == null || discount.amount() == 0) {
                dividerVoucher.setVisibility(View.GONE);
                containerVoucher.setVisibility(View.GONE);
            } else {
                dividerVoucher.setVisibility(View.VISIBLE);
                containerVoucher.setVisibility(View.VISIBLE);
                // The voucher row is the Price text with a leading minus sign.
                String formattedDiscountLabel = String.format("-%s", discount.toString());
                textVoucherValue.setText(formattedDiscountLabel);
            }

            // fullPrice is shown here, while parkingPrice above goes into the normal price row.
            textParkingPriceValue.setText(summary.fullPrice().toString());

        }

        // In debuggable builds only, a long press on the success image opens the rating dialog.
        if (AppConfig.debuggable() && imageSuccess != null) {
            imageSuccess.setOnLongClickListener(v -> {
                RatingDialog.show(getSupportFragmentManager());
                return true;
            });
        }

        showSurveyBottomDialog(summary.isPredictiveParking());
    }

    /**
     * Adds a view for each additional transaction info to the modifier container, or hides the container
     *
     * @param additionalTransInfo list of {@link TransactionAdditionalInfo} or null
     */
    private void addModifiers(@Nullable List<TransactionAdditionalInfo> additionalTransInfo) {
        // Removing old rows first keeps a repeated call from duplicating them.
        Preconditions.checkNotNull(modifierContainer);
        modifierContainer.removeAllViews();

        if (additionalTransInfo == null || additionalTransInfo.isEmpty()) {
            modifierContainer.setVisibility(View.GONE);
            return;
        }

        modifierContainer.setVisibility(View.VISIBLE);
        // One ModifierView per entry, in list order, built from the entry's display name and
        // value.
        for (TransactionAdditionalInfo modifier : additionalTransInfo) {
            ModifierView modifierView = ModifierView.styleBody4(this,
                    modifier.displayName(),
                    modifier.value()
            );
            modifierContainer.addView(modifierView);
        }
    }

    /**
     * Returns the today or yesterday label, or 0 if the parking started on an earlier day.
     */
    @StringRes
    private int getDayLabel(@NonNull Date parkingStart) {
        // Compares YEAR and DAY_OF_YEAR in the default time zone. Stepping today back with add
        // crosses year ends, so on January 1 a start on December 31 yields the yesterday label.
        // Later days and future dates return 0.
        Calendar today = Calendar.getInstance();
        Calendar parkingTime = Calendar.getInstance();
        parkingTime.setTime(parkingStart);
        if (today.get(Calendar.YEAR) == parkingTime.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == parkingTime.get(Calendar.DAY_OF_YEAR)) {
            return R.string.time_label_today;
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (today.get(Calendar.YEAR) == parkingTime.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == parkingTime.get(Calendar.DAY_OF_YEAR)) {
            return R.string.time_label_yesterday;
        }
        return 0;
    }

    private String showHour(Date date) {
        // A new formatter is created on each call, using this activity as context.
        SystemTimeFormat systemTimeFormat = SystemTimeFormat.newInstance(this);
        return systemTimeFormat.formatTime(date);
    }

    private Transition createExitTransition() {
        Transition transition = new Explode();
        transition.setDuration(300L);
        transition.setInterpolator(new AccelerateInterpolator());
        return transition;
    }

    /**
     * Returns early unless the parking was predictive or the build is debuggable.
     */
    private void showSurveyBottomDialog(boolean isPredictive) {
        if (!isPredictive && !AppConfig.debuggable()) {
            return;
        }

        RemoteConfigManager mRemoteConfigManager = getComponent().remoteConfigManager();
        UserPreferences mPrefs = getComponent().userPreferences();

        // Also requires the remote flag and the user preference to be true. The tag lookup stops a
        // second sheet from appearing when onCreate runs again while a restored sheet is still
        // attached.
        if (mRemoteConfigManager.getBoolean("survey_parking_prediction") && mPrefs.getSurveyParkingPrediction()
                && getSupportFragmentManager().findFragmentByTag("SURVEY_BOTTOM_DIALOG_TAG") == null) {
            SurveyBottomDialog bottomSheetFragment = new SurveyBottomDialog();
            bottomSheetFragment.show(getSupportFragmentManager(), "SURVEY_BOTTOM_DIALOG_TAG");
        }
    }

    /**
     * Components come from the application singleton, not from an activity-scoped graph.
     */
    private AppCoreComponent getComponent() {
        return MyApplication.getInstance().appCoreComponent();
    }
}
