package com.talvabex.shared.profile;

import android.app.Application;
import android.support.annotation.Nullable;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Profile manager. It contains a short life cache (120 seconds by default)
 * On {@link #observable()} method it will return the cache value or will call profile web service
 * and will store it in the cache.
 * <p>
 * The {@link #cache()} method will return null if it's not a valid cache.
 */
public class SessionManager {

    private Application application;
    private TravipayProfile longCache;
    private TravipayProfile shortCache;
    private long cacheTime;
    private TraviPayService travipayService;
    /**
     * 2 * 60 * 1000 = 120000 ms, the two-minute lifetime of the short cache.
     */
    private static long CACHE_TIMEOUT_MILIS = 2 * 60 * 1000;

    public SessionManager(Application application, TraviPayService travipayService) {
        this.application = application;
        this.travipayService = travipayService;
    }

    /**
     * This method return the profile. It is not cacheable if parameter is true.
     */
    public Observable<TravipayProfile> observable(boolean dontUserCache) {
        // Passing true always calls the web service, but the result still refreshes both caches.
        return dontUserCache ? profileObservable() : observable();
    }

    /**
     * This method returns the cache if it is valid or perform a call to profile web service.
     */
    public Observable<TravipayProfile> observable() {
        if (hasValidCache()) {
            Timber.d("Returning cached value...");
            return Observable.just(shortCache);
        }
        return profileObservable();
    }

    private Observable<TravipayProfile> profileObservable() {
        Observable<TravipayProfile> srcObservable = travipayService.travipayProfile()
                .compose(new RxTransformWsResponseWrapper<TravipayProfile>());
        // In debuggable builds with this debug option set, the service call is replaced by a
        // not-registered profile emitted after two seconds. That profile is cached like a real
        // response.
        if (AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(application, DebugUtils.DEBUG_AS_NOT_REGISTERED)) {
            srcObservable = Observable.just(TravipayProfile.mockAsNotRegistered()).delay(2, TimeUnit.SECONDS);
        }
        // Every emitted profile is cached as a side effect, so any subscription refreshes the
        // cache.
        return srcObservable.doOnNext(new Action1<TravipayProfile>() {
            @Override
            public void call(TravipayProfile travipayProfile) {
                setNewValue(travipayProfile);
            }
        });
    }

    /**
     * This method returns the short cache if it is valid and null otherwise.
     */
    @Nullable
    public TravipayProfile cache() {
        return hasValidCache() ? shortCache : null;
    }

    /**
     * This method return the last profile that was stored in the cache even if it has expired.
     */
    @Nullable
    public TravipayProfile longCache() {
        return longCache;
    }

    private void setNewValue(TravipayProfile travipayProfile) {
        this.shortCache = travipayProfile;
        this.longCache = travipayProfile;
        // Example: a profile stored at 1,000,000 ms stays valid until just before 1,120,000 ms.
        cacheTime = Calendar.getInstance().getTimeInMillis();
    }

    public boolean hasValidCache() {
        long now = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict, so at exactly 120000 ms after storing, the cache has expired.
        return shortCache != null && cacheTime + CACHE_TIMEOUT_MILIS > now;
    }

    public void clearShortCache() {
        Timber.d("clearShortCache");
        // Only the short cache is cleared. longCache() still returns the last profile.
        this.shortCache = null;
    }
}
