/*
 * Debug actions for the current activity. They read and reset tokens of the active account, clear
 * session caches and the active parking transaction, copy text to the clipboard, force fatal or
 * reported crashes, and format counters kept in DebugValues. All collaborators are injected fields
 * filled after the empty constructor by MockManager_MembersInjector, so no method may run before
 * injection. The push token is held only in memory, set from outside and read back as text.
 */
package com.talvabex.debug.mock;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.auth0.android.jwt.JWT;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.token.TokenUnit;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.core.R;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Reporting;

import java.util.Date;

import javax.inject.Inject;

@ActivityScope
public class MockManager {
    @Inject public MyNotificationManagerProxy myNotificationManager;
    @Inject BaseActivity activity;
    @Inject TokenManager tokenManager;
    @Inject SessionCacheManager sessionCacheManager;
    @Inject ProfileProvider profileProvider;
    @Inject SessionManager sessionManager;

    private String pushToken;

    @Inject
    public MockManager() {
    }

    /**
     * Read, change, write back: only transactionId is cleared, and every other field of the stored
     * parking entry is kept.
     */
    public void clearCurrentParking() {
        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        activeParking.transactionId = null;
        PreferenceProvider.getUserPrefs().setActiveParking(activeParking);
    }

    public String getPhoneJwtToken() {
        JWT token = tokenManager.activeAccountToken().getMsisdn().getJwtToken().getAccessToken();
        // Returns an empty string instead of null when the phone account has no access token.
        return token != null ? token.toString() : "";
    }

    public String getEmailAccessToken() {
        JWT token = tokenManager.activeAccountToken().getEmail().getJwtToken().getAccessToken();
        return token != null ? token.toString() : "";
    }

    public void invalidateActiveTokens() {
        // Only the phone token is touched; the email token is left as it is.
        tokenManager.activeAccountToken().getMsisdn().update(null);
    }

    public void restartApp() {
        Actions.restartApp(activity);
    }

    public void deleteSessionCache() {
        sessionCacheManager.clearMemoryCache();
        sessionCacheManager.clearDiskCache();
    }

    public void clearAll() {
        // Clears the phone token first, then the memory and disk session caches. Email tokens
        // stay.
        tokenManager.activeAccountToken().getMsisdn().clearAll();
        deleteSessionCache();
    }

    public void copyToClipboard(String label, String string) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, string);
        clipboard.setPrimaryClip(clip);
    }

    public void crash() {
        // The formatted time is put in the message, so each forced crash report can be matched to
        // when it was triggered.
        String currentTime = SystemTimeFormat.newInstance(activity).formatDateTime(new Date(), false);
        throw new RuntimeException("Forced a crash! Current time is " + currentTime);
    }

    public void nonFatalError() {
        // Reuses crash to build the exception, then reports it instead of letting it propagate, so
        // the app keeps running.
        try {
            crash();
        } catch (RuntimeException exc) {
            Reporting.error(exc);
        }
    }

    public String getPushToken() {
        // Concatenation turns an unset token into the text "null" instead of returning null.
        return "" + pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getUserId() {
        TokenUnit tokenUnit = tokenManager.activeAccountToken().tokenUnit();
        if (tokenUnit != null) {
            JWT jwtToken = tokenUnit.getJwtToken().getAccessToken();
            if (jwtToken != null) {
                // String.valueOf gives the text "null" when the claim is missing or not a string.
                return String.valueOf(jwtToken.getClaim("userId").asString());
            }
        }
        // The same "null" text is returned when there is no token unit or access token, so callers
        // always get a printable value.
        return "null";
    }

    public String getWorkerIdSummary() {
        // For example, a stored value "abc" and a count of 4 give "Last documented worker ID: abc"
        // and "Total times executed: 4" on two lines.
        return String.format("Last documented worker ID: %s\nTotal times executed: %d",
                           DebugValues.getRawString(R.string.pref_debug_copy_worker_id_value),
                           DebugValues.getInt(R.string.pref_debug_copy_worker_run_times));
    }

    public String getParkingDetectionSummary() {
        return String.format("Last documented worker ID: %s\nTotal times executed: %d",
                DebugValues.getRawString(R.string.pref_debug_copy_parking_detection_value),
                DebugValues.getInt(R.string.pref_debug_copy_parking_detection_count));
    }

    public String getHeatmapRequestCountSummary() {
        // For example, 3 cache and 5 network requests give "Cache request count: 3" and "Network
        // request count: 5" on two lines.
        int cacheRequests = DebugValues.getInt(R.string.pref_debug_copy_heatmap_cache_requests);
        int networkRequests = DebugValues.getInt(R.string.pref_debug_copy_heatmap_network_requests);
        return String.format("Cache request count: %d\nNetwork request count: %d", cacheRequests, networkRequests);
    }
}
