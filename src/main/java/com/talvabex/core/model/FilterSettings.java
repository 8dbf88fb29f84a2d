/*
 * Immutable map and list filter preferences: map type, on-street, off-street and third-party
 * parking toggles, sort order, and parking disc and prediction toggles. The Gson adapter fills any
 * field missing from the JSON with the same values createDefault uses, so partial data still
 * parses. Changes go through toBuilder.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.talvabex.core.utils.Preconditions;

@AutoValue
public abstract class FilterSettings {

    public abstract int mapType();

    public abstract boolean isOnStreetOn();

    public abstract boolean isOffStreetOn();

    public abstract boolean is3rdParkingOn();

    public abstract SortType listSortingType();

    public abstract boolean isParkingDiscOn();

    public abstract boolean isParkingPredictionOn();

    public abstract Builder toBuilder();

    public static Class<? extends Builder> builderClass() {
        // Returns the concrete builder class behind the Builder interface.
        return $AutoValue_FilterSettings.Builder.class;
    }

    public static TypeAdapter<FilterSettings> typeAdapter(Gson gson) {
        // These defaults must stay in step with createDefault, or a missing field would read
        // differently from a fresh default instance.
        return new AutoValue_FilterSettings.GsonTypeAdapter(gson)
                .setDefaultMapType(0)
                .setDefaultIsOnStreetOn(true)
                .setDefaultIsOffStreetOn(true)
                .setDefaultIs3rdParkingOn(true)
                .setDefaultListSortingType(SortType.DISTANCE)
                .setDefaultIsParkingDiscOn(true)
                .setDefaultIsParkingPredictionOn(true);
    }

    public static FilterSettings createDefault() {
        // Arguments follow the accessor order: map type 0, on-street, off-street and third-party
        // on, sort by distance, disc and prediction on.
        return new AutoValue_FilterSettings(
                0,
                true,
                true,
                true,
                SortType.DISTANCE,
                true,
                true);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder setMapType(int value);

        Builder setIsOnStreetOn(boolean value);

        Builder setIs3rdParkingOn(boolean value);

        Builder setIsOffStreetOn(boolean value);

        Builder setIsParkingDiscOn(boolean value);

        Builder setIsParkingPredictionOn(boolean value);

        Builder setListSortingType(SortType value);

        FilterSettings build();
    }

    public enum SortType {
        /**
         * Each constant carries a position index, and atPosition maps the index back to the
         * constant.
         */
        DISTANCE(0), ALPHABET(1), PRICE(2);

        public final int position;

        SortType(int position) {
            this.position = position;
        }

        public static SortType atPosition(int position) {
            // Positions outside 0 to 2 are rejected here before the loop; for example, position 1
            // returns ALPHABET and position 3 is rejected.
            Preconditions.checkArgumentInRange(position, 0, 2, "position");

            for (SortType sortType : values()) {
                if (sortType.position == position) {
                    return sortType;
                }
            }

            // Reached only if an in-range position has no matching constant, which the three
            // constants here rule out.
            throw new IllegalArgumentException(
                    String.format("Unknown SortType value for given position %d.", position));
        }
    }
}
