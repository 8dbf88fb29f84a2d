/*
 * Shows the debug options as a preference list, stored in its own shared preferences file, and
 * maps each tap, by preference key, to a MockManager action. MockManager is injected from the
 * hosting activity's component before super.onCreate. This order matters because that call runs
 * onCreatePreferences, which reads tokens and ids from MockManager to fill the summaries. Every
 * tap first shows a restart reminder, then compares the key against string resources in turn; the
 * first match runs, and the click is then passed to the superclass.
 */
package com.talvabex.debug.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.readystatesoftware.chuck.Chuck;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.debug.R;
import com.talvabex.debug.mock.MockManager;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class DebugPrefFragment extends PreferenceFragmentCompat {

    /**
     * maxLenString cuts summaries longer than this many characters to this length and adds an
     * ellipsis.
     */
    private static final int SUMMARY_MAX_LEN = 120;

    /**
     * DebugPrefFragment_MembersInjector sets this field during onCreate, so it is null before
     * that.
     */
    @Inject
    MockManager mockManager;
    /**
     * Holds the last reminder snackbar, so repeated taps do not stack new ones while it is still
     * visible.
     */
    private Snackbar reminderLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ((DaggerDebugActivity_Component) ComponentProvider.from(getContext())).inject(this);
        // Injection has to come before this call, because super.onCreate runs onCreatePreferences,
        // which uses mockManager.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This is set before the XML loads, so defaults and edits go to the "debug_options" file
        // and not to the default preferences.
        getPreferenceManager().setSharedPreferencesName("debug_options");
        setPreferencesFromResource(R.xml.debug_prefs, rootKey);

        // Each of these summaries shows at most SUMMARY_MAX_LEN characters, and a null value shows
        // "null".
        findPreferenceByKey(R.string.pref_debug_copy_access_token).setSummary(maxLenString(mockManager.getPhoneJwtToken()));
        findPreferenceByKey(R.string.pref_debug_copy_admin_access_token).setSummary(maxLenString(mockManager.getEmailAccessToken()));
        // The push token arrives asynchronously and only on success. Until then, the push row
        // keeps its resource summary. A token that arrives after the screen is left is only stored.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    mockManager.setPushToken(instanceIdResult.getToken());
                    // isAdded guards the lookup, because resolving the key string needs an
                    // attached fragment.
                    if (isAdded()) {
                        findPreferenceByKey(R.string.pref_debug_copy_push_token).setSummary(maxLenString(instanceIdResult.getToken()));
                    }
                });
        findPreferenceByKey(R.string.pref_debug_copy_user_id).setSummary(maxLenString(mockManager.getUserId()));
        // These three summaries are shown as they are, with no truncation.
        findPreferenceByKey(R.string.pref_debug_copy_worker_id).setSummary(mockManager.getWorkerIdSummary());
        findPreferenceByKey(R.string.pref_debug_copy_parking_detection_id).setSummary(mockManager.getParkingDetectionSummary());
        findPreferenceByKey(R.string.pref_debug_copy_heatmap_requests_key).setSummary(mockManager.getHeatmapRequestCountSummary());
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The reminder is shown before any key check, so even keyless or unmatched taps show it.
        remindToSave();

        // A keyless preference has to stop here, because keyEqualsResId calls key.equals and would
        // throw on a null key.
        if (!preference.hasKey()) {
            Timber.e("Provided preference does not have the key!");
            return super.onPreferenceTreeClick(preference);
        }

        // context is null if the fragment is detached; branches that use requireContext throw in
        // that case instead.
        final Context context = getContext();
        String key = preference.getKey();

        if (keyEqualsResId(key, R.string.pref_debug_clear_current_parking)) {
            mockManager.clearCurrentParking();
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_access_token)) {
            String token = mockManager.getPhoneJwtToken();
            // The dialog shows the full token as its message, and the Copy button puts that same
            // captured string on the clipboard.
            new SimpleErrorDialog.Builder(token)
                .cancelable(true)
                .title("User Access Token")
                .onNegativeListener("Copy", () -> {
                    mockManager.copyToClipboard("User Access Token", token);
                    Timber.i("Phone Access Token copied to clipboard");
                    Toast.makeText(context, "Copied User Access Token to clipboard.", Toast.LENGTH_SHORT).show();
                })
                .show(this);
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_admin_access_token)) {
            String emailToken = mockManager.getEmailAccessToken();
            new SimpleErrorDialog.Builder(emailToken)
                    .cancelable(true)
                    .title("Email Access Token")
                    .onNegativeListener("Copy", () -> {
                        mockManager.copyToClipboard("Email Access Token", emailToken);
                        Timber.i("Email Access Token copied to clipboard");
                        Toast.makeText(context, "Copied Email Access Token to clipboard.", Toast.LENGTH_SHORT).show();
                    })
                    .show(this);
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_push_token)) {
            String token = mockManager.getPushToken();
            new SimpleErrorDialog.Builder(token)
                    .cancelable(true)
                    .title("Push Token")
                    .onNegativeListener("Copy", () -> {
                        mockManager.copyToClipboard("Push Token",token);
                        Timber.i("Push Token copied to clipboard");
                        Toast.makeText(context, "Copied Push Token to clipboard.", Toast.LENGTH_SHORT).show();
                    })
                    .show(this);
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_user_id)) {
            String token = mockManager.getUserId();
            new SimpleErrorDialog.Builder(token)
                    .cancelable(true)
                    .title("User Id")
                    .onNegativeListener("Copy", () -> {
                        mockManager.copyToClipboard("User Id",token);
                        Timber.i("User Id -> '%s'", token);
                        Toast.makeText(context, "Copied User Id to clipboard.", Toast.LENGTH_SHORT).show();
                    })
                    .show(this);
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_worker_id)) {
            String data = mockManager.getWorkerIdSummary();
            // String.valueOf turns a null summary into the text "null" instead of passing null to
            // the clipboard.
            mockManager.copyToClipboard("Worker summary", String.valueOf(data));
            Timber.i("Worker summary -> '%s'", data);
            Toast.makeText(context, "Copied Worker summary to clipboard.", Toast.LENGTH_SHORT).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_parking_detection_id)) {
            String data = mockManager.getParkingDetectionSummary();
            mockManager.copyToClipboard("Worker summary", String.valueOf(data));
            Timber.i("Worker summary -> '%s'", data);
            Toast.makeText(context, "Copied Worker summary to clipboard.", Toast.LENGTH_SHORT).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_copy_heatmap_requests_key)) {
            String data = mockManager.getHeatmapRequestCountSummary();
            mockManager.copyToClipboard("Heatmap requests summary", String.valueOf(data));
            Timber.i("Heatmap requests summary -> '%s'", data);
            Toast.makeText(context, "Copied Heatmap requests summary to clipboard.", Toast.LENGTH_SHORT).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_show_long_running_notify)) {
            // Builds a fake active parking window centred on now: it starts 4 minutes (240000 ms)
            // ago and ends 4 minutes ahead. For example, moment 1000000 gives 760000 to 1240000.
            long moment = Calendar.getInstance().getTimeInMillis();
            mockManager.myNotificationManager.createParkingActiveNotification(
                    "4", "45", new Date(moment - 4 * 60 * 1000), new Date(moment + 4 * 60 * 1000),
                    false, mockManager.getUserId(), true);
        } else if (keyEqualsResId(key, R.string.pref_debug_cancel_long_running)) {
            mockManager.myNotificationManager.cancelParkingActiveNotification();
        } else if (keyEqualsResId(key, R.string.pref_debug_show_reminder_notify)) {
            Calendar cal = Calendar.getInstance();
            // Calendar.HOUR adds two hours, so the reminder is set for two hours from now.
            cal.add(Calendar.HOUR, 2);
            mockManager.myNotificationManager.createParkingReminderNotification("4", cal.getTime(), true, "45", mockManager.getUserId(), false);
        }  else if (keyEqualsResId(key, R.string.pref_debug_restart_the_app)) {
            restartApp();
        } else if (keyEqualsResId(key, R.string.pref_debug_network_log)) {
            if (context != null) {
                Intent chuckIntent = Chuck.getLaunchIntent(context);
                // resolveActivity returns null when no activity handles the intent, so the launch
                // is skipped with a toast instead of throwing ActivityNotFoundException.
                if (chuckIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(chuckIntent);
                } else {
                    String text = "Unable to launch Chuck because the library is not in Debug mode!";
                    Timber.d(text);
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            } else {
                Timber.wtf("Context is null, but there was a user interaction!");
            }
        } else if (keyEqualsResId(key, R.string.pref_debug_clear_activation)) {
            // The data is cleared first and the restart follows, so the app starts again without
            // it.
            mockManager.clearAll();
            restartApp();
        } else if (keyEqualsResId(key, R.string.pref_debug_profile_clear_data)) {
            mockManager.deleteSessionCache();
            Toast.makeText(getContext(), "Session cache cleared", Toast.LENGTH_SHORT).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_profile_clear)) {
            // Storing null removes the custom profile value; it has no effect until the profile is
            // reloaded.
            DebugValues.setString(R.string.pref_debug_edited_profile_value, null);
            Toast.makeText(getContext(), "Custom profile information cleared. Refresh profile or restart app to apply.",
                    Toast.LENGTH_SHORT).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_garage_pay_screen_info_parameters)) {
            ActivityUtils.startActivityWithAction(requireContext(), Actions.ACTION_GARAGE_PAY_PARAMETERS);
        } else if (keyEqualsResId(key, R.string.pref_debug_invalidate_active_tokens)) {
            mockManager.invalidateActiveTokens();
            Timber.d("Access and Refresh tokens are invalidated. The next API call should trigger an \"invalid_grant\" response.");
            Toast.makeText(requireContext(),
                    "Access and Refresh tokens are invalidated. The next API call should trigger an \"invalid_grant\" response.",
                    Toast.LENGTH_LONG).show();
        } else if (keyEqualsResId(key, R.string.pref_debug_force_crash)) {
            mockManager.crash();
        } else if (keyEqualsResId(key, R.string.pref_debug_force_non_fatal_error)) {
            mockManager.nonFatalError();
        } else if (keyEqualsResId(key, R.string.pref_debug_showcase_views)) {
            ActivityUtils.startActivityWithAction(requireContext(), Actions.ACTION_DEBUG_VIEW_SHOWCASE);
        }

        // Matched branches also fall through to the superclass, and it receives the same
        // preference.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * This is public so that DebugActivity's restart menu item can call it; it only delegates to
     * MockManager.
     */
    public void restartApp() {
        mockManager.restartApp();
    }

    /**
     * The resource is resolved on every call. requireContext throws IllegalStateException when the
     * fragment is detached, and key must be non-null.
     */
    private boolean keyEqualsResId(String key, @StringRes int keyId) {
        return key.equals(requireContext().getString(keyId));
    }

    /**
     * The fragment's view serves as the snackbar anchor, so nothing happens before the view exists
     * or after it is destroyed. A new indefinite snackbar is made only when none exists or the
     * last one was dismissed.
     */
    private void remindToSave() {
        View view = getView();
        if (view != null) {
            if (reminderLayout == null || !reminderLayout.isShown()) {
                reminderLayout = Snackbar.make(view, "Remember to restart the app to apply all the changes", Snackbar.LENGTH_INDEFINITE);
                reminderLayout.show();
            }
        }
    }

    /**
     * The resource id is first resolved to its string key, and the result is null when the XML
     * declares no preference with that key.
     */
    private Preference findPreferenceByKey(@StringRes int stringRes) {
        return getPreferenceManager().findPreference(getString(stringRes));
    }

    /**
     * For example, null gives "null", a 120-character text is returned unchanged, and a
     * 150-character text becomes its first 120 characters plus an ellipsis, 121 characters in all.
     */
    private String maxLenString(String text) {
        if (text == null)
            return "null";
        String result = text;
        if (result.length() > SUMMARY_MAX_LEN)
            result = result.substring(0, SUMMARY_MAX_LEN) + "\u2026";
        return result;
    }
}
