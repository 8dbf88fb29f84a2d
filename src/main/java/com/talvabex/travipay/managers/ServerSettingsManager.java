/*
 * Fetches the server settings on demand and persists the app-lock and profile-lock flags to the
 * default SharedPreferences. It also turns the response into UI actions posted on
 * RxBusRepository.ACTION_EVENT. makeRequestIfNeeded starts the request on an IO thread with
 * retries and handles the result on the main thread. onNext saves the settings, then either posts
 * an UpdateVersionAction when the app is locked, or posts a new-version dialog and a device
 * message when the response carries them. The lock flags are cached in nullable Boolean fields
 * that are filled from preferences on first read and overwritten by the setters, so a read after a
 * save returns the saved value without touching preferences.
 */
package com.talvabex.travipay.managers;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.bus.ActivityActionEvent;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.entity.ServerSettings;
import com.talvabex.shared.entity.UserMessage;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.travipay.AppUpdateActivity;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.TravipayAnalytics;
import com.talvabex.travipay.inbox.InboxActivity;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.utils.ExpBackoffObservable;

import timber.log.Timber;

@Singleton
public class ServerSettingsManager {

    /**
     * Preference keys under which the two lock flags are stored; both read as false when the entry
     * is absent.
     */
    public static final String MIGRATION_PP_PROFILE_LOCKED = "migration_pp_profile_locked";
    public static final String MIGRATION_PP_APP_LOCKED = "migration_pp_app_locked";
    /**
     * Resolved only on the first get(), which observable() calls inside flatMap, so the service is
     * not obtained until a request is subscribed.
     */
    @Inject
    Lazy<TraviPayService> service;

    Application application;
    SharedPreferences preferenceManager;

    /**
     * null means not yet loaded; the is…Locked getters fill these from preferences and the setters
     * overwrite them.
     */
    Boolean appLocked;
    Boolean profileLocked;

    /**
     * Set only when the request completes without error, so a failed request leaves it false and
     * the next makeRequestIfNeeded tries again.
     */
    private boolean madeRequest;

    @Inject
    public ServerSettingsManager(Application application) {
        this.application = application;
        preferenceManager = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public boolean isProfileLocked() {
        if(profileLocked == null)
            profileLocked = preferenceManager.getBoolean(MIGRATION_PP_PROFILE_LOCKED, false);
        return profileLocked;
    }

    /**
     * commit() persists synchronously before returning; the annotation silences the lint check
     * that prefers apply().
     */
    @SuppressLint("ApplySharedPref")
    public void setProfileLocked(boolean locked) {
        profileLocked = locked;
        preferenceManager.edit().putBoolean(MIGRATION_PP_PROFILE_LOCKED, locked).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void setAppLocked(boolean locked) {
        appLocked = locked;
        preferenceManager.edit().putBoolean(MIGRATION_PP_APP_LOCKED, locked).commit();
    }

    public boolean isAppLocked() {
        if(appLocked == null)
            appLocked = preferenceManager.getBoolean(MIGRATION_PP_APP_LOCKED, false);
        return appLocked;
    }

    /**
     * Does nothing after one successful completion until resetCounter clears the flag.
     */
    public void makeRequestIfNeeded() {
        if(!madeRequest)
            makeRequest();
    }

    /**
     * Observable.just(1).flatMap defers service.get() and the serverSettings call until
     * subscription, so subscribeOn decides which thread they run on and each retry resubscription
     * issues a fresh call. The version from MyAndroidHelper.appVersion is sent with the request,
     * and the transformer unwraps WsResponseWrapper into ServerSettings.
     */
    public Observable<ServerSettings> observable() {
       return  Observable.just(1)
                .flatMap(new Func1<Integer, Observable<WsResponseWrapper<ServerSettings>>>() {
                    @Override
                    public Observable<WsResponseWrapper<ServerSettings>> call(Integer integer) {
                        return service.get()
                                .serverSettings(
                                        MyAndroidHelper.appVersion(application));
                    }
                })
                .compose(new RxTransformWsResponseWrapper<>());

    }

    private void makeRequest() {
        // The request runs on Schedulers.io(), errors are resubscribed through
        // ExpBackoffObservable(5) before reaching onError, and results arrive on the main thread,
        // where the bus events are posted.
        observable().subscribeOn(Schedulers.io()).retryWhen(new ExpBackoffObservable(5))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServerSettings>() {
                    @Override
                    public void onCompleted() {
                        madeRequest = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; madeRequest stays false.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ServerSettings serverSettings) {
                        saveServerSettings(serverSettings);
                        // A locked app takes precedence: only the update screen is requested, and
                        // the version check and device message are skipped.
                        if (serverSettings.appLockEnabled)
                            RxBusRepository.ACTION_EVENT.post(new UpdateVersionAction());
                        else {
                            // TextUtils.isEmpty is true for both null and "", so a missing server
                            // version skips the comparison.
                            if(!TextUtils.isEmpty(serverSettings.androidVersion)) {
                               // The app side of the comparison comes from the app_version string
                               // resource, not from the version sent with the request.
                               String appVersion = application.getString(R.string.app_version);
                                Timber.d("Comparing versions %s (app), %s (server)", appVersion , serverSettings.androidVersion);
                                if(MyAndroidHelper.isNewVersionHigher(appVersion, serverSettings.androidVersion))
                                    RxBusRepository.ACTION_EVENT.post(new NewVersionDialog(serverSettings.androidVersion));
                            }
                            if(serverSettings.deviceMessage != null)
                                RxBusRepository.ACTION_EVENT.post(new DisplayMessageAction(serverSettings.deviceMessage));
                        }
                    }
                });
    }

    /**
     * Also callable directly, outside onNext. Analytics logging is skipped when the analytics
     * instance is null or disabled. The two lock flags are then stored through the setters, which
     * refresh the cached fields and commit to preferences.
     */
    public void saveServerSettings(@NonNull ServerSettings serverSettings) {
        TravipayAnalytics travipayAnalytics = MyApplication.getInstance().getTravipayAnalytics();
        if(travipayAnalytics != null && travipayAnalytics.isEnabled())
            travipayAnalytics.logServerSettings(serverSettings);
        setAppLocked(serverSettings.appLockEnabled);
        setProfileLocked(serverSettings.profileSettingsLockEnabled);

    }

    public void resetCounter() {
        madeRequest = false;
    }

    /**
     * Replaces the current screen with AppUpdateActivity: NEW_TASK and CLEAR_TOP are set on the
     * intent, and the receiving activity is finished. Any exception is printed and swallowed, so
     * it does not propagate to whatever delivers the event.
     */
    public static class UpdateVersionAction extends ActivityActionEvent {
        @Override
        public void onAction(BaseActivity activity) {
            try {
                Intent intent = new Intent(activity, AppUpdateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a cancelable dialog with the message title. The empty-string concatenation means a
     * null title does not throw. The positive button opens InboxActivity, and the negative
     * button's listener is empty, so it only dismisses.
     */
    public static class DisplayMessageAction extends ActivityActionEvent {
         UserMessage message;

        public DisplayMessageAction(UserMessage message) {
            this.message = message;
        }

        @Override
        public void onAction(BaseActivity activity) {
            try {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.inbox_new_message_title))
                        .setMessage(""+message.title)
                        .setPositiveButton(activity.getString(R.string.inbox_open_message_dialog), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(activity, InboxActivity.class));
                            }
                        }).setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCancelable(true).create();

                dialog.show();
                // Registered with the activity under the key "userMessageDialog".
                activity.addAutoDestroyDialog("userMessageDialog", dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a cancelable dialog naming the server version by passing it through String.format on
     * the new_version_dialog_content resource. The positive button opens the Play Store page
     * through MyAndroidHelper, and the negative one only dismisses.
     */
    public static class NewVersionDialog extends ActivityActionEvent {
        String newVersion;

        public NewVersionDialog(String newVersion) {
            this.newVersion = newVersion;
        }

        @Override
        public void onAction(BaseActivity activity) {
            try {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.new_version_dialog_title))
                        .setMessage(String.format(activity.getString(R.string.new_version_dialog_content), newVersion))
                        .setPositiveButton(activity.getString(R.string.new_version_dialog_open_store), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyAndroidHelper.openGooglePlayStore(activity);
                            }
                        }).setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCancelable(true).create();

                dialog.show();
                // Registered under "newVersionDialog"; exceptions while building or showing the
                // dialog are printed and swallowed.
                activity.addAutoDestroyDialog("newVersionDialog", dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
