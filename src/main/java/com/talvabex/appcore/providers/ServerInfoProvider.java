/*
 * Fetches server settings (app versions and premium prices) and keeps them in memory and in a
 * private SharedPreferences file. makeRequest fetches with retries and stores the result through
 * storeServerInfo. It then posts UpdateVersionEvent when the app is below the minimum version and
 * NewVersionEvent when the server announces a higher version. getServerInfoCache serves the
 * in-memory copy, or loads it lazily from preferences. clearServerInfo drops both copies.
 */
package com.talvabex.appcore.providers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvabex.appcore.bus.NewVersionEvent;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.bus.UpdateVersionEvent;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.ServerInfo;
import com.talvabex.core.model.ServerInfoCache;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.utils.MyAndroidHelper;
import com.talvabex.core.utils.transformers.DelayFunctions;
import com.talvabex.core.utils.transformers.ResponseTransformers;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class ServerInfoProvider {

    private static final String PREF_SERVER_INFO_FILE = "server_info";
    private static final String VERSION_ANDROID = "VERSION_ANDROID";
    private static final String VERSION_ANDROID_MIN = "VERSION_ANDROID_MIN";
    private static final String PRICE_PREMIUM_AMOUNT = "PRICE_PREMIUM_AMOUNT";
    private static final String PRICE_PREMIUM_CURRENCY = "PRICE_PREMIUM_CURRENCY";
    private static final String PRICE_PREMIUM_PLUS_AMOUNT = "PRICE_PREMIUM_PLUS_AMOUNT";
    private static final String PRICE_PREMIUM_PLUS_CURRENCY = "PRICE_PREMIUM_PLUS_CURRENCY";
    private static final String TIME_LAST_UPDATED = "TIME_LAST_UPDATED";

    /**
     * Backing store for the last server info, read by readServerInfoFromPrefs when the in-memory
     * cache is empty.
     */
    private final SharedPreferences prefsServerInfo;

    /**
     * nullable cache
     */
    private ServerInfoCache serverInfoCache;

    public final Application application;
    /**
     * The service is fetched from this Provider on each serverInfoObservable call, not once at
     * construction.
     */
    public final Provider<PublicBasicService> publicBasicServiceProvider;

    @Inject
    public ServerInfoProvider(Application application, Provider<PublicBasicService> publicBasicServiceProvider) {
        prefsServerInfo = application.getSharedPreferences(PREF_SERVER_INFO_FILE, Context.MODE_PRIVATE);

        this.application = application;
        this.publicBasicServiceProvider = publicBasicServiceProvider;
    }

    public Observable<ServerInfo> serverInfoObservable() {
        // The request runs on the io scheduler, a non-OK wrapper fails the stream, and only the
        // data payload is emitted.
        return publicBasicServiceProvider.get().serverInfo()
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
                .map(r -> r.data)
                .toObservable();
    }

    public void makeRequest() {
        Timber.d("makeRequest()");

        // A failed fetch is retried through DelayFunctions.fixedRetryObservable(3, 2000 ms) before
        // onError only logs it, and results are delivered on the main thread.
        serverInfoObservable().retryWhen(DelayFunctions.fixedRetryObservable(3, 2000, TimeUnit.MILLISECONDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ServerInfo>() {
                    @Override
                    public void onNext(ServerInfo s) {
                        Timber.d(s.toString());
                        storeServerInfo(s);
                        // storeServerInfo has just set serverInfoCache, so it is non-null here,
                        // and the minimum-version check runs against the fresh data.
                        if (serverInfoCache.isAppLockedDueMinimalVersion()) {
                            RxBusRepository.ACTION_EVENTS.post(new UpdateVersionEvent());
                        }

                        if (!TextUtils.isEmpty(s.versionAndroid())) {
                            Timber.d("Comparing versions %s (app), %s (server)", AppConfig.versionName(), s.versionAndroid());
                            // Only a non-empty server version is compared, and the event fires
                            // only when the server's version is newer than
                            // AppConfig.versionName().
                            if (MyAndroidHelper.isNewVersionHigher(AppConfig.versionName(), s.versionAndroid())) {
                                Timber.d("New version is higher %s (app), %s (server)", AppConfig.versionName(), s.versionAndroid());
                                RxBusRepository.ACTION_EVENTS.post(new NewVersionEvent(s.versionAndroid()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public ServerInfoCache getServerInfoCache() {
        // Lazy load: readServerInfoFromPrefs always builds an object, so after the first call this
        // stays non-null until clearServerInfo.
        if (serverInfoCache == null) {
            serverInfoCache = readServerInfoFromPrefs();
        }
        return serverInfoCache;
    }

    public ServerInfoCache storeServerInfo(ServerInfo serverInfo) {
        // Memory and preferences are both replaced, so a later cold read returns the same values.
        serverInfoCache = new ServerInfoCache(serverInfo);
        storeServerInfoToPrefs(serverInfoCache);
        return serverInfoCache;
    }

    public synchronized void clearServerInfo() {
        serverInfoCache = null;
        // apply() clears the file asynchronously, unlike the blocking commit() used for writes.
        prefsServerInfo.edit().clear().apply();
    }

    private synchronized void storeServerInfoToPrefs(ServerInfoCache serverInfoCache) {
        // commit() writes synchronously and blocks the calling thread until the file is saved.
        prefsServerInfo.edit()
                .putString(VERSION_ANDROID, serverInfoCache.versionAndroid())
                .putString(VERSION_ANDROID_MIN, serverInfoCache.versionAndroidMin())
                .putFloat(PRICE_PREMIUM_AMOUNT, serverInfoCache.pricePremium().amount())
                .putString(PRICE_PREMIUM_CURRENCY, serverInfoCache.pricePremium().currency())
                .putFloat(PRICE_PREMIUM_PLUS_AMOUNT, serverInfoCache.pricePremiumPlus().amount())
                .putString(PRICE_PREMIUM_PLUS_CURRENCY, serverInfoCache.pricePremiumPlus().currency())
                .putLong(TIME_LAST_UPDATED, serverInfoCache.timeLastUpdated())
                .commit();
    }

    private synchronized ServerInfoCache readServerInfoFromPrefs() {
        // A missing amount reads as -1, and a missing currency falls back to the amount-only
        // Price.create.
        float pricePremiumAmount = prefsServerInfo.getFloat(PRICE_PREMIUM_AMOUNT, -1);
        String pricePremiumCurrency = prefsServerInfo.getString(PRICE_PREMIUM_CURRENCY, null);
        Price pricePremium;
        pricePremium = pricePremiumCurrency == null ? Price.create(pricePremiumAmount)
                : Price.create(pricePremiumAmount, pricePremiumCurrency);

        float pricePremiumPlusAmount = prefsServerInfo.getFloat(PRICE_PREMIUM_PLUS_AMOUNT, -1);
        String pricePremiumPlusCurrency = prefsServerInfo.getString(PRICE_PREMIUM_PLUS_CURRENCY, null);
        Price pricePremiumPlus = pricePremiumPlusCurrency == null ? Price.create(pricePremiumPlusAmount) :
                Price.create(pricePremiumPlusAmount, pricePremiumPlusCurrency);

        // Missing version strings come back as null and a missing timestamp as -1, for example
        // right after clearServerInfo.
        return new ServerInfoCache(
                prefsServerInfo.getString(VERSION_ANDROID, null),
                prefsServerInfo.getString(VERSION_ANDROID_MIN, null),
                pricePremium,
                pricePremiumPlus,
                prefsServerInfo.getLong(TIME_LAST_UPDATED, -1));
    }
}
