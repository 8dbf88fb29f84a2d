/*
 * A navigation drawer panel that lets the user choose the map type and switch the on-street,
 * off-street and third-party parking layers. When inflation finishes it injects its dependencies,
 * binds its views, builds the map type list and restores the saved FilterSettings. Any later
 * switch toggle or list tap sets a dirty flag that callers read through isChanged and reset
 * through setChanged. Callers read the current choices through getMapType and the three switch
 * getters.
 */
package com.talvabex.travipay.map.menu;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.GuiUtils;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.managers.MapDebugOptions;
import com.talvabex.travipay.model.FilterSettings;

import dagger.Lazy;
import dagger.utils.DaggerService;

import javax.inject.Inject;

public class MapFilterView extends NavigationView implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

  @Inject
  ParkManager mParkManager;

  @Inject
  MapController mapController;
  /**
   * Lazy, so the debug options are only created when the debuggable build asks for them in
   * onFinishInflate.
   */
  @Inject
  Lazy<MapDebugOptions> options;

  @BindView(R.id.switchOnStreet)
  Switch switchOnStreet;

  @BindView(R.id.switchOffStreet)
  Switch switchOffStreet;

  @BindView(R.id.switch3rdParty)
  Switch switch3rdParty;

  @BindView(R.id.debug_options)
  LinearLayout debugOptionsContainer;

  @BindView(R.id.filter)
  View filterContainer;

    /**
     * Not bound by ButterKnife; it is looked up by hand in onFinishInflate, so it stays null until
     * then.
     */
    ListView mapListType;

  public MapFilterView(Context context) {
    super(context);
  }

  public MapFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Dirty flag. It becomes true on any switch toggle or list tap and is only cleared when a caller
   * passes false to setChanged.
   */
  private boolean isChanged;

  public void setChanged(boolean value) {
    isChanged = value;
  }

  public boolean isChanged() {
    return isChanged;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout editor's preview has no injection graph, so all setup is skipped there.
    if (!isInEditMode()) {
      // Injection and binding must run before anything below, since the following steps use the
      // injected Lazy and the bound views.
      MapActivityComponent component = DaggerService.from(getContext());
      component.inject(this);
      ButterKnife.bind(this);

      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        // On API 21 and above the top padding grows by 25dp, keeping the drawer content below the
        // status bar area.
        this.setPadding(getPaddingLeft(), getPaddingTop() + GuiUtils.dpToPx(25), getPaddingRight(), getPaddingBottom());
      }

      debugOptionsContainer.setVisibility(AppConfigShared.DEBUGGABLE ? VISIBLE : GONE);
      if (AppConfigShared.DEBUGGABLE) {
        MapDebugOptions debugOptions = options.get();
        View view = debugOptions.mapFilterDebug().build();
        debugOptionsContainer.addView(view);
      }

      // An empty listener that claims taps on the panel, so they are not passed to the views
      // behind the drawer.
      this.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Dummy consumer of the touch event
        }
      });


      mapListType = (ListView) findViewById(R.id.map_type_list);
      // Initializing data.
      final String[] mapTypes = new String[]{getContext()
              .getString(R.string.filter_map_normal), getContext()
              .getString(R.string.filter_map_hybrid),getContext()
              .getString(R.string.filter_map_satellite)};

      // Initializing an ArrayAdapter
      ArrayAdapter<String> mapTypesAdapter = new ArrayAdapter<String>(getContext(), R.layout.map_type_item, mapTypes);
      mapListType.setAdapter(mapTypesAdapter);
      // Checks the first row (normal) by default; the saved map type below can override it.
      mapListType.setItemChecked(0,true);
      mapListType.setOnItemClickListener(this);

      // These listeners are attached before the saved values are applied. Any switch whose saved
      // value differs from its current state fires onCheckedChanged, which can leave isChanged
      // true right after inflation. setItemChecked never calls onItemClick.
      switchOnStreet.setOnCheckedChangeListener(this);
      switchOffStreet.setOnCheckedChangeListener(this);
      switch3rdParty.setOnCheckedChangeListener(this);

      // Restores the last saved map type and layer switches; an unknown saved map type falls back
      // to row 0.
      FilterSettings filterSettings = MyPreferences.getInstance().getFilterSettings();
      mapListType.setItemChecked(getMapTypePosition(filterSettings.mapType), true);
      switchOnStreet.setChecked(filterSettings.isOnSreetOn);
      switchOffStreet.setChecked(filterSettings.isOffStreentOn);
      switch3rdParty.setChecked(filterSettings.is3rdParkingOn);
    }
  }

  public void enableFilterControls(boolean enabled) {
    // Shows or hides the filter header and the filter body together.
    findViewById(R.id.filter_header).setVisibility(enabled ? VISIBLE : GONE);
    filterContainer.setVisibility(enabled ? VISIBLE : GONE);
  }

  public int getMapType() {
    // If no row is checked, getCheckedItemPosition returns -1, which falls to the default case and
    // gives the normal map type.
    int position = mapListType.getCheckedItemPosition();
    return getMapType(position);
  }

    /**
     * Turns a list row into a GoogleMap map type constant, for example row 1 gives MAP_TYPE_HYBRID
     * and any row other than 1 or 2 gives MAP_TYPE_NORMAL.
     */
    private int getMapType( int typeFromPosition) {
        int mapType;
        // Positions follow the order of the map type list
        switch (typeFromPosition) {
            case 1:
                mapType = GoogleMap.MAP_TYPE_HYBRID;
                break;
            case 2:
                mapType = GoogleMap.MAP_TYPE_SATELLITE;
                break;

            case 0:
            default:
                mapType = GoogleMap.MAP_TYPE_NORMAL;
                break;
        }
        return mapType;
    }

    /**
     * Inverse of getMapType(int): for example MAP_TYPE_SATELLITE gives row 2, and a type not in
     * the list, such as terrain, gives row 0.
     */
    private int getMapTypePosition( int mapType) {
        int position;
        // Positions follow the order of the map type list
        switch (mapType) {
            case GoogleMap.MAP_TYPE_HYBRID:
                position = 1;
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
                position = 2;
                break;

            case GoogleMap.MAP_TYPE_NORMAL:
            default:
                position = 0;
                break;
        }
        return position;
    }

  public boolean onStreet() {
    return switchOnStreet.isChecked();
  }

  public boolean offStreet() {
    return switchOffStreet.isChecked();
  }

  public boolean is3rdParty() {
    return switch3rdParty.isChecked();
  }


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Sets the flag on any change in either direction, so turning a switch on and back off still
    // leaves isChanged true.
    setChanged(true);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    setChanged(true);
  }
}
