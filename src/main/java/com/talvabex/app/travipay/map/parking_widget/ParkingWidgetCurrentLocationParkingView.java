/*
 * Shows the parking place at the current position: name, zone and city, price, maximum parking
 * time, and a park button that passes the poi to the callbacks. The view acts as its own
 * LifecycleOwner so it can observe LiveData from the activity-scoped MapViewModel. Attaching moves
 * it to CREATED, becoming visible resumes it, hiding stops it and detaching destroys it. updatePoi
 * records the poi and starts a load whose results change the labels only while that poi is still
 * current. Callbacks reach the host only while the view is attached.
 */
package com.talvabex.app.travipay.map.parking_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkingWidgetCurrentLocationParkingBinding;
import com.talvabex.app.travipay.map.MapViewModel;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Poi;
import com.talvabex.core.utils.Preconditions;

import kotlin.Unit;

public class ParkingWidgetCurrentLocationParkingView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private FragmentParkingWidgetCurrentLocationParkingBinding binding;

    private MapViewModel mapViewModel;

    private ParkingWidgetCallbacks callbacks = ParkingWidgetCallbacks.STUB;

    private ParkingWidgetCallbacks assignedCallbacks = ParkingWidgetCallbacks.STUB;

    private Poi currentPoi;

    public ParkingWidgetCurrentLocationParkingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ParkingWidgetCurrentLocationParkingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingWidgetCurrentLocationParkingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // LiveData delivers only to a lifecycle at least STARTED, so a hidden widget gets no
        // updates until it is shown again.
        Lifecycle.Event event = isVisible ? Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_STOP;
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        callbacks = assignedCallbacks;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Moving to DESTROYED before the detach removes every LiveData observer registered through
        // this view.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        super.onDetachedFromWindow();
        callbacks = ParkingWidgetCallbacks.STUB;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        binding.parkButton.setOnClickListener(v -> onParkButtonClick());
    }

    void setCallbacks(ParkingWidgetCallbacks callbacks) {
        this.callbacks = callbacks;
        this.assignedCallbacks = callbacks;
    }

    void updatePoi(Poi poi) {
        // Set before loading so the identity check in the observer accepts this load's results.
        this.currentPoi = poi;
        loadPoiInfo(poi);
    }

    private void init(Context context) {
        binding = FragmentParkingWidgetCurrentLocationParkingBinding.inflate(LayoutInflater.from(context), this, true);
        // Using the activity as the owner makes the view share the activity's MapViewModel.
        FragmentActivity activity = Preconditions.checkNotNull(AndroidExtensions.asBaseActivity(context));
        mapViewModel = new ViewModelProvider(activity, ViewModelDaggerFactory.newInstance()).get(MapViewModel.class);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    private void onParkButtonClick() {
        callbacks.onCurrentPoiParkClick(currentPoi, "map_current_parking");
    }

    private void loadPoiInfo(Poi poi) {
        // Each call adds a new observer; observers from earlier loads stay active, and the check
        // below drops their results.
        LiveDataExtensions.observeCall(this, mapViewModel.loadPoiInfo(poi.id()), call -> {
            // Results for a poi that is no longer the current one are ignored.
            if (poi != currentPoi) {
                return Unit.INSTANCE;
            }
            switch (call.getStatus()) {
                case LOADING:
                    prepareLabelsForLoading(poi);
                    return Unit.INSTANCE;

                case SUCCESS:
                    binding.progressBar.setVisibility(GONE);
                    updateLabels(call.get());
                    return Unit.INSTANCE;

                // Other statuses only hide the spinner, so price and max time stay invisible from
                // the loading step.
                default:
                    binding.progressBar.setVisibility(GONE);
                    return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows the poi name at once and clears the zone line. Price and max time become INVISIBLE
     * rather than gone, so the layout keeps its size.
     */
    private void prepareLabelsForLoading(Poi poi) {
        binding.labelCurrentAddress.setText(poi.name());
        binding.labelZone.setText(null);

        binding.labelPrice.setVisibility(View.INVISIBLE);
        binding.labelMaxTime.setVisibility(View.INVISIBLE);

        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void updateLabels(ParkingPoiInfo poiInfo) {
        StringBuilder secondTitleBuilder = new StringBuilder();
        String zoneExternal = poiInfo.zoneCodeExternal();
        if (zoneExternal != null) {
            secondTitleBuilder.append(getResources().getString(R.string.pay_park_zone_prefix));
            secondTitleBuilder.append(" ").append(zoneExternal);
        }

        String cityName = poiInfo.cityName();
        if (cityName != null) {
            if (secondTitleBuilder.length() > 0) {
                secondTitleBuilder.append(", ");
            }
            secondTitleBuilder.append(cityName);
        }
        binding.labelCurrentAddress.setText(poiInfo.poiName());
        binding.labelZone.setText(secondTitleBuilder.toString());

        // Only the first working-hours entry sets the price; with no entries the price stays
        // hidden.
        if (!poiInfo.workingHours().isEmpty()) {
            String formattedPrice = Models.workingHourPrice(getResources(), poiInfo.workingHours().get(0), false);
            binding.labelPrice.setText(formattedPrice);
            binding.labelPrice.setVisibility(View.VISIBLE);
        } else {
            binding.labelPrice.setVisibility(View.INVISIBLE);
        }

        String formattedTime = DateUtils.toFormattedTimeString(getResources(), poiInfo.maxParkTimeInMinutes());
        binding.labelMaxTime.setText(String.format(getResources().getString(R.string.pay_confirm_label_max_park_duration), formattedTime));
        // The text is always set, but a limit of zero or less hides it.
        binding.labelMaxTime.setVisibility(poiInfo.maxParkTimeInMinutes() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
