/*
 * Base activity that ties each instance to Mortar scopes and listens on an Rx event bus while
 * resumed. getSystemService lazily creates, under a lock on the root scope, a per-instance
 * activity scope with a BundleService. It also finds or builds a ".mortar" scope holding the
 * component from createMortarComponent. onCreate reads that component back through
 * getSystemService and passes it to createActivityComponent. The scope name is saved in
 * onSaveInstanceState, so a recreated instance rebinds to the same scopes, and bundle state passes
 * through both scopes' BundleServices; between onResume and onPause, bus events show or remove
 * tagged dialog fragments.
 */
package com.talvabex.shared;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.talvabex.shared.bus.ActivityActionEvent;
import com.talvabex.shared.bus.AuthProblemEvent;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.bus.UpdateNeededEvent;
import com.talvabex.shared.entity.NetworkStateChanged;
import com.talvabex.shared.widgets.AuthProblemDialog;
import com.talvabex.shared.widgets.NoInternetDialog;
import com.talvabex.shared.widgets.UpdateNeededDialog;
import com.talvabex.travipay.analytics.AnalyticsHelper;

import dagger.utils.DaggerService;

import java.util.HashMap;
import java.util.Map;

import mortar.BundleService;
import mortar.MortarScope;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

    /**
     * Service name under which the mortar scope stores the component returned by
     * createMortarComponent.
     */
    private static final String DAGGER_SERVICE_MORTAR = "DAGGER_SERVICE_MORTAR";
    /**
     * Bundle key that carries activityScopeName across recreation.
     */
    private static final String KEY_ACTIVITY_SCOPE_NAME = "BaseActivity.activityScopeName";

    /**
     * Built by createActivityComponent in onCreate and returned for DaggerService.SERVICE_NAME
     * lookups; null before that.
     */
    Object activityComponent;
    Object mortarComponent;
    /**
     * activityScope belongs to this instance alone; mortarScope is looked up by name and survives
     * until the activity finishes, so a recreated instance can reuse it.
     */
    MortarScope activityScope;
    MortarScope mortarScope;
    /**
     * Starts as the class name; getSystemService may append "$" to make it unique, and onCreate
     * may replace it with the saved name.
     */
    private String activityScopeName = getClass().getName();
    /**
     * True only when this instance built mortarScope, so onCreate destroys the mortar scope on a
     * name switch only if it was built here rather than found.
     */
    private boolean mortarScopeCreatedHere;
    /**
     * onCreateSubscriptions lives from onCreate to onDestroy; onResumeSubscriptions lives from
     * onResume to onPause.
     */
    CompositeSubscription onCreateSubscriptions;
    CompositeSubscription onResumeSubscriptions;
    /**
     * Dialogs keyed by a caller-chosen string, dismissed when replaced or in onDestroy.
     */
    Map<String, Dialog> dialogs = new HashMap<>();

    /**
     * The bus callbacks are held in fields so every resume subscribes the same objects; each
     * forwards to the matching onEventMainThread overload.
     */
    private Action1<NetworkStateChanged> networkStateChangedAction1 = new Action1<NetworkStateChanged>() {
        @Override
        public void call(NetworkStateChanged networkStateChanged) {
            onEventMainThread(networkStateChanged);
        }
    };
    private Action1<AuthProblemEvent> authProblemEventAction1 = new Action1<AuthProblemEvent>() {
        @Override
        public void call(AuthProblemEvent event) {
            onEventMainThread(event);
        }
    };
    private Action1<ActivityActionEvent> actionEvent = new Action1<ActivityActionEvent>() {
        @Override
        public void call(ActivityActionEvent event) {
            onEventMainThread(event);
        }
    };
    private Action1<UpdateNeededEvent> updateNeededEvent = new Action1<UpdateNeededEvent>() {
        @Override
        public void call(UpdateNeededEvent event) {
            onEventMainThread(event);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate()");
        // A recreated instance keeps the scope name it had before, so it finds its own mortar scope.
        String savedScopeName = savedInstanceState != null ? savedInstanceState.getString(KEY_ACTIVITY_SCOPE_NAME) : null;
        // Only when the saved name differs from the current one, any scopes already bound under
        // the current name are torn down and dropped. The mortar scope is destroyed only if it was
        // built here rather than found.
        if (savedScopeName != null && !savedScopeName.equals(activityScopeName)) {
            if (activityScope != null) {
                if (!activityScope.isDestroyed()) {
                    activityScope.destroy();
                }
                if (mortarScopeCreatedHere && mortarScope != null && !mortarScope.isDestroyed()) {
                    mortarScope.destroy();
                }
                activityScope = null;
                mortarScope = null;
                mortarScopeCreatedHere = false;
            }
            activityScopeName = savedScopeName;
        }
        // This lookup builds the scopes if they are not built yet, so it must come after the name
        // is settled above. It yields the component stored in the mortar scope, or whatever super
        // returns when there is none.
        mortarComponent = getSystemService(DAGGER_SERVICE_MORTAR);
        this.activityComponent = createActivityComponent(mortarComponent);

        // The saved bundle, which is null on first launch, goes to each scope's BundleService
        // before super.onCreate runs.
        if (activityScope != null && !activityScope.isDestroyed()) {
            BundleService service = activityScope.getService(BundleService.SERVICE_NAME);
            if (service != null) {
                service.setRootBundle(savedInstanceState);
            }
        }

        if (mortarScope != null && !mortarScope.isDestroyed()) {
            BundleService service = mortarScope.getService(BundleService.SERVICE_NAME_MORTAR);
            if (service != null) {
                service.setRootBundle(savedInstanceState);
            }
        }

        super.onCreate(savedInstanceState);

        // Keeps a repeated onCreate on the same object from leaving an earlier composite
        // subscribed.
        if (onCreateSubscriptions != null && !onCreateSubscriptions.isUnsubscribed()) {
            onCreateSubscriptions.unsubscribe();
        }

        onCreateSubscriptions = new CompositeSubscription();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen on every resume, not only the first.
        logCurrentAnalyticsScreen();
        // Drops leftover subscriptions before subscribing again, so no event is delivered twice.
        if (onResumeSubscriptions != null && !onResumeSubscriptions.isUnsubscribed()) {
            onResumeSubscriptions.unsubscribe();
        }

        onResumeSubscriptions = new CompositeSubscription();
        // Each bus stream is observed on the main thread because the handlers commit fragment
        // transactions.
        onResumeSubscriptions.add(
                RxBusRepository.NETWORK_CHANGED.observable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(networkStateChangedAction1)
        );

        onResumeSubscriptions.add(
                RxBusRepository.AUTH_PROBLEM.observable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(authProblemEventAction1)
        );

        onResumeSubscriptions.add(
                RxBusRepository.ACTION_EVENT.observable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(actionEvent)
        );

        onResumeSubscriptions.add(
                RxBusRepository.UPDATE_NEEDED.observable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updateNeededEvent)
        );

    }

    @Override
    protected void onPause() {
        // After this, events posted while paused do not reach this activity.
        if (onResumeSubscriptions != null && !onResumeSubscriptions.isUnsubscribed()) {
            onResumeSubscriptions.unsubscribe();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the recreated instance's onCreate can reuse the same scope names.
        outState.putString(KEY_ACTIVITY_SCOPE_NAME, activityScopeName);


        // Each live scope's BundleService writes its state into the same outState.
        if (activityScope != null && !activityScope.isDestroyed()) {
            BundleService service = activityScope.getService(BundleService.SERVICE_NAME);
            if (service != null) {
                service.onSaveInstanceState(outState);
            }
        }

        if (mortarScope != null && !mortarScope.isDestroyed()) {
            BundleService service = mortarScope.getService(BundleService.SERVICE_NAME_MORTAR);
            if (service != null) {
                service.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (onCreateSubscriptions != null && !onCreateSubscriptions.isUnsubscribed()) {
            onCreateSubscriptions.unsubscribe();
        }

        // Dismisses keyed dialogs before the window goes away.
        removeAllAutoDestroyDialogs();

        // The activity scope is destroyed on every destroy, including recreation. The mortar scope
        // is destroyed only when finishing, so a recreated instance using the saved name can find
        // it again.
        if (activityScope != null && !activityScope.isDestroyed()) {
            activityScope.destroy();
        }
        if (isFinishing()) {
            Timber.d("onDestroy - destroying mortar scope");
            if (mortarScope != null && !mortarScope.isDestroyed()) {
                mortarScope.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        Object result;
        // Answered before any scope work, so this lookup never creates scopes and returns null
        // before onCreate.
        if (DaggerService.SERVICE_NAME.equals(name)) {
            return activityComponent;
        }
        // Scopes are built lazily on the first other lookup. Locking the root scope keeps two
        // instances from choosing the same name at once.
        if (activityScope == null) {
            MortarScope rootScope = MortarScope.getScope(getApplicationContext());

            synchronized (rootScope) {
                // pick a scope name not yet used by another instance of this activity
                String scopeName = getActivityScopeName();
                // For example, if "Foo" is taken the name becomes "Foo$", then "Foo$$".
                while (rootScope.findChild(scopeName) != null)
                    scopeName += "$";

                activityScopeName = scopeName;

                activityScope = rootScope.buildChild()
                        .withService(BundleService.SERVICE_NAME, new BundleService())
                        .build(getActivityScopeName());

                Timber.d("Created %s", activityScope.toString());

                // A scope named "<name>.mortar" that already exists is reused as is, leaving
                // mortarScopeCreatedHere false.
                mortarScope = rootScope.findChild(getMortarScopeName());

                if (mortarScope != null) {
                    Timber.d("Reused %s", mortarScope.toString());
                }

                if (mortarScope == null) {
                    mortarComponent = createMortarComponent();
                    // No mortar scope is built when createMortarComponent returns null, and
                    // lookups then fall through to super.
                    if (hasMortarComponent()) {
                        MortarScope.Builder builder = rootScope.buildChild()
                                .withService(BundleService.SERVICE_NAME_MORTAR, new BundleService());
                        builder = builder.withService(DAGGER_SERVICE_MORTAR, mortarComponent);
                        mortarScope = builder.build(getMortarScopeName());
                        mortarScopeCreatedHere = true;
                        Timber.d("Created %s", mortarScope.toString());
                    }
                }
            }
        }
        // Lookup order is the live activity scope, then the live mortar scope, then the platform.
        result = activityScope != null && !activityScope.isDestroyed() && activityScope.hasService(name) ?
                activityScope.getService(name) : (mortarScope != null && !mortarScope.isDestroyed() && mortarScope.hasService(name) ?
                mortarScope.getService(name) : super.getSystemService(name));
        return result;
    }


    /**
     * Subclass hook. It receives the mortar component, which may be null, and its result is served
     * for DaggerService.SERVICE_NAME.
     */
    @Nullable
    public Object createActivityComponent(Object mortarComponent) {
        return null;
    }

    /**
     * Called only when no mortar scope with this name exists; returning null means none is built.
     */
    @Nullable
    public Object createMortarComponent() {
        return null;
    }


    private String getActivityScopeName() {
        return activityScopeName;
    }

    private String getMortarScopeName() {
        // For example, "Foo$" gives "Foo$.mortar".
        return getActivityScopeName() + ".mortar";
    }

    public boolean hasActivityComponent() {
        return activityComponent != null;
    }

    public boolean hasMortarComponent() {
        return mortarComponent != null;
    }


    /**
     * The tag is the dialog's simple class name, and a fragment already found under that tag
     * suppresses a new dialog. commitAllowingStateLoss lets the event be handled even after state
     * was saved.
     */
    public void onEventMainThread(UpdateNeededEvent event) {
        try {
            String tag = UpdateNeededDialog.class.getSimpleName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                UpdateNeededDialog dialog = new UpdateNeededDialog();
                dialog.setCancelable(false);
                Bundle args = new Bundle();
                // Passes the event's package name to the dialog under this key.
                args.putString("EXTRA_PACKAGE_NAME", event.packageName);
                dialog.setArguments(args);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(dialog, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(AuthProblemEvent event) {
        try {
            String tag = AuthProblemDialog.class.getSimpleName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                AuthProblemDialog dialog = new AuthProblemDialog();
                dialog.setCancelable(false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(dialog, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(NetworkStateChanged event) {
        try {
            String tag = NoInternetDialog.class.getSimpleName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            // Shows the dialog only on disconnect with none found, and removes it only on
            // reconnect with one found; other combinations do nothing.
            if (!event.isInternetConnected() && fragment == null) {
                NoInternetDialog dialog = new NoInternetDialog();
                dialog.setCancelable(true);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(dialog, tag);
                ft.commitAllowingStateLoss();
            } else if (event.isInternetConnected() && fragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the event act on this activity directly.
     */
    public void onEventMainThread(ActivityActionEvent event) {
        Timber.d("onEventMainThread(ActivityActionEvent event)");
        event.onAction(this);
    }

    /**
     * Dismisses, then forgets, the dialog under the key; unknown keys are ignored.
     */
    public synchronized void removeAutoDestroyDialog(String dialogKey) {
        if (dialogs.containsKey(dialogKey)) {
            dialogs.get(dialogKey).dismiss();
            dialogs.remove(dialogKey);
        }
    }

    /**
     * A dialog already under the same key is dismissed first, so each key holds at most one
     * dialog.
     */
    public synchronized void addAutoDestroyDialog(String dialogKey, Dialog dialog) {
        removeAutoDestroyDialog(dialogKey);
        dialogs.put(dialogKey, dialog);
    }

    /**
     * Dismisses every tracked dialog and empties the map; onDestroy calls it.
     */
    public synchronized void removeAllAutoDestroyDialogs() {
        for (Dialog dialog : dialogs.values()) {
            dialog.dismiss();
        }
        dialogs.clear();
    }

    /**
     * A fragment of the same simple class name already found under that tag blocks adding this
     * one.
     */
    public void showDialogFragmentIfNotAny(DialogFragment dialogFragment) {
        String tag = dialogFragment.getClass().getSimpleName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(dialogFragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing unless analytics is enabled and a subclass supplies a non-null screen name.
     */
    public void logCurrentAnalyticsScreen() {
        if (AnalyticsHelper.enabled()) {
            String screenName = getAnalyticsScreenName();
            if (screenName != null) {
                AnalyticsHelper.logScreen(screenName);
            }
        }
    }

    /**
     * Subclasses override this to name their screen; null means nothing is logged.
     */
    @Nullable
    public String getAnalyticsScreenName() {
        return null;
    }

}
