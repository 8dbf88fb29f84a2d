/*
 * Shows a running or finished parking session from the presenter's start-stop transaction. While
 * the session is active, a rotated progress bar and a text show minutes. Once the end time has
 * passed, a done icon and finished texts replace them. Injection and binding happen after
 * inflation, and reload runs on each attach. Reload reads the clock each time it is called, so the
 * display only changes when reload is called again. Tapping the central container asks the
 * presenter to stop the transaction.
 */
package com.talvabex.travipay.park_payment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.widgets.CircleView;

import dagger.utils.DaggerService;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ParkPayStopView extends FrameLayout {

    @Inject
    ParkPayPresenter presenter;

    @Inject
    SystemTimeFormat systemTimeFormat;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.text_time_auto_stop)
    TextView textAutoStopTime;

    @BindView(R.id.text_time_auto_stop_label)
    TextView textAutoStopTimeLabel;

    @BindView(R.id.text_stop)
    TextView textStop;

    @BindView(R.id.stop_footer_text)
    TextView textFooter;

    @BindView(R.id.img_done)
    ImageView imdDone;

    @BindView(R.id.btn_start_stop_clickable_container)
    ViewGroup clickableContainer;

    public ParkPayStopView(Context context) {
        super(context);
    }

    public ParkPayStopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayStopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ParkPayStopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
            ButterKnife.bind(this);
            // The rotation is set here, after binding, because progressBar is null before
            // ButterKnife.bind.
            progressBar.setRotation(270);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            reload();
        }
    }

    @OnClick(R.id.btn_start_stop_clickable_container)
    void onStopClick() {
        presenter.onStopTransaction();
    }

    public Point getStartCircleWindowPosition() {
        // getLocationInWindow gives the container's top-left corner, and half its size is added to
        // reach its centre; before layout the size is 0, so this is the corner.
        final int location[] = new int[2];

        clickableContainer.getLocationInWindow(location);

        return new Point(location[0] + clickableContainer.getWidth() / 2, location[1] + clickableContainer.getHeight() / 2);
    }

    public void reload() {
        StartStopTransaction startStopTransaction = presenter.getStartStopTransaction();

        // A null transaction throws, so this view may only be attached while the presenter holds a
        // transaction.
        if (startStopTransaction == null) {
            throw new RuntimeException("This part of the screen expects start stop transaction to be defined");
        }

        Date now = Calendar.getInstance().getTime();

        // started is true from the start instant on, and notFinished is false from the end instant
        // on, so exactly at the end the session counts as finished. A start still in the future
        // uses now instead, which makes the total span equal the remaining span.
        boolean started = !now.before(startStopTransaction.parkingStart);
        boolean notFinished = now.before(startStopTransaction.parkingEnd);
        Date requiredStart = started ? startStopTransaction.parkingStart : now;

        if (notFinished) {
            // Both spans are measured back from parkingEnd: passedMs runs from now to the end, and
            // totalMs from the start (or now) to the end.
            long passedMs = Math.abs(now.getTime() - startStopTransaction.parkingEnd.getTime());
            long totalMs = Math.abs(requiredStart.getTime() - startStopTransaction.parkingEnd.getTime());

            // Example: start 10:00, end 11:00, now 10:20:30 gives 39.5 minutes remaining → 39 + 1
            // = 40, with a total of 60, so the bar shows 40 of 60. The +1 counts a partial minute
            // as whole. The clamp keeps the value at most the total, because a future start makes
            // remaining equal to total.
            int passedMinute = (int)(passedMs / 1000 / 60) + 1;
            int totalMinutes = (int)(totalMs / 1000 / 60);

            passedMinute = passedMinute > totalMinutes ? totalMinutes : passedMinute;

            progressBar.setVisibility(VISIBLE);
            progressBar.setMax(totalMinutes);
            progressBar.setProgress(passedMinute);

            textAutoStopTimeLabel.setVisibility(VISIBLE);
            textAutoStopTime.setVisibility(VISIBLE);
            textAutoStopTime.setText(CircleView.createTimeString(passedMinute));

            textStop.setText(R.string.park_pay_start_stop_stop_text);

            textFooter.setText(R.string.park_pay_in_progress_label);

            imdDone.setVisibility(GONE);

        } else {
            // Finished state: the minute texts and the bar are hidden and the done icon is shown.
            textAutoStopTimeLabel.setVisibility(GONE);
            textAutoStopTime.setVisibility(GONE);

            textStop.setText(R.string.park_pay_start_stop_finished_text);
            textFooter.setText(R.string.park_pay_in_finished_label);
            progressBar.setVisibility(GONE);
            imdDone.setVisibility(VISIBLE);
        }
    }
}
