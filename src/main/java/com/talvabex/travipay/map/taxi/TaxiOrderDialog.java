/*
 * Shows the pickup and optional destination of a taxi order and, on Order, opens a booking web
 * page in the browser with those details as query parameters. TaxiOrderArgs travel in the fragment
 * arguments under "ARGS", are read back in onCreate, and are used by onCreateView and onOrder, so
 * newInstance is the way to create the dialog. The passenger count sent is the spinner's selected
 * position plus one.
 */
package com.talvabex.travipay.map.taxi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.widgets.CustomDialogFragment;

import okhttp3.HttpUrl;

public class TaxiOrderDialog extends CustomDialogFragment {

    @BindView(R.id.text_start_address)
    TextView textStartAddress;

    @BindView(R.id.text_dest_address)
    TextView textDestAddress;

    @BindView(R.id.spinnerPassengers)
    Spinner mSpinnerPassengers;

    private TaxiOrderArgs mTaxiOrderArgs;

    /**
     * Arguments in a Bundle survive the system recreating the fragment, which constructor
     * parameters would not.
     */
    public static TaxiOrderDialog newInstance(TaxiOrderArgs args) {
        TaxiOrderDialog dialog = new TaxiOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGS", args);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTaxiOrderArgs = getArguments().getParcelable("ARGS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.taxi_order_dialog, container, false);
        ButterKnife.bind(this, layout);

        // Text has the form "label: <b>address</b>", with the label from a string resource, and is
        // run through Html.fromHtml so the address shows in bold.
        textStartAddress.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getActivity().getString(R.string.taxi_order_pickup_address), mTaxiOrderArgs.startAddress)));
        String destAddress = mTaxiOrderArgs.destAddress;
        // Without a destination address the line is hidden completely rather than shown with an
        // empty value.
        if (!TextUtils.isEmpty(destAddress)) {
            textDestAddress.setText(Html.fromHtml(String.format("%s: <b>%s</b>", getActivity().getString(R.string.taxi_order_dest_address), destAddress)));
        } else {
            textDestAddress.setVisibility(View.GONE);
        }


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.taxi_seats_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerPassengers.setAdapter(adapter);

        // Preselects the third seats entry, which onOrder turns into 3 passengers.
        mSpinnerPassengers.setSelection(2);

        return layout;
    }

    @OnClick(R.id.btn_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_order)
    void onOrder() {
        // Positions are zero-based, so position 0 sends 1 passenger and position 2 sends 3.
        int seats = mSpinnerPassengers.getSelectedItemPosition() + 1;

        // addQueryParameter encodes each value. Coordinates become text by string concatenation,
        // so 52.52 is sent as "52.52".
        HttpUrl.Builder builder = HttpUrl.parse("https://data.bettertaxi.de/widget/book?affiliate_id=YOUR_AFFILIATE_ID").newBuilder()
                .addQueryParameter("passengers", seats + "")
                .addQueryParameter("from_full", mTaxiOrderArgs.startAddress)
                .addQueryParameter("start_lat", mTaxiOrderArgs.startLatLng.latitude + "")
                .addQueryParameter("start_lon", mTaxiOrderArgs.startLatLng.longitude + "");

        // Destination parameters are sent only when the address is non-empty and coordinates
        // exist, so a half-filled destination is left out entirely.
        if (!TextUtils.isEmpty(mTaxiOrderArgs.destAddress) && mTaxiOrderArgs.destLatLng != null) {
            builder.addQueryParameter("to_full", mTaxiOrderArgs.destAddress)
                    .addQueryParameter("end_lat", mTaxiOrderArgs.destLatLng.latitude + "")
                    .addQueryParameter("end_lon", mTaxiOrderArgs.destLatLng.longitude + "");
        }

        HttpUrl url = builder.build();

        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        startActivity(myIntent);

        // Allowing state loss avoids an exception if the host has already saved its state by the
        // time the browser has started.
        dismissAllowingStateLoss();
    }

    private void makeOrderRequest() {
        int seats = mSpinnerPassengers.getSelectedItemPosition() + 1;
        mTaxiOrderArgs.seats = seats;

        TaxiOrderProgressDialog dialog = TaxiOrderProgressDialog.newInstance(this, mTaxiOrderArgs);
        getFragmentManager().beginTransaction().add(dialog, TaxiOrderProgressDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

    public void onSuccess() {
        dismissAllowingStateLoss();
        MapActivity activity = (MapActivity) getActivity();
    }
}
