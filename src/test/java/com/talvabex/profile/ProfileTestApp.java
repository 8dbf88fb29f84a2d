package com.talvabex.profile;

import com.talvabex.appcore.AppCoreApplication;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.AppCoreModule;
import com.talvabex.appcore.di.DaggerAppCoreComponent;
import com.talvabex.appcore.di.NetworkModule;
import com.talvabex.appcore.di.ProxyModule;
import com.talvabex.core.AppConfig;

import backend.BackendServer;

/**
 * The profile screens' Application in tests: the appcore graph as the app builds it, every backend
 * URL on the backend stand-in (127.0.0.1).
 */
public class ProfileTestApp extends AppCoreApplication {

    private static String baseUrl;

    private AppCoreComponent component;

    @Override
    public void onCreate() {
        configure();
        super.onCreate();
    }

    /**
     * AppConfig is written once per JVM: the first test application starts the backend stand-in
     * and points AppConfig at it; later ones (or another part's test application) reuse that.
     */
    private static synchronized void configure() {
        if (baseUrl != null) {
            return;
        }
        try {
            baseUrl = AppConfig.serviceUrlGermany();
            return;
        } catch (IllegalArgumentException notSetYet) {
            baseUrl = BackendServer.start(0).baseUrl();
        }
        String url = baseUrl;
        AppConfig.setDebuggable(false);
        AppConfig.setStage("debug");
        AppConfig.setAppId("com.talvabex.app.travipay");
        AppConfig.setVersionName("1.0.0");
        AppConfig.setVersionCode(1);
        AppConfig.setServiceXApiKey("test-x-api-key");
        AppConfig.setServiceHMACApiKey("test-hmac-key");
        AppConfig.setTargetName("travipay");
        AppConfig.setUserAgent("Travipay/1.0.0 test");
        AppConfig.setFilesAuthority("com.talvabex.app.travipay.files");
        AppConfig.setHostSmsShortLink("sms.localhost");
        AppConfig.setAdjustToken("test-adjust");
        AppConfig.setLoginClientId("travipay-app");
        AppConfig.setServiceUrlLogin(url);
        AppConfig.setServiceUrlLoginRedirect("travipay://login");
        AppConfig.setServiceUrlGermany(url);
        AppConfig.setServiceUrlItaly(url);
        AppConfig.setServiceUrlAustria(url);
        AppConfig.setServiceUrlSpain(url);
        AppConfig.setPortalUrlGermany(url + "portal/");
        AppConfig.setPortalUrlItaly(url + "portal/");
        AppConfig.setPortalUrlAustria(url + "portal/");
        AppConfig.setPortalUrlSpain(url + "portal/");
    }

    @Override
    public AppCoreComponent appCoreComponent() {
        if (component == null) {
            component = DaggerAppCoreComponent.builder()
                    .appCoreModule(new AppCoreModule(this))
                    .networkModule(new NetworkModule(baseUrl + "predictive/", "test-key"))
                    .proxyModule(new ProxyModule())
                    .build();
        }
        return component;
    }

    @Override
    public void clearComponent() {
        component = null;
    }
}
