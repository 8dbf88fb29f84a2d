/*
 * Runs the parking screen that sits over the map: a parking bottom sheet with two tabs, a
 * point-of-interest (POI) sheet, floating buttons, a shared dimming overlay and a list container.
 * onFinishInflate binds the views, injects dependencies and wires both sheet behaviors, so every
 * other method relies on it having run first. Attaching hands the view to ParkScreenPresenter and
 * detaching takes it back; the presenter drives the screen through the public show and hide
 * methods. The sheet callbacks move the floating buttons and set the map padding. Through
 * MapScreenPresenter they also shift the map and the navigation bar as a sheet moves. The
 * presenter state's expanded flag follows the parking sheet.
 */
package com.talvabex.travipay.map.park;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.talvabex.shared.GuiUtils;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.model.Poi;
import com.talvabex.travipay.widgets.FabDrawerView;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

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
    @BindView(R.id.map_active_parking_button_tab)
    TextView activeParkingTabButton;
    @BindView(R.id.map_current_parking_button_tab)
    TextView currentParkingTabButton;
    @BindView(R.id.map_current_parking_button_tab_icon)
    ImageView currentParkingTabButtonIcon;
    @BindView(R.id.active_parking_view)
    ActiveParkingView activeParkingView;
    @BindView(R.id.current_parking_container)
    CurrentParkingView currentParkingView;
    @BindView(R.id.arrow_expand)
    ImageView arrowExpand;
    @BindView(R.id.active_parking_bottom_sheet)
    ViewGroup parkingWidget;
    @BindView(R.id.fab_drawer)
    FabDrawerView fabDrawer;
    @BindView(R.id.status_bar_overlay)
    View statusBarOverlay;
    @BindView(R.id.btn_my_location)
    FloatingActionButton myLocation;
    @BindView(R.id.fab_overlay)
    View fabOverlay;
    @BindView(R.id.list_container)
    FrameLayout flParkList;
    @BindView(R.id.poi_info_coordinator)
    CoordinatorLayout poiInfoCoordinator;
    @BindView(R.id.poi_bottom_sheet)
    PoiBottomSheet poiBottomSheet;
    @BindView(R.id.park_toolbar)
    Toolbar poiInfoToolbar;
    @BindView(R.id.tab_separator)
    View tabSeparator;
    @BindView(R.id.poi_load_indicator_widget)
    PoiLoadIndicatorWidget poiLoadIndicatorWidget;
    /**
     * Built on first use by showNoCarDialog and reused after that; dismissed on detach if it is
     * showing.
     */
    private AlertDialog dialogNoSavedCarLocation;
    /**
     * Behavior of the parking sheet (parkingWidget), distinct from the POI sheet behavior below.
     */
    BottomSheetBehavior behavior;
    BottomSheetBehavior<PoiBottomSheet> bottomSheetBehavior;
    /**
     * Inflated lazily by getParkListView and kept, so hiding and showing the list reuses one
     * instance.
     */
    ParkListView parkListView;
    /**
     * Largest navigation-bar shift, 100dp, reached when the POI sheet is fully expanded; onSlide
     * scales it by the slide fraction.
     */
    private int navigationBarMaxTranslation = GuiUtils.dpToPx(100);

    public ParkScreenView(Context context) {
        super(context);
    }

    public ParkScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection and the presenter need the running activity's component, so all wiring is
        // skipped when the layout editor renders the view.
        if (!isInEditMode()) {
            // Binding must come first because every following line uses the bound views.
            ButterKnife.bind(this);
            ((MapActivityComponent) DaggerService.from(getContext())).inject(this);

            // Consume clicks so they don't fall through to the map
            parkingWidget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            behavior = BottomSheetBehavior.from(parkingWidget);
            // Expanded applies the full button offset and sets the presenter flag; collapsed and
            // hidden reset both. The separator is gone only while collapsed, so it stays visible
            // during dragging and settling.
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    Timber.d("onStateChanged %d %d", newState, bottomSheet.getHeight());
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        parkWidgetTranslations(bottomSheet.getHeight(), 1f);
                        presenter.getState().expanded = true;
                        iconExpand(true);
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState
                        == BottomSheetBehavior.STATE_HIDDEN) {
                        parkWidgetTranslations(bottomSheet.getHeight(), 0f);
                        presenter.getState().expanded = false;
                        iconExpand(false);
                    }
                    tabSeparator.setVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE
                        : View.VISIBLE);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Moves the buttons and padding continuously between the collapsed and
                    // expanded positions.
                    parkWidgetTranslations(bottomSheet.getHeight(), slideOffset);
                }
            });
            Timber.d("Current state %d", behavior.getState());

            bottomSheetBehavior = BottomSheetBehavior.from(poiBottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomSheetBehavior.setBottomSheetCallback(poiBottomSheetCallback);

            // Starts collapsed: parkingWidgetExpand(false) calls parkWidgetTranslations(0, 0),
            // which leaves the map padding at exactly the peek height and the buttons
            // untranslated.
            iconExpand(true);
            parkingWidgetExpand(false);

            showFabOverlay(false);
            showPoiLoadIndicator(true);
            setupToolbar();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.takeView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Open popups are dismissed before the presenter drops the view, so neither is left tied
        // to a detached window.
        if (dialogNoSavedCarLocation != null && dialogNoSavedCarLocation.isShowing()) {
            dialogNoSavedCarLocation.dismiss();
        }

        if (snackbarPoiLoadingError != null && snackbarPoiLoadingError.isShown()) {
            snackbarPoiLoadingError.dismiss();
        }
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
        super.onDetachedFromWindow();
    }


    @OnClick(R.id.map_list_button)
    void onListButton() {
        // A child at index 0 of the container means the list is showing, so the button toggles it.
        if (flParkList.getChildAt(0) != null) {
            presenter.hideList();
        }
        else {
            presenter.showListView();
        }
    }

    @OnClick(R.id.map_active_parking_button_tab)
    void onActiveParkingTab() {
        presenter.showActiveParking();
    }

    @OnClick(R.id.map_current_parking_button_tab)
    void onCurrentParkingTab() {
        presenter.showCurrentParking();
    }

    @OnClick(R.id.btn_my_location)
    void onMyLocationButton() {
        mapScreenPresenter.findMyLocation();
    }

    @OnClick(R.id.fab_overlay)
    void onOverlayClick(){
        Timber.d("onOverlayClick");
        boolean isOpen = fabDrawer.isOpen();
        if(isOpen){
            fabDrawer.show(!isOpen);
        }
        hidePoiSheet();
    }


    @OnClick(R.id.current_parking_container_tab)
    void onParkWidgetTabContainer() {
        boolean isExpanded = behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
        // Toggles the parking sheet: expanded collapses; any other state, including dragging,
        // expands.
        parkingWidgetExpand(isExpanded ? false : true);
    }

    ParkListView getParkListView() {
        if (parkListView == null) {
            // Passing the parent with attachToRoot false gives correct layout params without
            // adding the view; showListView adds it.
            parkListView = (ParkListView) LayoutInflater.from(getContext())
                .inflate(R.layout.map_park_list_view, flParkList, false);
        }
        return parkListView;
    }

    public void parkingWidgetExpand(boolean expand) {
        if (expand) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // measure(0, 0) is an unspecified measure in both directions; it yields the sheet's
            // natural height even before the sheet has been laid out.
            parkingWidget.measure(0, 0);
            parkWidgetTranslations(parkingWidget.getMeasuredHeight(), 1f);
        }
        else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            parkWidgetTranslations(0f, 0f);
        }
    }

    /**
     * With peek P, sheet height H and offset s, padding is P + |H-P|·s and the buttons move up by
     * |H-P|·s. For example, P=100, H=400 and s=0.5 give padding 250 and translation -150, so the
     * buttons track the sheet's top edge.
     */
    private void parkWidgetTranslations(float height, float slideOffset) {
        int initPadding = (int) getContext().getResources()
            .getDimension(R.dimen.map_park_widget_peek);
        mapPaddingManager.setPadding(initPadding + (int) (Math.abs(height - initPadding) * slideOffset));
        float translationY = -1f * slideOffset * Math.abs(height - initPadding);
        fabDrawer.setTranslationY(translationY);
        myLocation.setTranslationY(translationY);

    }

    private void iconExpand(boolean expand) {
        // The arrow shows "expand more" while the sheet is expanded and "expand less" while it is
        // collapsed.
        arrowExpand.setImageResource(
            expand ? R.drawable.ic_expand_more_black_24dp : R.drawable.ic_expand_less_black_24dp);
    }

    /**
     * The FAB overlay is clickable only while shown, so when it is hidden, taps reach the map. The
     * my-location button is hidden whenever the overlay shows.
     */
    public void showFabOverlay(boolean show) {
        fabOverlay.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.map_fab_overlay));
        myLocation.setVisibility(show ? GONE : VISIBLE);
        fabOverlay.setVisibility(show ? VISIBLE : GONE);
        fabOverlay.setClickable(show);
        fabOverlay.setAlpha(show ? 1 : 0);
    }

    public void showPoiInfoOverLay(boolean show, float alpha) {
        // Reuses the same overlay view as showFabOverlay but with the POI sheet color; the caller
        // sets the alpha.
        fabOverlay.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.map_poi_sheet_overlay));
        fabOverlay.setVisibility(show ? VISIBLE : GONE);
        fabOverlay.setClickable(show);
        fabOverlay.setAlpha(alpha);
    }

    /**
     * Returns true only when this call added the list, and false if it was already showing.
     */
    public boolean showListView() {
        boolean added = false;
        if (flParkList.getChildAt(0) == null) {
            flParkList.addView(getParkListView());
            added = true;
        }
        return added;
    }

    public void hideListView() {
        if (isListVisible()) {
            flParkList.removeView(flParkList.getChildAt(0));
        }
    }

    public boolean isListVisible() {
        return flParkList.getChildAt(0) != null;
    }

    /**
     * Measures the active parking view, adds the current parking view's height when it is visible,
     * and logs the total.
     */
    public void updateMapPadding() {
        activeParkingView.measure(0, 0);
        int height = activeParkingView.getMeasuredHeight();
        if (currentParkingView.getVisibility() == VISIBLE) {
            currentParkingView.measure(0, 0);
            height += currentParkingView.getMeasuredHeight();
        }
        Timber.d("Map padding updated to %d px", height);
    }

    public void refreshPoiLoadIndicatorState() {
        poiLoadIndicatorWidget.refresh();
    }

    public void showPoiLoadIndicator(boolean show) {
        poiLoadIndicatorWidget.setVisibility(show ? VISIBLE : GONE);
    }

    Snackbar snackbarPoiLoadingError;

    public void setPoiProgressError(boolean visible) {
        // Any snackbar already showing is dismissed first, so at most one is on screen. The new
        // one stays until it is dismissed, and its action asks the presenter to reload POI data.
        if (snackbarPoiLoadingError != null && snackbarPoiLoadingError.isShown()) {
            snackbarPoiLoadingError.dismiss();
        }
        if (visible) {
            snackbarPoiLoadingError = Snackbar.make(this, R.string.map_reload_error_toast,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.map_reload_button_text, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadPoiDataFromTheNetwork();
                    }
                });
            snackbarPoiLoadingError.show();
        }
    }

    public void showNoCarDialog() {
        if (dialogNoSavedCarLocation == null) {
            dialogNoSavedCarLocation = new AlertDialog.Builder(
                getContext()).setMessage(R.string.map_no_car_location_dialog)
                .create();
        }
        dialogNoSavedCarLocation.show();

    }

    /**
     * Dims nothing yet (overlay alpha 0), collapses the parking sheet, hides the buttons, and
     * centers the camera on the POI. It then collapses the POI sheet, whose callback hides the
     * toolbar.
     */
    public void showPoiInfoBottomSheet(@NonNull Poi poi) {

        showPoiInfoOverLay(true, 0f);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        poiBottomSheet.setData(poi);
        myLocation.setVisibility(GONE);
        fabDrawer.setVisibility(GONE);

        mapController.map().moveCamera(CameraUpdateFactory.newLatLng(poi.getPosition()));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    private void setControlAlphaValue(float sheetPercentage) {
        Timber.d("setControlAlphaValue > %f", sheetPercentage);
        // Clamps to the range 0 to 1; for example, 1.3 becomes 1 and -0.2 becomes 0.
        if (sheetPercentage > 1) {
            sheetPercentage = 1;
        }

        if (sheetPercentage < 0) {
            sheetPercentage = 0f;
        }


        // The views are made visible even at alpha 0, so showing them depends on the fade alone;
        // the status-bar overlay is lifted by 25dp.
        fabOverlay.setVisibility(VISIBLE);
        statusBarOverlay.setVisibility(VISIBLE);
        statusBarOverlay.setTranslationY(-GuiUtils.dpToPx(25));
        poiInfoToolbar.setVisibility(VISIBLE);
        poiInfoToolbar.setAlpha(sheetPercentage);
        fabOverlay.setAlpha(sheetPercentage);
        statusBarOverlay.setAlpha(sheetPercentage);

    }

    public void hidePoiSheet() {
        Timber.d("hidePoiSheet()");
        // Guarded because the behavior is only assigned in onFinishInflate outside edit mode.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void showPoiBottomSheetToolbar(boolean show) {
        poiInfoToolbar.setVisibility(show ? VISIBLE : GONE);
        // On Lollipop and later the status-bar overlay follows the toolbar; on earlier versions it
        // is always hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarOverlay.setVisibility(show ? VISIBLE : GONE);
            statusBarOverlay.setTranslationY(show ? -GuiUtils.dpToPx(25) : 0);
        }
        else {
            statusBarOverlay.setVisibility(GONE);
        }
    }

    private void setupToolbar() {
        poiInfoToolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_left_white);
        poiInfoToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePoiSheet();
            }
        });
        poiInfoToolbar.inflateMenu(R.menu.park_toolbar_menu);
    }

    private BottomSheetBehavior.BottomSheetCallback poiBottomSheetCallback = new BottomSheetBehavior
        .BottomSheetCallback() {
        // Duration passed to every animation started from this callback; for the
        // ViewPropertyAnimator calls it is in milliseconds.
        private final static long animSpeed = 200;

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            Timber.d("onStateChanged() > %d", newState);
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                myLocation.setVisibility(GONE);
                fabDrawer.setVisibility(GONE);
                mapScreenPresenter.translateNavigationBar(navigationBarMaxTranslation, animSpeed,
                    true);

                int sheetMeasuredHeight = poiBottomSheet.getHeight();
                int viewHeight = getHeight();
                // A height of 0 means the sheet has not been laid out yet, so it is measured at
                // the screen's exact width with at most the view's height.
                if (sheetMeasuredHeight == 0) {
                    poiBottomSheet.measure(View.MeasureSpec.makeMeasureSpec(getWidth(),
                        View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(viewHeight,
                        View.MeasureSpec.AT_MOST));
                    sheetMeasuredHeight = poiBottomSheet.getMeasuredHeight();
                }
                Timber.d("Screen viewHeight %d, Sheet %d, %d", viewHeight, poiBottomSheet.getHeight(),
                    sheetMeasuredHeight);

                // The translation works out to half the sheet height minus 48dp. For example, a
                // view of 1000, a sheet of 600 and 48dp=48px give mapSpace 400 and translation
                // 500-200-48=252.
                int mapSpace = viewHeight - sheetMeasuredHeight;
                int translation = (viewHeight / 2) - (mapSpace / 2) - GuiUtils.dpToPx(48);
                mapScreenPresenter.mapTranslationY(translation, animSpeed,
                    true);
                showPoiBottomSheetToolbar(true);
                setControlAlphaValue(1);
                showPoiInfoOverLay(true, 1);
                poiBottomSheet.setLoading(false);
            }
            else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                myLocation.setVisibility(GONE);
                fabDrawer.setVisibility(GONE);
                setControlAlphaValue(0);
                showPoiInfoOverLay(false, 1);
                showPoiBottomSheetToolbar(false);

            }
            else if (newState == BottomSheetBehavior.STATE_HIDDEN) {

                // Hidden restores the buttons and indicator, returns the map and navigation bar to
                // 0, and then notifies the presenter.
                myLocation.setVisibility(VISIBLE);
                fabDrawer.setVisibility(VISIBLE);
                myLocation.animate().alpha(1).setDuration(animSpeed)
                    .start();

                poiLoadIndicatorWidget.animate().alpha(1).setDuration(animSpeed).start();

                mapScreenPresenter.translateNavigationBar(0, animSpeed, true);

                showPoiInfoOverLay(false, 0f);
                mapScreenPresenter.mapTranslationY(0, animSpeed, true);
                setControlAlphaValue(0);

                presenter.onPoiInfoBottomSheetHidden();
                showPoiBottomSheetToolbar(false);

            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            Timber.d("onSlide >> " + slideOffset);
            // Negative offsets, between collapsed and hidden, are ignored, so the fades and shifts
            // apply only above the collapsed position.
            if (slideOffset >= 0) {
                float percentage = Float.isNaN(slideOffset) ? 0 : slideOffset;
                setControlAlphaValue(percentage);
                poiLoadIndicatorWidget.setAlpha(1 - percentage);

                int height = getHeight();
                // For example, a view of 1000, a sheet of 600, a fraction of 0.5 and 48dp=48px
                // give mapSpace 700 and translation 500-350-48=102. Negative results are clamped
                // to 0, and duration 0 applies the shift immediately.
                int mapSpace = height - (int) (poiBottomSheet.getHeight() * percentage);
                int translation = (height / 2) - (mapSpace / 2) - GuiUtils.dpToPx(48);
                mapScreenPresenter.mapTranslationY(translation > 0 ? translation : 0, 0,
                    false);
                mapScreenPresenter.translateNavigationBar((int) (navigationBarMaxTranslation
                    * percentage), 0, false
                );

            }

        }
    };


    public FabDrawerView getFabDrawer() {
        return fabDrawer;
    }

    /**
     * Sets an SRC_IN color filter on the given drawable itself and returns that same object.
     */
    Drawable applyTint(Drawable icon, int color) {

        Drawable wrapped = icon;
        wrapped.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return icon;
    }

    public boolean isPoiSheetVisible() {
        // Counts only expanded or dragging as visible; a collapsed POI sheet returns false.
        boolean visible = bottomSheetBehavior != null && (bottomSheetBehavior.getState()
            == BottomSheetBehavior.STATE_EXPANDED || bottomSheetBehavior.getState()
            == BottomSheetBehavior.STATE_DRAGGING);
        return visible;
    }

}
