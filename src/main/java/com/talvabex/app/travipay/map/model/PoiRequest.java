/*
 * Abstract POI request. builder(poiId) starts a Builder with availability preset to UNKNOWN, so
 * callers only have to supply poiId. toBuilder gives a copy of the fields that can be changed. The
 * Parcelable implementation comes from AutoValue_PoiRequest.
 */
package com.talvabex.app.travipay.map.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.talvabex.core.model.PredictionItem;

import javax.annotation.Nullable;

public abstract class PoiRequest implements Parcelable {
    public abstract String poiId();

    @Nullable
    public abstract String lpnForProlongation();

    public abstract @Nullable
    String origin();

    /**
     * True only when lpnForProlongation is non-null and non-empty. An empty string counts as no
     * prolongation, even though it is stored as a value.
     */
    public boolean isProlongation() {
        return !TextUtils.isEmpty(lpnForProlongation());
    }

    public abstract PredictionItem.Availability availability();


    /**
     * A null poiId throws NullPointerException from setPoiId during this call, before build() is
     * reached.
     */
    public static Builder builder(String poiId) {
        return new $AutoValue_PoiRequest.Builder()
                .setPoiId(poiId)
                .setAvailability(PredictionItem.Availability.UNKNOWN);
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setPoiId(String poiId);

        public abstract Builder setLpnForProlongation(String lpnForProlongation);

        public abstract Builder setOrigin(String origin);

        public abstract Builder setAvailability(PredictionItem.Availability availability);

        public abstract PoiRequest build();
    }
}
