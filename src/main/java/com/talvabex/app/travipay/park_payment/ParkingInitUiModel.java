/*
 * Holds the inputs for starting a parking payment and derives display decisions from them. The
 * inputs are the POI info, an origin string, the optional active account and the last city id. The
 * vignette and residential hints appear only when the POI's city differs from lastCityId. The
 * weekend warning depends on POI metadata and the current time, unless a debug preference forces
 * it. The account label appears only when more than one user id is stored.
 */
package com.talvabex.app.travipay.park_payment;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.providers.Account;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.PoiMetaData;
import com.talvabex.core.model.WorkingHour;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Objects;

import java.util.Collections;
import java.util.List;

final class ParkingInitUiModel {
    private final ParkingPoiInfo poiInfo;
    private final String origin;
    @Nullable
    private final Account activeAccount;
    private final String lastCityId;

    ParkingInitUiModel(ParkingPoiInfo poiInfo,
                       String origin,
                       @Nullable Account activeAccount,
                       String lastCityId) {
        this.poiInfo = poiInfo;
        this.origin = origin;
        this.activeAccount = activeAccount;
        this.lastCityId = lastCityId;
    }

    ParkingPoiInfo poiInfo() {
        return poiInfo;
    }

    String origin() {
        return origin;
    }

    String cityId() {
        String cityId = poiInfo.cityId();
        // A missing city id becomes an empty string, so callers never receive null.
        return cityId == null ? "" : cityId;
    }

    boolean showVignette() {
        String cityId = poiInfo.cityId();
        // Objects.equals treats two nulls as equal, so a POI without a city id hides the hint when
        // lastCityId is also null. A set city id with a null lastCityId counts as a new city.
        return !Objects.equals(lastCityId, cityId) && poiInfo.hasVignette();
    }

    boolean showResidentialInformation() {
        String cityId = poiInfo.cityId();
        PoiMetaData metaData = poiInfo.metaData();
        // Missing metadata counts as not resident.
        boolean isResident = metaData != null && metaData.isResidentParking();
        return !Objects.equals(lastCityId, cityId) && isResident;
    }

    boolean showWeekendWarning() {
        boolean forced = DebugValues.getBoolean(R.string.pref_debug_force_weekend_warning);
        PoiMetaData metaData = poiInfo.metaData();
        boolean condition = metaData != null && metaData.isWeekendDisabledSupported();
        // The debug preference shows the warning whatever the metadata or the day.
        return forced || (condition && DateUtils.isWeekend(DateUtils.now(), 18));
    }

    String workingHours(Context context) {
        List<WorkingHour> hours = poiInfo.workingHours();
        // Null working hours are passed on as an empty list.
        return Models.workingHoursString(context,
                hours == null ? Collections.emptyList() : hours);
    }

    @Nullable
    String accountLabel() {
        // For example, one stored user id gives null even with an active account, while two give
        // that account's name.
        int userCount = PreferenceProvider.getUserIdStore().getUserIds().size();
        String accountLabel = null;
        if (userCount > 1 && activeAccount != null) {
            accountLabel = activeAccount.getName();
        }
        return accountLabel;
    }

}
