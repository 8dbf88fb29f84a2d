package com.talvabex.travipay.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A parking place on the map: a plain public-field holder filled by the POI reader, kept in a
 * PoiSparseArray by id and drawn as a cluster item. poiType tells street parking from garages;
 * polygons is the zone outline (null when the server sent none).
 */
public class Poi implements Parcelable, ClusterItem {

    public int poiID;
    public int poiLocationID;
    public String name;
    public LatLng position;
    public Location location;
    public double priceInfo;
    public int poiType;
    public String workingHoursInfo;
    public List<LatLng> polygons;
    /** Metres from the user, set by the list adapter; -1 when unknown. Not parcelled. */
    public double distance;

    public Poi() {
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return workingHoursInfo;
    }

    protected Poi(Parcel in) {
        poiID = in.readInt();
        poiLocationID = in.readInt();
        name = in.readString();
        position = in.readParcelable(LatLng.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        priceInfo = in.readDouble();
        poiType = in.readInt();
        workingHoursInfo = in.readString();
        if (in.readInt() == 1) {
            polygons = new ArrayList<>();
            in.readTypedList(polygons, LatLng.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(poiID);
        dest.writeInt(poiLocationID);
        dest.writeString(name);
        dest.writeParcelable(position, flags);
        dest.writeParcelable(location, flags);
        dest.writeDouble(priceInfo);
        dest.writeInt(poiType);
        dest.writeString(workingHoursInfo);
        dest.writeInt(polygons != null ? 1 : 0);
        if (polygons != null) {
            dest.writeTypedList(polygons);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in);
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
