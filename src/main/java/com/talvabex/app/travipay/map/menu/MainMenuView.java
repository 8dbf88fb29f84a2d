/*
 * Side navigation drawer of the map screen: it shows a profile header and menu entries, and sends
 * taps to other screens, a web page or the presenter. When inflated, it injects its fields from
 * the map component, binds the layout, observes the hosting activity's lifecycle and wires the
 * click handlers. Callers then drive its state: setupInitialState picks logged-out or loading
 * texts, setupProfileData fills in a loaded profile, and pull-to-refresh asks the presenter to
 * reload. While no user is signed in, user items are dimmed, logout is hidden and refresh is off.
 */
package com.talvabex.app.travipay.map.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.activity.voucher.VoucherActivity;
import com.talvabex.app.travipay.databinding.MainMenuBinding;
import com.talvabex.app.travipay.fines.FineAnnulmentActivity;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.app.travipay.preferences.SettingsActivity;
import com.talvabex.app.travipay.utils.Share;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.enums.Tenant;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.MyAndroidHelper;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

public class MainMenuView extends NavigationView implements SwipeRefreshLayout.OnRefreshListener, LifecycleObserver {

    /**
     * Opacity for user-only items while logged out, compared with 1 when they are active.
     */
    private static final float DISABLED_ITEM_ALPHA = .5f;

    @Inject
    MapActivity activity;

    @Inject
    MapScreenPresenter mapScreenPresenter;

    @Inject
    TokenManager tokenManager;

    /**
     * Set in onFinishInflate, and every other method reads it. It stays null in the layout editor,
     * so none of them may run before a real inflation.
     */
    private MainMenuBinding binding;

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public MainMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unused")
    public MainMenuView(Activity activity) {
        super(activity);
    }

    /**
     * Chooses the header texts from the token state alone. A logged-out user sees the sign-in
     * prompt strings, and a logged-in user sees a loading placeholder until setupProfileData
     * replaces it.
     */
    public void setupInitialState() {
        if (!tokenManager.isAuthenticated()) {
            binding.drawerTextProfileHeadline.setText(getResources().getString(R.string.menu_profile_logged_out_headline));
            binding.drawerTextProfileSubheadline.setText(getResources().getString(R.string.menu_profile_logged_out_subheadline));
        } else {
            binding.drawerTextProfileHeadline.setText(R.string.menu_profile);
            binding.drawerTextProfileSubheadline.setText(R.string.menu_profile_loading);
        }

        // Item opacity, logout visibility and pull-to-refresh follow the same authentication check
        // used for the texts.
        enableUserMenuItems(tokenManager.isAuthenticated());
    }

    /**
     * Receives an already loaded profile, so user items are enabled without checking the token. An
     * empty display name falls back to a generic logged-in headline.
     */
    public void setupProfileData(TravipayProfile profile) {
        enableUserMenuItems(true);

        String userName = profile.getDisplayName();
        binding.drawerTextProfileHeadline.setText(TextUtils.isEmpty(userName)
                ? getResources().getString(R.string.menu_profile_logged_in_headline)
                : userName);
        // Registered users are shown by email, and all others by msisdn().
        String subheadlineText;
        if (profile.isRegistered()) {
            subheadlineText = profile.email();
        } else {
            subheadlineText = profile.msisdn();
        }

        binding.drawerTextProfileSubheadline.setText(subheadlineText);
        // Every profile update hides the premium entry, so a later showPremiumItem(true) is needed
        // to show it again.
        showPremiumItem(false);
    }

    public void showLoadingProfileProgress(boolean show) {
        binding.swipeContainer.setRefreshing(show);
    }

    /**
     * When shown, the label depends on which premium variant the presenter reports. If it reports
     * neither A nor B, the item becomes visible with its existing text.
     */
    public void showPremiumItem(boolean show) {
        if (show) {
            binding.drawerItemPremium.setVisibility(VISIBLE);
            if (mapScreenPresenter.isPremiumMainMenuA()) {
                binding.drawerItemPremium.setText(R.string.menu_become_premium_a);
            } else if (mapScreenPresenter.isPremiumMainMenuB()) {
                binding.drawerItemPremium.setText(R.string.menu_become_premium_b);
            }
        } else {
            binding.drawerItemPremium.setVisibility(GONE);
        }
    }

    /**
     * Pull-to-refresh only asks the presenter to reload. Stopping the spinner is left to
     * showLoadingProfileProgress(false).
     */
    @Override
    public void onRefresh() {
        mapScreenPresenter.reloadProfileData();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor has no Dagger component or lifecycle owner, so setup stops here and
        // binding stays null.
        if (isInEditMode()) {
            return;
        }

        ((MapComponent) ComponentProvider.from(getContext())).inject(this);
        // Binding follows injection, and both must come before anything below that uses the
        // injected fields or the binding.
        binding = MainMenuBinding.bind(this);

        // Observing the base activity's lifecycle makes onOwnerResumed run on each resume.
        // checkNotNull makes a missing base activity fail here instead of later.
        Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext())).getLifecycle().addObserver(this);

        // The debug entry appears only in debuggable builds. The debug-mode badge also needs the
        // general mock setting to be on.
        if (binding.drawerItemDebug != null) {
            binding.drawerItemDebug.setVisibility(AppConfig.debuggable() ? VISIBLE : GONE);
        }
        binding.drawerDebugModeOn.setVisibility(AppConfig.debuggable() && DebugValues.isGeneralMockTurnedOn() ? VISIBLE : GONE);
        // Places the refresh spinner's end position 40 dp below the top of the drawer.
        binding.swipeContainer.setProgressViewOffset(false, 0, GuiUtils.dpToPx(40));
        binding.swipeContainer.setOnRefreshListener(this);
        binding.swipeContainer.setColorSchemeColors(ThemeUtils.getAttributeColor(getContext(), R.attr.colorAccent));

        // Pushes the header down by the top system inset so it is not drawn under the status bar;
        // a 24 px inset gives a 24 px top margin. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.drawerHeader.getLayoutParams();
            params.topMargin = insets.getSystemWindowInsetTop();
            binding.drawerHeader.setLayoutParams(params);
            return insets;
        });

        // show Fine Annulment only for Spain
        binding.drawerItemFineAnnulment.setVisibility(TenantManager.getActiveTenant().isSpain() ? VISIBLE : GONE);

        binding.drawerItemProfile.setOnClickListener(v -> onProfileClick());
        binding.drawerItemSettings.setOnClickListener(v -> onSettingsClick());
        binding.drawerItemLogout.setOnClickListener(v -> onLogoutClick());
        binding.drawerItemFaq.setOnClickListener(v -> onFaqClick());
        binding.drawerItemFeedback.setOnClickListener(v -> onFeedback());
        binding.drawerItemVouchers.setOnClickListener(v -> onVouchers());
        binding.drawerItemFineAnnulment.setOnClickListener(v -> onFineAnnulment());
        binding.drawerItemShare.setOnClickListener(v -> onShare());
        binding.drawerItemDebug.setOnClickListener(v -> onDebugOption());
        binding.drawerDebugModeOn.setOnClickListener(v -> onDebugOption());
        binding.drawerItemRate.setOnClickListener(v -> onRate());
        binding.drawerItemPremium.setOnClickListener(v -> onPremiumClick());
    }

    /**
     * Re-evaluates the fine-annulment item on each resume, because the active tenant may have
     * changed since inflation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onOwnerResumed() {
        binding.drawerItemFineAnnulment.setVisibility(TenantManager.getActiveTenant().isSpain() ? VISIBLE : GONE);
    }

    void onProfileClick() {
        ActivityUtils.startActivityWithAction(activity, Actions.profile());
    }

    void onSettingsClick() {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    void onLogoutClick() {
        ActivityUtils.startActivityWithAction(activity, Actions.ACTION_LOGOUT);
    }

    void onFaqClick() {
        ActivityUtils.startActivityWithAction(activity, Actions.infoIntent(1));
    }

    /**
     * Tenant ITALY opens the Italian support page, and every other tenant gets the German one.
     */
    void onFeedback() {
        Tenant tenant = TenantManager.getActiveTenant();
        String url = tenant == Tenant.ITALY
                ? activity.getString(R.string.url_zendesk_it)
                : activity.getString(R.string.url_zendesk_de);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    void onVouchers() {
        // Only the view's enabled flag is checked here, not the reduced opacity that
        // enableUserMenuItems applies.
        if (!binding.drawerItemVouchers.isEnabled()) {
            return; // do nothing if item is disabled
        }
        activity.startActivity(VoucherActivity.buildIntent(activity, null));
    }

    void onFineAnnulment() {
        activity.startActivity(new Intent(activity, FineAnnulmentActivity.class));
    }

    void onShare() {
        Share.general(activity);
    }

    /**
     * Repeats the build check, so the debug screen never opens in a non-debuggable build even if a
     * debug item receives a tap.
     */
    void onDebugOption() {
        if (AppConfig.debuggable()) {
            ActivityUtils.startActivityWithAction(getContext(), Actions.ACTION_DEBUG_SCREEN);
        }
    }

    void onRate() {
        MyAndroidHelper.openGooglePlayStore(activity);
    }

    void onPremiumClick() {
        mapScreenPresenter.onPremiumClick("map_main_menu");
    }

    /**
     * Dims feedback, vouchers and fine-annulment instead of hiding them, hides logout, and turns
     * off pull-to-refresh so a logged-out user cannot trigger a profile reload.
     */
    private void enableUserMenuItems(boolean enable) {
        binding.drawerItemFeedback.setAlpha(enable ? 1f : DISABLED_ITEM_ALPHA);
        binding.drawerItemVouchers.setAlpha(enable ? 1f : DISABLED_ITEM_ALPHA);
        binding.drawerItemFineAnnulment.setAlpha(enable ? 1f : DISABLED_ITEM_ALPHA);
        binding.drawerItemLogout.setVisibility(enable ? VISIBLE : GONE);

        binding.swipeContainer.setEnabled(enable);
    }
}
