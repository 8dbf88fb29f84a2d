/*
 * Hosts the map screen as a drawer layout with a left main menu, a right filter panel and a
 * content area where one mode-specific footer (park, taxi or public transport) is shown. After
 * inflation it pulls its dependencies from the activity's component, binds its child views and
 * listens to the drawers, so that opening or closing one informs the MapScreenPresenter. setupMode
 * is the main entry point: it records the mode, swaps the footer, recolours the status bar and
 * toggles the heat map overlay. When the view leaves the window it drops itself from the
 * presenter.
 */
package com.talvabex.travipay.map.screen;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.MapMode;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.menu.MainMenuView;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.park.ParkScreenView;
import com.talvabex.travipay.map.ptrans.PublicTransScreenView;
import com.talvabex.travipay.map.taxi.TaxiScreenView;
import com.talvabex.travipay.widgets.NavigationBarView;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class MapScreenView extends DrawerLayout {

  @BindView(R.id.ic_menu_filter) ImageView imgMenuFilter;
  @BindView(R.id.ic_action_menu) ImageView imgMenuSlidingMenu;
  @BindView(R.id.navigation_bar) NavigationBarView navigationBarContainer;
  @BindView(R.id.drawer_content) CoordinatorLayout drawerContent;

  @BindView(R.id.right_drawer) MapFilterView mapFilterView;
  @BindView(R.id.left_drawer) MainMenuView mapMenu;

  /**
   * Set in onFinishInflate. The lazy footer getters use it, so they must not be called before
   * inflation finishes.
   */
  LayoutInflater inflater;

  /**
   * Cached footer panels, each inflated once on first request and then reused across mode
   * switches. currentFooterView is the footer currently inside drawerContent.
   */
  ParkScreenView parkScreenView;
  PublicTransScreenView publicTransScreenView;
  TaxiScreenView taxiScreenView;
  View currentFooterView;

  SupportMapFragment supportMapFragment;

  @Inject MapController mapController;
  @Inject MapActivity activity;
  @Inject MapScreenPresenter mapScreenPresenter;
  @Inject ParkScreenPresenter parkScreenPresenter;

  public MapScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public MapScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapScreenView(Context context) {
    super(context);
  }

  /**
   * PARK until setupMode runs. The filter-close handler reads it through getMapMode to decide
   * whether to reload park data.
   */
  MapMode mapMode = MapMode.PARK;

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout editor has no activity component, so all setup is skipped there.
    if (isInEditMode()) {
      return;
    }

    // The inflater is kept for the footer getters. Injection comes next and then binding, so
    // mapScreenPresenter and activity are set before the drawer listener and the fragment lookup
    // below use them.
    inflater = LayoutInflater.from(getContext());

    ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
    ButterKnife.bind(this);

    addDrawerListener(new DrawerListener() {
      @Override public void onDrawerSlide(View drawerView, float slideOffset) {
      }

      @Override public void onDrawerOpened(View drawerView) {
        // Opening the filter drawer resets its changed flag to false and logs an analytics event.
        // Opening the main menu notifies the presenter instead.
        if (drawerView.equals(mapFilterView)) {
          mapFilterView.setChanged(false);
          AnalyticsHelper.logEvent("Map", "mapFilterOpened");
        }
        if (drawerView.equals(mapMenu)) {
          mapScreenPresenter.onMainMenuOpened();
        }
      }

      @Override public void onDrawerClosed(View drawerView) {
        // Refilter the map once the filter drawer is closed
        if (drawerView.equals(mapFilterView)) {
          Timber.d("updateStateAfterFilterClosed");
          mapScreenPresenter.updateStateAfterFilterClosed();

          // update park screen for user selected filter
          if (getMapMode() == MapMode.PARK) {
            // Only the park footer is reloaded after a filter change. In taxi or transport mode,
            // only the presenter update runs.
            parkScreenPresenter.reloadPoiData();
          }
        }
      }

      @Override public void onDrawerStateChanged(int newState) {
      }
    });

    // mapTranslationY reads this fragment, so it relies on this lookup finding R.id.map_fragment
    // in the injected activity.
    supportMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter is told about the detach before the framework's own detach work runs in super.
    mapScreenPresenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @OnClick(R.id.ic_action_menu)
  void onMenuClick() {
    openDrawer(mapMenu);
  }

  @OnClick(R.id.ic_menu_filter)
  void onMenuFilterClick() {
    showFilterMenu();
  }

  @OnClick(R.id.ic_menu_left)
  void onImageMenuLeft() {
    navigationBarContainer.changeMode(true);
  }

  @OnClick(R.id.ic_menu_right)
  void onImageMenuRight() {
    navigationBarContainer.changeMode(false);
  }

  public void showFilterMenu() {
    openDrawer(mapFilterView);
  }

  public boolean isMenuShowing() {
    // True if either side drawer is open. hideMenu closes both drawers at once.
    return isDrawerOpen(mapMenu) || isDrawerOpen(mapFilterView);
  }

  public void hideMenu() {
    closeDrawers();
  }

  public void addFooterView(View view) {

    // Don't add the child if it's already added to avoid crash
    if (drawerContent.indexOfChild(view) > 0) {
      Timber.d("Child cannot be added cause view is already added to parent > " + view.getClass().toString());
      return;
    }

    // Only one footer stays in drawerContent at a time: the previous one is removed before the new
    // one is inserted.
    if(currentFooterView != null){
      drawerContent.removeView(currentFooterView);
    }

    currentFooterView = view;
    CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    lp.gravity = Gravity.BOTTOM;
    // The footer is inserted at child index 2, which puts it after the first two children of
    // drawerContent. drawerContent must already hold at least two children, or addView throws. For
    // example, with children A and B, the footer becomes the third child and is drawn after both.
    drawerContent.addView(view, 2, lp);
  }

  public void setupMode(MapMode mapMode) {

    // The mode is stored first so getMapMode is current, and the drawers are closed. Then the
    // three mode checks run. Only the one matching mapMode adds its footer and sets colours.
    this.mapMode = mapMode;

    navigationBarContainer.setupImages(mapMode);

    hideMenu();
    mapMenu.setupMode(mapMode);

    // White is the fallback status bar colour when mapMode is none of PARK, TAXI or TRANSPORT.
    int currentStatusColor = Color.WHITE;
    boolean showPark = mapMode == MapMode.PARK;

    // setupParkMode runs for every mode with a flag, because it also turns the filter controls on
    // in park mode and off in every other mode.
    setupParkMode(showPark);
    if (showPark) {
      currentStatusColor = ContextCompat.getColor(getContext(), R.color.status_bar_blue);
      setStatusBarBackground(R.color.status_bar_blue_drawer);
    }

    boolean showTaxi = mapMode == MapMode.TAXI;
    setupTaxiTransportMode(showTaxi);
    if (showTaxi) {
      setStatusBarBackground(R.color.status_bar_yellow_drawer);
      currentStatusColor = ContextCompat.getColor(getContext(), R.color.status_bar_yellow);
    }

    boolean showPublicTransport = mapMode == MapMode.TRANSPORT;
    setupPublicTransportMode(showPublicTransport);
    if (showPublicTransport) {
      setStatusBarBackground(R.color.status_bar_green_drawer);
      currentStatusColor = ContextCompat.getColor(getContext(), R.color.status_bar_green);
    }

    // Window.setStatusBarColor exists only from API 21, so older devices keep just the drawer
    // status bar background set above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = activity.getWindow();
      window.setStatusBarColor(currentStatusColor);
    }

    // The overlay may not exist yet. When it does, it is visible only in park mode.
    if (activity.heatMapOverlay != null) {
      activity.heatMapOverlay.setVisible(showPark);
    }
  }

  private void setupParkMode(boolean isParkMode) {
    this.mapFilterView.enableFilterControls(isParkMode);

    if (isParkMode) {
      addFooterView(getParkScreenView());
    }
  }

  private void setupTaxiTransportMode(boolean isTaxiMode) {
    if (isTaxiMode) {
      addFooterView(getTaxiFooterView());
    }
  }

  private void setupPublicTransportMode(boolean isPublicTransportMode) {
    if (isPublicTransportMode) {
      addFooterView(getPtransScreenView());
    }
  }

  public MainMenuView getMainMenu() {
    return mapMenu;
  }

  /**
   * Shifts the map fragment's view up by y pixels, since translationY becomes -y. For example, y =
   * 300 gives -300, and a negative y moves the map down. The shift is animated over duration
   * milliseconds or applied at once. Nothing happens while the fragment has no view.
   */
  public void mapTranslationY(int y, long duration, boolean animated) {
    Timber.d("mapTranslationY %d, %s", y, animated);

    View view = supportMapFragment.getView();
    if (view != null) {
      if (animated) {
        view.animate().setDuration(duration).translationY(-y).start();
      } else {
        view.setTranslationY(-y);
      }
    }
  }

  public ParkScreenView getParkScreenView() {
    if (parkScreenView == null) {
      // Inflated against drawerContent with attachToRoot false, so the layout's attributes are
      // resolved but the view is not attached. addFooterView attaches it later with its own
      // bottom-gravity layout parameters.
      parkScreenView = (ParkScreenView) inflater.inflate(R.layout.map_park_screen, drawerContent, false);
    }
    return parkScreenView;
  }

  public PublicTransScreenView getPtransScreenView() {
    if (publicTransScreenView == null) {
      publicTransScreenView = (PublicTransScreenView) inflater.inflate(R.layout.map_ptrans_footer, drawerContent, false);
    }
    return publicTransScreenView;
  }

  public TaxiScreenView getTaxiFooterView() {
    if (taxiScreenView == null) {
      taxiScreenView = (TaxiScreenView) inflater.inflate(R.layout.map_taxi_footer, drawerContent, false);
    }
    return taxiScreenView;
  }

  public MapMode getMapMode() {
    return mapMode;
  }
}
