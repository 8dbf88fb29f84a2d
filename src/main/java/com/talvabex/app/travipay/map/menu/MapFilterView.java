/*
 * Side drawer of the map screen where the user picks the map style, which parking layers to show,
 * and debug or production test options. After inflation it injects its fields, binds the layout,
 * loads the map type list and the switches from the saved FilterSettings, and subscribes to the
 * hosting activity's lifecycle. Any switch change or list tap sets a changed flag. Callers read
 * the current choices through the getters and can reset the flag with setChanged. The debug panel
 * is rebuilt on each resume.
 */
package com.talvabex.app.travipay.map.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.navigation.NavigationView;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.MapFilterBinding;
import com.talvabex.app.travipay.map.MapConsts;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.managers.MapDebugOptions;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Preconditions;

import dagger.Lazy;

import javax.inject.Inject;

import timber.log.Timber;

public class MapFilterView extends NavigationView implements
        CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener,
        LifecycleObserver {

    @Inject
    ParkManager mParkManager;

    @Inject
    MapController mapController;

    /**
     * Both dependencies are Lazy, so they are created only on first get(). Debug options are
     * requested only in debuggable builds.
     */
    @Inject
    Lazy<MapDebugOptions> options;

    @Inject
    Lazy<RemoteConfigManager> remoteConfigManagerDelegate;

    private MapFilterBinding binding;

    /**
     * Dirty flag set by any filter switch or map type tap. Nothing in this class clears it except
     * an explicit setChanged(false).
     */
    private boolean isChanged;

    public MapFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public MapFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unused")
    public MapFilterView(Context context) {
        super(context);
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Recomputes panel visibility on every resume, so a debug preference changed on another screen
     * applies once this activity resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onOwnerResumed() {
        boolean addDebugOptions = DebugValues.isOptionTurnedOn(R.string.pref_debug_option_panels);
        binding.debugOptionsContainer.setVisibility(AppConfig.debuggable() && addDebugOptions ? VISIBLE : GONE);
        binding.switch3rdParty.setVisibility(AppConfig.debuggable() && addDebugOptions ? VISIBLE : GONE);

        // Production options appear when the debug panel option is on or when the mock location
        // constant is enabled, whatever the build type.
        boolean addProdOptions = addDebugOptions || MapConsts.IS_PRODUCTION_MOCK_LOCATION_ENABLED;
        binding.filterProductionOptionsContainer.setVisibility(addProdOptions ? VISIBLE : GONE);

        if (AppConfig.debuggable()) {
            MapDebugOptions options = this.options.get();
            // The panel is cleared before a fresh one is added, so repeated resumes do not stack
            // copies.
            binding.debugOptionsContainer.removeAllViews();
            binding.debugOptionsContainer.addView(options.mapFilterDebug().build());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        ((MapComponent) ComponentProvider.from(getContext())).inject(this);

        binding = MapFilterBinding.bind(this);

        Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext())).getLifecycle().addObserver(this);

        // Adds 25 dp to the existing top padding and keeps the other sides unchanged.
        setPadding(getPaddingLeft(), getPaddingTop() + GuiUtils.dpToPx(25),
                getPaddingRight(), getPaddingBottom());
        // An empty click listener makes the drawer clickable, so it consumes taps instead of
        // letting them reach views underneath.
        setOnClickListener(v -> {
            // do nothing
        });

        // The order fixes what getMapType returns: 0 is silver, 1 is normal and 2 is satellite.
        String[] mapTypes = new String[]{
                getContext().getString(R.string.filter_map_silver),
                getContext().getString(R.string.filter_map_normal),
                getContext().getString(R.string.filter_map_satellite)
        };

        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(getContext(), R.layout.map_type_item, mapTypes);
        binding.listMapTypes.setAdapter(typesAdapter);
        // Position 0 is only a default, and the saved map type overwrites it a few lines below.
        binding.listMapTypes.setItemChecked(0, true);
        binding.listMapTypes.setOnItemClickListener(this);

        RemoteConfigManager remoteConfigManager = remoteConfigManagerDelegate.get();
        boolean isPredictiveParkingVisible = remoteConfigManager.getBoolean("predictive_parking_enabled");
        Timber.d("RemoteConfig predictive parking => %b", isPredictiveParkingVisible);

        // Saved values are applied before the listeners are attached, so restoring state does not
        // mark the view as changed.
        FilterSettings settings = PreferenceProvider.getUserPrefs().getFilterSettings();
        binding.listMapTypes.setItemChecked(settings.mapType(), true);
        binding.switchOnStreet.setChecked(settings.isOnStreetOn());
        binding.switchOnStreetParkingDisc.setChecked(settings.isParkingDiscOn());
        binding.switchOffStreet.setChecked(settings.isOffStreetOn());
        binding.switch3rdParty.setChecked(settings.is3rdParkingOn());
        binding.switchPredictiveParking.setChecked(settings.isParkingPredictionOn());

        binding.switchOnStreet.setOnCheckedChangeListener(this);
        binding.switchOnStreetParkingDisc.setOnCheckedChangeListener(this);
        binding.switchOffStreet.setOnCheckedChangeListener(this);
        binding.switch3rdParty.setOnCheckedChangeListener(this);
        binding.switchPredictiveParking.setOnCheckedChangeListener(this);

        // The predictive parking row is hidden unless remote config turns it on. Its switch still
        // holds the saved value, and isPredictiveParkingChecked still reports it.
        binding.filterPredictiveParkingContainer.setVisibility(isPredictiveParkingVisible ? VISIBLE : GONE);

        // This switch writes straight to a static field in MapConsts and does not set the changed
        // flag.
        binding.switchLocationLongPress.setChecked(MapConsts.MOCK_LOCATION_LONGTAP);
        binding.switchLocationLongPress.setOnCheckedChangeListener((buttonView, isChecked) ->
                MapConsts.MOCK_LOCATION_LONGTAP = isChecked);
    }

    public void enableFilterControls(boolean enabled) {
        binding.filterHeader.setVisibility(enabled ? VISIBLE : GONE);
        binding.filterContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public int getMapType() {
        // The returned position follows the mapTypes order built in onFinishInflate.
        return binding.listMapTypes.getCheckedItemPosition();
    }

    public boolean onStreet() {
        return binding.switchOnStreet.isChecked();
    }

    public boolean offStreet() {
        return binding.switchOffStreet.isChecked();
    }

    public boolean is3rdParty() {
        return binding.switch3rdParty.isChecked();
    }

    public boolean isParkingDisc() {
        return binding.switchOnStreetParkingDisc.isChecked();
    }

    public boolean isPredictiveParkingChecked() {
        return binding.switchPredictiveParking.isChecked();
    }

    /**
     * All five filter switches land here. The new values are read later through the getters, not
     * passed on from here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setChanged(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setChanged(true);
    }
}
