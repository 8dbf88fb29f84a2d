/*
 * Shows a button that asks the host to find the closest parking and logs an anonymous analytics
 * event on each tap. Construction injects analytics from the map component of the hosting activity
 * and then inflates the layout. Callbacks follow the same pattern as the sibling widget views:
 * they reach the host only while the view is attached and are replaced by the stub after detach.
 */
package com.talvabex.app.travipay.map.parking_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvabex.app.travipay.databinding.FragmentParkingWidgetClosestParkingBinding;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.extentions.AndroidExtensions;
import com.talvabex.appcore.utils.ComponentProvider;

import javax.inject.Inject;

public class ParkingWidgetClosestParkingView extends FrameLayout {
    private FragmentParkingWidgetClosestParkingBinding binding;

    @Inject
    Analytics analytics;

    private ParkingWidgetCallbacks callbacks = ParkingWidgetCallbacks.STUB;

    private ParkingWidgetCallbacks assignedCallbacks = ParkingWidgetCallbacks.STUB;

    public ParkingWidgetClosestParkingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ParkingWidgetClosestParkingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingWidgetClosestParkingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        callbacks = assignedCallbacks;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        callbacks = ParkingWidgetCallbacks.STUB;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Layout-editor previews get no click listener.
        if (isInEditMode()) {
            return;
        }

        binding.closestParkingButton.setOnClickListener(v -> {
            // The host callback runs before the analytics event is logged.
            callbacks.onClosestParkingClick();
            analytics.anonymousEvent(Event.MAP_FIND_CLOSEST_POI);
        });
    }

    void setCallbacks(ParkingWidgetCallbacks callbacks) {
        // Sets both the active and the restorable callbacks, so they work before attach and come
        // back after a reattach.
        this.callbacks = callbacks;
        this.assignedCallbacks = callbacks;
    }

    private void init(Context context) {
        ((MapComponent) ComponentProvider.from(AndroidExtensions.asBaseActivity(context))).inject(this);
        // Inflation follows injection, so analytics is already set before any listener can be
        // wired.
        binding = FragmentParkingWidgetClosestParkingBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
