/*
 * Hosts the current-place, closest-parking and parking-session views in a bottom sheet, and
 * chooses which one to show from the parking and the poi given to setPoiInfo. It forwards their
 * events to an outer callback and reports how far the sheet covers the map, so map icons can move.
 * A change of state expands the sheet, and forwarded closest, park and park-again taps hide it.
 * Slide events and global layout passes both feed updateTranslationY. That method does nothing
 * until both the sheet behavior, created in onFinishInflate, and the outer callback are set.
 */
package com.talvabex.app.travipay.map.parking_widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvabex.app.travipay.databinding.LayoutParkingWidgetControllerBinding;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.Poi;

public class ParkingWidgetControllerView extends CoordinatorLayout implements ParkingWidgetCallbacks {
    private LayoutParkingWidgetControllerBinding binding;

    private BottomSheetBehavior<View> bottomSheetBehavior;

    private ViewTreeObserver.OnGlobalLayoutListener bottomSheetGlobalLayoutListener;

    private ParkingWidgetCallbacks parkingWidgetCallback;

    /**
     * Last slide offset of the sheet, with 1 meaning fully expanded; layout passes reuse it
     * because they bring no slide value.
     */
    private float lastSlideOffset = 1f;

    /**
     * Cleared by the close button so a finished parking stays hidden, and set again when a running
     * parking is shown.
     */
    private boolean showLastParking = true;

    /**
     * Null at first, so the first setPoiInfo call always expands the sheet.
     */
    private State lastState = null;

    private LastPoi lastPoi = null;

    public ParkingWidgetControllerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ParkingWidgetControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingWidgetControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Checks are tried in order: a running parking wins over a poi, a poi wins over a finished
     * parking. Example: a running parking plus a poi gives ACTIVE.
     */
    public void setPoiInfo(ActiveParking activeParking, Poi poi) {
        // Replaced on every call so onCloseClick replays the latest poi.
        lastPoi = new LastPoi(poi);

        State state = State.CLOSE_TO_POI;
        if (activeParking != null && activeParking.hasValue() && activeParking.isActive()) {
            state = State.ACTIVE;
            showLastParking(activeParking);
            showLastParking = true;
        } else if (poi != null) {
            state = State.IN_POI;
            showCurrentParking(poi);
        } else if (activeParking != null && activeParking.hasValue() && showLastParking) {
            state = State.LAST;
            showLastParking(activeParking);
        } else if (lastPoi.isOutsideOfPolygon) {
            showClosestParking();
        }

        // Expanding only on a state change keeps repeated updates in the same state from reopening
        // a sheet that was hidden.
        if (lastState != state) {
            expandBottomSheet();
        }
        lastState = state;
    }

    public void setParkingWidgetCallback(ParkingWidgetCallbacks parkingWidgetCallback) {
        this.parkingWidgetCallback = parkingWidgetCallback;
    }

    /**
     * Any state other than expanded, including hidden or dragging, leads to an expand.
     */
    public void expandCollapseSheet() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet();
        } else {
            expandBottomSheet();
        }
    }

    @Override
    public void onClosestParkingClick() {
        // Without an outer callback the tap is dropped and the sheet stays as it is.
        if (parkingWidgetCallback != null) {
            parkingWidgetCallback.onClosestParkingClick();
            collapseBottomSheet();
        }
    }

    @Override
    public void onCurrentPoiParkClick(Poi poi, String source) {
        if (parkingWidgetCallback != null) {
            parkingWidgetCallback.onCurrentPoiParkClick(poi, source);
            collapseBottomSheet();
        }
    }

    @Override
    public void onLastParkingClick(ActiveParking activeParking, String source) {
        if (parkingWidgetCallback != null) {
            parkingWidgetCallback.onLastParkingClick(activeParking, source);
            collapseBottomSheet();
        }
    }

    @Override
    public void onStopParkingClick(ActiveParking activeParking, String source) {
        if (parkingWidgetCallback != null) {
            // Stop is forwarded without hiding the sheet.
            parkingWidgetCallback.onStopParkingClick(activeParking, source);
        }
    }

    /**
     * Reruns the selection with no parking. Example: a finished parking shown and no poi gives
     * setPoiInfo(null, null), so CLOSE_TO_POI, the closest view, and an expand because the state
     * changed from LAST.
     */
    @Override
    public void onCloseClick() {
        showLastParking = false;
        setPoiInfo(null, lastPoi != null ? lastPoi.poi : null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every layout pass reports the icon offset again with the last slide offset, since
        // heights can change without any slide.
        bottomSheetGlobalLayoutListener = () -> updateTranslationY();
        getViewTreeObserver().addOnGlobalLayoutListener(bottomSheetGlobalLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(bottomSheetGlobalLayoutListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ((MapComponent) ComponentProvider.from(getContext())).inject(this);
        }
        // Until this runs the behavior is null and expand, collapse and offset updates do nothing.
        setupBottomSheet();
    }

    private void init(Context context) {
        binding = LayoutParkingWidgetControllerBinding.inflate(LayoutInflater.from(context), this);

        // Animates the container when child views switch between visible and gone.
        binding.expandableContainer.setLayoutTransition(new LayoutTransition());

        // The children report to the controller, which handles the sheet before forwarding to the
        // outer callback.
        binding.latestParkingView.setCallbacks(this);
        binding.currentParkingView.setCallbacks(this);
        binding.closestParkingView.setCallbacks(this);
    }

    private void updateTranslationY() {
        updateTranslationY(lastSlideOffset);
    }

    private void updateTranslationY(float slideOffset) {
        if (parkingWidgetCallback != null && bottomSheetBehavior != null) {
            this.lastSlideOffset = slideOffset;
            // A hidden sheet forces the offset to 0 whatever the slide value was.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                lastSlideOffset = 0f;
            }
            // Example with view height 1000 and container height 300: offset 1 gives 1000, 0.5
            // gives 850 and hidden (0) gives 700.
            float yOffset = getHeight() + binding.expandableContainer.getHeight() * (lastSlideOffset - 1f);
            parkingWidgetCallback.updateIconsOffsets(yOffset);
        }
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.expandableContainer);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                updateTranslationY(slideOffset);
            }
        });
        // The sheet starts expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void showCurrentParking(Poi poi) {
        binding.currentParkingView.setVisibility(VISIBLE);
        binding.closestParkingView.setVisibility(GONE);
        binding.latestParkingView.setVisibility(GONE);

        binding.currentParkingView.updatePoi(poi);
    }

    private void showLastParking(ActiveParking activeParking) {
        binding.currentParkingView.setVisibility(GONE);
        binding.closestParkingView.setVisibility(GONE);
        binding.latestParkingView.setVisibility(VISIBLE);

        binding.latestParkingView.updateActiveParking(activeParking);
    }

    private void showClosestParking() {
        binding.currentParkingView.setVisibility(GONE);
        binding.closestParkingView.setVisibility(VISIBLE);
        binding.latestParkingView.setVisibility(GONE);
    }

    private void expandBottomSheet() {
        if (bottomSheetBehavior == null) {
            return;
        }
        // An already expanded sheet sends no slide event, so the offset is reported directly.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            updateTranslationY();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void collapseBottomSheet() {
        if (bottomSheetBehavior == null) {
            return;
        }
        // A sheet that is already hidden sends no slide event, so the offset is reported directly.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            updateTranslationY();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void updateIconsOffsets(float offset) {
    }

    /**
     * CLOSE_TO_POI is the default when no other case matches in setPoiInfo.
     */
    private enum State {
        ACTIVE,
        LAST,
        IN_POI,
        CLOSE_TO_POI,
    }

    /**
     * Remembers the last poi and whether it was null, which setPoiInfo treats as being outside
     * every parking area.
     */
    private static class LastPoi {
        final Poi poi;
        final boolean isOutsideOfPolygon;

        private LastPoi(Poi poi) {
            this.poi = poi;
            this.isOutsideOfPolygon = poi == null;
        }
    }
}
