/*
 * Shows the start screen for parking. A circular seek bar picks an optional auto-stop time, and a
 * yes/no confirmation panel starts parking through the presenter. After inflation the view injects
 * its presenter and binds its child views. On attach it reads the POI's parking limits from the
 * presenter to size the seek bar and set its default. Seek bar progress is an index: minutes =
 * progress × step + minimum. The time limit button and the checkbox show or hide the seek bar, the
 * start container shows the confirmation panel, and onBtnYes passes the chosen minutes, or null
 * while the seek bar is hidden.
 */
package com.talvabex.travipay.park_payment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.widgets.CircleView;
import com.talvabex.travipay.widgets.CircularSeekBar;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class ParkPayStartView extends FrameLayout {
    @Inject
    ParkPayPresenter presenter;

    @Inject
    SystemTimeFormat systemTimeFormat;

    @BindView(R.id.seekbar)
    CircularSeekBar seekBar;

    @BindView(R.id.btn_time_limit)
    Button btnTimeLimit;

    @BindView(R.id.time_limit_icon)
    ImageView imgTimeLimitIcon;

    @BindView(R.id.text_time_auto_stop)
    TextView textAutoStopTime;

    @BindView(R.id.text_time_auto_stop_label)
    TextView textAutoStopTimeLabel;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.btn_start_stop_clickable_container)
    ViewGroup startButtonContainer;

    @BindView(R.id.are_you_sure_container)
    ViewGroup containerAreYouSure;

    /**
     * Fallback step, minimum and maximum in minutes (15 * 60 = 900); setupUi replaces all three
     * from the POI.
     */
    int mTimeStep = 5;
    int mMinTime = 5;
    int mMaxTime = 15 * 60;

    /**
     * Highest seek bar index; setupUi keeps it at zero or above.
     */
    int maxProgress;

    public ParkPayStartView(Context context) {
        super(context);
    }

    public ParkPayStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ParkPayStartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor nothing is injected or bound, so a bare presenter is built instead,
        // and onAttachedToWindow skips setupUi there as well.
        if (isInEditMode()) {
            presenter = new ParkPayPresenter();
        } else {
            ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
            // The listener is set only after bind, because seekBar stays null until then.
            ButterKnife.bind(this);

            seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                @Override
                public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                    // Every progress change, whether from the user or from setProgress in setupUi,
                    // refreshes the auto-stop text; fromUser is not used.
                    setStartStopTime(progress);
                }

                @Override
                public void onStopTrackingTouch(CircularSeekBar seekBar) {}

                @Override
                public void onStartTrackingTouch(CircularSeekBar seekBar) {}

            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Runs on every attach, so reattaching resets the seek bar to the POI default and
            // hides both the time selector and the confirmation panel.
            setupUi(presenter.getPoiInfo());
        }
    }

    private void setupUi(PoiInfo poiInfo) {
        mTimeStep = poiInfo.parkingInfo.startStopInfo.incrementDuration;
        mMinTime = poiInfo.parkingInfo.minTimeDuration;
        mMaxTime = poiInfo.parkingInfo.maxTimeDuration;

        // A zero or negative minimum is replaced by the step, so progress 0 still maps to one
        // step.
        if (mMinTime <= 0) {
            mMinTime = mTimeStep;
        }

        // Example: max 120, min 15, step 15 gives (120 - 15) / 15 = 7, and index 7 maps back to 7
        // * 15 + 15 = 120. Integer division drops the remainder, so a max of 125 still tops out at
        // 120. A step of 0 throws ArithmeticException here.
        maxProgress = (mMaxTime - mMinTime) / mTimeStep;
        // When the maximum is below the minimum, the bar keeps only position 0.
        if (maxProgress < 0) {
            maxProgress = 0;
        }

        seekBar.setMax(maxProgress);

        // Example: default 30, min 5, step 5 gives (30 - 5) / 5 = 5, and getAutostopSelectedTime(5)
        // is 5 * 5 + mMinTime = 30. A default below the minimum clamps to 0.
        int defProgress = (poiInfo.parkingInfo.startStopInfo.defaultDuration - mMinTime) / mTimeStep;
        if (defProgress < 0) {
            defProgress = 0;
        }

        seekBar.setProgress(defProgress);

        // Both panels start hidden, and setupTimeSelection(false) also leaves the checkbox
        // unchecked.
        setupTimeSelection(false);
        setupAreYouSure(false);
    }

    void setStartStopTime(int progress) {
        int timeSelected = getAutostopSelectedTime(progress);
        String text = CircleView.createTimeString(timeSelected);
        Timber.d("%d %d %s", progress, timeSelected, text);
        textAutoStopTime.setText(text);
    }

    public int getAutostopSelectedTime() {
        return getAutostopSelectedTime(seekBar.getProgress());
    }

    public int getAutostopSelectedTime(int progress) {
        // The inverse of the index math in setupUi: progress 3 with step 5 and minimum 5 gives 3 *
        // 5 + 5 = 20.
        return progress * mTimeStep + mMinTime;
    }

    public Point getStartCircleWindowPosition() {
        // getLocationInWindow gives the panel's top-left corner, and half its width and height are
        // added to reach its centre. Before layout the size is 0, so the result is the corner.
        final int location[] = new int[2];

        containerAreYouSure.getLocationInWindow(location);

        return new Point(location[0] + containerAreYouSure.getWidth() / 2, location[1] + containerAreYouSure.getHeight() / 2);
    }


    public boolean isTimeSelectionAvailable() {
        return seekBar.getVisibility() == View.VISIBLE;
    }

    public boolean isAreYouSureVisible() {
        return containerAreYouSure.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.btn_start_stop_clickable_container)
    void onStart() {
        setupAreYouSure(true);
    }

    @OnClick({R.id.btn_time_limit, R.id.checkbox})
    void onTimeLimit() {
        // The confirmation panel closes first, which turns seek bar touch back on.
        // setupTimeSelection then runs last, so its touch setting is the one that stays.
        if (isAreYouSureVisible()) {
            setupAreYouSure(false);
        }
        setupTimeSelection(!isTimeSelectionAvailable());
    }

    @OnClick(R.id.btn_yes)
    void onBtnYes() {
        // start parking
        Integer autostopSelectedTime = isTimeSelectionAvailable() ? getAutostopSelectedTime() : null;
        presenter.onStartParking(getStartCircleWindowPosition(), autostopSelectedTime);
    }

    @OnClick(R.id.btn_no)
    void onNoClick() {
        setupAreYouSure(false);
    }

    public void setupAreYouSure(boolean showAreYouSure) {
        containerAreYouSure.setVisibility(showAreYouSure ? VISIBLE : GONE);
        startButtonContainer.setVisibility(showAreYouSure ? GONE : VISIBLE);
        startButtonContainer.setEnabled(!showAreYouSure);
        // The seek bar ignores touch while the confirmation panel is up; hiding the panel turns
        // touch back on even if the seek bar is GONE.
        seekBar.setIsTouchEnabled(!showAreYouSure);
    }

    public void setupTimeSelection(boolean showTextSelector) {
        seekBar.setVisibility(showTextSelector ? VISIBLE : GONE);

        btnTimeLimit.setText(showTextSelector ? R.string.pay_park_start_stop_remove_limit_time_button : R.string.pay_park_start_stop_limit_time_button);

        seekBar.setIsTouchEnabled(showTextSelector);

        @ColorInt int textColor = ContextCompat.getColor(getContext(), showTextSelector ? R.color.main_blue : R.color.start_stop_footer_text);
        btnTimeLimit.setTextColor(textColor);
        imgTimeLimitIcon.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);

        if (showTextSelector) {
            textAutoStopTimeLabel.setVisibility(VISIBLE);
            textAutoStopTimeLabel.setText(R.string.park_pay_start_stop_auto_stop_label);
            textAutoStopTime.setVisibility(VISIBLE);
            // Showing the selector fires no progress change, so the text is refreshed here from
            // the current progress.
            setStartStopTime(seekBar.getProgress());
        } else {
            // With the selector hidden, the label shows the POI's maximum time only when the
            // parking info asks for it; otherwise both texts are hidden.
            if (presenter.getPoiInfo().parkingInfo.shouldShowMaxParkingTime()) {
                textAutoStopTimeLabel.setVisibility(VISIBLE);
                textAutoStopTimeLabel.setText(R.string.park_pay_start_stop_max_time_label);

                textAutoStopTime.setVisibility(VISIBLE);
                textAutoStopTime.setText(CircleView.createTimeString(presenter.getPoiInfo().parkingInfo.maxTimeDuration));
            } else {
                textAutoStopTimeLabel.setVisibility(GONE);

                textAutoStopTime.setVisibility(GONE);
            }
        }

        // Setting the checked state in code fires no click listener, so this does not loop back
        // into onTimeLimit.
        checkBox.setChecked(showTextSelector);
    }
}
