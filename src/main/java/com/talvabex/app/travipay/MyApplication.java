package com.talvabex.app.travipay;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.di.AppModule;
import com.talvabex.app.di.DaggerAppComponent;
import com.talvabex.app.di.ProxyModuleImpl;
import com.talvabex.app.travipay.push.PushTokenRegistrationWorker;
import com.talvabex.appcore.AppCoreApplication;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.AppCoreModule;
import com.talvabex.appcore.di.DaggerAppCoreComponent;
import com.talvabex.appcore.di.NetworkModule;
import com.talvabex.appcore.mock.MockAppCoreModule;
import com.talvabex.core.AppConfig;

import timber.log.Timber;

/**
 * The Application: sets AppConfig from the app's settings (res/values/config.xml), builds the
 * core and app components and starts what nothing else starts (logging, analytics, the push-token
 * worker). WorkManager is initialised on demand from {@link #getWorkManagerConfiguration()}.
 */
public class MyApplication extends AppCoreApplication implements Configuration.Provider {

    /** JVM system property that overrides R.string.backend_base_url (the start command, tests). */
    public static final String PROPERTY_BACKEND_BASE_URL = "backend.base.url";

    /**
     * AppConfig is write-once for the process; a process that creates the Application more than
     * once (a test run) keeps the first settings.
     */
    private static String backendBaseUrl;

    private AppCoreComponent appCoreComponent;
    private AppComponent component;

    public static MyApplication getInstance() {
        return (MyApplication) AppCoreApplication.getInstance();
    }

    /** The backend's base URL with its trailing slash; the migration info is fetched from it too. */
    public static String backendBaseUrl() {
        return backendBaseUrl;
    }

    @Override
    public void onCreate() {
        configure(this);
        AppConfig.assertState();
        super.onCreate();

        appCoreComponent = buildAppCoreComponent();
        component().inject(this);

        // Analytics SDKs (Braze, Adjust, Firebase) set up and register their lifecycle callbacks
        // when the controller is built; before the first activity, so they see every activity.
        appCoreComponent.analytics();
        PushTokenRegistrationWorker.enqueue(this);
    }

    private static synchronized void configure(Context context) {
        if (backendBaseUrl != null) return;
        Resources res = context.getResources();
        String base = System.getProperty(PROPERTY_BACKEND_BASE_URL, res.getString(R.string.backend_base_url));
        if (!base.endsWith("/")) base += "/";

        AppConfig.setDebuggable(res.getBoolean(R.bool.build_debuggable));
        AppConfig.setStage(res.getString(R.string.build_stage));
        AppConfig.setAppId(context.getPackageName());
        AppConfig.setVersionName(res.getString(R.string.build_version_name));
        AppConfig.setVersionCode(res.getInteger(R.integer.build_version_code));
        AppConfig.setTargetName(res.getString(R.string.build_target_name));
        AppConfig.setUserAgent(res.getString(R.string.build_user_agent));
        AppConfig.setFilesAuthority(context.getPackageName() + ".fileprovider");
        AppConfig.setHostSmsShortLink(res.getString(R.string.build_host_sms_shortlink));
        AppConfig.setAdjustToken(res.getString(R.string.build_adjust_token));
        AppConfig.setServiceXApiKey(res.getString(R.string.build_x_api_key));
        AppConfig.setServiceHMACApiKey(res.getString(R.string.build_hmac_api_key));
        // Every tenant is served by the one backend; the host interceptor keeps this host.
        AppConfig.setServiceUrlGermany(base);
        AppConfig.setServiceUrlItaly(base);
        AppConfig.setServiceUrlAustria(base);
        AppConfig.setServiceUrlSpain(base);
        AppConfig.setPortalUrlGermany(base + "portal/de/");
        AppConfig.setPortalUrlItaly(base + "portal/it/");
        AppConfig.setPortalUrlAustria(base + "portal/at/");
        AppConfig.setPortalUrlSpain(base + "portal/es/");
        AppConfig.setLoginClientId(res.getString(R.string.build_login_client_id));
        AppConfig.setServiceUrlLogin(base);
        AppConfig.setServiceUrlLoginRedirect(res.getString(R.string.build_login_redirect_url));

        if (AppConfig.debuggable()) {
            Timber.plant(new Timber.DebugTree());
        }
        backendBaseUrl = base;
    }

    private AppCoreComponent buildAppCoreComponent() {
        return DaggerAppCoreComponent.builder()
                // debuggable builds take the debug screen's mock switches
                .appCoreModule(AppConfig.debuggable() ? new MockAppCoreModule(this) : new AppCoreModule(this))
                .networkModule(new NetworkModule(backendBaseUrl + "predictive/",
                        getString(R.string.build_predictive_parking_api_key)))
                .proxyModule(new ProxyModuleImpl())
                .build();
    }

    /** Built on first use, and again after clearComponent(), on the core component of the time. */
    public AppComponent component() {
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .appCoreComponent(appCoreComponent())
                    .build();
        }
        return component;
    }

    @Override
    public AppCoreComponent appCoreComponent() {
        if (appCoreComponent == null) {
            appCoreComponent = buildAppCoreComponent();
        }
        return appCoreComponent;
    }

    /** Drops the components' singletons; the next appCoreComponent() and component() build new ones. */
    @Override
    public void clearComponent() {
        appCoreComponent = null;
        component = null;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
