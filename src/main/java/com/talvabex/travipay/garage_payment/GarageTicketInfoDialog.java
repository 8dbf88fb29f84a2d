/*
 * Shows a dialog with the status of a garage parking ticket, taken from a GarageStatusResponse.
 * newInstance writes the response as JSON into the fragment arguments, onCreate parses it back
 * into the response field, and onCreateView, which runs after onCreate, fills each row from that
 * field and hides rows whose data is missing. formatDuration turns elapsed milliseconds into the
 * short text shown as the duration. Both close buttons dismiss the dialog.
 */
package com.talvabex.travipay.garage_payment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.CustomDialogFragment;
import com.talvabex.travipay.ws.ApiStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class GarageTicketInfoDialog extends CustomDialogFragment {

    /**
     * Set in onCreate from the arguments; onCreateView reads it without a null check.
     */
    private GarageStatusResponse response;
    private static final String EXTRA_PAYMENT_STATUS = "EXTRA_PAYMENT_STATUS";

    @BindView(R.id.text_city_zone)    TextView textCityZone;
    @BindView(R.id.text_start_time)    TextView textStartTime;
    @BindView(R.id.text_end_time)    TextView textEndTime;
    @BindView(R.id.text_time)    TextView textTime;
    @BindView(R.id.text_price)    TextView textPrice;
    @BindView(R.id.logo)    ImageView logo;
    @BindView(R.id.text_title)    TextView textTitle;
    @BindView(R.id.text_pin)    TextView textPin;
    @BindView(R.id.text_ticket_code)    TextView textTicketCode;
    @BindView(R.id.price_duration_container)    ViewGroup priceDurationContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle written by newInstance; the framework restores fragment
        // arguments when it recreates the dialog, so the response survives recreation.
        String state = getArguments().getString(EXTRA_PAYMENT_STATUS);
        response   = GsonParceler.gson().fromJson(state, GarageStatusResponse.class);
    }

    public static GarageTicketInfoDialog newInstance(final GarageStatusResponse response) {
        GarageTicketInfoDialog f = new GarageTicketInfoDialog();
        Bundle bundle = new Bundle();
        // The response is passed as a JSON string, so GarageStatusResponse only has to be
        // serializable by Gson, not parcelable.
        bundle.putString(EXTRA_PAYMENT_STATUS, GsonParceler.gson().toJson(response));
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.garage_ticket_info, container, false);
        ButterKnife.bind(this, view);

        // The title text and the error flag both come from the API return status, not from the
        // ticket fields.
        ApiStatus.GarageStatusInfoResult result =
            ApiStatus.processGarageStatusInfo(response.apiReturnStatus);

        textTitle.setText(result.message);

        // On error only the price and duration container is hidden; the rows below are still
        // filled in.
        if (result.isError()) {
            Timber.d("result.isError()");
            priceDurationContainer.setVisibility(View.GONE);
        }

        // Each row renders as the label, a colon, then the value in bold, i.e. "label:
        // <b>value</b>", which Html.fromHtml turns into styled text.
        final String staticText = "%s: <b>%s</b>";
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        textCityZone.setText(Html.fromHtml(String.format(staticText,
            getActivity().getString(R.string.pay_label_zone),
            response.cityName + ", " + response.poiLocationName)));

        if (!TextUtils.isEmpty(response.pin)) {
            textPin.setText(Html.fromHtml(String.format(staticText,
                getActivity().getString(R.string.pay_label_pin), response.pin)));
        } else {
            textPin.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.ticketCode)) {
            textTicketCode.setText(Html.fromHtml(String.format(staticText,
                getActivity().getString(R.string.pay_label_ticket_code), response.ticketCode)));
        } else {
            textTicketCode.setVisibility(View.GONE);
        }

        // A missing or non-positive entry time counts as unknown: the start row is hidden and the
        // duration shows "?".
        if (response.timeEntry != null && response.timeEntry.getTime() > 0L) {
            textStartTime.setText(Html.fromHtml(String.format(staticText,
                getActivity().getString(R.string.pay_label_garage_from),
                (dateFormat.format(response.timeEntry.getTime())))));

            // Without an exit time the duration runs until now
            Date dateEnd = Calendar.getInstance().getTime();

            // Uses the same test as the end row below, so whenever an exit time is shown the
            // duration ends there; otherwise it runs to the current time.
            if (response.timeExit != null && response.timeExit.getTime() > 0L) {
                dateEnd = new Date(response.timeExit.getTime());
            }

            textTime.setText(Html.fromHtml(String.format("%s",
                formatDuration(dateEnd.getTime() - response.timeEntry.getTime()))));
        } else {
            textStartTime.setVisibility(View.GONE);
            textTime.setText(Html.fromHtml(String.format("%s", "?")));
        }

        // The end row does not depend on the entry time, so it can appear while the start row is
        // hidden.
        if (response.timeExit != null && response.timeExit.getTime() > 0L) {
            Date dateStart = new Date(response.timeExit.getTime());
            textEndTime.setText(Html.fromHtml(String.format(staticText,
                getActivity().getString(R.string.pay_label_garage_to),
                dateFormat.format(dateStart))));
        } else {
            textEndTime.setVisibility(View.GONE);
        }

        // Two decimals followed by a euro sign, e.g. 3.5 becomes 3.50€; the decimal separator
        // follows the default locale.
        textPrice.setText(Html.fromHtml(String.format("%.2f\u20ac", response.price)));
        logo.setColorFilter(0xFF315D7A);

        return view;
    }

    @OnClick({R.id.btn_close, R.id.btn_ticket_close})
    void onTicketClose() {
        dismiss();
    }

    /**
     * Builds the text from whole days, hours and minutes, skips parts that are zero and drops
     * leftover seconds. Example: 93,780,000 ms is 93,780 s, so minutes = 1563 % 60 = 3, hours = 26
     * % 24 = 2 and days = 26 / 24 = 1, giving "1d 2h 3min".
     */
    public static String formatDuration(long timeInMilis) {
        long seconds = timeInMilis/1000L;

        long minutes      = timeInMilis /1000L /60L % 60L;
        long hours        = timeInMilis/1000L/3600L%24L;
        long days         = timeInMilis/1000L/3600L/24L;

        StringBuilder sb = new StringBuilder();

        if(days > 0L) {
            sb.append(days);
            sb.append("d ");
        }

        if(hours > 0L) {
            sb.append(hours);
            sb.append("h ");
        }

        if(minutes > 0L) {
            sb.append(minutes);
            sb.append("min");
        }


        // Trimming removes the trailing space left when the last part written is days or hours,
        // e.g. exactly two hours gives "2h".
        String s = sb.toString().trim();

        // Under one minute, or with a negative input, no part is above zero, so the text falls
        // back to "0min".
        if(TextUtils.isEmpty(s)) {
            s = "0min";
        }

        return s;
    }

}
