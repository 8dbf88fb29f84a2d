package com.talvabex.travipay;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.AppType;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.travipay.analytics.TravipayAnalytics;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.di.DaggerAppComponent;
import com.talvabex.travipay.di.TravipaySharedAppModule;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.push.MyFirebaseMessagingService;
import com.talvabex.travipay.user.regreminder.RegisterReminderActivity;
import com.talvabex.travipay.vwallet.VodafoneActivationActivity;

import dagger.utils.Injector;
import mortar.MortarScope;
import timber.log.Timber;

/**
 * The Application of the older app: holds the app-wide Dagger graph (built on first use and again
 * after clearComponent()), the root mortar scope that BaseActivity builds its activity scopes
 * under, and the analytics instance.
 */
public class MyApplication extends Application implements Injector {

    /** JVM/system property naming the TraviPay service base URL; the default is this machine. */
    private static final String PROPERTY_SERVICE_URL = "travipay.service.url";
    private static final String DEFAULT_SERVICE_URL = "http://localhost:8080/travipay/";

    private static MyApplication instance;

    private AppComponent component;
    private MortarScope rootScope;
    private TravipayAnalytics travipayAnalytics;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfigShared.DEBUGGABLE = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppConfigShared.DEBUG_VERSION = AppConfigShared.DEBUGGABLE;
        if (AppConfigShared.DEBUGGABLE) {
            Timber.plant(new Timber.DebugTree());
        }
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        travipayAnalytics = new TravipayAnalytics(this, analytics, analytics.newTracker(getString(R.string.ga_tracking_id)));
    }

    /**
     * The app graph, built on the first call after start or after clearComponent().
     */
    @Override
    public synchronized AppComponent component() {
        if (component == null) {
            String url = System.getProperty(PROPERTY_SERVICE_URL, DEFAULT_SERVICE_URL);
            AppSetup appSetup = new AppSetup(url, null, AppType.TRAVIPAY,
                    MyFirebaseMessagingService.class.getName(), VodafoneActivationActivity.class);
            component = DaggerAppComponent.builder()
                    .sharedAppModule(new TravipaySharedAppModule(this, appSetup, new TravipayActivationSetup(url)))
                    .build();
        }
        return component;
    }

    /** Drops the graph, so the next component() call builds a fresh one. */
    public synchronized void clearComponent() {
        component = null;
    }

    public TravipayAnalytics getTravipayAnalytics() {
        return travipayAnalytics;
    }

    @Override
    public Object getSystemService(String name) {
        if (rootScope == null) {
            rootScope = MortarScope.buildRootScope().build("Root");
        }
        return rootScope.hasService(name) ? rootScope.getService(name) : super.getSystemService(name);
    }

    /**
     * Activation settings of this app: the activation services live under the TraviPay service,
     * the reminder is RegisterReminderActivity and the map follows a finished activation.
     */
    private static class TravipayActivationSetup implements ActivationSetup {
        private final String baseUrl;

        TravipayActivationSetup(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override public String serviceUrl() {
            return baseUrl + "activation/";
        }

        @Override public String partnerKey() {
            return System.getProperty("travipay.partner.key", "");
        }

        @Override public String partnerKeyPublic() {
            return System.getProperty("travipay.partner.key.public", "");
        }

        @Override public String serviceHEUrl() {
            return baseUrl + "he/";
        }

        @Override public boolean showRegistrationHint() {
            return true;
        }

        @Override public boolean showDebugDialog() {
            return AppConfigShared.DEBUGGABLE;
        }

        @Override public Class<?> activationReminderClass() {
            return RegisterReminderActivity.class;
        }

        @Override public Class<?> nextScreenAfterActivation() {
            return MapActivity.class;
        }
    }
}
