/*
 * Shows the list screen of visible points of interest, with a sort spinner, a back button and a
 * filter area. After inflation it binds its views, injects its collaborators and restores the
 * saved sort choice. While attached, it rebuilds the list on every poi list emission, and once
 * more when the first location arrives if the shown list had none; both subscriptions are disposed
 * on detach. Each rebuild replaces the adapter with a new MapListPoiAdapter built from
 * PoiManager's visible pois, the saved sort type and MapController's last location. Choosing a
 * different sort saves it in user preferences and rebuilds.
 */
package com.talvabex.app.travipay.map.park;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.MapParkListViewBinding;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.Poi;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import timber.log.Timber;

public class ParkListView extends LinearLayout {

    @Inject ParkScreenPresenter parkScreenPresenter;
    @Inject MapScreenPresenter mapScreenPresenter;
    @Inject PoiManager poiManager;
    @Inject MapController mapController;
    @Inject ParkManager parkManager;
    @Inject CurrentLocationProvider currentLocationProvider;

    /**
     * Null until onFinishInflate binds it, and never set in the layout editor.
     */
    private MapParkListViewBinding binding;

    /**
     * Kept so onDetachedFromWindow can dispose them; both are created again on each attach.
     */
    private Disposable poiListDisposable;
    private Disposable locationDisposable;

    public ParkListView(Context context) {
        super(context);
    }

    public ParkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ParkListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor, binding and injection are skipped.
        if (isInEditMode()) {
            return;
        }

        binding = MapParkListViewBinding.bind(this);

        ((MapComponent) ComponentProvider.from(getContext())).inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        findViewById(R.id.root).setOnClickListener(__ -> {
            // Consume clicks so they do not go further
        });

        //sorting spinner
        ArrayAdapter<CharSequence> sortingAdapter = ArrayAdapter.createFromResource(getContext(), R.array.map_list_sorting_array, R.layout.item_park_list_sort);
        sortingAdapter.setDropDownViewResource(R.layout.item_park_list_sort);
        binding.spinnerListSorting.setAdapter(sortingAdapter);
        binding.spinnerListSorting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                filterSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        FilterSettings filter = PreferenceProvider.getUserPrefs().getFilterSettings();
        // Selecting the saved position reaches filterSelected, which finds the type unchanged and
        // neither writes nor reloads. The spinner's array order must match SortType.atPosition.
        binding.spinnerListSorting.setSelection(filter.listSortingType().position);

        binding.btnActionBack.setOnClickListener(__ -> onBackButton());
        binding.filterContainer.setOnClickListener(__ -> onFilterContainerClick());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor only a sample filter tag is added, and no subscriptions start.
        if (isInEditMode()) {
            addTestFilterItem();
            return;
        }

        // Loads at once so the list is filled before any emission arrives.
        reload();

        // Each emission rebuilds the adapter from getVisiblePois and ignores the emitted list
        // itself.
        poiListDisposable = poiManager.poiList().subscribe(poiList -> reload(), Timber::e);
        // Only the first location is taken, so later moves do not re-sort the list.
        locationDisposable = currentLocationProvider.currentLatLngObservable().take(1)
                .subscribe(latLng -> {
                    // Reload only when the shown list was built without a location
                    final MapListPoiAdapter adapter = (MapListPoiAdapter) binding.recyclerView.getAdapter();
                    if (adapter != null && adapter.getLocation() == null) {
                        reload();
                    } else {
                        Timber.d("No need to reload on new location (already shown)");
                    }
                }, Timber::e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The null checks cover a detach after an edit-mode attach, where no subscriptions were
        // made.
        if (poiListDisposable != null && !poiListDisposable.isDisposed()) {
            poiListDisposable.dispose();
        }
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }

    /**
     * Needs the binding from onFinishInflate and a MapActivity context, since the context is cast.
     * Every call builds a fresh adapter, which also re-reads the active parking and applies the
     * saved sort. The filter area is cleared and hidden, and the empty view shows only when no
     * pois are visible.
     */
    public void reload() {
        MapActivity context = (MapActivity) getContext();
        Collection<Poi> poiList = poiManager.getVisiblePois();

        FilterSettings filter = PreferenceProvider.getUserPrefs().getFilterSettings();

        // The visible pois are copied into a new list before the adapter sorts them.
        MapListPoiAdapter adapter = new MapListPoiAdapter(context, new ArrayList<>(poiList), filter.listSortingType(), mapController.getLastLocation());

        binding.recyclerView.setAdapter(adapter);

        LinearLayout filterContainer = (LinearLayout) findViewById(R.id.filter_container);

        filterContainer.removeAllViews();

        boolean empty = poiList.isEmpty();
        binding.empty.setVisibility(empty ? VISIBLE : GONE);
        filterContainer.setVisibility(GONE);
    }

    /**
     * Only positions 0 to 2 pass the check, one per sort type; choosing the already saved type
     * does nothing.
     */
    private void filterSelected(int position) {
        Preconditions.checkArgumentInRange(position, 0, 2, "position");

        FilterSettings filter = PreferenceProvider.getUserPrefs().getFilterSettings();

        FilterSettings.SortType pos = FilterSettings.SortType.atPosition(position);
        if (pos != filter.listSortingType()) {
            PreferenceProvider.getUserPrefs().setFilterSettings(filter.toBuilder().setListSortingType(pos).build());
            reload();
        }
    }

    void onBackButton() {
        parkScreenPresenter.hideList();
    }

    void onFilterContainerClick() {
        mapScreenPresenter.showFilterMenu();
    }

    /**
     * Adds one fixed sample tag with 4 dp margins and padding, used only on the edit-mode path.
     */
    void addTestFilterItem() {
        LinearLayout filterContainer = (LinearLayout) findViewById(R.id.filter_container);

        TextView tag = new TextView(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = GuiUtils.dpToPx(4);
        params.setMargins(margin, margin, margin, margin);

        tag.setText("testfilter");
        tag.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        tag.setBackgroundResource(R.drawable.park_list_filter_item);

        int pad = GuiUtils.dpToPx(4);
        tag.setPadding(pad, pad, pad, pad);

        filterContainer.addView(tag, params);
    }

}
