package com.talvabex.appcore.session;

import android.app.Application;

import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.service.SessionExpiredException;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TravipayProfile;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Session manager implementation used to provide a caching mechanism with two levels: a memory cache
 * (named <b>ShortCache</b>) and a disk cache (named <b>LongCache</b>).
 * <br>
 *
 * This class provides easy handling of all specifics of caching and other operations related to TravipayProfile
 * object.
 *
 */

public class SessionManager {

    private final SessionCacheManager sessionCacheManager;
    private final ProfileProvider profileProvider;

    /**
     * Steps run in insertion order after each successful load, and a step returning true stops the
     * rest. The list is filled only in the constructor.
     */
    private final List<ProfileUpdateProcess> processList = new ArrayList<>();

    public SessionManager(Application application, SessionCacheManager sessionCacheManager, ProfileProvider profileProvider, TokenManager tokenManager) {
        this.sessionCacheManager = sessionCacheManager;
        this.profileProvider = profileProvider;


        // The banner step runs before the analytics step, so analytics would be skipped if it ever
        // returned true. Both fields are already set when this is handed out.
        processList.add(new UpdateBannerStateProcess(tokenManager, this));
        processList.add(new UpdateAnalyticsEventProcess(application));
    }

    /**
     * Returns TravipayProfile object from cache if there was a previous successful API call otherwise the
     * API call is made.
     *
     * @return Single containing TravipayProfile on success
     */
    public synchronized Single<TravipayProfile> shortCache() {
        TravipayProfile shortCache = sessionCacheManager.__internal__getShortCache();

        // On a miss the memory level is cleared before reloading. A successful load refills the
        // cache through setNewValue.
        if (shortCache == null) {
            sessionCacheManager.clearMemoryCache();
            Timber.d("No shortCache available, returning API observable...");
            return loadProfile();
        }

        Timber.d("Returning cached shortCache value...");
        return Single.just(shortCache);
    }

    /**
     * Returns TravipayProfile object from cache if there was a previous successful API call otherwise the
     * API call is made.
     *
     * @return Single containing TravipayProfile on success
     */
    public synchronized Single<TravipayProfile> longCache() {
        TravipayProfile longCache = sessionCacheManager.__internal__getLongCache();

        // Same as shortCache, but for the disk level.
        if (longCache == null) {
            sessionCacheManager.clearDiskCache();
            Timber.d("No longCache available, returning API observable...");
            return loadProfile();
        }

        Timber.d("Returning cached longCache value...");
        return Single.just(longCache);
    }

    /**
     * Provides access to the profile data in an immediate synchronous way. While the profile itself may be
     * loaded fully asynchronous, this returns the profile if it was already fetched or returns null.
     *
     * @return stored profile model.
     */
    public synchronized TravipayProfile getProfile() {
        // The memory level is checked first and the disk level second. Returns null when both are
        // empty.
        TravipayProfile profile = sessionCacheManager.__internal__getShortCache();
        if (profile != null) {
            return profile;
        }

        return sessionCacheManager.__internal__getLongCache();
    }

    /**
     * Getter for the short cache value. The caller of this method is responsible for
     * using an appropriate null check whenever using the retrieved value.
     *
     * @return cached TravipayProfile object or null
     */
    @Deprecated
    public synchronized TravipayProfile getShortCache() {
        return sessionCacheManager.__internal__getShortCache();
    }

    /**
     * Getter for the long cache value. The caller of this method is responsible for
     * using an appropriate null check whenever using the retrieved value.
     *
     * @return cached TravipayProfile object or null
     */
    @Deprecated
    public synchronized TravipayProfile getLongCache() {
        return sessionCacheManager.__internal__getLongCache();
    }

    /**
     * Each call returns a new API request. The cache is written only when it succeeds, and after
     * onError runs the error still reaches the subscriber. The lock covers only building the
     * chain, not running it.
     */
    public synchronized Single<TravipayProfile> loadProfile() {
        return profileProvider.getProfile()
                .map(ResponseWrapper::dataOrThrow)
                .doOnSuccess(this::setNewValue)
                .doOnError(this::onError);
    }

    /**
     * Runs on whatever thread the Single emits on, and is locked against the cache readers above.
     * The cache is written before the steps run, so a step that reads back through this class sees
     * the new profile.
     */
    private synchronized void setNewValue(TravipayProfile travipayProfile) {
        sessionCacheManager.__internal__setNewValue(travipayProfile);

        Iterator<ProfileUpdateProcess> iterator = processList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().onProfileUpdate(travipayProfile)) {
                break;
            }
        }
    }

    private synchronized void onError(Throwable throwable) {
        // Only an expired session clears the cache, and any other error leaves cached profiles in
        // place. The logged-out banner event is posted before the cache is cleared.
        if (throwable instanceof SessionExpiredException) {
            Timber.i("Sending USER_NOT_LOGGED_IN event and clearing cache.");
            RxBusRepository.BANNER_STATUS_EVENT.post("user_not_logged_in");
            sessionCacheManager.clearCache();
        }
    }
}
