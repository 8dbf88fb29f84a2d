/*
 * Immutable parking point of interest read from JSON. It holds location, pricing, time limits,
 * time step options, status and display data, plus derived helpers for display and payment
 * choices. getTimeSteps turns the step times into a sorted int array cached in a private field,
 * which getParkingDiscDuration reads, while timeStepsSorted and getTimeStepForIndex work on the
 * TimeStep list itself. The Gson adapter supplies defaults for working hours, status and
 * availability. toBuilder yields modified copies, each starting with an empty cache.
 */
package com.talvabex.core.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.model.PredictionItem.Availability;
import com.talvabex.core.model.enums.PoiStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class ParkingPoiInfo implements Parcelable {

    @SerializedName("poiId")
    public abstract String id();

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    @SerializedName("poiName")
    public abstract String poiName();

    @SerializedName("parkingObjectName")
    public abstract String parkingObjectName();

    @SerializedName("latitude")
    public abstract double latitude();

    @SerializedName("longitude")
    public abstract double longitude();

    @SerializedName("workingHours")
    public abstract List<WorkingHour> workingHours();

    @SerializedName("timeStepInfo")
    public abstract List<TimeStep> timeSteps();

    @SerializedName("shortCode")
    public abstract String shortCode();

    @SerializedName("cityId")
    public abstract String cityId();

    @SerializedName("cityName")
    public abstract String cityName();

    @SerializedName("timeAmountEnabled")
    public abstract boolean timeAmountEnabled();

    @SerializedName("startStopEnabled")
    public abstract boolean startStopEnabled();

    @SerializedName("broetchentasteAvailable")
    public abstract boolean broetchentasteAvailable();

    @SerializedName("hasVignette")
    public abstract boolean hasVignette();

    @SerializedName("zoneCodeExternal")
    public abstract String zoneCodeExternal();

    @SerializedName("minParkTimeInMinutes")
    public abstract int minParkTimeInMinutes();

    @SerializedName("maxParkTimeInMinutes")
    public abstract int maxParkTimeInMinutes();

    @SerializedName("defaultParkingDuration")
    public abstract int defaultParkingDuration();

    @SerializedName("parkingIncrementPrice")
    public abstract float parkingIncrementPrice();

    @SerializedName("parkingIncrementDuration")
    public abstract int parkingIncrementDuration();

    @SerializedName("broetchentasteTimeInMinutes")
    public abstract int broetchentasteTimeInMinutes();

    @SerializedName("poiStatus")
    public abstract PoiStatus poiStatus();

    @SerializedName("poiProvider")
    public abstract String poiProvider();

    @SerializedName("broetchentasteCode")
    public abstract String broetchentasteCode();

    @SerializedName("zoneColour")
    public abstract ZoneColor zoneColor();

    @SerializedName("metaData")
    public abstract PoiMetaData metaData();

    @SerializedName("contractualPartnerName")
    public abstract String contractualPartnerName();

    /**
     * Has no SerializedName and is Nullable, so it may be absent; isPredictionAvailable treats
     * null the same as UNKNOWN.
     */
    @Nullable
    public abstract Availability availability();

    public abstract Builder toBuilder();

    /**
     * Lazily filled cache of sorted step times. As a plain field rather than a property, AutoValue
     * leaves it out of equals, hashCode and toString, and a copy made from toBuilder starts with
     * it null.
     */
    private int[] timeSteps;

    /**
     * Prefers poiName. When that is null, string concatenation turns parkingObjectName into text,
     * so a null parkingObjectName gives the text null.
     */
    public String name() {
        return poiName() != null ? poiName() : ("" + parkingObjectName());
    }

    /**
     * Only a null zoneCodeExternal falls back to shortCode; an empty one is kept and then counts
     * as empty. With zone B and city Berlin the result is B • Berlin, and with no zone it is just
     * the city name.
     */
    public String zone() {
        String zone;
        zone = zoneCodeExternal() != null ? zoneCodeExternal() : shortCode();


        return TextUtils.isEmpty(zone) ? (cityName()) : (zone + " • " + cityName());
    }

    /**
     * Computes once: the step times are copied into a new array and sorted ascending, or an empty
     * array is stored when the list is null or empty. Later calls return the same array instance,
     * so a caller that writes into it changes what every later caller sees.
     */
    public int[] getTimeSteps() {
        if (timeSteps != null) {
            return timeSteps;
        }
        List<TimeStep> timeSteps = timeSteps();
        if (timeSteps != null && !timeSteps.isEmpty()) {
            int len = timeSteps.size();
            this.timeSteps = new int[len];
            for (int i = 0; i < len; i++) {
                TimeStep ts = timeSteps.get(i);
                this.timeSteps[i] = ts.time();
            }
            Arrays.sort(this.timeSteps);
        } else {
            this.timeSteps = new int[0];
        }
        return this.timeSteps;
    }

    /**
     * Returns the smallest step time when the metadata marks a parking disc and at least one step
     * exists, otherwise 0. With step times 60 and 30, the sorted array starts with 30, which is
     * returned.
     */
    public int getParkingDiscDuration() {
        PoiMetaData metaData = metaData();
        int[] timeSteps = getTimeSteps();
        if (metaData != null && metaData.parkingDisc() && timeSteps.length != 0) {
            return timeSteps[0];
        }
        return 0;
    }

    /**
     * Sorts the list returned by timeSteps() in place by ascending time instead of copying it, so
     * the property's own list order changes. A null list yields an empty list.
     */
    public List<TimeStep> timeStepsSorted() {
        List<TimeStep> ret = timeSteps();
        if (ret == null) return Collections.emptyList();
        Collections.sort(ret, (t1, t2) -> t1.time() - t2.time());
        return ret;
    }

    /**
     * The index counts into the sorted list. A negative or too large index returns null rather
     * than throwing, so callers must check for null.
     */
    public TimeStep getTimeStepForIndex(int index) {
        List<TimeStep> sortedTimeSteps = timeStepsSorted();
        if (index >= 0 && index < sortedTimeSteps.size()) {
            return sortedTimeSteps.get(index);
        }
        return null;
    }

    /**
     * True when isValidForInAdvancePayment holds or startStopEnabled is set; either one alone is
     * enough.
     */
    public boolean isPossibleToPay() {
        return isValidForInAdvancePayment() || startStopEnabled();
    }

    /**
     * Needs timeAmountEnabled and a non-null list with at least one step. An empty list gives
     * false even when timeAmountEnabled is true.
     */
    public boolean isValidForInAdvancePayment() {
        List<TimeStep> steps = timeSteps();
        return steps != null && steps.size() >= 1 && timeAmountEnabled();
    }

    /**
     * Only values from 1 to 600 minutes qualify: 120 gives true, while 0 or 720 give false.
     */
    public boolean shouldShowMaxParkingTime() {
        return maxParkTimeInMinutes() > 0 && maxParkTimeInMinutes() <= 10 * 60;
    }

    /**
     * Formats the float with %s, so 1.0f becomes ~1.0€ and 0.5f becomes ~0.5€, with no rounding to
     * cents.
     */
    public String parkingIncrementPriceString() {
        return String.format("~%s€", parkingIncrementPrice());
    }

    /**
     * Needs both the availability flag and a positive minute count. The mock's true and 30 give
     * true.
     */
    public boolean hasBroetchentaste() {
        return broetchentasteAvailable() && broetchentasteTimeInMinutes() > 0;
    }

    public boolean isParkingDisc() {
        PoiMetaData metaData = metaData();
        return metaData != null && metaData.parkingDisc();
    }

    public LatLng getPosition() {
        return new LatLng(latitude(), longitude());
    }

    /**
     * Matches the provider string exactly, so any difference in case or spacing gives false.
     */
    public boolean requiresGpsVicinity() {
        return "barcelona_platform".equals(poiProvider());
    }

    /**
     * Adds a leading # when it is missing: ff0000 becomes #ff0000, while #ff0000 stays as is. A
     * null zone color or a null rgb yields null.
     */
    public String getColor() {
        ZoneColor zoneColor = zoneColor();
        if (zoneColor != null) {
            String rgb = zoneColor.rgb();
            return rgb != null && !rgb.startsWith("#") ? "#" + rgb : rgb;
        }
        return null;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setParkingObjectId(String parkingObjectId);

        public abstract Builder setPoiName(String poiName);

        public abstract Builder setParkingObjectName(String parkingObjectName);

        public abstract Builder setLatitude(double latitude);

        public abstract Builder setLongitude(double longitude);

        public abstract Builder setWorkingHours(List<WorkingHour> workingHours);

        public abstract Builder setTimeSteps(List<TimeStep> timeSteps);

        public abstract Builder setShortCode(String shortCode);

        public abstract Builder setCityId(String cityId);

        public abstract Builder setCityName(String cityName);

        public abstract Builder setTimeAmountEnabled(boolean timeAmountEnabled);

        public abstract Builder setStartStopEnabled(boolean startStopEnabled);

        public abstract Builder setBroetchentasteAvailable(boolean broetchentasteAvailable);

        public abstract Builder setHasVignette(boolean hasVignette);

        public abstract Builder setZoneCodeExternal(String zoneCodeExternal);

        public abstract Builder setMinParkTimeInMinutes(int minParkTimeInMinutes);

        public abstract Builder setMaxParkTimeInMinutes(int maxParkTimeInMinutes);

        public abstract Builder setDefaultParkingDuration(int defaultParkingDuration);

        public abstract Builder setParkingIncrementPrice(float parkingIncrementPrice);

        public abstract Builder setParkingIncrementDuration(int parkingIncrementDuration);

        public abstract Builder setBroetchentasteTimeInMinutes(int broetchentasteTimeInMinutes);

        public abstract Builder setPoiStatus(PoiStatus poiStatus);

        public abstract Builder setPoiProvider(String poiProvider);

        public abstract Builder setBroetchentasteCode(String broetchentasteCode);

        public abstract Builder setMetaData(PoiMetaData metaData);

        public abstract Builder setZoneColor(ZoneColor poiColour);

        public abstract Builder setContractualPartnerName(String contractualPartnerName);

        public abstract Builder setAvailability(Availability availability);

        public abstract ParkingPoiInfo build();
    }

    /**
     * The defaults set here are what the generated adapter uses for workingHours, poiStatus and
     * availability when the JSON does not supply them.
     */
    public static TypeAdapter<ParkingPoiInfo> typeAdapter(Gson gson) {
        return new AutoValue_ParkingPoiInfo.GsonTypeAdapter(gson)
                .setDefaultWorkingHours(Collections.emptyList())
                .setDefaultPoiStatus(PoiStatus.PoiStatusTypeAdapter.getDefault())
                .setDefaultAvailability(Availability.UNKNOWN);
    }

    /**
     * Arguments follow property order. The mock has zone B and city Berlin, so zone() gives B •
     * Berlin. It also has a max park time of 120 minutes, a null broetchentasteCode, and
     * availability UNKNOWN, which makes isPredictionAvailable false.
     */
    public static ParkingPoiInfo mock() {
        List<TimeStep> timeSteps = Arrays.asList(TimeStep.mock(30, 1, "W2"), TimeStep.mock(60, 2, "W1"));
        return new AutoValue_ParkingPoiInfo(
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                "Poi name",
                "Parking object name",
                4.0,
                4.0,
                WorkingHour.mockList(1),
                timeSteps,
                "3344",
                UUID.randomUUID().toString(),
                "Berlin",
                true,
                true,
                true,
                true,
                "B",
                30,
                2 * 60,
                4 * 60,
                1,
                3,
                30, PoiStatus.ACTIVE, "SH MOCK",
                null,
                ZoneColor.mock("ff0000"),
                PoiMetaData.empty(),
                "Contractual Partner",
                Availability.UNKNOWN
        );
    }

    /**
     * False for both null and UNKNOWN, so only a known availability counts.
     */
    public boolean isPredictionAvailable(){
        Availability availability = availability();
        return availability != null && availability != Availability.UNKNOWN;
    }
}
