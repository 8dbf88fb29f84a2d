/*
 * Holds one parking point of interest as 29 final values: identity, location, opening and
 * time-step lists, parking-time limits, pricing, status and availability. Instances are created
 * through the nested Builder, whose build() checks that every required value was set and then
 * passes the values in a fixed order to the AutoValue_ParkingPoiInfo constructor. toBuilder() goes
 * the other way and seeds a Builder from an existing instance, so a copy with a few changed values
 * can be built. equals, hashCode and toString each walk all 29 values in the same order, and the
 * accessor annotations pair every property except availability with a JSON key.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;
import com.talvabex.core.model.enums.PoiStatus;

import java.util.List;
import java.util.Objects;

/**
 * Abstract and package-private, so callers see only ParkingPoiInfo. It supplies storage,
 * accessors, equality, hashing and the builder, and build() creates the concrete object through
 * AutoValue_ParkingPoiInfo.
 */
abstract class $$AutoValue_ParkingPoiInfo extends ParkingPoiInfo {

    /**
     * Required. The constructor rejects null here, and equals and hashCode call methods on this
     * field without a null guard, relying on that check.
     */
    private final String id;

    /**
     * Optional, like every String field except id. Null is accepted, compared as equal to another
     * null, and hashed as 0.
     */
    private final String parkingObjectId;

    private final String poiName;

    private final String parkingObjectName;

    /**
     * Any double is accepted with no range check. equals compares the bit pattern, so NaN matches
     * NaN.
     */
    private final double latitude;

    private final double longitude;

    /**
     * Required. The caller's list reference is stored without a copy, so changing that list after
     * construction also changes what workingHours(), equals, hashCode and toString report.
     */
    private final List<WorkingHour> workingHours;

    /**
     * May be null, unlike workingHours. Two instances that both lack time steps compare as equal.
     */
    private final List<TimeStep> timeSteps;

    private final String shortCode;

    private final String cityId;

    private final String cityName;

    private final boolean startStopEnabled;

    private final boolean hasVignette;

    private final boolean timeAmountEnabled;

    private final boolean broetchentasteAvailable;

    private final String broetchentasteCode;

    /**
     * The three int limits take any value. Nothing here compares minParkTimeInMinutes with
     * maxParkTimeInMinutes or with defaultParkingDuration.
     */
    private final int defaultParkingDuration;

    private final int minParkTimeInMinutes;

    private final int maxParkTimeInMinutes;

    /**
     * A float that equals and hashCode treat by its raw bits. As a result, 0.0f and -0.0f count as
     * different prices.
     */
    private final float parkingIncrementPrice;

    private final int parkingIncrementDuration;

    private final int broetchentasteTimeInMinutes;

    /**
     * Required, and checked for null in both the constructor and setPoiStatus.
     */
    private final PoiStatus poiStatus;

    private final String poiProvider;

    private final String zoneCodeExternal;

    private final ZoneColor zoneColor;

    private final PoiMetaData metaData;

    private final String contractualPartnerName;

    /**
     * Required, like poiStatus. It is the one property whose accessor carries no JSON key
     * annotation.
     */
    private final PredictionItem.Availability availability;

    /**
     * Arguments are matched by position, and many neighbouring parameters share the type String. A
     * call with two Strings swapped still compiles but stores values in the wrong fields, so
     * build() must pass arguments in exactly this order.
     */
    $$AutoValue_ParkingPoiInfo(
            String id,
            String parkingObjectId,
            String poiName,
            String parkingObjectName,
            double latitude,
            double longitude,
            List<WorkingHour> workingHours,
            List<TimeStep> timeSteps,
            String shortCode,
            String cityId,
            String cityName,
            boolean startStopEnabled,
            boolean hasVignette,
            boolean timeAmountEnabled,
            boolean broetchentasteAvailable,
            String broetchentasteCode,
            int defaultParkingDuration,
            int minParkTimeInMinutes,
            int maxParkTimeInMinutes,
            float parkingIncrementPrice,
            int parkingIncrementDuration,
            int broetchentasteTimeInMinutes,
            PoiStatus poiStatus,
            String poiProvider,
            String zoneCodeExternal,
            ZoneColor zoneColor,
            PoiMetaData metaData,
            String contractualPartnerName,
            PredictionItem.Availability availability) {
        // Throws NullPointerException with the message "Null id". The checks for workingHours,
        // poiStatus and availability below work the same way, so an object never exists with one
        // of these four missing.
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        this.parkingObjectId = parkingObjectId;
        this.poiName = poiName;
        this.parkingObjectName = parkingObjectName;
        this.latitude = latitude;
        this.longitude = longitude;
        Objects.requireNonNull(workingHours, "Null workingHours");
        this.workingHours = workingHours;
        this.timeSteps = timeSteps;
        this.shortCode = shortCode;
        this.cityId = cityId;
        this.cityName = cityName;
        this.startStopEnabled = startStopEnabled;
        this.hasVignette = hasVignette;
        this.timeAmountEnabled = timeAmountEnabled;
        this.broetchentasteAvailable = broetchentasteAvailable;
        this.broetchentasteCode = broetchentasteCode;
        this.defaultParkingDuration = defaultParkingDuration;
        this.minParkTimeInMinutes = minParkTimeInMinutes;
        this.maxParkTimeInMinutes = maxParkTimeInMinutes;
        this.parkingIncrementPrice = parkingIncrementPrice;
        this.parkingIncrementDuration = parkingIncrementDuration;
        this.broetchentasteTimeInMinutes = broetchentasteTimeInMinutes;
        Objects.requireNonNull(poiStatus, "Null poiStatus");
        this.poiStatus = poiStatus;
        this.poiProvider = poiProvider;
        this.zoneCodeExternal = zoneCodeExternal;
        this.zoneColor = zoneColor;
        this.metaData = metaData;
        this.contractualPartnerName = contractualPartnerName;
        Objects.requireNonNull(availability, "Null availability");
        this.availability = availability;
    }

    /**
     * The JSON key is "poiId", not the method name "id". Renaming the method keeps the key, but
     * changing this string changes the key.
     */
    @SerializedName("poiId")
    @Override
    public String id() {
        return id;
    }

    @SerializedName("parkingObjectId")
    @Override
    public String parkingObjectId() {
        return parkingObjectId;
    }

    @SerializedName("poiName")
    @Override
    public String poiName() {
        return poiName;
    }

    @SerializedName("parkingObjectName")
    @Override
    public String parkingObjectName() {
        return parkingObjectName;
    }

    @SerializedName("latitude")
    @Override
    public double latitude() {
        return latitude;
    }

    @SerializedName("longitude")
    @Override
    public double longitude() {
        return longitude;
    }

    @SerializedName("workingHours")
    @Override
    public List<WorkingHour> workingHours() {
        return workingHours;
    }

    /**
     * The key "timeStepInfo" differs from the accessor name timeSteps.
     */
    @SerializedName("timeStepInfo")
    @Override
    public List<TimeStep> timeSteps() {
        return timeSteps;
    }

    @SerializedName("shortCode")
    @Override
    public String shortCode() {
        return shortCode;
    }

    @SerializedName("cityId")
    @Override
    public String cityId() {
        return cityId;
    }

    @SerializedName("cityName")
    @Override
    public String cityName() {
        return cityName;
    }

    @SerializedName("startStopEnabled")
    @Override
    public boolean startStopEnabled() {
        return startStopEnabled;
    }

    @SerializedName("hasVignette")
    @Override
    public boolean hasVignette() {
        return hasVignette;
    }

    @SerializedName("timeAmountEnabled")
    @Override
    public boolean timeAmountEnabled() {
        return timeAmountEnabled;
    }

    @SerializedName("broetchentasteAvailable")
    @Override
    public boolean broetchentasteAvailable() {
        return broetchentasteAvailable;
    }

    @SerializedName("broetchentasteCode")
    @Override
    public String broetchentasteCode() {
        return broetchentasteCode;
    }

    @SerializedName("defaultParkingDuration")
    @Override
    public int defaultParkingDuration() {
        return defaultParkingDuration;
    }

    @SerializedName("minParkTimeInMinutes")
    @Override
    public int minParkTimeInMinutes() {
        return minParkTimeInMinutes;
    }

    @SerializedName("maxParkTimeInMinutes")
    @Override
    public int maxParkTimeInMinutes() {
        return maxParkTimeInMinutes;
    }

    @SerializedName("parkingIncrementPrice")
    @Override
    public float parkingIncrementPrice() {
        return parkingIncrementPrice;
    }

    @SerializedName("parkingIncrementDuration")
    @Override
    public int parkingIncrementDuration() {
        return parkingIncrementDuration;
    }

    @SerializedName("broetchentasteTimeInMinutes")
    @Override
    public int broetchentasteTimeInMinutes() {
        return broetchentasteTimeInMinutes;
    }

    @SerializedName("poiStatus")
    @Override
    public PoiStatus poiStatus() {
        return poiStatus;
    }

    @SerializedName("poiProvider")
    @Override
    public String poiProvider() {
        return poiProvider;
    }

    @SerializedName("zoneCodeExternal")
    @Override
    public String zoneCodeExternal() {
        return zoneCodeExternal;
    }

    /**
     * The key uses the spelling "zoneColour", while the accessor and the field use zoneColor.
     */
    @SerializedName("zoneColour")
    @Override
    public ZoneColor zoneColor() {
        return zoneColor;
    }

    @SerializedName("metaData")
    @Override
    public PoiMetaData metaData() {
        return metaData;
    }

    @SerializedName("contractualPartnerName")
    @Override
    public String contractualPartnerName() {
        return contractualPartnerName;
    }

    @Override
    public PredictionItem.Availability availability() {
        return availability;
    }

    /**
     * Lists every property in declaration order, with nulls printed as "null" and lists shown
     * through their own toString. Example: "ParkingPoiInfo{id=A1, parkingObjectId=null, ...}". The
     * prefix is the abstract type's name, not this class's name.
     */
    @Override
    public String toString() {
        return "ParkingPoiInfo{"
                + "id=" + id + ", "
                + "parkingObjectId=" + parkingObjectId + ", "
                + "poiName=" + poiName + ", "
                + "parkingObjectName=" + parkingObjectName + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "workingHours=" + workingHours + ", "
                + "timeSteps=" + timeSteps + ", "
                + "shortCode=" + shortCode + ", "
                + "cityId=" + cityId + ", "
                + "cityName=" + cityName + ", "
                + "startStopEnabled=" + startStopEnabled + ", "
                + "hasVignette=" + hasVignette + ", "
                + "timeAmountEnabled=" + timeAmountEnabled + ", "
                + "broetchentasteAvailable=" + broetchentasteAvailable + ", "
                + "broetchentasteCode=" + broetchentasteCode + ", "
                + "defaultParkingDuration=" + defaultParkingDuration + ", "
                + "minParkTimeInMinutes=" + minParkTimeInMinutes + ", "
                + "maxParkTimeInMinutes=" + maxParkTimeInMinutes + ", "
                + "parkingIncrementPrice=" + parkingIncrementPrice + ", "
                + "parkingIncrementDuration=" + parkingIncrementDuration + ", "
                + "broetchentasteTimeInMinutes=" + broetchentasteTimeInMinutes + ", "
                + "poiStatus=" + poiStatus + ", "
                + "poiProvider=" + poiProvider + ", "
                + "zoneCodeExternal=" + zoneCodeExternal + ", "
                + "zoneColor=" + zoneColor + ", "
                + "metaData=" + metaData + ", "
                + "contractualPartnerName=" + contractualPartnerName + ", "
                + "availability=" + availability
                + "}";
    }

    /**
     * Value equality over all 29 properties, kept in step with hashCode so equal objects hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips the field-by-field walk when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // The test accepts any ParkingPoiInfo, not only this class, so a different subtype with
        // the same values compares equal. A null argument fails instanceof and falls through to
        // false.
        if (o instanceof ParkingPoiInfo) {
            ParkingPoiInfo that = (ParkingPoiInfo) o;
            // Reads the other side only through its accessors. The four required fields are
            // compared directly; each nullable field needs both sides null or equals() true.
            // Doubles and floats are compared by bit pattern, so 0.0 and -0.0 differ. The && chain
            // stops at the first mismatch.
            return (this.id.equals(that.id()))
                    && (this.parkingObjectId == null ? that.parkingObjectId() == null : this.parkingObjectId.equals(that.parkingObjectId()))
                    && (this.poiName == null ? that.poiName() == null : this.poiName.equals(that.poiName()))
                    && (this.parkingObjectName == null ? that.parkingObjectName() == null : this.parkingObjectName.equals(that.parkingObjectName()))
                    && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
                    && (this.workingHours.equals(that.workingHours()))
                    && (this.timeSteps == null ? that.timeSteps() == null : this.timeSteps.equals(that.timeSteps()))
                    && (this.shortCode == null ? that.shortCode() == null : this.shortCode.equals(that.shortCode()))
                    && (this.cityId == null ? that.cityId() == null : this.cityId.equals(that.cityId()))
                    && (this.cityName == null ? that.cityName() == null : this.cityName.equals(that.cityName()))
                    && (this.startStopEnabled == that.startStopEnabled())
                    && (this.hasVignette == that.hasVignette())
                    && (this.timeAmountEnabled == that.timeAmountEnabled())
                    && (this.broetchentasteAvailable == that.broetchentasteAvailable())
                    && (this.broetchentasteCode == null ? that.broetchentasteCode() == null : this.broetchentasteCode.equals(that.broetchentasteCode()))
                    && (this.defaultParkingDuration == that.defaultParkingDuration())
                    && (this.minParkTimeInMinutes == that.minParkTimeInMinutes())
                    && (this.maxParkTimeInMinutes == that.maxParkTimeInMinutes())
                    && (Float.floatToIntBits(this.parkingIncrementPrice) == Float.floatToIntBits(that.parkingIncrementPrice()))
                    && (this.parkingIncrementDuration == that.parkingIncrementDuration())
                    && (this.broetchentasteTimeInMinutes == that.broetchentasteTimeInMinutes())
                    && (this.poiStatus.equals(that.poiStatus()))
                    && (this.poiProvider == null ? that.poiProvider() == null : this.poiProvider.equals(that.poiProvider()))
                    && (this.zoneCodeExternal == null ? that.zoneCodeExternal() == null : this.zoneCodeExternal.equals(that.zoneCodeExternal()))
                    && (this.zoneColor == null ? that.zoneColor() == null : this.zoneColor.equals(that.zoneColor()))
                    && (this.metaData == null ? that.metaData() == null : this.metaData.equals(that.metaData()))
                    && (this.contractualPartnerName == null ? that.contractualPartnerName() == null : this.contractualPartnerName.equals(that.contractualPartnerName()))
                    && (this.availability.equals(that.availability()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then
        // XORs in that property's hash. Overflow wraps silently, as int arithmetic does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        // A null optional field adds 0. This matches equals, which treats two nulls as equal.
        h$ ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
        h$ *= 1000003;
        h$ ^= (poiName == null) ? 0 : poiName.hashCode();
        h$ *= 1000003;
        h$ ^= (parkingObjectName == null) ? 0 : parkingObjectName.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit pattern into 32 bits by XORing its high half into its low half, the
        // same formula Double.hashCode uses. Example: 0.0 has all bits zero and adds 0. Because
        // equals also uses doubleToLongBits, equal latitudes always hash the same.
        h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
        h$ *= 1000003;
        // Delegates to the list's own hashCode, so the result depends on the order and contents of
        // the elements.
        h$ ^= workingHours.hashCode();
        h$ *= 1000003;
        h$ ^= (timeSteps == null) ? 0 : timeSteps.hashCode();
        h$ *= 1000003;
        h$ ^= (shortCode == null) ? 0 : shortCode.hashCode();
        h$ *= 1000003;
        h$ ^= (cityId == null) ? 0 : cityId.hashCode();
        h$ *= 1000003;
        h$ ^= (cityName == null) ? 0 : cityName.hashCode();
        h$ *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        h$ ^= startStopEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= hasVignette ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= timeAmountEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= broetchentasteAvailable ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (broetchentasteCode == null) ? 0 : broetchentasteCode.hashCode();
        h$ *= 1000003;
        // int properties are XORed in unchanged. Example: a defaultParkingDuration of 0 leaves the
        // running value as it was after the multiplication.
        h$ ^= defaultParkingDuration;
        h$ *= 1000003;
        h$ ^= minParkTimeInMinutes;
        h$ *= 1000003;
        h$ ^= maxParkTimeInMinutes;
        h$ *= 1000003;
        // Uses the raw float bits, consistent with the floatToIntBits comparison in equals.
        h$ ^= Float.floatToIntBits(parkingIncrementPrice);
        h$ *= 1000003;
        h$ ^= parkingIncrementDuration;
        h$ *= 1000003;
        h$ ^= broetchentasteTimeInMinutes;
        h$ *= 1000003;
        h$ ^= poiStatus.hashCode();
        h$ *= 1000003;
        h$ ^= (poiProvider == null) ? 0 : poiProvider.hashCode();
        h$ *= 1000003;
        h$ ^= (zoneCodeExternal == null) ? 0 : zoneCodeExternal.hashCode();
        h$ *= 1000003;
        h$ ^= (zoneColor == null) ? 0 : zoneColor.hashCode();
        h$ *= 1000003;
        h$ ^= (metaData == null) ? 0 : metaData.hashCode();
        h$ *= 1000003;
        h$ ^= (contractualPartnerName == null) ? 0 : contractualPartnerName.hashCode();
        h$ *= 1000003;
        h$ ^= availability.hashCode();
        return h$;
    }

    /**
     * Returns a builder filled with this object's values. Calling build() on it without changes
     * gives an object equal to this one. The lists are shared, not copied.
     */
    @Override
    public ParkingPoiInfo.Builder toBuilder() {
        return new $$AutoValue_ParkingPoiInfo.Builder(this);
    }

    /**
     * Collects values one setter at a time. Fields start as null, and null means "not yet set"
     * until build() checks them.
     */
    static final class Builder extends ParkingPoiInfo.Builder {
        private String id;
        private String parkingObjectId;
        private String poiName;
        private String parkingObjectName;
        /**
         * Boxed rather than primitive, so an unset latitude stays null. build() can then report it
         * as missing instead of silently using 0.0. The Boolean, Integer and Float fields below
         * follow the same rule.
         */
        private Double latitude;
        private Double longitude;
        private List<WorkingHour> workingHours;
        private List<TimeStep> timeSteps;
        private String shortCode;
        private String cityId;
        private String cityName;
        private Boolean startStopEnabled;
        private Boolean hasVignette;
        private Boolean timeAmountEnabled;
        private Boolean broetchentasteAvailable;
        private String broetchentasteCode;
        private Integer defaultParkingDuration;
        private Integer minParkTimeInMinutes;
        private Integer maxParkTimeInMinutes;
        private Float parkingIncrementPrice;
        private Integer parkingIncrementDuration;
        private Integer broetchentasteTimeInMinutes;
        private PoiStatus poiStatus;
        private String poiProvider;
        private String zoneCodeExternal;
        private ZoneColor zoneColor;
        private PoiMetaData metaData;
        private String contractualPartnerName;
        private PredictionItem.Availability availability;

        /**
         * Starts empty. All 16 required properties must be set before build() succeeds.
         */
        Builder() {
        }

        /**
         * Copies through the source's accessors, so it works for any ParkingPoiInfo. Primitive
         * values autobox on assignment, so every required slot becomes non-null.
         */
        private Builder(ParkingPoiInfo source) {
            this.id = source.id();
            this.parkingObjectId = source.parkingObjectId();
            this.poiName = source.poiName();
            this.parkingObjectName = source.parkingObjectName();
            this.latitude = source.latitude();
            this.longitude = source.longitude();
            this.workingHours = source.workingHours();
            this.timeSteps = source.timeSteps();
            this.shortCode = source.shortCode();
            this.cityId = source.cityId();
            this.cityName = source.cityName();
            this.startStopEnabled = source.startStopEnabled();
            this.hasVignette = source.hasVignette();
            this.timeAmountEnabled = source.timeAmountEnabled();
            this.broetchentasteAvailable = source.broetchentasteAvailable();
            this.broetchentasteCode = source.broetchentasteCode();
            this.defaultParkingDuration = source.defaultParkingDuration();
            this.minParkTimeInMinutes = source.minParkTimeInMinutes();
            this.maxParkTimeInMinutes = source.maxParkTimeInMinutes();
            this.parkingIncrementPrice = source.parkingIncrementPrice();
            this.parkingIncrementDuration = source.parkingIncrementDuration();
            this.broetchentasteTimeInMinutes = source.broetchentasteTimeInMinutes();
            this.poiStatus = source.poiStatus();
            this.poiProvider = source.poiProvider();
            this.zoneCodeExternal = source.zoneCodeExternal();
            this.zoneColor = source.zoneColor();
            this.metaData = source.metaData();
            this.contractualPartnerName = source.contractualPartnerName();
            this.availability = source.availability();
        }

        @Override
        public ParkingPoiInfo.Builder setId(String id) {
            // Rejects null as soon as it is set rather than waiting for build(). setWorkingHours,
            // setPoiStatus and setAvailability do the same for their fields.
            Objects.requireNonNull(id, "Null id");
            this.id = id;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setParkingObjectId(String parkingObjectId) {
            // Optional setters accept null, which clears any earlier value. Each setter returns
            // this so calls can be chained, and the last call for a property wins.
            this.parkingObjectId = parkingObjectId;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setPoiName(String poiName) {
            this.poiName = poiName;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setParkingObjectName(String parkingObjectName) {
            this.parkingObjectName = parkingObjectName;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setLatitude(double latitude) {
            // Storing the value boxes it, which marks latitude as set even when the value is 0.0.
            this.latitude = latitude;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setWorkingHours(List<WorkingHour> workingHours) {
            // The list reference is kept as passed, so the built object sees any later change the
            // caller makes to it.
            Objects.requireNonNull(workingHours, "Null workingHours");
            this.workingHours = workingHours;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setTimeSteps(List<TimeStep> timeSteps) {
            this.timeSteps = timeSteps;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setShortCode(String shortCode) {
            this.shortCode = shortCode;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setStartStopEnabled(boolean startStopEnabled) {
            this.startStopEnabled = startStopEnabled;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setHasVignette(boolean hasVignette) {
            this.hasVignette = hasVignette;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setTimeAmountEnabled(boolean timeAmountEnabled) {
            this.timeAmountEnabled = timeAmountEnabled;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setBroetchentasteAvailable(boolean broetchentasteAvailable) {
            this.broetchentasteAvailable = broetchentasteAvailable;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setBroetchentasteCode(String broetchentasteCode) {
            this.broetchentasteCode = broetchentasteCode;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setDefaultParkingDuration(int defaultParkingDuration) {
            this.defaultParkingDuration = defaultParkingDuration;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setMinParkTimeInMinutes(int minParkTimeInMinutes) {
            this.minParkTimeInMinutes = minParkTimeInMinutes;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setMaxParkTimeInMinutes(int maxParkTimeInMinutes) {
            this.maxParkTimeInMinutes = maxParkTimeInMinutes;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setParkingIncrementPrice(float parkingIncrementPrice) {
            this.parkingIncrementPrice = parkingIncrementPrice;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setParkingIncrementDuration(int parkingIncrementDuration) {
            this.parkingIncrementDuration = parkingIncrementDuration;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setBroetchentasteTimeInMinutes(int broetchentasteTimeInMinutes) {
            this.broetchentasteTimeInMinutes = broetchentasteTimeInMinutes;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setPoiStatus(PoiStatus poiStatus) {
            Objects.requireNonNull(poiStatus, "Null poiStatus");
            this.poiStatus = poiStatus;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setPoiProvider(String poiProvider) {
            this.poiProvider = poiProvider;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setZoneCodeExternal(String zoneCodeExternal) {
            this.zoneCodeExternal = zoneCodeExternal;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setZoneColor(ZoneColor zoneColor) {
            this.zoneColor = zoneColor;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setMetaData(PoiMetaData metaData) {
            this.metaData = metaData;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setContractualPartnerName(String contractualPartnerName) {
            this.contractualPartnerName = contractualPartnerName;
            return this;
        }

        @Override
        public ParkingPoiInfo.Builder setAvailability(PredictionItem.Availability availability) {
            Objects.requireNonNull(availability, "Null availability");
            this.availability = availability;
            return this;
        }

        /**
         * Checks that the required properties are set, then constructs. Because the builder is not
         * reset afterwards, calling build() twice gives two separate but equal objects.
         */
        @Override
        public ParkingPoiInfo build() {
            // Collects the names of unset required properties, each preceded by a space. Example:
            // if id and poiStatus were never set, the string becomes " id poiStatus" and the
            // exception message reads "Missing required properties: id poiStatus".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            // The primitive-backed properties appear in this list; the optional references do not.
            // A builder created by toBuilder() therefore never fails these checks.
            if (this.latitude == null) {
                missing += " latitude";
            }
            if (this.longitude == null) {
                missing += " longitude";
            }
            if (this.workingHours == null) {
                missing += " workingHours";
            }
            if (this.startStopEnabled == null) {
                missing += " startStopEnabled";
            }
            if (this.hasVignette == null) {
                missing += " hasVignette";
            }
            if (this.timeAmountEnabled == null) {
                missing += " timeAmountEnabled";
            }
            if (this.broetchentasteAvailable == null) {
                missing += " broetchentasteAvailable";
            }
            if (this.defaultParkingDuration == null) {
                missing += " defaultParkingDuration";
            }
            if (this.minParkTimeInMinutes == null) {
                missing += " minParkTimeInMinutes";
            }
            if (this.maxParkTimeInMinutes == null) {
                missing += " maxParkTimeInMinutes";
            }
            if (this.parkingIncrementPrice == null) {
                missing += " parkingIncrementPrice";
            }
            if (this.parkingIncrementDuration == null) {
                missing += " parkingIncrementDuration";
            }
            if (this.broetchentasteTimeInMinutes == null) {
                missing += " broetchentasteTimeInMinutes";
            }
            if (this.poiStatus == null) {
                missing += " poiStatus";
            }
            if (this.availability == null) {
                missing += " availability";
            }
            // Any missing name aborts with IllegalStateException before any object is created.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Double, Boolean, Integer and Float fields here cannot hit a null,
            // because the checks above already stopped on any unset one. The argument order must
            // match the constructor's parameter order.
            return new AutoValue_ParkingPoiInfo(
                    this.id,
                    this.parkingObjectId,
                    this.poiName,
                    this.parkingObjectName,
                    this.latitude,
                    this.longitude,
                    this.workingHours,
                    this.timeSteps,
                    this.shortCode,
                    this.cityId,
                    this.cityName,
                    this.startStopEnabled,
                    this.hasVignette,
                    this.timeAmountEnabled,
                    this.broetchentasteAvailable,
                    this.broetchentasteCode,
                    this.defaultParkingDuration,
                    this.minParkTimeInMinutes,
                    this.maxParkTimeInMinutes,
                    this.parkingIncrementPrice,
                    this.parkingIncrementDuration,
                    this.broetchentasteTimeInMinutes,
                    this.poiStatus,
                    this.poiProvider,
                    this.zoneCodeExternal,
                    this.zoneColor,
                    this.metaData,
                    this.contractualPartnerName,
                    this.availability);
        }
    }

}
