/*
 * Builds the parking list screen. After inflation it binds its views, gets its dependencies
 * injected, and sets up a vertical RecyclerView and a sort spinner preset from the saved
 * FilterSettings. While attached it rebuilds the list through reload whenever PoiManager publishes
 * a new POI list, and on a new location only while the shown adapter has none; both subscriptions
 * are dropped on detach. Each reload puts a new MapListPoiAdapter over the visible POIs, with the
 * saved sort type and the map's last location. Choosing a sort entry saves it and reloads only
 * when it differs from the saved one.
 */
package com.talvabex.travipay.map.park;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.GuiUtils;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.model.FilterSettings;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.model.PoiSparseArray;

import dagger.utils.DaggerService;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

public class ParkListView extends LinearLayout {
    /**
     * The injected fields are package-private so the members injector in this package can assign
     * them.
     */
    @Inject
    ParkScreenPresenter parkScreenPresenter;
    @Inject
    MapScreenPresenter mapScreenPresenter;
    @Inject PoiManager poiManager;
    @Inject MapController mapController;
    @Inject ParkManager parkManager;
    @Inject CurrentLocationProvider currentLocationProvider;

    @BindView(R.id.spinner_list_sorting) Spinner spinnerSort;
    @BindView(android.R.id.empty) TextView textEmpty;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Kept so onDetachedFromWindow can unsubscribe; both are created anew on each attach.
     */
    private Subscription locationSubscription;
    private Subscription poiListSubscription;

    public ParkListView(Context context) {
        super(context);
    }

    public ParkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ParkListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor setup stops here, and onAttachedToWindow then only adds a sample
        // filter item.
        if (isInEditMode()) return;
        // Views must be bound before the recycler view and spinner below are used.
        ButterKnife.bind(this);

        MapActivityComponent graph = DaggerService.from(getContext());
        // Fills the @Inject fields from the component found through the context.
        graph.inject(this);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // Consume clicks on the root so they don't pass through to views below
        findViewById(R.id.root).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {  }
        });

        FilterSettings filterSettings = MyPreferences.getInstance().getFilterSettings();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(new ContextThemeWrapper(getContext(), R.style.LightSpinnerTheme), R.array.map_list_sorting_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSort.setAdapter(adapter);
        // The listener is attached before setSelection below, so the initial selection also
        // reaches filterSelected, which does nothing when that position maps to the saved sort
        // type.
        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ParkListView.this.filterSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Spinner positions map one-to-one onto this int array. The saved listSortingType is
        // looked up in it to find the position to show, and position 0 is kept if it is not found.
        int[] sortValues = getContext().getResources().getIntArray(R.array.map_list_sort_values);
        int defaultSortType = sortValues[0];
        int sortType = defaultSortType;
        int sortPosition = 0;
        for (int i = 0; i < sortValues.length; i++) {
            if (sortValues[i] == filterSettings.listSortingType) {
                sortType = sortValues[i];
                sortPosition = i;
                break;
            }
        }
        spinnerSort.setSelection(sortPosition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In edit mode a sample chip is shown instead of loading data.
        if (isInEditMode()) {
            addFilterItem("testfilter");
        } else {
            // Loads once now, then again on every emission from poiList().
            reload();
            poiListSubscription = poiManager.poiList().subscribe(new Action1<PoiSparseArray>() {
                @Override
                public void call(PoiSparseArray poiList) {
                    reload();
                }
            });

            locationSubscription = currentLocationProvider.currentLocationObservable()
                    .subscribe(new Action1<LatLng>() {
                        @Override
                        public void call(LatLng latLng) {
                            // A new location triggers a reload only while the shown adapter has no
                            // location. A null adapter also skips the reload.
                            MapListPoiAdapter adapter = (MapListPoiAdapter) recyclerView.getAdapter();
                            if (adapter != null && adapter.getLocation() == null) {
                                reload();
                            } else {
                                Timber.d("No need to reload on new location (already shown)");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null checks cover a detach with no earlier attach outside edit mode, and the
        // isUnsubscribed checks skip subscriptions that are already closed.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        if (poiListSubscription != null && !poiListSubscription.isUnsubscribed()) {
            poiListSubscription.unsubscribe();
        }
    }

    public void reload() {
        Timber.d("reload()");
        // Precondition: the view's context must be a MapActivity, or this cast throws
        // ClassCastException.
        MapActivity activity = (MapActivity) getContext();

        Collection<Poi> visiblePOIlist = poiManager.getVisiblePOIs();

        FilterSettings filterSettings = MyPreferences.getInstance().getFilterSettings();
        // Each call builds a new adapter, so sorting, distances and the active parking are all
        // worked out again. The visible POIs are copied into a new list, but the Poi objects in it
        // are shared and get their distance written.
        recyclerView.setAdapter(new MapListPoiAdapter(activity, new ArrayList<>(visiblePOIlist), filterSettings.listSortingType, mapController.getLastLocation(), poiManager, parkManager));

        // First of all reset the container
        LinearLayout ll = (LinearLayout) findViewById(R.id.filter_container);
        // Clears any chips added by addFilterItem; the container is hidden again at the end of
        // this method.
        ll.removeAllViews();

        poiManager.isInLoadingPoiZoom();

        // The empty text shows only when there are no visible POIs.
        textEmpty.setVisibility(visiblePOIlist.size() > 0 ? GONE : VISIBLE);
        ll.setVisibility(GONE);
    }

    /**
     * @param position selected from the dropdown menu, mapped to a sort type
     *                 through the map_list_sort_values array
     */
    private void filterSelected(int position) {
        // Any position outside the array falls back to the first sort value.
        int[] sortValues = getContext().getResources().getIntArray(R.array.map_list_sort_values);
        int defaultSortType = sortValues[0];

        int sortType = defaultSortType;
        if (position >= 0 && position < sortValues.length) {
            sortType = sortValues[position];
        }
        FilterSettings filterSettings = MyPreferences.getInstance().getFilterSettings();
        // Saving and reloading only on a real change keeps repeated picks of the same entry,
        // including the initial one, from rebuilding the list.
        if (sortType != filterSettings.listSortingType) {
            filterSettings.listSortingType = sortType;
            MyPreferences.getInstance().saveFilterSettings(filterSettings);
            reload();
        }
    }

    @OnClick(R.id.btn_action_back)
    void onBackButton() {
        parkScreenPresenter.hideList();
    }

    @OnClick(R.id.filter_container)
    void onFilterContainerClick() {
        mapScreenPresenter.showFilterMenu();
    }

    /**
     * Adds a white text chip with 4 dp margins and padding to filter_container; the next reload
     * removes it again.
     */
    void addFilterItem(String filterText) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.filter_container);
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margins = GuiUtils.dpToPx(4);
        ll1.setMargins(margins, margins, margins, margins);
        textView.setText(filterText);
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        textView.setBackgroundResource(R.drawable.park_list_filter_item);
        int padding = GuiUtils.dpToPx(4);
        textView.setPadding(padding, padding, padding, padding);
        ll.addView(textView, ll1);
    }
}
