/*
 * Lays out the park screen of the map, wires its buttons to ParkScreenPresenter and
 * MapScreenPresenter, and offers methods the presenter calls to update it. onFinishInflate binds
 * the layout, injects the fields from the MapComponent reached through the context, and attaches
 * click listeners. onAttachedToWindow hands the view to the presenter. onDetachedFromWindow
 * dismisses any open dialog or snackbar before calling dropView. The list is shown by adding a
 * lazily inflated ParkListView as the first child of listContainer, and whether that child exists
 * is the only record of list visibility.
 */
package com.talvabex.app.travipay.map.park;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.MapParkScreenBinding;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.managers.MapPaddingManager;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetControllerView;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.Poi;

import javax.inject.Inject;

public class ParkScreenView extends RelativeLayout {
    @Inject
    ParkScreenPresenter presenter;

    @Inject
    MapActivity mapActivity;
    @Inject
    MapScreenPresenter mapScreenPresenter;
    @Inject
    MapController mapController;
    @Inject
    PoiManager poiManager;
    @Inject
    ParkManager parkManager;
    @Inject
    MapPaddingManager mapPaddingManager;
    @Inject
    Analytics analytics;

    /**
     * Inflated once on first use and then reused, so the list view and its state survive hiding
     * and showing the list again.
     */
    private ParkListView parkListView;
    /**
     * Kept so that a shown error can be dismissed when it is replaced or when the view detaches.
     */
    private Snackbar snackbarPoiLoadingError;
    private AlertDialog dialogNoSavedCarLocation;
    /**
     * Null until onFinishInflate runs, and never set in edit mode, so no method that reads it may
     * run before inflation finishes.
     */
    MapParkScreenBinding binding;

    public ParkScreenView(final Context context) {
        super(context);
    }

    public ParkScreenView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkScreenView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout preview this returns before binding and injection, so the injected fields
        // stay null there; the other lifecycle methods skip their presenter calls for the same
        // reason.
        if (isInEditMode()) return;

        binding = MapParkScreenBinding.bind(this);

        // The component from the context is cast to MapComponent, so a context holding another
        // component type throws ClassCastException here.
        final MapComponent mapComponent = (MapComponent) ComponentProvider.from(getContext());
        mapComponent.inject(this);

        // The indicator starts visible, before the presenter has taken the view.
        showPoiLoadIndicator(true);

        // Tapping the indicator toggles the list through onListButton.
        binding.poiLoadIndicatorWidget.getRoot().setOnClickListener(view -> onListButton());
        binding.fabMyLocation.setOnClickListener(view -> onMyLocationButton());
        binding.fabMyCar.setOnClickListener(view -> onMyCarButton());
        binding.fabFilter.setOnClickListener(v -> onFilterButton());
    }

    public ParkingWidgetControllerView getParkingWidget() {
        return (ParkingWidgetControllerView) findViewById(R.id.parkingWidget);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;

        // Attaching is what connects the presenter; it must come after injection in
        // onFinishInflate, or presenter would still be null.
        presenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The dialog and snackbar are dismissed while the window still exists, so neither outlives
        // it.
        if (dialogNoSavedCarLocation != null && dialogNoSavedCarLocation.isShowing()) {
            dialogNoSavedCarLocation.dismiss();
        }

        if (snackbarPoiLoadingError != null && snackbarPoiLoadingError.isShown()) {
            snackbarPoiLoadingError.dismiss();
        }

        // Skipped in edit mode to match onAttachedToWindow, which never called takeView there.
        if (!isInEditMode()) presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    void onListButton() {
        // Any first child of listContainer counts as the open list, so adding other views to that
        // container would change this toggle.
        if (binding.listContainer.getChildAt(0) != null) {
            presenter.hideList();
        } else {
            presenter.showListView();
        }
    }

    void onMyLocationButton() {
        // The analytics event is logged before the action is delegated, so it is recorded even if
        // the lookup then fails.
        analytics.anonymousEvent(Event.MAP_MY_LOCATION_NAVIGATE);
        mapScreenPresenter.findMyLocation();
    }

    void onMyCarButton() {
        analytics.anonymousEvent(Event.MAP_FINDMYCAR_NAVIGATE);
        presenter.findMyCarSearch();
    }

    void onFilterButton() {
        mapScreenPresenter.showFilterMenu();
    }

    void updateParkingWidget(ActiveParking parking, Poi poi) {
        getParkingWidget().setPoiInfo(parking, poi);
    }

    void refreshParkingWidget() {
        presenter.refreshParkingWidget();
    }

    ParkListView getParkListView() {
        if (parkListView == null) {
            // Inflated with attachToRoot false, so the container's layout params apply but the
            // view is not added here; showListView adds it.
            parkListView = (ParkListView) LayoutInflater.from(getContext())
                    .inflate(R.layout.map_park_list_view, binding.listContainer, false);
        }

        return parkListView;
    }

    public PoiManager poiManager() {
        return poiManager;
    }

    public void parkWidgetTranslations(float slideOffset) {
        // getDimension returns pixels as a float. For a peek of 100 px and a slideOffset of 40.7,
        // setPadding receives 140 (the cast drops the fraction) and the action bar height. The two
        // buttons move up by 40.7 px.
        final int parkingWidgetPeekHeight = (int) getContext().getResources()
                .getDimension(R.dimen.map_park_widget_peek);

        int actionBarHeight = ThemeUtils.getAttributeDimension(getContext(), R.attr.actionBarSize);

        mapPaddingManager.setPadding(parkingWidgetPeekHeight + (int) slideOffset, actionBarHeight);

        // change the translation of fab's
        binding.fabMyLocation.setTranslationY(-slideOffset);
        // Only these two buttons follow the slide; the filter button keeps its place.
        binding.fabMyCar.setTranslationY(-slideOffset);
    }

    public void showListView() {
        // The check stops a second add; adding a view that already has a parent would throw
        // IllegalStateException.
        if (binding.listContainer.getChildAt(0) == null) {
            binding.listContainer.addView(getParkListView());
        }
    }

    public void hideListView() {
        if (isListVisible()) {
            // Removes only the first child, which showListView placed there.
            binding.listContainer.removeView(binding.listContainer.getChildAt(0));
        }
    }

    public boolean isListVisible() {
        return binding.listContainer.getChildAt(0) != null;
    }

    public void refreshPoiLoadIndicatorState() {
        binding.poiLoadIndicatorWidget.getRoot().refresh();
    }

    public void showPoiLoadIndicator(final boolean show) {
        binding.poiLoadIndicatorWidget.getRoot().setVisibility(show ? VISIBLE : GONE);
    }

    public void setPoiProgressError(final boolean error) {

        // Any earlier snackbar is dismissed first, so at most one is shown; calling with false
        // only clears it.
        if (snackbarPoiLoadingError != null && snackbarPoiLoadingError.isShown()) {
            snackbarPoiLoadingError.dismiss();
        }

        if (error) {
            // LENGTH_INDEFINITE keeps the message up until the reload action is tapped or it is
            // dismissed here or on detach.
            snackbarPoiLoadingError = Snackbar.make(this, R.string.map_reload_error_toast, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.map_reload_button_text, v -> presenter.loadPoiDataFromTheNetwork());
            snackbarPoiLoadingError.show();
        }
    }

    public void showNoCarDialog() {
        // Built once and reused, so repeated taps show the same dialog again instead of stacking
        // new ones.
        if (dialogNoSavedCarLocation == null) {
            dialogNoSavedCarLocation = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.map_no_car_location_dialog)
                    .create();
        }

        dialogNoSavedCarLocation.show();
    }

    public View getMyCarButton() {
        return binding.fabMyCar;
    }
}
