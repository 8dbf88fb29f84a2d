/*
 * Presenter for the garage payment screen. On load it takes the PoiInfo from the activity's intent
 * and hands it to the view. It turns a scanned QR result into a ticket code. It also reacts to the
 * two stages of the payment call: onInitSuccess opens a GarageStatusProgressDialog for the
 * returned transaction, and that dialog calls onSuccess to show the confirmation. Both stages read
 * the poiInfo field, so onLoad must have set it first.
 */
package com.talvabex.travipay.garage_payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvabex.shared.di.MortarScope;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.garagepayment.GarageInitResponse;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.IntentIntegrator;
import com.talvabex.travipay.utils.IntentResult;

import java.util.StringTokenizer;

import javax.inject.Inject;

import mortar.MortarPresenter;

import timber.log.Timber;

@MortarScope
public class GaragePresenter extends MortarPresenter<GaragePayView> {
    /**
     * Kept across reloads; onLoad reads the intent only while this is still null.
     */
    PoiInfo poiInfo;

    @Inject
    GaragePresenter() {
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        Intent intent = getView().getActivity().getIntent();
        // If there is no extra and no earlier value, the screen shows a generic error and finishes
        // the activity.
        if (poiInfo == null && intent.hasExtra("POI_EXTRA")) {
            // The extra is a parcelable wrapper that GsonParceler unwraps back into a PoiInfo.
            poiInfo = (PoiInfo) GsonParceler.instance().unwrap(
                intent.getParcelableExtra("POI_EXTRA"));
        } else if (poiInfo == null) {
            Toast.makeText(getView().getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
            getView().getActivity().finish();
        }

        getView().initialize(poiInfo);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
    }

    public void finishActivity() {
        // Does nothing once the view has been detached.
        if (getView() != null) {
            getView().getActivity().finish();
        }
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();

            if (!TextUtils.isEmpty(contents)) {
                Timber.d(contents);
                // For example, scanned text "A=1&TICKETID=77" becomes "77"; text without a
                // TICKETID key gives null and leaves the ticket unchanged.
                contents = parse(contents);
                if (contents != null) {
                    getView().setTicketCode(contents, true);
                }
            }
        }
    }

    /**
     * Hands the transaction id and poiInfo to the status dialog, which then polls for the final
     * result.
     */
    public void onInitSuccess(GarageInitResponse response) {
        if (getView() != null) {
            FragmentManager fm = getView().getActivity().getSupportFragmentManager();
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, but then it is not restored with that state.
            fm.beginTransaction()
                .add(GarageStatusProgressDialog.newInstance(response.transactionID, poiInfo),
                    GarageStatusProgressDialog.class.getSimpleName())
                .commitAllowingStateLoss();
        }
    }

    public void onSuccess(GarageStatusResponse response) {
        if (getView() != null) {
            getView().getActivity().openConfirmDialog(poiInfo, response);
        }
    }

    /**
     * Returns the value following the "TICKETID" key in a "key=value&key=value" string, or null.
     */
    @Nullable String parse(String response){
        try {
            // Both '=' and '&' act as delimiters, so keys and values come out as one flat
            // sequence. For example, "A=1&TICKETID=77" yields A, 1, TICKETID, 77. Empty tokens are
            // skipped, so "TICKETID=&A=1" returns "A".
            StringTokenizer tokenizer = new StringTokenizer(response, "=&");
            while (tokenizer.hasMoreElements()){
                String token = tokenizer.nextToken();
                Timber.d("token = " + token);
                // A TICKETID that is the last token has no value after it, so the loop ends and
                // null is returned.
                if("TICKETID".equals(token) && tokenizer.hasMoreElements()){
                    return tokenizer.nextToken();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
