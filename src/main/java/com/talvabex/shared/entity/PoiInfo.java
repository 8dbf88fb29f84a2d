/*
 * Models one point of interest with parking, pricing and charging details as public fields plus
 * derived views, and passes it between Android components as a Parcelable. position() and
 * getTimeSteps() build values lazily from latitude/longitude and from the timestep-to-price map,
 * and keep them in private caches that are also parceled. The payment checks combine poiType with
 * the nested ParkingInfo flags: on-street parking is payable through in-advance or start-stop
 * payment, and off-street parking is always payable. writeToParcel and the Parcel constructor must
 * keep exactly the same field order.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PoiInfo implements Parcelable {

    public static final String EXTRA_POI_INFO = "EXTRA_POI_INFO";
    /**
     * Rebuilds instances from a Parcel through the protected Parcel constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
    public int apiReturnStatus;
    public int cityID;
    public String cityName;
    public String name;
    public String poiName;
    public int poiLocationId;
    public int poiId;
    public int barCodeType;
    public String workingHours;
    public boolean isOutOfWorkingHours;
    public double latitude;
    public boolean hasVignette;
    public double longitude;
    public String street;
    public String poiCodeInfo;
    public String shortCode;
    public String priceInfoString;
    /**
     * Poi type, see {@link PoiType}
     */
    public int poiType;
    /**
     * Map storing <Timestep, Price> key-value model, where
     * <p/>
     * key is timestep
     * <p/>
     * values is price, as Double
     */
    public Map<Integer, Double> timestepsWithPrices;

    public int dayType;

    public float priceInfo;

    public ParkingInfo parkingInfo;

    public ChargingInfo chargingInfo;

    /**
     * Cache of the sorted keys of timestepsWithPrices, filled on the first getTimeSteps() call;
     * null means it has not been computed yet.
     */
    private int[] timeSteps;
    /**
     * Cached value.
     * Reference to the position value of this Poi
     */
    private LatLng position;

    /**
     * @return reference to the position {@link LatLng} of this Poi
     */
    public LatLng position() {
        // Built once on the first call and reused, so changing latitude or longitude afterwards
        // does not change the returned LatLng.
        if (position == null) {
            position = new LatLng(latitude, longitude);
        }
        return position;
    }

    @Nullable
    public String getZoneIdentifier() {
        // A non-empty poiCodeInfo wins; for null or "" it falls back to shortCode, which may
        // itself be null, hence @Nullable.
        if (TextUtils.isEmpty(poiCodeInfo)) {
            return shortCode;
        } else {
            return poiCodeInfo;
        }
    }


    @NonNull
    public int[] getTimeSteps() {
        // Computed only once, so later edits to timestepsWithPrices are not reflected; callers
        // receive the cached array itself, so writing into it changes what later calls return.
        if (timeSteps == null) {
            if (timestepsWithPrices != null && timestepsWithPrices.size() > 0) {
                // Map keys have no order, so they are copied out and then sorted: keys {60, 15,
                // 30} give [15, 30, 60].
                Set<Integer> setOfTimesteps = timestepsWithPrices.keySet();
                timeSteps = new int[setOfTimesteps.size()];
                // Put items to array
                int index = 0;
                for (int item : setOfTimesteps) {
                    timeSteps[index++] = item;
                }
                // Sort array in Ascending order
                Arrays.sort(timeSteps);

            } else {
                // A null or empty map yields an empty cached array rather than null, which keeps
                // the @NonNull contract.
                timeSteps = new int[0];
            }
        }
        return timeSteps;
    }

    /**
     * @return true if this is an On-Street parking
     */
    public boolean isOnStreet() {
        return poiType == PoiType.PARKING;
    }

    /**
     * @return true if this is an Off-Street parking
     */
    public boolean isOffStreet() {
        return poiType == PoiType.TYPE_OFF_STREET;
    }

    /**
     * @return true if this is an On-Street parking which supports payment or
     * Off-street parking.
     */
    public boolean isValidForPay() {
        boolean payable = false;
        // Only PARKING and TYPE_OFF_STREET can be payable; the other PoiType codes and any unknown
        // value fall through to false.
        if (poiType == PoiType.PARKING) {
            // On-street parking needs at least one payment mode: prices with time-amount enabled,
            // or start-stop enabled with its settings present.
            if (isValidForInAdvancePayment() || isValidForStartStop()) {
                payable = true;
            }
        } else if (poiType == PoiType.TYPE_OFF_STREET) {
            payable = true;
        }

        return payable;
    }

    public boolean isValidForInAdvancePayment() {
        // Requires a non-empty price map and a ParkingInfo with timeAmountEnabled; a missing
        // parkingInfo yields false instead of throwing.
        return timestepsWithPrices != null && !timestepsWithPrices.isEmpty()
                && parkingInfo != null && parkingInfo.timeAmountEnabled;
    }

    public boolean isValidForStartStop() {
        // Needs both the start-stop flag and a non-null StartStopInfo, so a flag without settings
        // still counts as unavailable.
        return parkingInfo != null && parkingInfo.startStopEnabled && parkingInfo.startStopInfo != null;
    }


    public boolean hasBrotchentaste() {
        // Each nested level is null-checked before the flag is read, so a missing ParkingInfo or
        // TimeAmountInfo yields false.
        return parkingInfo != null && parkingInfo.timeAmountInfo != null
                && parkingInfo.timeAmountInfo.isBrotchentasteAvailable;
    }

    public boolean showVigentteWarning() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PoiInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so the constructor below must read back this exact
        // sequence; adding or reordering a field on one side only shifts every later read.
        dest.writeInt(this.cityID);
        dest.writeInt(this.poiId);
        dest.writeInt(this.poiLocationId);
        dest.writeString(this.name);
        dest.writeString(this.poiName);
        dest.writeString(this.cityName);
        dest.writeString(this.workingHours);
        dest.writeByte(this.isOutOfWorkingHours ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeByte(!this.hasVignette ? (byte) 0 : (byte) 1);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.poiType);
        dest.writeString(this.street);
        dest.writeString(this.priceInfoString);
        // The map is written as a count followed by alternating boxed keys and values; a null map
        // is written as count 0.
        if (this.timestepsWithPrices != null) {
            dest.writeInt(this.timestepsWithPrices.size());
            for (Map.Entry<Integer, Double> entry : this.timestepsWithPrices.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(this.dayType);
        dest.writeFloat(this.priceInfo);
        dest.writeInt(this.barCodeType);
        dest.writeString(this.shortCode);
        dest.writeString(this.poiCodeInfo);
        dest.writeInt(this.apiReturnStatus);
        dest.writeParcelable(this.parkingInfo, flags);
        // The cached position and timeSteps are parceled as they are, so an unbuilt cache arrives
        // as null and is rebuilt lazily on the receiving side.
        dest.writeParcelable(this.position, flags);
        dest.writeIntArray(this.timeSteps);
        dest.writeParcelable(this.chargingInfo, flags);
    }

    protected PoiInfo(Parcel in) {
        this.cityID = in.readInt();
        this.poiId = in.readInt();
        this.poiLocationId = in.readInt();
        this.name = in.readString();
        this.poiName = in.readString();
        this.cityName = in.readString();
        this.workingHours = in.readString();
        this.isOutOfWorkingHours = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.hasVignette = in.readByte() != 0;
        this.longitude = in.readDouble();
        this.poiType = in.readInt();
        this.street = in.readString();
        this.priceInfoString = in.readString();
        // After unparceling the map is never null: a count of 0, including the one written for a
        // null map, produces an empty HashMap sized to the count.
        int timestepsWithPricesSize = in.readInt();
        this.timestepsWithPrices = new HashMap<Integer, Double>(timestepsWithPricesSize);
        for (int i = 0; i < timestepsWithPricesSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            Double value = (Double) in.readValue(Double.class.getClassLoader());
            this.timestepsWithPrices.put(key, value);
        }
        this.dayType = in.readInt();
        this.priceInfo = in.readFloat();
        this.barCodeType = in.readInt();
        this.shortCode = in.readString();
        this.poiCodeInfo = in.readString();
        this.apiReturnStatus = in.readInt();
        this.parkingInfo = in.readParcelable(ParkingInfo.class.getClassLoader());
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        this.timeSteps = in.createIntArray();
        this.chargingInfo = in.readParcelable(ChargingInfo.class.getClassLoader());
    }
}
