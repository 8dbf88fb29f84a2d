/*
 * Shows the summary of a pending in-advance parking payment (price, start and end time, and either
 * a maximum parking time or a warning) and forwards cancel and confirm taps to the presenter.
 * After inflation it injects the presenter and time formatter, then binds the text views and
 * buttons. Each time the view is attached, it pulls the current transaction and POI from the
 * presenter and fills the texts, so the presenter must hold both before the view is shown.
 */
package com.talvabex.travipay.park_payment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.ParkingInfo;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.widgets.CircleView;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class ParkPayInAdvanceConfirmView extends LinearLayout {

    @BindView(R.id.text_price) TextView txtPrice;
    @BindView(R.id.text_time_start) TextView txtTimeStart;
    @BindView(R.id.text_time_end) TextView txtTimeEnd;
    @BindView(R.id.text_max_parking) TextView txtMaxParking;

    // injects
    @Inject SystemTimeFormat systemTimeFormat;
    @Inject ParkPayPresenter presenter;

    public ParkPayInAdvanceConfirmView(Context context) {
        super(context);
    }

    public ParkPayInAdvanceConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayInAdvanceConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21) public ParkPayInAdvanceConfirmView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // ######################## UI ###########

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            ((ParkPayComponent)DaggerService.from(getContext())).inject(this);
            ButterKnife.bind(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            ParkPayTransaction transaction = presenter.getCurrentInAdvanceTransaction();
            PoiInfo poiInfo = presenter.getPoiInfo();

            // Attaching without a transaction, a POI, or the POI's parking info throws, so a
            // partial summary is never shown.
            if (transaction==null || poiInfo==null || poiInfo.parkingInfo==null)
                throw new RuntimeException("ParkPayTransaction must be != null");

            setupUI(transaction, poiInfo.parkingInfo);
        }
    }

    void setupUI(ParkPayTransaction data, ParkingInfo parkingInfo) {
        // Shared label-plus-bold-value pattern for the time and maximum-parking lines. The price
        // line uses its own copy, which adds a euro sign after the value.
        String format = "%s: <b>%s</b>";

        // Price
        String formatPrice = "%s: <b>%s€</b>";
        // With a price of 2.5, this line becomes the pay_confirm_price label, then ": ", then 2.5€
        // in bold, because %s prints the value through its toString.
        txtPrice.setText(Html.fromHtml(String.format(formatPrice, getContext().getString(R.string.pay_confirm_price), data.price)));

        // starting time
        String timeStart = "?";
        // A missing start time shows a question mark instead of a formatted date, and the end time
        // below follows the same rule.
        if (data.parkingStart != null) timeStart = systemTimeFormat.formatDateTime(data.parkingStart);
        txtTimeStart.setText(Html.fromHtml(String.format(format, getContext().getString(R.string.pay_confirm_time_start), timeStart)));

        // end time
        String timeEnd = "?";
        if (data.parkingEnd != null) timeEnd = systemTimeFormat.formatDateTime(data.parkingEnd);
        txtTimeEnd.setText(Html.fromHtml(String.format(format, getContext().getString(R.string.pay_confirm_time_end), timeEnd)));

        // Max parking time or warning text
        if (parkingInfo.shouldShowMaxParkingTime()) {
            // Used only when the parking info asks for the limit; otherwise the else branch puts a
            // fixed warning into the same text view.
            String maxParking = CircleView.createTimeString(parkingInfo.maxTimeDuration);
            txtMaxParking.setText(Html.fromHtml(String.format(format, getContext().getString(R.string.map_poi_info_max_parking), maxParking)));
        } else {
            txtMaxParking.setText(R.string.pay_confirm_warning_maximum_time);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onPaymentCancel() {
        // Cancel and confirm only notify the presenter, and the view does not change or remove
        // itself here.
        presenter.onInAdvanceCancelClick();
    }

    @OnClick(R.id.btn_confirm)
    public void onPaymentConfirm() {
        presenter.onInAdvancePayConfirmClick();
    }
}
