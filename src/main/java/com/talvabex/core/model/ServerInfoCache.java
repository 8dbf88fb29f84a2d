/*
 * Holds a timestamped snapshot of ServerInfo so callers can tell whether it is older than ten days
 * and whether the running app is below the server's minimal version. The ServerInfo constructor
 * stamps the current time, while the five-argument constructor restores all values, timestamp
 * included, as given. Fields are final, so a refresh means building a new instance.
 */
package com.talvabex.core.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.talvabex.core.AppConfig;
import com.talvabex.core.utils.GsonHelper;
import com.talvabex.core.utils.MyAndroidHelper;

import timber.log.Timber;

public class ServerInfoCache {
    /**
     * Ten days: 10 × 86,400,000 = 864,000,000 ms.
     */
    private static final long CACHE_DURATION_MILLIS = DateUtils.DAY_IN_MILLIS * 10;

    private final String versionAndroid;
    private final String versionAndroidMin;
    private final Price pricePremium;
    private final Price pricePremiumPlus;
    private final long timeLastUpdated;

    public ServerInfoCache(ServerInfo serverInfo) {
        versionAndroid = serverInfo.versionAndroid();
        versionAndroidMin = serverInfo.versionAndroidMin();
        // Missing prices become Price.create(0), so instances built from a ServerInfo never return
        // null prices.
        if (serverInfo.pricePremium() != null) {
            pricePremium = serverInfo.pricePremium();
        } else {
            pricePremium = Price.create(0);
        }
        if (serverInfo.pricePremiumPlus() != null) {
            pricePremiumPlus = serverInfo.pricePremiumPlus();
        } else {
            pricePremiumPlus = Price.create(0);
        }
        timeLastUpdated = System.currentTimeMillis();
    }

    /**
     * Takes every value unchanged, with no zero-price fallback and no fresh timestamp.
     */
    public ServerInfoCache(String versionAndroid, String versionAndroidMin, Price pricePremium, Price pricePremiumPlus, long timeLastUpdated) {
        this.versionAndroid = versionAndroid;
        this.versionAndroidMin = versionAndroidMin;
        this.pricePremium = pricePremium;
        this.pricePremiumPlus = pricePremiumPlus;
        this.timeLastUpdated = timeLastUpdated;
    }

    public boolean isValid() {
        long timeNow = System.currentTimeMillis();
        if (AppConfig.debuggable()) {
            Timber.d("isValid %d %s", timeNow, GsonHelper.get().toJson(this));
        }
        // Strict comparison: stamped at 1,000 ms the cache is valid up to 864,000,999 and stale
        // from 864,001,000 onward.
        if (timeNow < timeLastUpdated + CACHE_DURATION_MILLIS) {
            return true;
        }
        return false;
    }

    public boolean isAppLockedDueMinimalVersion() {
        String minVersion = versionAndroidMin();
        // An empty or null minimal version never locks the app; otherwise the result is whatever
        // isNewVersionHigher returns with the app version first and the server minimum second.
        if (TextUtils.isEmpty(minVersion)) {
            return false;
        }
        Timber.d("Comparing versions %s (app), %s (server)", AppConfig.versionName(), minVersion);
        return MyAndroidHelper.isNewVersionHigher(AppConfig.versionName(), minVersion);
    }

    public String versionAndroid() {
        return versionAndroid;
    }

    public String versionAndroidMin() {
        return versionAndroidMin;
    }

    public Price pricePremium() {
        return pricePremium;
    }

    public Price pricePremiumPlus() {
        return pricePremiumPlus;
    }

    public long timeLastUpdated() {
        return timeLastUpdated;
    }

}
