/*
 * Hosts the park payment screen: a header with city and zone, an LPN card, two tabs, and a content
 * slot showing one of four sub-views (the pay-in-advance form, its confirmation, the start view or
 * the stop view). After inflation it is injected with its presenter and activity and binds its
 * child views. While attached to a window it is registered with the presenter, which calls the
 * setup methods. Each setup method sets the tabs and swaps the slot's child through
 * addContentView. Sub-views are inflated on first use and cached, so switching back reuses the
 * same instance.
 */
package com.talvabex.travipay.park_payment.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.GuiUtils;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.ParkPaymentType;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.widgets.CustomImageView;
import com.talvabex.travipay.widgets.HelpTextDialogFragment;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import timber.log.Timber;

public class ParkPayView extends NavigationView {

    @BindView(R.id.lpn_card)
    CardView lpnCardView;
    /**
     * Optional in the layout; initialize does nothing when this or txtPoi is absent.
     */
    @Nullable
    @BindView(R.id.text_city)
    TextView txtCity;
    @Nullable
    @BindView(R.id.text_poi)
    TextView txtPoi;
    @BindView(R.id.text_lpn_warning)
    TextView vLpnWarning;
    @Nullable
    @BindView(R.id.btn_info)
    ImageButton btnInfo;
    @BindView(R.id.text_lpn)
    TextView txtLpnInput;
    @BindView(R.id.content_wrapper)
    FrameLayout content;
    @BindView(R.id.pay_content_header)
    ViewGroup tabContainer;
    @BindView(R.id.btn_start_stop)
    TextView btnTabStartStop;
    @BindView(R.id.btn_advance_payment)
    TextView btnTabPayInAdvance;
    /**
     * Optional; on Lollipop and later its height grows by the status bar offset.
     */
    @Nullable
    @BindView(R.id.header_image)
    CustomImageView headerImage;
    /**
     * The content slot; addContentView keeps the current sub-view at child index 0.
     */
    @Nullable
    @BindView(R.id.content_container)
    FrameLayout vContentContainer;

    @Inject
    ParkPayPresenter presenter;
    @Inject
    BaseActivity mActivity;
    /**
     * Cached sub-views, null until their getter first inflates them and reused after that.
     */
    ParkPayInAdvanceFormView vParkPayInAdvanceFormView;
    ParkPayInAdvanceConfirmView vParkPayInAdvanceConfirmView;
    ParkPayStartView vParkPayStartView;
    ParkPayStopView stopView;

    public BaseActivity getActivity() {
        return mActivity;
    }

    public ParkPayView(Context context) {
        super(context);
    }

    public ParkPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor has no injection graph or presenter, so all setup is skipped there.
        if (isInEditMode())
            return;

        ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
        // Binds the @BindView fields and @OnClick handlers through ParkPayView_ViewBinding; a
        // required view missing from the layout throws here.
        ButterKnife.bind(this);

        // Starts empty so that the first non-empty value given to setLpnInput counts as a new LPN
        // and triggers presenter.setInitialScreen.
        txtLpnInput.setText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A fixed 25dp is taken as the status bar height; the content is pushed down by it and
            // the header image is made taller by the same amount.
            int statusbarHeight = GuiUtils.dpToPx(25);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            contentParams.setMargins(0, statusbarHeight, 0, 0);
            content.setLayoutParams(contentParams);
            if (headerImage != null) {
                ViewGroup.LayoutParams params = headerImage.getLayoutParams();
                params.height += statusbarHeight;
                headerImage.setLayoutParams(params);
            }
        }

        if (MyAndroidHelper.isLolipop()) {
            // The transition animates children being added to or removed from this view itself,
            // not changes inside the content slot.
            LayoutTransition transition = new LayoutTransition();
            setLayoutTransition(transition);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode())
            return;

        // Paired with dropView in onDetachedFromWindow, so the presenter holds this view only
        // while it is attached.
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The view is dropped before the superclass detaches. There is no edit-mode check here,
        // unlike onAttachedToWindow.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the city and zone of the given {@link PoiInfo} in the header, if those views exist.
     */
    public void initialize(PoiInfo poi) {

        // Because this return comes before poi is read, a null poi is harmless in layouts without
        // the header texts.
        if (txtCity == null || txtPoi == null) {
            return;
        }
        txtCity.setText(poi.name);
        String zoneNumber = poi.getZoneIdentifier();
        // With an empty zone only cityName is shown. With zone "12" and city "X", the text is the
        // zone prefix string followed by " 12 / X".
        String poiName = TextUtils.isEmpty(zoneNumber) ? poi.cityName : (getContext().getString(R.string.pay_park_zone_prefix) + " " + zoneNumber + " / " + poi.cityName);
        txtPoi.setText(poiName);

    }

    /**
     * Show/hide the tabs which switch between start/stop and pay in advance.
     * The tabs are only shown when both payment types are available.
     */
    void setTabs(boolean show, ParkPaymentType paymentType) {
        // show alone is not enough; both presenter checks must pass, or the tabs are hidden
        // whatever paymentType is.
        if (show && presenter.hasStartStop() && presenter.hasPayInAdvance()) {
            tabContainer.setVisibility(View.VISIBLE);
            // The active tab gets the active colour, the underline flag OR'd in and the active
            // background; the other tab gets the passive background, the underline masked out and
            // the inactive colour. Any type other than START_STOP is drawn as pay in advance.
            if (paymentType == ParkPaymentType.START_STOP) {
                btnTabStartStop.setTextColor(ContextCompat.getColor(getContext(), R.color.park_pay_tab_active_text));
                btnTabStartStop.setPaintFlags(btnTabStartStop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                btnTabStartStop.setBackgroundResource(R.drawable.park_pay_tab_bg);
                btnTabPayInAdvance.setBackgroundResource(R.drawable.park_pay_tab_bg_passive);
                btnTabPayInAdvance.setPaintFlags(btnTabPayInAdvance.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                btnTabPayInAdvance.setTextColor(ContextCompat.getColor(getContext(), R.color.park_pay_tab_inactive_text));
            } else {
                btnTabStartStop.setTextColor(ContextCompat.getColor(getContext(), R.color.park_pay_tab_inactive_text));
                btnTabStartStop.setPaintFlags(btnTabStartStop.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                btnTabPayInAdvance.setBackgroundResource(R.drawable.park_pay_tab_bg);
                btnTabStartStop.setBackgroundResource(R.drawable.park_pay_tab_bg_passive);
                btnTabPayInAdvance.setPaintFlags(btnTabPayInAdvance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                btnTabPayInAdvance.setTextColor(ContextCompat.getColor(getContext(), R.color.park_pay_tab_active_text));
            }
        } else {
            tabContainer.setVisibility(View.GONE);
        }
    }

    public void setupPayInAdvance() {
        AnalyticsHelper.logScreen("ParkticketOnstreetPayInAdvance");
        setTabs(true, ParkPaymentType.PAY_IN_ADVANCE);
        addContentView(getParkPayInAdvanceFormView());
    }

    public void setupPayInAdvanceConfirm() {
        AnalyticsHelper.logScreen("ParkticketOnstreetConfirmation");
        // The confirm and stop screens hide the tabs, so the user cannot switch payment type from
        // there.
        setTabs(false, ParkPaymentType.PAY_IN_ADVANCE);
        addContentView(getParkPayInAdvanceConfirmView());
    }

    public void setupStartStop() {
        AnalyticsHelper.logScreen("ParkticketOnstreetStartStop");
        setTabs(true, ParkPaymentType.START_STOP);
        addContentView(getParkPayStartStopView());
    }

    public void setupStopScreen() {
        // Unlike the other setup methods, this one logs no analytics screen.
        setTabs(false, ParkPaymentType.START_STOP);
        addContentView(getStopView());
    }

    public void setLpnInput(@NonNull String lpn) {

        // Whitespace-only input trims to empty and is treated as no LPN.
        lpn = lpn.trim();

        // Read before the text is overwritten, so setInitialScreen runs only on a change from
        // empty to non-empty. For example, "" to "AB1" calls it, but "AB1" to "CD2" does not.
        boolean hasAlreadyLpn = !TextUtils.isEmpty(txtLpnInput.getText().toString().trim());
        Timber.d("hasAlreadyLpn > " + hasAlreadyLpn);

        txtLpnInput.setText(lpn);

        if (TextUtils.isEmpty(lpn)) {
            // With no LPN, the warning is shown, the tabs are hidden and the content slot is
            // emptied.
            vLpnWarning.setVisibility(View.VISIBLE);
            tabContainer.setVisibility(View.GONE);
            removeContentViewIfAny();
        } else {
            vLpnWarning.setVisibility(View.GONE);
            if (!hasAlreadyLpn)
                presenter.setInitialScreen();
        }

    }

    void addContentView(View view) {
        // Moves the slot above its siblings so the sub-view draws over the header views.
        vContentContainer.bringToFront();
        View currentView = vContentContainer.getChildAt(0);
        // If child 0 is already this view, nothing is removed or re-added, so the view keeps its
        // state. Otherwise the old child is replaced.
        if (currentView == null || !currentView.equals(view)) {
            if (currentView != null)
                vContentContainer.removeView(currentView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            vContentContainer.addView(view, params);
            view.bringToFront();
        }
    }

    void removeContentViewIfAny() {
        // Removes only child 0; the cached sub-view stays in its field for later reuse.
        View currentView = vContentContainer.getChildAt(0);
        if (currentView != null)
            vContentContainer.removeView(currentView);
    }


    public boolean isStartVisible() {
        // True only when the view has been created, is VISIBLE and is still in a parent. A cached
        // view that addContentView replaced reports false; the other three checks work the same
        // way.
        return vParkPayStartView != null && vParkPayStartView.getVisibility() == VISIBLE && vParkPayStartView.getParent() != null;
    }

    public boolean isStopVisible() {
        return stopView != null && stopView.getVisibility() == VISIBLE && stopView.getParent() != null;
    }

    public boolean isAdvancedPaymentVisible() {
        return vParkPayInAdvanceFormView != null && vParkPayInAdvanceFormView.getVisibility() == VISIBLE && vParkPayInAdvanceFormView.getParent() != null;
    }

    public boolean isAdvancedPaymentConfirmVisible() {
        return vParkPayInAdvanceConfirmView != null && vParkPayInAdvanceConfirmView.getVisibility() == VISIBLE && vParkPayInAdvanceConfirmView.getParent() != null;
    }

    public ParkPayInAdvanceFormView getParkPayInAdvanceFormView() {
        if (vParkPayInAdvanceFormView == null) {
            // Inflated with this as parent but not attached; addContentView attaches it later with
            // its own match-parent params.
            vParkPayInAdvanceFormView = (ParkPayInAdvanceFormView) LayoutInflater.from(getContext()).inflate(R.layout.park_pay_in_advance_form, this, false);
        }
        return vParkPayInAdvanceFormView;
    }

    ParkPayInAdvanceConfirmView getParkPayInAdvanceConfirmView() {
        if (vParkPayInAdvanceConfirmView == null) {
            vParkPayInAdvanceConfirmView = (ParkPayInAdvanceConfirmView) LayoutInflater.from(getContext()).inflate(R.layout.park_pay_in_advance_confirm, this, false);
        }
        return vParkPayInAdvanceConfirmView;
    }

    public ParkPayStartView getParkPayStartStopView() {
        if (vParkPayStartView == null) {
            vParkPayStartView = (ParkPayStartView) LayoutInflater.from(getContext()).inflate(R.layout.park_pay_start, this, false);
        }
        return vParkPayStartView;
    }

    public ParkPayStopView getStopView() {
        if (stopView == null) {
            stopView = (ParkPayStopView) LayoutInflater.from(getContext()).inflate(R.layout.park_pay_stop, this, false);
        }
        return stopView;
    }


    public void setupExactPrice(ParkPayTransaction price) {
        // The price is applied only while the form is on screen; otherwise it is dropped, not
        // stored.
        if (isAdvancedPaymentVisible()) {
            getParkPayInAdvanceFormView().setupExactPrice(price);
        }
    }

    @Nullable
    @OnClick(R.id.btn_action_back)
    void onBackButton() {
        // Back goes to the injected activity's own back handling.
        mActivity.onBackPressed();
    }

    @OnClick(R.id.btn_start_stop)
    void onTabStartStop() {
        // The tab only reports the choice; the screen change is left to the presenter.
        presenter.setupPaymentScreen(ParkPaymentType.START_STOP);
    }

    @OnClick(R.id.btn_advance_payment)
    void onTabPayInAdvance() {
        presenter.setupPaymentScreen(ParkPaymentType.PAY_IN_ADVANCE);
    }


    @Nullable
    @OnClick(R.id.btn_info)
    void onHelp() {
        // The context must be a FragmentActivity or the cast throws. commitAllowingStateLoss
        // avoids an exception after state is saved, but the added dialog may then be lost on
        // restore.
        FragmentActivity activity = ((FragmentActivity) getContext());
        activity.getSupportFragmentManager().beginTransaction().add(HelpTextDialogFragment.newInstance(getContext().getString(R.string.pay_park_dialog_help)), "help_dialog").commitAllowingStateLoss();
    }

    @OnClick(R.id.lpn_card)
    void onLpnCardClick() {
        presenter.onLpnInputClick();
    }

    public CardView getLpnCardView() {
        return lpnCardView;
    }
}
