/*
 * Drawer-based map screen: the left drawer holds the main menu, the right drawer holds the map
 * filter, and the bottom buttons swap a parking or transactions fragment into mapContainer.
 * onFinishInflate must run first, because it injects the presenters, binds the layout, wires the
 * listeners and then shows parking mode, and the public methods rely on the binding it sets. Tab
 * and account clicks go through debounceClick, which shares clickEnabled and a main-thread handler
 * with onDetachedFromWindow. Drawer events report analytics screen names, and closing the filter
 * drawer asks the map and park presenters to refresh.
 */
package com.talvabex.app.travipay.map.screen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.MapActivityBinding;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.account_switch.AccountSwitchBottomSheet;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.menu.MainMenuView;
import com.talvabex.app.travipay.map.menu.MapFilterView;
import com.talvabex.app.travipay.map.park.ParkScreenFragment;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.app.travipay.transactions.TransactionsFragment;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.AuthChecker;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Preconditions;

import javax.inject.Inject;

import timber.log.Timber;

public class MapScreenView extends DrawerLayout {

    /**
     * Tags under which the two content fragments are added, so a later switch can find an existing
     * instance instead of creating a new one.
     */
    private static final String TAG_PARKING = "parking_screen";
    private static final String TAG_TRANSACTIONS = "transactions";

    private final Handler clickDebounceHandler = new Handler(Looper.getMainLooper());
    /**
     * False while a debounced click is cooling down; taps that arrive then are dropped, not
     * queued.
     */
    private boolean clickEnabled = true;

    /**
     * Null until onFinishInflate binds it, and stays null in the layout editor preview.
     */
    private MapActivityBinding binding;

    @Inject
    MapActivity activity;

    @Inject
    MapScreenPresenter mapScreenPresenter;

    @Inject
    ParkScreenPresenter parkScreenPresenter;

    @Inject
    MapController mapController;

    public MapScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showMapMenu() {
        openDrawer(binding.leftDrawer.getRoot());
    }

    public void showFilterMenu() {
        openDrawer(binding.rightDrawer.getRoot());
    }

    public MapFilterView getMapFilterView() {
        return binding.rightDrawer.getRoot();
    }

    public boolean isMenuShowing() {
        return isDrawerOpen(binding.leftDrawer.getRoot()) || isDrawerOpen(binding.rightDrawer.getRoot());
    }

    public void hideMenu() {
        closeDrawers();
    }

    public void displayParkingScreen() {
        setupParkMode();
    }

    /**
     * Falls back to the park title whenever the toolbar is disabled, so callers must set the
     * enabled state before calling this.
     */
    public void setMapToolbarTitle(String title) {
        if (!binding.toolbar.isEnabled() || TextUtils.isEmpty(title)) {
            binding.mapToolbarTitle.setText(R.string.menu_park_title);
        } else {
            binding.mapToolbarTitle.setText(title);
        }
    }

    public MainMenuView getMainMenu() {
        return binding.leftDrawer.getRoot();
    }

    public void setupProfileData(TravipayProfile profile) {
        // Switching is offered to business profiles or when at least two user IDs are stored; a
        // private profile with one stored ID gets a disabled toolbar, so the next line's private
        // label is replaced by the park title.
        enableAccountSwitchWidget(profile.isBusiness() || PreferenceProvider.getUserIdStore().getUserIds().size() >= 2);
        setMapToolbarTitle(profile.isBusiness() ? profile.getCompanyOrDisplayName() : getResources().getString(R.string.label_user_private));
        getMainMenu().setupProfileData(profile);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The editor preview has no injection component, so all wiring is skipped there.
        if (isInEditMode()) {
            return;
        }
        ((MapComponent)ComponentProvider.from(getContext())).inject(this);
        binding = MapActivityBinding.bind(this);

        // The account switch sheet opens only while enableAccountSwitchWidget has left the toolbar
        // enabled.
        binding.toolbar.setOnClickListener(view -> {
            if (binding.toolbar.isEnabled()) {
                activity.showDialogFragmentIfNotAny(AccountSwitchBottomSheet.newInstance());
            }
        });
        binding.toolbar.setNavigationOnClickListener(v -> showMapMenu());
        binding.toolbar.inflateMenu(R.menu.menu_map);
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            if (R.id.menuSearch == id) {
                mapScreenPresenter.searchAddress();
                return true;
            }
            return false;
        });

        addDrawerListener(new DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                String screenName;
                // The filter view's changed flag is reset every time the filter drawer opens.
                if (drawerView.equals(binding.rightDrawer.getRoot())){
                    binding.rightDrawer.getRoot().setChanged(false);
                    screenName = "map_filter";
                } else {
                    screenName = "map_main_menu";
                }
                ScreenName.setCurrentScreen(activity, screenName);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ScreenName.setCurrentScreen(activity, "map");
                // Only the filter drawer triggers the presenter refresh; closing the main menu
                // just resets the screen name.
                if (drawerView.equals(binding.rightDrawer.getRoot())){
                    Timber.d("updateStateAfterFilterClosed");
                    mapScreenPresenter.updateStateAfterFilterClosed();
                    parkScreenPresenter.reloadPoiData();
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // Parking mode is the initial content; it needs the binding, because it touches the
        // toolbar and the buttons.
        setupParkMode();

        binding.parkingButton.setOnClickListener(v -> onParkingClick());
        binding.transactionsButton.setOnClickListener(v -> onTransactionsClick());
        binding.accountButton.setOnClickListener(v -> onAccountClick());
    }

    void onParkingClick() {
        debounceClick(() -> setupParkMode());
    }

    /**
     * Not debounced here because openTransactions debounces itself, which also covers outside
     * callers.
     */
    void onTransactionsClick() {
        openTransactions();
    }

    void onAccountClick() {
        debounceClick(() -> ActivityUtils.startActivityWithAction(getContext(), Actions.profile()));
    }

    /**
     * setupTransactionsFragment is not called directly; it is handed to AuthChecker as the action,
     * with noCancelAction set.
     */
    public void openTransactions() {
        debounceClick(() -> {
            AuthChecker.prepare(activity, this::setupTransactionsFragment)
                    .noCancelAction()
                    .check();
        });
    }

    /**
     * In debuggable builds a debug preference can force the switch on; the toolbar's enabled state
     * also gates the title and the toolbar click.
     */
    void enableAccountSwitchWidget(boolean enabled) {
        boolean debugSwitch = false;
        if (AppConfig.debuggable()) {
            debugSwitch = DebugValues.getBoolean(R.string.pref_debug_unlock_account_switch);
        }

        binding.toolbar.setEnabled(enabled || debugSwitch);
        binding.mapToolbarArrowIcon.setVisibility((enabled || debugSwitch) ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Presenters are never injected in edit mode, so dropView is skipped there.
        if (!isInEditMode()) {
            mapScreenPresenter.dropView(this);
        }
        // Removing the pending re-enable would leave clicks blocked, so the flag is reset for a
        // view that gets reattached.
        clickDebounceHandler.removeCallbacksAndMessages(null);
        clickEnabled = true;
        super.onDetachedFromWindow();
    }

    /**
     * The action runs first, then clicks stay blocked for the system medium animation duration; a
     * second tap inside that window does nothing.
     */
    private void debounceClick(Runnable action) {
        if (clickEnabled) {
            action.run();
            clickEnabled = false;
            int shortAnimTime = getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime);
            clickDebounceHandler.postDelayed(() -> clickEnabled = true, shortAnimTime);
        }
    }


    /**
     * Replace removes whatever fragment held mapContainer, so the other tab's fragment is
     * recreated on the next switch; commitAllowingStateLoss avoids an exception after state has
     * been saved.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.mapContainer, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    private void setupParkMode() {
        // Tapping parking again while its fragment exists toggles the parking widget instead of
        // recreating the fragment.
        ParkScreenFragment fragment = (ParkScreenFragment) getFragmentManager().findFragmentByTag(TAG_PARKING);
        if (fragment == null) {
            replaceFragment(new ParkScreenFragment(), TAG_PARKING);
        } else {
            fragment.expandCollapseParkingWidget();
        }
        binding.toolbar.setVisibility(VISIBLE);
        setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        binding.parkingButton.setActivated(true);
        binding.transactionsButton.setActivated(false);
    }

    private void setupTransactionsFragment() {
        TransactionsFragment fragment  = (TransactionsFragment) getFragmentManager().findFragmentByTag(TAG_TRANSACTIONS);
        if (fragment == null) {
            replaceFragment(new TransactionsFragment(), TAG_TRANSACTIONS);
        }
        binding.toolbar.setVisibility(GONE);
        // Drawers stay locked closed in transactions mode, so the menus can't be swiped open over
        // that list.
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.parkingButton.setActivated(false);
        binding.transactionsButton.setActivated(true);
    }

    /**
     * The context may wrap the activity, so the base activity is looked up; checkNotNull fails if
     * there is none, and the activity must be a FragmentActivity for the cast.
     */
    private FragmentManager getFragmentManager() {
        return ((FragmentActivity) Preconditions.checkNotNull(ActivityUtils.getBaseActivity(getContext()))).getSupportFragmentManager();
    }
}
