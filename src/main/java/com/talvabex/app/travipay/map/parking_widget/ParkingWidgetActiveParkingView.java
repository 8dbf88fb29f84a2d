/*
 * Shows one parking session in the map widget, either a running one or a finished one, with its
 * place labels, a progress indicator, remaining-time text and a set of action buttons. The
 * controller pushes data in through updateActiveParking, which stores the parking and rebuilds
 * every label, button and listener through setupView. Button taps send that stored parking to the
 * callbacks, each with a source tag. Callbacks given to setCallbacks reach the host only while the
 * view is attached; detaching swaps in the no-op stub and attaching restores them.
 */
package com.talvabex.app.travipay.map.parking_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.FragmentParkingWidgetActiveParkingBinding;
import com.talvabex.appcore.utils.DateUtils;
import com.talvabex.core.model.ActiveParking;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ParkingWidgetActiveParkingView extends FrameLayout {
    private FragmentParkingWidgetActiveParkingBinding binding;

    private ActiveParking activeParking;

    /**
     * Callbacks the click handlers actually call: the stub while detached, the assigned ones
     * otherwise.
     */
    private ParkingWidgetCallbacks callbacks = ParkingWidgetCallbacks.STUB;

    /**
     * Last callbacks passed to setCallbacks, kept so onAttachedToWindow can restore them after a
     * detach has reset callbacks to the stub.
     */
    private ParkingWidgetCallbacks assignedCallbacks = ParkingWidgetCallbacks.STUB;

    public ParkingWidgetActiveParkingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ParkingWidgetActiveParkingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParkingWidgetActiveParkingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Setting both fields makes the callbacks work at once, even before attach, and lets them
     * survive a detach/attach cycle.
     */
    void setCallbacks(ParkingWidgetCallbacks callbacks) {
        this.callbacks = callbacks;
        this.assignedCallbacks = callbacks;
    }

    void updateActiveParking(ActiveParking activeParking) {
        // Stored before setupView so the listeners it attaches pass this same parking on each tap.
        this.activeParking = activeParking;
        setupView(activeParking);
    }

    private void init(Context context) {
        binding = FragmentParkingWidgetActiveParkingBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Prolong and park-again both go to onLastParkingClick; only the source tag tells them apart.
     */
    private void onProlongClick() {
        callbacks.onLastParkingClick(activeParking, "last_parking_prolongation");
    }

    private void onStopClick() {
        callbacks.onStopParkingClick(activeParking, "last_parking");
    }

    private void onParkAgainClick() {
        callbacks.onLastParkingClick(activeParking, "last_parking");
    }

    private void onCloseClick() {
        callbacks.onCloseClick();
    }

    /**
     * The progress view is reloaded first, by setupActiveParking or setupLastParking, because
     * setupTimeText reads its state afterwards.
     */
    private void setupView(ActiveParking activeParking) {
        setupLabel(activeParking);

        if (activeParking.isActive()) {
            setupActiveParking(activeParking);
        } else {
            setupLastParking();
        }

        setupTimeText();

        // A running session shows prolong for a non start-stop parking and stop for a start-stop
        // one, and neither for a parking disc; a finished one shows only park-again and close.
        // Example: running, start-stop, not a disc gives stop only.
        binding.prolongButton.setVisibility(activeParking.isActive() && !activeParking.isStartStop() && !activeParking.isParkingDisc ? View.VISIBLE : View.GONE);
        binding.stopButton.setVisibility(activeParking.isActive() && activeParking.isStartStop() && !activeParking.isParkingDisc ? View.VISIBLE : View.GONE);
        binding.latestButton.setVisibility(activeParking.isActive() ? View.GONE : View.VISIBLE);
        binding.closeButton.setVisibility(activeParking.isActive() ? View.GONE : View.VISIBLE);

        // Listeners are set again on every update, and each lambda reads the activeParking field
        // when the tap happens.
        binding.prolongButton.setOnClickListener(v -> onProlongClick());
        binding.stopButton.setOnClickListener(v -> onStopClick());
        binding.latestButton.setOnClickListener(v -> onParkAgainClick());
        binding.closeButton.setOnClickListener(v -> onCloseClick());
    }

    private void setupTimeText() {
        if (getContext() == null) {
            return;
        }
        // A positive progress means time is left; anything else shows the expired text.
        if (binding.parkingProgress.getProgress() > 0) {
            long minutesInMilis = binding.parkingProgress.getNowInterval();
            // The remaining milliseconds are cut to whole minutes, for example 150000 ms gives 2,
            // before formatting.
            String formattedString = DateUtils.toFormattedTimeString(getResources(), (int) TimeUnit.MILLISECONDS.toMinutes(minutesInMilis));
            binding.timeLabel.setText(getResources().getString(R.string.active_parking_remaining_time, formattedString));
        } else {
            binding.timeLabel.setText(R.string.map_active_parking_widget_expired);
        }
    }

    /**
     * Builds the second line as zone prefix plus code, then ", " and the city. Example: code "A1"
     * and a city give "<prefix> A1, <city>"; a city alone gives just the city; neither gives an
     * empty line.
     */
    private void setupLabel(ActiveParking activeParking) {
        StringBuilder secondTitleBuilder = new StringBuilder();
        String zoneExternal = activeParking.zoneCodeExternal;
        if (zoneExternal != null) {
            secondTitleBuilder.append(getResources().getString(R.string.pay_park_zone_prefix));
            secondTitleBuilder.append(" ").append(zoneExternal);
        }

        String cityName = activeParking.cityName;
        if (cityName != null) {
            if (secondTitleBuilder.length() > 0) {
                secondTitleBuilder.append(", ");
            }
            secondTitleBuilder.append(cityName);
        }
        binding.labelCurrentAddress.setText(activeParking.poiName);
        binding.labelZone.setText(secondTitleBuilder.toString());
    }

    private void setupLastParking() {
        binding.title.setText(R.string.map_active_parking_widget_expired_title);
        // A finished parking reloads the progress with no start and no end.
        binding.parkingProgress.reload(null, null);
    }

    private void setupActiveParking(ActiveParking activeParking) {
        if (activeParking.isParkingDisc) {
            binding.title.setText(R.string.active_parking_disc_free_parking_label);
        } else {
            binding.title.setText(R.string.map_bottom_active_parking_title);
        }
        Timber.d("reload start %s end %s timestamp %s", activeParking.timeStart, activeParking.timeEnd, activeParking.timestamp);
        // The start comes from getStartTime() while the end is the raw timeEnd field.
        Date startDate = activeParking.getStartTime();
        binding.parkingProgress.reload(startDate, activeParking.timeEnd);
    }
}
