/*
 * Shows points of interest as rows in a RecyclerView, kept in the order of one chosen sort and
 * styled per row. The constructor injects its collaborators and reads the active parking id and
 * the location once. It then picks a comparator for the sort type and bulk-loads a SortedList,
 * whose callback forwards each change to the matching adapter notification. Each ViewHolder binds
 * a Poi to its row using the adapter's location, active id and PoiManager. On click it sends a
 * garage or poi request through the injected presenter or ParkManager. Sort type, location and
 * active id are fixed for the adapter's life, so changing any of them needs a new adapter.
 */
package com.talvabex.app.travipay.map.park;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.model.GaragePoiRequest;
import com.talvabex.app.travipay.map.model.PoiRequest;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.appcore.widgets.TintableTextView;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.Poi;
import com.talvabex.core.model.PredictionItem;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Backed by a SortedList, so positions follow the comparator, and getItemCount and
 * onBindViewHolder read that list directly.
 */
public class MapListPoiAdapter extends RecyclerView.Adapter<MapListPoiAdapter.ViewHolder> {

    /**
     * Filled by the injection call in the constructor; rows read poiManager when binding, and
     * parkManager or parkScreenPresenter when clicked.
     */
    @Inject PoiManager poiManager;
    @Inject ParkManager parkManager;
    @Inject ParkScreenPresenter parkScreenPresenter;

    /**
     * Ordered by the comparator chosen at construction and never replaced afterwards.
     */
    private SortedList<Poi> data;
    /**
     * Poi id of the active parking, or null when none is active; the row with this id gets the
     * active icon variant.
     */
    private String activePoiLocationId;
    /**
     * Location captured at construction; when null, rows hide their distance and distance sorting
     * treats every pair as equal.
     */
    private Location location;

    private final Context context;
    public Context getContext() {
        return context;
    }

    /**
     * The context must resolve to a MapComponent through ComponentProvider and must also be an
     * Activity, because row clicks cast it to hide the keyboard.
     */
    public MapListPoiAdapter(Context context, List<Poi> data, FilterSettings.SortType sortType, Location location) {
        this.location = location;
        this.context = context;
        ((MapComponent) ComponentProvider.from(getContext())).inject(this);
        Timber.d("Location exists %s", location != null);
        // Read once here, so a parking started or ended later is only reflected once a new adapter
        // is built.
        final ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        if (activeParking.isActive()) {
            activePoiLocationId = activeParking.poiId;
        }
        final Class<Poi> dataClass = Poi.class;
        // Chosen once because SortedList needs a stable order; changing the sort means building a
        // new adapter, as ParkListView.reload does.
        final Comparator<Poi> currentComparator = getComparator(sortType);
        this.data = new SortedList<>(dataClass, new SortedListAdapterCallback<Poi>(this) {
            @Override
            public int compare(Poi lhs, Poi rhs) {
                return currentComparator.compare(lhs, rhs);
            }

            @Override
            public boolean areContentsTheSame(Poi oldItem, Poi newItem) {
                // Contents are reduced to id equality, so a Poi re-added with the same id but
                // other changed fields gives no onChanged call.
                return oldItem.id().equals(newItem.id());
            }

            @Override
            //for poi the item == content
            public boolean areItemsTheSame(Poi item1, Poi item2) {
                return item1.id().equals(item2.id());
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                notifyItemRangeChanged(position, count);
            }
        });
        // Batching makes the SortedList deliver the insert callbacks together when
        // endBatchedUpdates runs, instead of one by one as items are added.
        this.data.beginBatchedUpdates();
        this.data.addAll(data);
        this.data.endBatchedUpdates();
        notifyDataSetChanged();
    }

    @Override
    public MapListPoiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_list_poi_item, parent, false);
        return new MapListPoiAdapter.ViewHolder(rowView, this);
    }

    @Override
    public void onBindViewHolder(final MapListPoiAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the Poi's hashCode rather than from its position in the list.
        return data.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps the sort type to a comparator: ALPHABET to name order, DISTANCE to distance from the
     * adapter's location, and any other value, including null, to price order.
     */
    private Comparator<Poi> getComparator(FilterSettings.SortType sortType) {
        if (FilterSettings.SortType.ALPHABET == sortType) {
            return new PoiNameComparator();
        } else if (FilterSettings.SortType.DISTANCE == sortType) {
            return new PoiDistanceComparator(getLocation());
        } else {
            return new PoiPriceComparator();
        }
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Case-insensitive name order; if either name is null, the pair counts as equal.
     */
    static class PoiNameComparator implements Comparator<Poi> {
        @Override
        public int compare(Poi p1, Poi p2) {
            if (p1.name() != null && p2.name() != null) {
                return p1.name().compareToIgnoreCase(p2.name());
            } else {
                return 0;
            }
        }
    }

    static class PoiPriceComparator implements Comparator<Poi> {
        @Override
        public int compare(Poi p1, Poi p2) {
            // Two negative prices tie, as do equal prices; otherwise plain numeric order applies,
            // so a negative price sorts before any non-negative one. Example: -1 vs -5 gives 0, -1
            // vs 2 gives -1, and 3.5 vs 2 gives 1.
            if (p1.priceInfo() < 0f && p2.priceInfo() < 0f || p1.priceInfo() == p2.priceInfo()) {
                return 0;
            } else {
                return p1.priceInfo() < p2.priceInfo() ? -1 : 1;
            }
        }
    }

    static class PoiDistanceComparator implements Comparator<Poi> {
        final Location location;

        PoiDistanceComparator(Location location) {
            this.location = location;
        }

        @Override
        public int compare(Poi p1, Poi p2) {
            // Without a location, every pair counts as equal, so no distance order is applied.
            if (location == null) {
                return 0;
            }
            final float d1 = p1.distanceTo(location);
            final float d2 = p2.distanceTo(location);
            // Same rule as price: two negative distances tie, otherwise the nearer poi comes
            // first. Example: 120 vs 450 gives -1.
            if (d1 < 0 && d2 < 0 || d1 == d2) {
                return 0;
            } else {
                return d1 < d2 ? -1 : 1;
            }
        }
    }


    /**
     * Holds one row's views and the Poi last bound to it; the adapter reference gives access to
     * the location, the active id and the injected managers, and clicks on row_view go to onClick.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set by bind and read by onClick; null until the first bind.
         */
        Poi item;
        private final View rowView;
        private final TextView title;
        private final ImageView iconDistance;
        private final ImageView icon;
        private final TextView priceInfo;
        private final TextView distanceInfo;
        private final TextView workingHours;
        private final TintableTextView predictionText;

        private final MapListPoiAdapter adapter;

        ViewHolder(View itemView, MapListPoiAdapter adapter) {
            super(itemView);

            this.adapter = adapter;

            rowView = itemView.findViewById(R.id.row_view);
            icon = itemView.findViewById(R.id.icon);
            iconDistance = itemView.findViewById(R.id.ic_distance_info);
            title = itemView.findViewById(R.id.title);
            priceInfo = itemView.findViewById(R.id.price_info);
            distanceInfo = itemView.findViewById(R.id.distance_info);
            workingHours = itemView.findViewById(R.id.working_hours);
            predictionText = itemView.findViewById(R.id.mapListPoiItemPrediction);

            rowView.setOnClickListener(this);
        }

        public void bind(Poi item) {
            // Store related poi
            this.item = item;

            title.setText(item.name());
            // Working hours and price are hidden on every bind, so a recycled row never shows
            // them.
            workingHours.setVisibility(View.GONE);
            priceInfo.setVisibility(View.GONE);

            final Location loc = adapter.location;
            // -1 marks a missing location; it fails the distance > 0 test below, which hides both
            // distance views.
            float distance = -1f;
            if (loc != null) {
                distance = item.distanceTo(loc);
            }
            priceInfo.setText(poiPriceInfoString(item.priceInfo()));
            if (distance > 0) {
                distanceInfo.setVisibility(View.VISIBLE);
                String distanceString;
                // Over 1000 m the distance is shown in kilometres with two decimals, otherwise in
                // whole metres truncated: 1534.7 gives "1.53 km" and 850.9 gives "850 m".
                // Formatting uses the default locale, so the decimal separator can vary. A
                // distance of exactly 0 is hidden like a missing location.
                if (distance > 1000) {
                    distanceString = String.format("%.2f km", distance / 1000);
                } else {
                    distanceString = String.format("%d m", (int) distance);
                }
                distanceInfo.setText(distanceString);
                iconDistance.setVisibility(View.VISIBLE);
            } else {
                distanceInfo.setVisibility(View.GONE);
                iconDistance.setVisibility(View.GONE);
            }

            PoiManager poiManager = adapter.poiManager;
            // Only the row of the poi PoiManager reports as current gets the highlight colour;
            // both branches set a colour because rows are recycled.
            if (poiManager.getCurrentPoi() != null
                    && poiManager.getCurrentPoi().id().equals(item.id())) {
                rowView.setBackgroundColor(
                        adapter.getContext().getResources().getColor(R.color.current_parking_list_item_bg));
            } else {
                rowView.setBackgroundColor(0xFFFFFF);
            }
            final String activeId = adapter.activePoiLocationId;
            // False when no parking is active, since activeId is then null.
            final boolean isActive = item.id().equals(activeId);
            // ON_STREET picks the parking pin with disc and active variants, and OFF_STREET picks
            // the garage pin with premium and active variants; in each branch the active variant
            // replaces the plain one.
            if ("ON_STREET".equals(item.poiType())) {
                int image = R.drawable.ic_pin_parking;
                if (item.isParkingDisc()) {
                    image = R.drawable.ic_pin_parking_disc;
                    if (isActive) {
                        image = R.drawable.ic_pin_parking_disc_active;
                    }
                } else {
                    if (isActive) {
                        image = R.drawable.ic_pin_parking_active;
                    }
                }
                icon.setImageResource(image);
            } else if ("OFF_STREET".equals(item.poiType())) {
                int image = R.drawable.ic_pin_garage;
                if (item.isGaragePremium()) {
                    image = R.drawable.ic_pin_garage_premium;
                    if (isActive) {
                        image = R.drawable.ic_pin_garage_premium_active;
                    }
                } else {
                    if (isActive) {
                        image = R.drawable.ic_pin_garage_active;
                    }
                }

                icon.setImageResource(image);
            }
            Context context = itemView.getContext();
            showPredictionIfSupported(context, item);
        }

        /**
         * Price per hour with two decimals in the default locale; for example, 2.5 gives "~2.50€
         * /1h".
         */
        private String poiPriceInfoString(float price) {
            return String.format("~%.2f€ /1h", price);
        }

        /**
         * UNKNOWN hides the hint, and LOW and MEDIUM show a coloured hint text. Any other
         * availability, such as HIGH, gets its colour set and is then hidden by the default
         * branch.
         */
        private void showPredictionIfSupported(Context context, Poi poi) {
            if (PredictionItem.Availability.UNKNOWN.equals(poi.availability())) {
                predictionText.setVisibility(View.GONE);
            } else {
                predictionText.setVisibility(View.VISIBLE);

                int color = getPredictionColor(context, poi.availability());
                predictionText.setTextColor(color);
                predictionText.setCompoundDrawableTintList(ColorStateList.valueOf(color));
                int hintTextRes;
                switch (poi.availability()) {
                    case LOW:
                        hintTextRes = R.string.prediction_hint_low;
                        predictionText.setText(hintTextRes);
                        break;
                    case MEDIUM:
                        hintTextRes = R.string.prediction_hint_medium;
                        predictionText.setText(hintTextRes);
                        break;
                    default:
                        predictionText.setVisibility(View.GONE);
                        break;
                }
            }
        }

        /**
         * Maps availability to red, yellow or green; UNKNOWN and any other value fall back to the
         * theme's colorPrimary.
         */
        private int getPredictionColor(Context context, PredictionItem.Availability availabilityData) {
            switch (availabilityData) {
                case LOW:
                    return ContextCompat.getColor(context, R.color.predictive_red);
                case MEDIUM:
                    return ContextCompat.getColor(context, R.color.predictive_yellow);
                case HIGH:
                    return ContextCompat.getColor(context, R.color.predictive_green);
                case UNKNOWN:
                default:
                return ThemeUtils.getAttributeColor(context, R.attr.colorPrimary);
            }
        }

        @Override
        public void onClick(View v) {
            Poi poi = this.item;
            if (poi.isGarage()) {
                adapter.parkScreenPresenter.makeGarageLoadRequest(
                        GaragePoiRequest.create(poi.id(), "map_list")
                );
            } else {
                final PoiRequest request = PoiRequest
                        .builder(poi.id())
                        .setOrigin("map_list")
                        .build();
                adapter.parkManager.makePoiRequest(request);
            }
            GuiUtils.hideSoftKeyboard((Activity) adapter.getContext());
        }
    }
}
