/*
 * Shows a dialog that describes one parking garage and offers a premium subscription when the
 * garage needs it. newInstance puts the garage info and the user profile into the argument bundle.
 * onCreate injects the host activity and reads both objects back, onCreateView inflates the
 * binding, and onViewCreated fills the views and wires the premium and close buttons. Each
 * optional field is either filled with its value or hidden, usually together with its title label.
 */
package com.talvabex.app.travipay.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvabex.app.travipay.databinding.GaragePoiInfoDialogBinding;
import com.talvabex.app.travipay.garage_payment.GarageComponent;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.app.travipay.widgets.CustomDialogFragment;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.CodeNamePair;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.WorkingHour;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GarageInfoDialog extends CustomDialogFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * key for each value.
     */
    private static String EXTRA_GARAGE_INFO = "EXTRA_GARAGE_INFO";
    private static String EXTRA_USER_INFO = "EXTRA_USER_INFO";
    /**
     * Used only to launch the subscription screen from onPremiumButton.
     */
    @Inject
    BaseActivity activity;
    /**
     * Set in onCreate from the arguments. profile may be null, which setPoiData treats as a user
     * without a premium subscription.
     */
    private GaragePoiInfo info;
    private TravipayProfile profile;
    private static final String WORKING_HOURS_MOCK_HTML = "<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><label>Täglich (auch Feiertage)</label></td><td>0 - 24 Uhr</td></tr></table> Off-peak rate - £4.00 (Mon - Fri 10:00am-02:59am) \r\n   \r\n \r\n<table><tbody>\n<tr>\n<td><strong> Mon-Fri</strong></td>\r\n<td> </td>\r\n<td><strong> 24 hours</strong></td>\r\n</tr>\n<tr>\n<td>£ 10.00</td>\r\n<td>/</td>\r\n<td>24h (peak)</td>\r\n</tr>\n<tr>\n<td>£ 4.00</td>\r\n<td>/</td>\r\n<td>24h (off-peak)</td>\r\n</tr>\n<tr>\n<td colspan=\"3\">\r\n in after 10:00 \r\n</td>\r\n</tr>\n<tr>\n<td>£ 4.00</td>\r\n<td>/</td>\r\n<td>bank holiday</td>\r\n</tr>\n</tbody></table> \r\n \r\n<table><tbody>\n<tr>\n<td><strong> Mon-Fri</strong></td>\r\n<td> </td>\r\n<td><strong> 24 hours</strong></td>\r\n</tr>\n<tr>\n<td>£ 10.00</td>\r\n<td>/</td>\r\n<td>24h (peak)</td>\r\n</tr>\n<tr>\n<td>£ 4.00</td>\r\n<td>/</td>\r\n<td>24h (off-peak)</td>\r\n</tr>\n<tr>\n<td colspan=\"3\">\r\n in after 10:00 \r\n</td>\r\n</tr>\n<tr>\n<td>£ 4.00</td>\r\n<td>/</td>\r\n<td>bank holiday</td>\r\n</tr>\n</tbody></table><table><tbody>\n<tr>\n<td><strong> Mon-Sun</strong></td>\r\n<td> </td>\r\n<td><strong> 24 hours</strong></td>\r\n</tr>\n<tr>\n<td>£ 98.00</td>\r\n<td>/</td>\r\n<td>month</td>\r\n</tr>\n<tr>\n<td>£279.00</td>\r\n<td>/</td>\r\n<td>quarter</td>\r\n</tr>\n<tr>\n<td>£517.00</td>\r\n<td>/</td>\r\n<td>6 months</td>\r\n</tr>\n<tr>\n<td>£980.00</td>\r\n<td>/</td>\r\n<td>year</td>\r\n</tr>\n</tbody></table> \r\n";
    private static final String WORKING_HOURS_MOCK_HTML_2 = "<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><label>Täglich (auch Feiertage)</label></td><td>0 - 24 Uhr</td></tr></table><table><tbody>\n" +
            "<tr>\n" +
            "<td><strong>Mon-Sun</strong></td>\r\n" +
            "<td> </td>\r\n" +
            "<td><strong> 24 hours</strong></td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 4.00</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>1 hour</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 7.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>2 hours</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 11.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>3 hours</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 15.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>4 hours</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 32.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>24 hours</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 64.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>2 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£ 97.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>3 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£129.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>4 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£162.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>5 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£194.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>6 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£227.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>week</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£259.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>8 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£292.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>9 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£324.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>10 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£357.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>11 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£389.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>12 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£422.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>13 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£454.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>14 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£487.30</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>15 days</td>\r\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td>£519.80</td>\r\n" +
            "<td>/</td>\r\n" +
            "<td>16 days</td>\r\n" +
            "</tr>\n" +
            "</tbody></table>";
    /**
     * Non-null from onCreateView until onDestroy clears it, which is why setPoiData and
     * setPoiWorkingHours check it before touching views.
     */
    private GaragePoiInfoDialogBinding binding;

    /**
     * Arguments travel as Parcelables in the fragment bundle, so the framework can restore them
     * when it recreates the dialog. onCreate reads them without a null check, so the dialog must
     * be created through this method.
     */
    public static GarageInfoDialog newInstance(TravipayProfile profile, GaragePoiInfo info) {
        GarageInfoDialog dialog = new GarageInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_GARAGE_INFO, info);
        args.putParcelable(EXTRA_USER_INFO, profile);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component found for this context is cast to GarageComponent, so the host must supply
        // that component type or the cast throws. Injection runs before the arguments are read.
        GarageComponent component = (GarageComponent) ComponentProvider.from(getContext());
        component.inject(this);
        info = getArguments().getParcelable(EXTRA_GARAGE_INFO);
        profile = getArguments().getParcelable(EXTRA_USER_INFO);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GaragePoiInfoDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has set the binding, so the guard in setPoiData normally passes.
        // Listeners are attached only when a binding exists.
        setPoiData(info, profile);
        if(binding != null) {
            binding.containerPremium.btnPremium.setOnClickListener(e -> this.onPremiumButton());
            binding.closeButton.setOnClickListener(e -> this.onCloseButtonClick());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view tree; any later call to setPoiData or
        // setPoiWorkingHours then returns without doing anything.
        binding = null;
    }

    void onPremiumButton() {
        // Builds the subscription intent from the current profile and two fixed strings, then
        // starts it through the injected activity rather than through this fragment.
        Intent intent = Actions.subscriptions(profile,
                                              "PREMIUM", "offstreet_poi_info");
        ActivityUtils.startActivityWithAction(activity, intent);
    }

    void onCloseButtonClick() {
        // Unlike plain dismiss, this does not throw when the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    /**
     * Fills every row from the garage info. Text rows are shown when non-empty and hidden when
     * null or empty.
     */
    private void setPoiData(GaragePoiInfo info, TravipayProfile profile) {
        if(binding == null) {
            return;
        }
        // populate UI
        if (TextUtils.isNotEmpty(info.cityName())) {
            binding.textCity.setText(info.cityName());
        } else {
            binding.textCity.setVisibility(View.GONE);
        }
        if (TextUtils.isNotEmpty(info.name())) {
            binding.textPoiLocationName.setText(info.name());
        } else {
            binding.textPoiLocationName.setVisibility(View.GONE);
        }
        if (TextUtils.isNotEmpty(info.shortCode())) {
            binding.shortCode.setText(info.shortCode());
        } else {
            binding.shortCode.setVisibility(View.GONE);
            binding.poiInfoShortCodeTitle.setVisibility(View.GONE);
        }
        // The structured list takes priority, the HTML is the fallback, and when both are null the
        // row and its title are hidden. An empty but non-null list still takes the structured
        // branch, so the HTML is never consulted in that case.
        List<WorkingHour> wh = info.workingHours();
        if(wh == null) {
            Timber.d("Working hours is NULL..");
            String whHtml = info.workingHoursHtml();
            if(whHtml != null) {
                Timber.d("Setting up html version of working hours!");
                binding.textWorkingHours.setVisibility(View.GONE);
                // The HTML replaces the plain text view, so only one of the two representations is
                // visible.
                binding.webview.setVisibility(View.VISIBLE);
                binding.webview.loadDataWithBaseURL("", whHtml, "text/html", "UTF-8", "");
            } else {
                Timber.d("Working hours HTML is also NULL.. hiding field!");
                binding.textWorkingHours.setVisibility(View.GONE);
                binding.poiInfoWorkingHoursTitle.setVisibility(View.GONE);
            }
        } else {
            Timber.d("Found working hours.. setting up UI!");
            setPoiWorkingHours(wh);
        }
        // Only a positive capacity is shown. For example, 250 displays as "250", while 0 or a
        // negative value hides the row and its title.
        if (info.capacity() > 0) {
            binding.textCapacity.setText(String.valueOf(info.capacity()));
        } else {
            binding.textCapacity.setVisibility(View.GONE);
            binding.poiInfoCapacityTitle.setVisibility(View.GONE);
        }
        if (info.entryHeightInMeters() > 0) {
            // Two decimals with an "m" suffix, so 2.1 becomes "2.10m". String.format uses the
            // default locale, so the decimal separator may be a comma.
            binding.textEntryHeight.setText(String.format("%.2fm", info.entryHeightInMeters()));
        } else {
            binding.textEntryHeight.setVisibility(View.GONE);
            binding.poiInfoEntryHeightTitle.setVisibility(View.GONE);
        }
        if (TextUtils.isNotEmpty(info.availability())) {
            binding.textAvailability.setText(info.availability());
        } else {
            binding.textAvailability.setVisibility(View.GONE);
            binding.poiInfoAvailabilityTitle.setVisibility(View.GONE);
        }
        // Only null hides these rows. An empty list still goes through CodeNamePair.join and keeps
        // its title visible.
        List<CodeNamePair> parkingFeatures = info.parkingFeatures();
        if (parkingFeatures != null) {
            binding.textParkingFeatures.setText(CodeNamePair.join(parkingFeatures));
        } else {
            binding.textParkingFeatures.setVisibility(View.GONE);
            binding.poiInfoParkingFeaturesTitle.setVisibility(View.GONE);
        }
        List<CodeNamePair> accessMediaTypes = info.supportedIdentificationMediaTypes();
        if (accessMediaTypes != null) {
            binding.textAccessMedia.setText(CodeNamePair.join(accessMediaTypes));
        } else {
            binding.textAccessMedia.setVisibility(View.GONE);
            binding.poiInfoAccessMediaTitle.setVisibility(View.GONE);
        }

        // Premium users never see the upsell. Everyone else, including a null profile, sees it
        // only when the garage offers card access or licence recognition. For example, a
        // non-premium user at a garage with card access sees both the text and the button.
        boolean isCustomerWithPremiumSubs = profile != null && profile.isPremiumOrPremiumPlus();
        boolean isPremiumFeature = info.hasCardAccess() || info.hasLicenceRecognition();
        if(isCustomerWithPremiumSubs) {
            binding.containerPremium.premiumText.setVisibility(View.GONE);
            binding.containerPremium.btnPremium.setVisibility(View.GONE);
        } else {
            binding.containerPremium.premiumText.setVisibility(isPremiumFeature ? View.VISIBLE : View.GONE);
            binding.containerPremium.btnPremium.setVisibility(isPremiumFeature ? View.VISIBLE : View.GONE);
        }
    }

    private void setPoiWorkingHours(List<WorkingHour> wh) {
        // Returns when the fragment has no context, because formatting the hours needs one.
        if(getContext() == null) {
            return;
        }
        // The list is turned into display text by Models.workingHoursString. If the result is
        // empty, the row and its title are hidden just as if the list were missing.
        String horus = Models.workingHoursString(getContext(), wh, true);
        boolean hasHours = TextUtils.isNotEmpty(horus);
        if(binding != null) {
            if (hasHours) {
                binding.textWorkingHours.setText(horus);
            } else {
                binding.textWorkingHours.setVisibility(View.GONE);
                binding.poiInfoWorkingHoursTitle.setVisibility(View.GONE);
            }
        }
    }
}
