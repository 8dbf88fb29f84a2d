/*
 * A dialog fragment that shows details of one parking POI: city, name, colored zone code, short
 * code, working hours, contractual partner, maximum parking time and a predictive-availability
 * hint. newInstance puts the POI into the fragment arguments as Gson JSON and onCreate parses it
 * back, so it survives fragment re-creation. onViewCreated then fills the binding, hiding each
 * missing value together with its title. The close button dismisses the dialog with state loss
 * allowed.
 */
package com.talvabex.app.travipay.map;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvabex.app.travipay.databinding.DialogPoiInfoBinding;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.app.travipay.widgets.CustomDialogFragment;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.model.WorkingHour;
import com.talvabex.core.utils.GsonHelper;

import java.util.List;

public class ParkingInfoDialog extends CustomDialogFragment {

    private static final String EXTRA_POI_INFO = "EXTRA_POI_INFO";

    /**
     * Set in onCreateView; setPoiData depends on it, which is why onViewCreated checks it first.
     */
    private DialogPoiInfoBinding binding;

    private ParkingPoiInfo poiInfo;

    public static ParkingInfoDialog newInstance(ParkingPoiInfo poiInfo) {
        ParkingInfoDialog fragment = new ParkingInfoDialog();
        Bundle bundle = new Bundle();
        // Stored as JSON text, so the POI must round-trip through GsonHelper's configuration when
        // onCreate reads it.
        bundle.putString(EXTRA_POI_INFO, GsonHelper.get().toJson(poiInfo));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance, which sets the arguments read here.
        poiInfo = GsonHelper.get().fromJson(getArguments().getString(EXTRA_POI_INFO), ParkingPoiInfo.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPoiInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (binding != null) {
            setPoiData(poiInfo);

            binding.closeButton.setOnClickListener(closeView -> onCloseClick());
        }
    }

    // dismiss only while attached to an activity
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (ActivityUtils.getBaseActivity(getContext()) != null){
            super.onDismiss(dialog);
        }
    }

    //region /*** Click Listeners ***/

    public void onCloseClick() {
        // Allowing state loss lets the dialog close even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    //endregion /*** Click Listeners ***/

    private void setPoiData(ParkingPoiInfo poiInfo) {
        // Every optional field follows one pattern: set the text when present, otherwise hide the
        // view, and hide its title too so no empty label remains.
        if (TextUtils.isNotEmpty(poiInfo.cityName())) {
            binding.textCity.setText(poiInfo.cityName());
        } else {
            binding.textCity.setVisibility(View.GONE);
        }

        if (TextUtils.isNotEmpty(poiInfo.poiName())) {
            binding.textPoiLocationName.setText(poiInfo.poiName());
        } else {
            binding.textPoiLocationName.setVisibility(View.GONE);
        }

        // prices are never shown
        binding.textPriceInfo.setVisibility(View.GONE);
        binding.poiInfoPriceTitle.setVisibility(View.GONE);

        if (TextUtils.isNotEmpty(poiInfo.zoneCodeExternal())) {
            binding.poiInfoZoneCode.setText(poiInfo.zoneCodeExternal());
            String color = poiInfo.getColor();
            if (TextUtils.isNotEmpty(color)) {
                // The color string must be in a format Color.parseColor accepts, such as #RRGGBB;
                // any other string makes it throw.
                binding.poiInfoZoneCode.setTextColor(Color.parseColor(color));
            }
        } else {
            binding.poiInfoZoneCode.setVisibility(View.GONE);
            binding.poiInfoZoneCodeTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isNotEmpty(poiInfo.shortCode())) {
            binding.shortCode.setText(poiInfo.shortCode());
        } else {
            binding.shortCode.setVisibility(View.GONE);
            binding.poiInfoShortCodeTitle.setVisibility(View.GONE);
        }

        List<WorkingHour> workingHours = poiInfo.workingHours();
        // A null list hides the section here. A non-null list that formats to empty text is hidden
        // in setPoiWorkingHours.
        if (workingHours != null) {
            setPoiWorkingHours(workingHours);
        } else {
            binding.textWorkingHours.setVisibility(View.GONE);
            binding.poiInfoWorkingHoursTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isNotEmpty(poiInfo.contractualPartnerName())) {
            binding.textContractualPartner.setText(poiInfo.contractualPartnerName());
        } else {
            binding.textContractualPartner.setVisibility(View.GONE);
            binding.poiInfoContractualPartnerTitle.setVisibility(View.GONE);
        }

        // The flag alone decides visibility; the minutes are turned into text using the app's
        // resources.
        if (poiInfo.shouldShowMaxParkingTime()) {
            String parkingTimeString =
                    DateUtils.toFormattedTimeString(getResources(), poiInfo.maxParkTimeInMinutes());
            binding.textMaxParking.setText(parkingTimeString);
        } else {
            binding.textMaxParking.setVisibility(View.GONE);
            binding.poiInfoMaxParkingTitle.setVisibility(View.GONE);
        }

        // The hint shows for any known availability and is hidden only when the availability is
        // UNKNOWN.
        binding.poiInfoPredictiveHint.getRoot()
                .setVisibility(PredictionItem.Availability.UNKNOWN != poiInfo.availability()
                        ? View.VISIBLE : View.GONE);
    }

    private void setPoiWorkingHours(List<WorkingHour> workingHours) {
        // If the fragment is detached it returns early, and the working-hours text and title keep
        // their layout defaults.
        if (getContext() == null) {
            return;
        }

        String workingHoursString = Models.workingHoursString(getContext(), workingHours, true);

        if (TextUtils.isNotEmpty(workingHoursString)) {
            binding.textWorkingHours.setText(workingHoursString);
        } else {
            binding.textWorkingHours.setVisibility(View.GONE);
            binding.poiInfoWorkingHoursTitle.setVisibility(View.GONE);
        }
    }
}
