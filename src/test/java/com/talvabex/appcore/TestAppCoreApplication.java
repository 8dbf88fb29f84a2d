package com.talvabex.appcore;

import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.AppCoreModule;
import com.talvabex.appcore.di.DaggerAppCoreComponent;
import com.talvabex.appcore.di.NetworkModule;
import com.talvabex.appcore.di.ProxyModule;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.core.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * The Application of the appcore tests, joined like the app's: AppConfig, then the AppCoreComponent
 * with its real modules. Every tenant and the login point at {@link #backendUrl} unless a test
 * sets other URLs first. The component is built on first use, so a test chooses the URLs before.
 */
public class TestAppCoreApplication extends AppCoreApplication {

    /** Base URL of the Germany tenant and the login; the other tenants default to it. */
    public static String backendUrl = "http://127.0.0.1:9/";
    public static String italyUrl;
    public static String austriaUrl;
    public static String spainUrl;
    public static String loginUrl;

    private AppCoreComponent component;

    @Override
    public AppCoreComponent appCoreComponent() {
        if (component == null) {
            configure();
            component = DaggerAppCoreComponent.builder()
                    .appCoreModule(new AppCoreModule(this))
                    .networkModule(new NetworkModule(backendUrl + "predictive/", "test-key"))
                    .proxyModule(new ProxyModule())
                    .build();
        }
        return component;
    }

    @Override
    public void clearComponent() {
        component = null;
    }

    /**
     * Preferences and static state outlive an Application in the test process: empties what the
     * tests read.
     */
    public static void resetState() {
        UserIdStore ids = PreferenceProvider.getUserIdStore();
        for (String id : new ArrayList<>(ids.getUserIds())) {
            PreferenceProvider.tokenStore(id).clear();
            PreferenceProvider.getUserPrefs().clear(id);
            ids.deleteId(id);
        }
        PreferenceProvider.getUserPrefs().clear(null);
        PreferenceProvider.getAppPrefs().setActiveTenant(null);
        TenantManager.setScopedTenant(null);
        italyUrl = austriaUrl = spainUrl = loginUrl = null;
    }

    private static void configure() {
        try {
            for (Field field : AppConfig.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    field.set(null, type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        AppConfig.setDebuggable(false);
        AppConfig.setStage("debug");
        AppConfig.setAppId("com.talvabex.app.travipay");
        AppConfig.setVersionName("1.0.0");
        AppConfig.setVersionCode(1);
        AppConfig.setTargetName("travipay");
        AppConfig.setUserAgent("TravipayAndroid");
        AppConfig.setServiceXApiKey("test-x-api-key");
        AppConfig.setServiceHMACApiKey("test-hmac-key");
        AppConfig.setLoginClientId("travipay-app");
        AppConfig.setServiceUrlLogin(loginUrl != null ? loginUrl : backendUrl);
        AppConfig.setServiceUrlGermany(backendUrl);
        AppConfig.setServiceUrlItaly(italyUrl != null ? italyUrl : backendUrl);
        AppConfig.setServiceUrlAustria(austriaUrl != null ? austriaUrl : backendUrl);
        AppConfig.setServiceUrlSpain(spainUrl != null ? spainUrl : backendUrl);
    }
}
