/*
 * A drawer view filled from a layout. onFinishInflate injects the presenter and activity, binds
 * the child views and sets their first visibility. After that, calls from outside update the
 * header, the offers and the selected mode. The mode and offer entries call back into
 * MapScreenPresenter, while the other entries start screens or open URLs through the injected
 * MapActivity. Every setter writes to bound views, so none may run before inflation finishes.
 */
package com.talvabex.travipay.map.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.feedback.FeedbackActivity;
import com.talvabex.travipay.inbox.InboxActivity;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapMode;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.mock.DebugActivity;
import com.talvabex.travipay.preferences.SettingsActivity;
import com.talvabex.travipay.transactions.TransactionActivity;
import com.talvabex.travipay.user.profile.ProfileActivity;
import com.talvabex.travipay.utils.Share;
import com.talvabex.travipay.widgets.RateUsDialog;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.utils.DaggerService;

/**
 * The map's navigation drawer: a profile header (a swipe reloads the profile), the three map modes
 * with the current one marked, premium and registration offers, and the entries to the app's
 * screens.
 */
public class MainMenuView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    /** The user portal on the web, where the profile is edited. */
    private static final String USER_PORTAL_URL = "https://account.payments-app.example/registration/login";
    /** The older app's vouchers screen, which moved to the current app; started by name. */
    private static final String VOUCHER_ACTIVITY = "com.talvabex.travipay.vouchers_old.VoucherActivity";

    @Inject
    MapScreenPresenter mapScreenPresenter;

    @Inject
    MapActivity activity;

    /**
     * ButterKnife binds these in onFinishInflate; they are null before that and in the layout
     * editor, where binding is skipped.
     */
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_profile_title) TextView textProfileTitle;
    @BindView(R.id.text_profile_desc) TextView textProfileDesc;
    @BindView(R.id.drawer_item_park) ViewGroup itemPark;
    @BindView(R.id.drawer_item_ptrans) ViewGroup itemPtrans;
    @BindView(R.id.drawer_item_taxi) ViewGroup itemTaxi;
    @BindView(R.id.drawer_item_debug) ViewGroup debugContainer;
    @BindView(R.id.debug_mode_on) TextView debugModeNotice;
    @BindView(R.id.drawer_item_premium) ViewGroup itemPremium;
    @BindView(R.id.drawer_item_register) ViewGroup itemRegister;

    public MainMenuView(Context context) {
        super(context);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor has no Dagger graph or MapActivity, so setup stops here and only the
        // bare frame is drawn.
        if (isInEditMode()) {
            return;
        }
        ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
        ButterKnife.bind(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The debug entry appears only in debuggable builds; the mock notice also needs at least
        // one of the three mock flags to be on.
        debugContainer.setVisibility(AppConfigShared.DEBUGGABLE ? VISIBLE : GONE);
        boolean mocked = MyConsts.MOCK_PARK_PAYMENT || MyConsts.MOCK_START_STOP || MyConsts.MOCK_LOCATION_LONGTAP;
        debugModeNotice.setVisibility(AppConfigShared.DEBUGGABLE && mocked ? VISIBLE : GONE);
        // Both offers stay hidden until setupProfileData learns the registration and premium
        // state.
        itemPremium.setVisibility(GONE);
        itemRegister.setVisibility(GONE);
    }

    /** The header before any profile is known. */
    public void setupProfileLoadingState() {
        textProfileTitle.setText(R.string.title_profile);
        // Clears the previous contact line so it doesn't stay on screen while a profile loads.
        textProfileDesc.setText(null);
        itemPremium.setVisibility(GONE);
        itemRegister.setVisibility(GONE);
    }

    /**
     * The header shows the user's name (or the profile title without one) and e-mail or phone
     * number; unregistered users are offered registration, registered non-premium ones premium.
     */
    public void setupProfileData(TravipayProfile profile) {
        // For example, first "Ana" with an empty last name gives "Ana", and both set gives "Ana
        // Ru". An empty first name gives the last name, which may itself be empty and then falls
        // back to the profile title below.
        String name = TextUtils.isEmpty(profile.firstName) ? profile.lastName
                : TextUtils.isEmpty(profile.lastName) ? profile.firstName : profile.firstName + " " + profile.lastName;
        if (TextUtils.isEmpty(name)) {
            textProfileTitle.setText(R.string.title_profile);
        } else {
            textProfileTitle.setText(name);
        }
        // A registered user with an e-mail sees the e-mail; anyone else, including a registered
        // user without one, sees the phone number.
        textProfileDesc.setText(profile.isRegistered() && !TextUtils.isEmpty(profile.email) ? profile.email : profile.msisdn);
        itemRegister.setVisibility(profile.isNotRegistered() ? VISIBLE : GONE);
        // A premium user sees neither offer.
        itemPremium.setVisibility(profile.isRegistered() && !profile.isPremium() ? VISIBLE : GONE);
    }

    public void showLoadingProfileProgress(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    /** Marks the current map mode's item. */
    public void setupMode(MapMode mode) {
        // Each of the three modes selects exactly one item; any other mode value leaves all three
        // unselected.
        itemPark.setSelected(mode == MapMode.PARK);
        itemPtrans.setSelected(mode == MapMode.TRANSPORT);
        itemTaxi.setSelected(mode == MapMode.TAXI);
    }

    @Override
    public void onRefresh() {
        // This method never turns the spinner off; it keeps spinning until
        // showLoadingProfileProgress(false) is called.
        mapScreenPresenter.reloadProfileData();
    }

    void onParkClick() {
        mapScreenPresenter.setupMode(MapMode.PARK, true, true);
    }

    void onPransClick() {
        mapScreenPresenter.setupMode(MapMode.TRANSPORT, true, true);
    }

    void onTaxiClick() {
        mapScreenPresenter.setupMode(MapMode.TAXI, true, true);
    }

    void onDebugOption() {
        // Checked again at click time, not only through the entry's visibility.
        if (AppConfigShared.DEBUGGABLE) {
            activity.startActivity(new Intent(activity, DebugActivity.class));
        }
    }

    void onPremiumClick() {
        mapScreenPresenter.onPremiumClick();
    }

    void onRegisterClick() {
        mapScreenPresenter.onRegisterClick();
    }

    void onProfileClick() {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    void onTransactionsClick() {
        activity.startActivity(new Intent(activity, TransactionActivity.class));
    }

    void onSettingsClick() {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    void onFaqClick() {
        openUrl(activity.getString(R.string.url_faq));
    }

    void onUserPortal() {
        openUrl(USER_PORTAL_URL);
    }

    void onFeedback() {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    void onVouchers() {
        // The activity is started by class name rather than by class reference, so startActivity
        // throws ActivityNotFoundException if no such activity is declared.
        activity.startActivity(new Intent().setClassName(activity, VOUCHER_ACTIVITY));
    }

    void onInbox() {
        activity.startActivity(new Intent(activity, InboxActivity.class));
    }

    void onShare() {
        Share.general(activity);
    }

    void onRate() {
        activity.showDialogFragmentIfNotAny(new RateUsDialog());
    }

    private void openUrl(String url) {
        // ACTION_VIEW hands the URI to whichever app handles it; if there is none, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
