/*
 * Base for the app's activities that adds shared lifecycle behaviour: an optional activity
 * component created before super.onCreate, follow-up navigation read from both the launch intent
 * and new intents, a registry of activity-result callbacks keyed by request code, and tagged
 * dialogs that are dismissed on destroy. While resumed it listens on the action-event and
 * session-expired buses, and in debuggable builds a shake opens the debug screen. Subscriptions
 * made in onResume are disposed in onPause, so each resume starts fresh ones.
 */
package com.talvabex.appcore;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.squareup.seismic.ShakeDetector;
import com.talvabex.appcore.bus.ActivityActionEvent;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.appcore.widgets.AuthenticationErrorDialog;
import com.talvabex.core.AppConfig;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.core.utils.Reporting;
import com.talvabex.core.utils.fn.BiConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

@UiThread
public abstract class BaseActivity extends AppCompatActivity implements ShakeDetector.Listener {

    /**
     * Dialogs keyed by tag; adding under a tag already in use dismisses the old dialog first, and
     * onDestroy dismisses every dialog still held.
     */
    @NonNull
    private final Map<String, Dialog> dialogs = new HashMap<>();

    /**
     * Keyed by request code, so registering a second callback with the same code replaces the
     * first one.
     */
    @NonNull
    private final SparseArray<OnActivityResult> onActivityResults = new SparseArray<>();
    private final ShakeDetector shakeDetector = new ShakeDetector(this);

    /**
     * Subclasses override this to supply a component; the default null leaves hasActivityComponent
     * false and makes getActivityComponent throw.
     */
    @CheckResult
    public Object onCreateActivityComponent() {
        return null;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreate()");
        // Assigned before super.onCreate so it is already set while super.onCreate restores any
        // fragments.
        activityComponent = onCreateActivityComponent();
        super.onCreate(savedInstanceState);
        runIntentNavigation(getIntent());
    }

    @CallSuper
    @Override protected void onStart() {
        super.onStart();

        int taskId = getTaskId();
        boolean isRootTask = isTaskRoot();
        if (isRootTask) {
            Timber.tag("TaskID").i("###############                   #################");
        }
        Timber.tag("TaskID").i("'%s' with address [0x%d] has taskId [%d]; root task -> %b", getClass().getName(), hashCode(), taskId, isRootTask);
    }

    @CallSuper
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each callback ignores codes other than its own, and the array holds one callback per
        // code, so at most one of them acts on a result.
        for (int i = 0, length = onActivityResults.size(); i < length; i++) {
            onActivityResults.valueAt(i).run(requestCode, resultCode, data);
        }
    }

    private Disposable actionEventsDisposable = Disposables.empty();
    private Disposable sessionExpiredDisposable = Disposables.empty();

    @CallSuper
    @Override protected void onResume() {
        super.onResume();

        if (subscribeToActionEvents()) {
            // Errors are only logged; an error ends that subscription until the next onResume
            // creates a new one.
            actionEventsDisposable = RxBusRepository.ACTION_EVENTS.observe().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onActivityActionEvent, Timber::d);
            sessionExpiredDisposable = RxBusRepository.SESSION_EXPIRED_EVENT.observe().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(e -> {
                        Reporting.info(String.format("Received SESSION_EXPIRED_EVENT in %s", this.getClass().getName()), e);
                        RxBusRepository.BANNER_STATUS_EVENT.post("user_not_logged_in");

                        // The fragment tag is the dialog's class name, so repeated session-expired
                        // events while the dialog is showing add no second copy.
                        showDialogFragmentIfNotAny(AuthenticationErrorDialog.newInstance(e.getMessage(), e.getUserId()));
                    }, Timber::d);
        }
        // The detector only runs between onResume and onPause.
        if (AppConfig.debuggable()) shakeDetector.start((SensorManager) getSystemService(SENSOR_SERVICE));
    }

    @Override protected void onPause() {
        if (AppConfig.debuggable()) shakeDetector.stop();
        actionEventsDisposable.dispose();
        sessionExpiredDisposable.dispose();

        super.onPause();
    }

    @Override protected void onDestroy() {
        removeAllAutoDestroyDialogs();
        super.onDestroy();
    }

    @Override public void hearShake() {
        if (AppConfig.debuggable()) {
            // Stopped before launching so further shakes do not open the screen again; onResume
            // starts it once more.
            shakeDetector.stop();
            ActivityUtils.startActivityWithAction(this, Actions.ACTION_DEBUG_SCREEN);
        }
    }

    public boolean hasActivityComponent() {
        return activityComponent != null;
    }

    protected boolean subscribeToActionEvents() {
        return true;
    }

    public void onActivityActionEvent(ActivityActionEvent event) {
        Timber.d("onEventMainThread(ActivityActionEvent event); event -> %s", event.getClass().getName());
        event.onAction(this);
    }

    public synchronized void removeAutoDestroyDialog(String tag) {
        if (dialogs.containsKey(tag)) {
            dialogs.get(tag).dismiss();
            dialogs.remove(tag);
        }
    }

    public synchronized void addAutoDestroyDialog(String tag, Dialog dialog) {
        removeAutoDestroyDialog(tag);
        dialogs.put(tag, dialog);
    }

    public synchronized void removeAllAutoDestroyDialogs() {
        for (Dialog dialog : dialogs.values()) {
            dialog.dismiss();
        }
        dialogs.clear();
    }

    /**
     * @return true is the fragment is actually displayed; false if there was already a fragment displayed with the same tag
     */
    public boolean showDialogFragmentIfNotAny(DialogFragment fragment) {
        String fragmentTag = fragment.getClass().getName();
        // The tag is the class name, so at most one fragment of each class is added through this
        // method.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            // The synchronous commit lets a call straight after this one find the fragment, and
            // the state-loss variant does not throw once state is saved.
            getSupportFragmentManager().beginTransaction().add(fragment, fragmentTag).commitNowAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getActivityComponent() throws NullPointerException {
        Preconditions.checkNotNull(activityComponent,
            "Cannot return activityComponent; no component has been set. Please set the component first by calling #setActivityComponent(component) method.");
        return (T) activityComponent;
    }

    public void addOnActivityResult(OnActivityResult result) {
        Preconditions.checkNotNull(result);
        onActivityResults.put(result.requestCode(), result);
    }

    public void removeOnActivityResult(OnActivityResult result) {
        onActivityResults.remove(result.requestCode());
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        runIntentNavigation(intent);
    }

    protected void addOnActivityResult(int requestCode, BiConsumer<Integer, Intent> delegate) {
        addOnActivityResult(new OnActivityResult(requestCode) {
            @Override protected void onActivityResult(int resultCode, Intent data) {
                // A null result Intent is replaced with an empty one, so the delegate never
                // receives null.
                data = data != null ? data : new Intent();
                delegate.invoke(resultCode, data);
            }
        });
    }

    private void runIntentNavigation(@NonNull Intent intent) {
        String followupAction = intent.getStringExtra("extra_followup_action");
        // The extra is removed before acting so a later pass over the same Intent object does not
        // repeat the action.
        intent.removeExtra("extra_followup_action");

        if (TextUtils.isNotEmpty(followupAction)) {
            Timber.d("Executing followup action '%s' from %s", followupAction, getClass().getName());
            // Clearing the component makes the Intent implicit, resolved by the follow-up action,
            // while its other extras are kept; for example an Intent aimed at this activity with
            // follow-up action X becomes one with action X and no component.
            intent.setAction(followupAction).setComponent(null);
            if (!ActivityUtils.startActivityWithAction(this, intent)) {
                Timber.e("Failed to execute a followupAction '%s'", followupAction);
            }
        }
    }

    private Object activityComponent;
}
