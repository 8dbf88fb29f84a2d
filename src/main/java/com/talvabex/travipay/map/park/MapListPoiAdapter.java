/*
 * Shows a list of POIs in a RecyclerView, kept in order by a SortedList whose comparator is chosen
 * once from the sort type given to the constructor. The constructor first writes each POI's
 * distance from the given location and only then fills the SortedList, so the distance comparator
 * sees those values. Each ViewHolder keeps a reference to the adapter and reads its location,
 * PoiManager and active parking id while binding a row. A row click sends a PoiRequest for that
 * row's POI through the ParkManager and hides the soft keyboard, so the context must be an
 * Activity.
 */
package com.talvabex.travipay.map.park;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvabex.shared.utils.MintUtility;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.utils.GuiUtils;

import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

/**
 * Helper class providing methods to bind an Custom List of POIs intro a recycler view
 */
public class MapListPoiAdapter extends RecyclerView.Adapter<MapListPoiAdapter.ViewHolder> {
    /**
     * Holds the rows in sorted order; the callback set up in the constructor forwards every
     * insert, remove, move and change in it to this adapter's notify methods.
     */
    private SortedList<Poi> data;
    private final int sortType;
    private Location location;
    PoiManager poiManager;
    ParkManager parkManager;
    private Context context;
    /**
     * Id of the POI tied to the active parking loaded in the constructor; it stays 0 when no
     * parking is active, and rows whose id matches get the active pin icon.
     */
    private int activePoiLocationId;

    public Context getContext() {
        return context;
    }

    public MapListPoiAdapter(Context context, List<Poi> inData, int sortType, @Nullable Location location, PoiManager poiManager, ParkManager parkManager) {
        this.sortType = sortType;
        this.location = location;
        this.poiManager = poiManager;
        this.context = context;
        this.parkManager = parkManager;
        Timber.d("Location exists %s", location != null);
        // The active parking is read only here, so a parking started or ended later shows up only
        // once a new adapter is built.
        ActiveParking activeParking = ActiveParking.load(context);
        if (activeParking.isActive()) {
            activePoiLocationId = activeParking.poiLocationID;
        }
        // Distances are written onto the passed Poi objects themselves, before sorting, because
        // PoiDistanceComparator orders by this field; a POI without a location gets -1. With no
        // location the field keeps whatever value it already had.
        if (location != null) {
            for (Poi poi : inData) {
                if (poi.location != null) {
                    poi.distance = (double) location.distanceTo(poi.location);
                } else {
                    poi.distance = -1;
                }
            }
        }
        // The comparator is fixed for this adapter's lifetime, so changing the sort order means
        // building a new adapter.
        final Comparator<Poi> currentComparator = getComparator(sortType);
        data = new SortedList<Poi>(Poi.class, new SortedListAdapterCallback<Poi>(this) {
            @Override
            public int compare(Poi o1, Poi o2) {
                return currentComparator.compare(o1, o2);
            }

            @Override
            public boolean areContentsTheSame(Poi oldItem, Poi newItem) {
                // Only poiLocationID is compared, so an updated POI with the same id counts as
                // unchanged and raises no onChanged call.
                return oldItem.poiLocationID == newItem.poiLocationID;
            }

            @Override
            public boolean areItemsTheSame(Poi item1, Poi item2) {
                return item1.poiLocationID == item2.poiLocationID;
            }

            @Override
            public void onInserted(int position, int count) {
                MapListPoiAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                MapListPoiAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                MapListPoiAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count) {
                MapListPoiAdapter.this.notifyItemRangeChanged(position, count);
            }
        });
        // Batching merges the inserts made by addAll into one dispatch to the callback instead of
        // one per item.
        data.beginBatchedUpdates();
        data.addAll(inData);
        data.endBatchedUpdates();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_list_poi_item, parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Poi poi = data.get(position);
        holder.bind(poi);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the POI's poiLocationID, the same identity areItemsTheSame uses.
        return data.get(position).poiLocationID;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 2 = by name, 0 = by distance, anything else = by price
    Comparator<Poi> getComparator(int sortType) {
        // Example: sortType 1 matches neither 2 nor 0, so it falls to the last branch and yields
        // PoiPriceComparator.
        return sortType == 2 ? new PoiNameComparator()
                : sortType == 0 ? new PoiDistanceComparator()
                : new PoiPriceComparator();
    }

    public Location getLocation() {
        return location;
    }

    static class PoiNameComparator implements Comparator<Poi> {
        @Override
        public int compare(Poi lhs, Poi rhs) {
            // A missing name on either side is reported as equal to anything; otherwise case is
            // ignored, so "apple" sorts before "Bay".
            if (lhs.name == null || rhs.name == null)
                return 0;
            return lhs.name.compareToIgnoreCase(rhs.name);
        }
    }

    static class PoiPriceComparator implements Comparator<Poi> {
        @Override
        public int compare(Poi lhs, Poi rhs) {
            // Two negative prices tie and any other pair is ordered numerically, so a negative
            // price sorts before every non-negative one; for example, -1 against 2.5 returns -1.
            if (lhs.priceInfo < 0 && rhs.priceInfo < 0 || lhs.priceInfo == rhs.priceInfo)
                return 0;
            return lhs.priceInfo < rhs.priceInfo ? -1 : 1;
        }
    }

    static class PoiDistanceComparator implements Comparator<Poi> {
        @Override
        public int compare(Poi lhs, Poi rhs) {
            // Two unknown (-1) distances tie, while a POI at -1 sorts ahead of one at 200 m
            // because -1 < 200.
            if (lhs.distance < 0 && rhs.distance < 0 || lhs.distance == rhs.distance)
                return 0;
            return lhs.distance < rhs.distance ? -1 : 1;
        }
    }

    /**
     * Row holder; the click listener sits on the row_view child, and item holds the POI last
     * bound, so onClick acts on what the recycled row currently shows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rowView;
        public ImageView icon, iconDistance;
        public TextView title;
        public TextView priceInfo;
        public TextView workingHours;
        public TextView distanceInfo;

        private final MapListPoiAdapter adapter;
        Poi item;

        public ViewHolder(View view, MapListPoiAdapter adapter) {
            super(view);
            this.adapter = adapter;

            rowView = view.findViewById(R.id.row_view);
            icon = (ImageView) view.findViewById(R.id.icon);
            iconDistance = (ImageView) view.findViewById(R.id.ic_distance_info);
            title = (TextView) view.findViewById(R.id.title);
            priceInfo = (TextView) view.findViewById(R.id.price_info);
            distanceInfo = (TextView) view.findViewById(R.id.distance_info);
            workingHours = (TextView) view.findViewById(R.id.working_hours);

            rowView.setOnClickListener(this);
        }

        public void bind(Poi item) {
            // Stored so onClick knows which POI this holder shows after recycling.
            this.item = item;

            title.setText(item.name);

            if (!TextUtils.isEmpty(item.workingHoursInfo)) {
                workingHours.setText(item.workingHoursInfo);
                workingHours.setVisibility(View.VISIBLE);
            } else {
                workingHours.setVisibility(View.GONE);
            }

            // Example: priceInfo 1.5 gives "~1.50€ /1h"; the decimal separator follows the default
            // locale.
            priceInfo.setText(String.format("~%.2f\u20ac /1h", item.priceInfo));

            Location location = adapter.location;

            // Recomputes the distance from the adapter's location when the stored value is zero or
            // negative and both locations are known.
            if (item.distance <= 0 && location != null && item.location != null) {
                item.distance = item.location.distanceTo(location);
            }

            // Zero or negative distances hide both the text and its icon.
            if (item.distance > 0) {
                distanceInfo.setVisibility(View.VISIBLE);
                String strDistance;
                // Example: 1534.2 shows "1.53 km"; 850.7 shows "850 m" because the cast truncates;
                // exactly 1000 still shows "1000 m".
                if (item.distance > 1000) {
                    strDistance = String.format("%.2f km", item.distance / 1000);
                } else {
                    strDistance = String.format("%d m", (int) item.distance);
                }
                distanceInfo.setText(strDistance);
                iconDistance.setVisibility(View.VISIBLE);
            } else {
                distanceInfo.setVisibility(View.GONE);
                iconDistance.setVisibility(View.GONE);
            }

            PoiManager poiManager = adapter.poiManager;
            // The POI currently selected in PoiManager gets a highlighted background. Every other
            // row is reset to a fully transparent colour, so a recycled holder doesn't keep an
            // earlier highlight.
            if (poiManager.getCurrentPOI() != null && poiManager.getCurrentPOI().poiLocationID == item.poiLocationID) {
                rowView.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.current_parking_list_item_bg));
            } else {
                rowView.setBackgroundColor(0x00FFFFFF);
            }

            int activePoiLocationId = adapter.activePoiLocationId;
            // Types 1 and 2 get an active variant when their id matches activePoiLocationId, types
            // 3 and 4 always get a fixed icon, and other types leave the icon unchanged.
            switch (item.poiType) {
                case 1:
                    icon.setImageResource(item.poiLocationID == activePoiLocationId ? R.drawable.ic_pin_parking_active : R.drawable.ic_pin_parking);
                    break;
                case 2:
                    icon.setImageResource(item.poiLocationID == activePoiLocationId ? R.drawable.ic_pin_garage_active : R.drawable.ic_pin_garage);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.ic_pin_parking_3rd);
                    break;
                case 4:
                    icon.setImageResource(R.drawable.ic_pin_garage_3rd);
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the POI stored by the last bind. Hiding the keyboard casts the adapter's
            // context to Activity.
            adapter.parkManager.makePoiRequest(new PoiRequest(item.poiLocationID, true, null, MintUtility.EVENT_PAY_SCREEN_FROM_LIST));
            GuiUtils.hideSoftKeyboard((Activity) adapter.getContext());
        }
    }
}
