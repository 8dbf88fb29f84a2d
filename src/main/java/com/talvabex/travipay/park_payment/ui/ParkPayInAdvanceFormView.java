/*
 * A form for choosing an in-advance parking duration on a circular picker, with a bottom bar of
 * pay buttons chosen by what the parking place offers. After inflation it injects the presenter,
 * activity and time formatter, and binds the circle and an optional info button. On each attach it
 * reads the POI from the presenter, configures the circle and bottom bar, then asks the presenter
 * to reload the exact price. setupExactPrice puts a transaction's price on the circle.
 */
package com.talvabex.travipay.park_payment.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.widgets.CircleView;
import com.talvabex.travipay.widgets.HelpTextDialogFragment;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class ParkPayInAdvanceFormView extends FrameLayout {

    @BindView(R.id.circle_view) CircleView circleView;
    @Nullable @BindView(R.id.btn_price_info) ImageButton btnPriceInfo;
    @Inject SystemTimeFormat mSystemTimeFormat;

    // injects
    @Inject BaseActivity activity;
    @Inject ParkPayPresenter presenter;

    private View bottomView;

    public ParkPayInAdvanceFormView(Context context) {
        super(context);
    }

    public ParkPayInAdvanceFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayInAdvanceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21) public ParkPayInAdvanceFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            // The layout editor gets a static preview with the two-button bar, because nothing can
            // be injected there.
            addBottomLayout(R.layout.park_pay_brotchentaste);
        } else {
            ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
            ButterKnife.bind(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            PoiInfo poiInfo = presenter.getPoiInfo();
            if (poiInfo==null)
                throw new RuntimeException("PoiInfo must be != null");

            setupUI(poiInfo);

            // Request the exact price
            presenter.reloadExactPrice();
        }
    }

    void setupUI(PoiInfo info) {
        // The presenter itself is the circle's callback, so interactions with the circle go
        // straight to it.
        circleView.setCallback(presenter);

        // Use brotchentaste layout, if the parking station offers it
        boolean showBrotchentasteButton = info.hasBrotchentaste();
        // A later attach calls this again, and it replaces the previous bar rather than stacking a
        // second one.
        addBottomLayout(showBrotchentasteButton ? R.layout.park_pay_brotchentaste : R.layout.park_pay_button_normal);

        // Set circle
        if (info.getTimeSteps().length > 0) {
            // With no time steps, the circle keeps its defaults and no saved index is applied.
            // With steps, the presenter's last used index is restored and the out-of-hours flag is
            // passed on.
            circleView.setValues(info.getTimeSteps());
            circleView.setTime(presenter.getLastTimeIndex()); // show last used time index
            circleView.setIsOutOfWorkingHours(info.isOutOfWorkingHours);
        }

        // Set info button
        if (btnPriceInfo!=null) {
            boolean outOfWorkingHours = presenter.getPoiInfo().isOutOfWorkingHours;

            // Info button stays hidden; only its tint is set
            btnPriceInfo.setVisibility(GONE);
            // The tint follows the out-of-hours flag, using circle_out_of_working_hours or
            // main_blue with SRC_IN so that only the icon's own pixels take the color.
            btnPriceInfo.setColorFilter(
                    outOfWorkingHours
                            ? ContextCompat.getColor(getContext(), R.color.circle_out_of_working_hours)
                            : ContextCompat.getColor(getContext(), R.color.main_blue),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    public int getSelectedTime() {
        return circleView.getSelectedTime();
    }

    public Point getAdvancePaymentCirclePosition() {
        int[] loc = new int[2];
        circleView.getLocationInWindow(loc);
        // Gives the centre of the circle in window coordinates. With the circle at (100, 200) and
        // 300 by 240 pixels, the point is (250, 320), and odd sizes round down.
        return new Point(loc[0] + circleView.getWidth() / 2, loc[1] + circleView.getHeight() / 2);
    }

    @Nullable @OnClick(R.id.btn_price_info)
    void onPriceInfo() {
        // Chooses the out-of-hours help text when the POI is outside working hours and the general
        // help otherwise, then shows it through the injected activity's fragment manager.
        String text = getContext().getString(
                presenter.getPoiInfo().isOutOfWorkingHours ?
                        R.string.pay_park_dialog_help_out_of_working_hours :
                        R.string.pay_park_dialog_help);
        HelpTextDialogFragment.show(text, activity.getSupportFragmentManager());
    }

    // public

    public void setupExactPrice(ParkPayTransaction transaction) {
        circleView.setHasPrice(true);
        circleView.setPrice(transaction.price);
    }

    // internal

    void addBottomLayout(@LayoutRes int layoutId) {
        FrameLayout bottomContainer = (FrameLayout) findViewById(R.id.bottomContainer);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the container's width, is
        // as tall as its content, and sits at the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        // Inflated without attaching, so the explicit params above are the ones used when the bar
        // is added.
        View child = LayoutInflater.from(getContext()).inflate(layoutId, bottomContainer, false);
        // Removing the previous bar keeps at most one bar in the container, however often setupUI
        // runs.
        if (bottomView != null) bottomContainer.removeView(bottomView);
        bottomView = child;
        bottomContainer.addView(child, params);
    }
}
