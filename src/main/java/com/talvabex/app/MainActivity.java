/*
 * Startup gate activity that runs a chain of checks on every start and then hands off to the next
 * screen. init walks the checks in order: security provider update, preference migration, remote
 * config fetch, server info validity, minimal version and the user's app lock. Any step that has
 * to wait returns early; the migration and remote config steps re-run init from their callbacks,
 * and the others stop until init runs again. next then routes to tenant selection, consents or
 * deeplink handling, and handleDeeplinkIntent chooses between auth onboarding and the main screen,
 * with results from launched screens coming back through handlers registered in onCreate.
 */
package com.talvabex.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.talvabex.app.deeplink.DeeplinkHandlerClient;
import com.talvabex.app.di.DaggerMainDI_Component;
import com.talvabex.app.di.MainDI;
import com.talvabex.app.shared.ViewModelDaggerFactory;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.activity.AppUpdateActivity;
import com.talvabex.app.travipay.widgets.ServerInfoProgressDialog;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.analytics.ToolAdjust;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.model.ServerInfoCache;
import com.talvabex.core.model.enums.ConsentScreenState;
import com.talvabex.core.utils.Reporting;
import com.talvabex.debug.R;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class MainActivity extends BaseActivity {

    /**
     * Request codes route each launched screen's result to its handler registered in onCreate;
     * they only need to differ from one another.
     */
    private static final int RC_CONSENTS = 900;
    private static final int RC_UNLOCK = 920;
    private static final int RC_TENANTS = 940;
    private static final int RC_AUTH = 960;

    @Inject Analytics analytics;
    @Inject AnalyticsStore analyticsStore;
    @Inject RemoteConfigManager remoteConfig;
    @Inject Lazy<ServerInfoProvider> serverInfoProviderDelegate;
    @Inject Lazy<RemoteConfigManager> remoteConfigManagerDelegate;
    @Inject Lazy<ConsentCacheManager> consentManagerDelegate;
    @Inject Lazy<TokenManager> tokenManagerDelegate;
    @Inject AdjustParamsCache adjustParamsCache;
    @Inject DeeplinkHandlerClient deeplinkHandlerClient;
    @Inject SettingsPreferences settingsPreferences;
    @Inject BannerManager bannerManager;

    private MainViewModel viewModel;
    /**
     * True until the first remote config fetch reports back, so init fetches once per activity
     * instance and skips the step afterwards.
     */
    private boolean pendingRemoteUpdateExecution = true;
    /**
     * Cleared after a successful unlock so later init passes in this instance skip the lock screen
     * even though the lock setting stays on.
     */
    private boolean appLockedByUser = true;
    /**
     * Set from a remote config flag after consents are accepted; handleDeeplinkIntent then sends
     * the user to auth onboarding once and resets it.
     */
    private boolean isAfterConsents = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because bannerManager and the other injected fields are used
        // just below and in init.
        MainDI.Component diComponent = (MainDI.Component) ComponentProvider.from(this);
        diComponent.inject(this);
        viewModel = ViewModelProviders.of(this, ViewModelDaggerFactory.newInstance()).get(MainViewModel.class);
        // Handlers are keyed by request code, so every startActivityForResultWithAction call below
        // must use these same constants.
        addOnActivityResult(RC_CONSENTS, this::afterConsents);
        addOnActivityResult(RC_UNLOCK, this::afterUnlock);
        addOnActivityResult(RC_TENANTS, this::afterTenantSelection);
        addOnActivityResult(RC_AUTH, this::afterAuth);

        RxBusRepository.BANNER_STATUS_EVENT.post(bannerManager.getStatus());
        viewModel.updateNotifications();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running init on every start, not only on create, repeats the whole check chain each time
        // the activity becomes visible again.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenName.setCurrentScreen(this, "splash");
    }

    @Override
    public Object onCreateActivityComponent() {
        return DaggerMainDI_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .module(new MainDI.Module(this))
                .build();
    }

    public void init() {
        Timber.d("MainActivity#init() invoked!");
        // On failure the helper has already shown an error or finished the activity, so nothing
        // further runs.
        if (!applyCrucialSystemUpdates()) {
            return;
        }

        if (viewModel.isMigrationRequired()) {
            LiveDataExtensions.observeOnce(this, viewModel.runPreferenceMigration(this), unit -> {
                init();
                return Unit.INSTANCE;
            });
            return;
        }

        if (pendingRemoteUpdateExecution) {
            // Loading Firebase Remote Config
            Timber.d("Updating FirebaseRemoteConfiguration...");
            // fetchResult is ignored: success and failure both clear the flag and restart init, so
            // a failed fetch does not stall startup.
            remoteConfigManagerDelegate.get().fetchAsync().observe(this, fetchResult -> {
                pendingRemoteUpdateExecution = false;
                init();
            });
            return;
        } else {
            Timber.d("FirebaseRemoteConfiguration is up-to-date");
        }

        ServerInfoCache serverInfoCache = serverInfoProviderDelegate.get().getServerInfoCache();
        // With invalid server info only the progress dialog is shown and the chain stops; the
        // minimal version check below reads this same cache.
        if (!serverInfoCache.isValid()) {
            Timber.d("loading serverInfo");
            showDialogFragmentIfNotAny(ServerInfoProgressDialog.newInstance());
            return;
        } else if (serverInfoCache.isAppLockedDueMinimalVersion()) {
            // show app update activity
            Timber.d("app locked due to minimal version");
            Intent appUpdateActivityIntent = new Intent(this, AppUpdateActivity.class);
            appUpdateActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(appUpdateActivityIntent);
            finish();
            return;
        } else if (settingsPreferences.isAppLocked() && appLockedByUser && tokenManagerDelegate.get().isAuthenticated()) {
            Timber.d("app locked by user request");
            ActivityUtils.startActivityForResultWithAction(this, new Intent(Actions.ACTION_APP_LOCK), RC_UNLOCK);
            return;
        }

        next();
    }

    /**
     * <p>
     * Проверяем, выбран ли тенант. Если нет - переходим на экран отображения списка тенантов. Иначе далее
     * </p>
     * <p>
     * Проверяем, авторизован ли пользователь или приняты ли согласия. Если нет - переходим на экран согласий.
     * </p>
     * <p>
     * Если ни одно из перечисленных выше условий не выполняется - обрабатываем диплинк и переходим на главный экран
     * </p>
     */
    public void next() {
        TokenManager tokenManager = tokenManagerDelegate.get();
        // Tenant selection comes first; afterTenantSelection does not call next, so routing
        // resumes only when init runs again.
        if (!TenantManager.hasValidTenant()) {
            ActivityUtils.startActivityForResultWithAction(
                    this,
                    Actions.tenantSwitchIntent(false),
                    RC_TENANTS
            );
        } else {
            Intent intent = getIntent();
            // The campaign id is saved before the consent check, so it is recorded even when the
            // user is sent to consents first.
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {
                    ToolAdjust.saveCampaignId(data, analyticsStore, getApplicationContext());
                }
            }
            if (!tokenManager.isAuthenticated() && !consentManagerDelegate.get().containsValidCachedConsents()) {
                ActivityUtils.startActivityForResultWithAction(
                        this, Actions.consentScreensIntent(ConsentScreenState.INITIAL_ACCEPTANCE_TOC), RC_CONSENTS
                );
            } else {
                adjustParamsCache.setTenant(TenantManager.getActiveTenant());
                // The consumer is set before handleIntent so it is in place when the intent is
                // handled; it receives a Boolean read as whether an external deeplink was called.
                deeplinkHandlerClient.setOnPreHandlerConsumer(this::handleDeeplinkIntent);
                deeplinkHandlerClient.handleIntent(getIntent());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes next and handleDeeplinkIntent, which read getIntent,
        // work on the newest intent rather than the launch one.
        setIntent(intent);
    }

    private void handleDeeplinkIntent(Boolean isExternalDeeplinkCalled) {
        Intent mainIntent = Actions.mainScreen(getIntent());
        UserIdStore userIdStore = PreferenceProvider.getUserIdStore();
        // Example: stored ids [a, b], no active id and no extra_followup_data leads to auth
        // onboarding; the same state with follow-up data, or an active id, goes to the main screen
        // unless isAfterConsents is set.
        if ((userIdStore.getActiveId() == null
                && !userIdStore.getUserIds().isEmpty()
                && hasNoFollowUpData(mainIntent))
                || isAfterConsents
        ) {
            // Reset first so the next pass here opens the main screen instead of onboarding again.
            isAfterConsents = false;
            ActivityUtils.startActivityForResultWithAction(
                    this,
                    Actions.authenticationFlowOnboarding("auth_flow_any"),
                    RC_AUTH
            );
        } else {
            // CLEAR_TOP only when no external deeplink was opened; finish then removes this
            // activity from the stack.
            if (!isExternalDeeplinkCalled) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            ActivityUtils.startActivityWithAction(
                    this,
                    mainIntent
            );
            finish();
        }
    }

    private boolean hasNoFollowUpData(Intent intent) {
        return TextUtils.isEmpty(intent.getStringExtra("extra_followup_data"));
    }

    /**
     * <p>
     * Return FALSE in case the app can't get started because of update issues. In this case MainActivity should be in
     * "locked" state until problems get resolved
     * </p>
     */
    private boolean applyCrucialSystemUpdates() {
        try {
            // Updates the platform security provider through Google Play services, throwing when
            // the services are outdated or missing.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            Reporting.warning(e);
            // The dialog's close button finishes the activity, so startup stays halted until the
            // user leaves.
            new SimpleErrorDialog.Builder(getString(R.string.error_message_google_services_out_of_date))
                    .onPositiveListener(getString(R.string.dialog_close), this::finish)
                    .show(this);
            return false;

        } catch (GooglePlayServicesNotAvailableException e) {
            Reporting.error(e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
            return false;
        }
        return true;
    }

    private void afterConsents(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // The raw List is passed on unchanged to cacheGdprResults; element types are not
            // checked here.
            List consents = data.getParcelableArrayListExtra("RESULT_EXTRA_ACCEPTED_CONSENTS");
            Timber.d("Result of consents: %s", consents);
            // RESULT_OK with no accepted consents is treated as an error and ends the activity
            // rather than retrying.
            if (consents == null || consents.isEmpty()) {
                // Некорректная ситуация
                Reporting.error("RESULT_OK, but no consents are accepted!!");
                finish();
            } else {
                consentManagerDelegate.get().cacheGdprResults(consents);
                isAfterConsents = remoteConfig.getBoolean("auth_onboarding_flow");
            }
        } else {
            // Не приняты согласия
            Timber.e("Consents canceled");
            finish();
        }
    }

    private void afterUnlock(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            appLockedByUser = false;
        } else {
            // app lock canceled or failed
            Timber.e("App lock canceled");
            finish();
        }
    }

    private void afterTenantSelection(int resultCode, Intent data) {
        if (RESULT_OK != resultCode) {
            // tenant selection cancelled or failed
            Timber.e("Tenant selection canceled");
            finish();
        }
    }

    private void afterAuth(int resultCode, Intent data) {
        // Example: RESULT_CANCELED with extra_auth_flow_onboarding true keeps the activity open;
        // RESULT_CANCELED with null data finishes it.
        if (RESULT_OK != resultCode
                && (data == null || !data.getBooleanExtra("extra_auth_flow_onboarding", false))) {
            Timber.e("User failed to authenticate, exit app");
            finish();
        }
    }

    @Override
    protected boolean subscribeToActionEvents() {
        // custom actions aren't used in the activity
        return false;
    }
}
