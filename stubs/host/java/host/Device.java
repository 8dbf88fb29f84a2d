// The device's part when the app runs on the JVM under Robolectric (host driver and tests): keeps
// the app's activity stack as Android would (follows started activities, delivers results, honours
// CLEAR_TOP/CLEAR_TASK, finishes), lets time pass on the main looper until the screen settles, and
// does what a user or the system does: tap, type, back, open a link, deliver a push message, boot
// completed or an alarm. It prints the screen and saves screenshots. It does none of the app's work.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talvabex.app.travipay.push.PushMessagingService;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public final class Device {

    /** Background (Rx) tasks running right now; the screen is not settled while one runs. */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final long STEP_MS = 20;
    /** How often the main looper looks for what background threads posted while it waits. */
    private static final long WAKE_MS = 1;
    private static final long QUIET_MS = 400;
    private static final long SOON_MS = 1000;
    private static final long SETTLE_LIMIT_MS = 15_000;
    private static final int RESUMED = 2, PAUSED = 1, STOPPED = 0;
    /** The window frame's own views (AppCompat), not the app's. */
    private static final Set<String> DECOR_IDS = Set.of("#action_bar_root", "#decor_content_parent",
            "#action_bar_container", "#action_bar", "#action_context_bar", "#content");

    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private Activity anyActivity;
    private int toastsSeen;
    private final Set<String> notificationsSeen = new LinkedHashSet<>();
    /** Crashes are rethrown (tests) or printed and survived (interactive driver). */
    private final boolean rethrow;
    /** The phone around the app: its state and the other apps that take what the app sends out. */
    private final Phone phone;
    /** Another app's screen in front of the app (Phone), the intent that opened it and who waits for it. */
    private Phone.Screen away;
    private Intent awayIntent;
    private Entry awayCaller;
    private int awayRequest;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry caller;
        /** RESUMED, PAUSED or STOPPED */
        int state = RESUMED;
        /** Results of finished screens, handed over when this one comes back to the front. */
        final List<Runnable> results = new ArrayList<>();

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public Device(Application app, boolean rethrow) {
        this.app = app;
        this.rethrow = rethrow;
        this.phone = new Phone(app);
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
        // the phone's accelerometer (the app listens to it for the shake)
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** Undoes the Rx hook (the tests of a class share the JVM). */
    public void release() {
        RxJavaPlugins.setScheduleHandler(null);
    }

    /**
     * The device's location: location access allowed, GPS and network on, and a fix at this place
     * (what the Android system and the user's earlier "allow" give the app on a phone).
     */
    public void locateAt(double latitude, double longitude) {
        phone.locateAt(latitude, longitude);
    }

    /** The phone's state (location, screen lock, SIM) and its other apps. */
    public Phone phone() {
        return phone;
    }

    // ---------------------------------------------------------------------------------------------
    // Activity stack

    /** Starts the manifest's launcher activity, as the home screen does, and waits for it to settle. */
    public Activity launchLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        ActivityInfo info = found.get(0).activityInfo;
        main.setComponent(new ComponentName(info.packageName, info.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main, -1, null);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** Starts what the app started and finishes what it finished; true if anything happened. */
    private boolean follow() {
        boolean changed = false;
        for (; ; ) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            if (anyActivity != null) {
                // the started list is the process's, read through any activity's shadow
                ShadowActivity any = shadowOf(anyActivity);
                ShadowActivity.IntentForResult next;
                while ((next = any.getNextStartedActivityForResult()) != null) started.add(0, next);
                while (shadowOf(app).getNextStartedActivity() != null) {
                    // the same starts, kept in a second list
                }
            }
            // a screen that finished and started another uncovers nothing: the new one comes on top
            boolean finished = finishFinishing(started.isEmpty());
            if (started.isEmpty() && !finished) return changed;
            changed = true;
            for (ShadowActivity.IntentForResult s : started) {
                Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                start(s.intent, s.requestCode, s.requestCode >= 0 ? caller : null);
            }
        }
    }

    private void start(Intent intent, int requestCode, Entry caller) {
        Class<? extends Activity> cls = resolve(intent);
        Phone.Screen other = cls == null ? phone.open(intent) : null;
        if (other != null) {
            leave(other, intent, requestCode, caller);
            return;
        }
        if (cls == null) {
            System.out.println("(not in this app, left to another app: " + describe(intent) + ")");
            if (caller != null) shadowOf(caller.activity()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        int flags = intent.getFlags();
        int mode = launchMode(cls);
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.get(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            // the running instance (if any) comes to the front; a single-top or single-task one
            // takes the intent, another is started anew
            int at = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    at = i;
                    break;
                }
            }
            if (at >= 0) {
                while (stack.size() - 1 > at) destroy(stack.get(stack.size() - 1));
                Entry existing = stack.get(at);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE) {
                    guard(() -> existing.controller.newIntent(intent));
                    bringBack(existing);
                    return;
                }
                destroy(existing);
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.activity().getClass() == cls && !top.activity().isFinishing()
                && ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE)) {
            toState(top, PAUSED);
            guard(() -> top.controller.newIntent(intent));
            bringBack(top);
            return;
        }
        if (top != null) toState(top, PAUSED);
        // a copy: the controller names the component in it, and the caller's result is looked up by
        // the intent as it was started
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, new Intent(intent));
        anyActivity = controller.get();
        ShadowActivity shadow = shadowOf(anyActivity);
        shadow.setIsTaskRoot(stack.isEmpty());
        if (caller != null) shadow.setCallingActivity(caller.activity().getComponentName());
        Entry entry = new Entry(controller, intent, requestCode, caller);
        stack.add(entry);
        // an activity that finishes in onCreate gets no onStart or onResume, only onDestroy
        guard(controller::create);
        if (controller.get().isFinishing()) {
            deliverResult(entry);
            stack.remove(entry);
            guard(controller::destroy);
            // (unless it brought a running one to the front, which takes its intent: follow() does that)
            if (top != null && !top.activity().isFinishing() && !bringsRunningToFront(controller.get())) bringBack(top);
            return;
        }
        guard(() -> controller.start().postCreate(null).resume().visible().topActivityResumed(true));
        entry.state = RESUMED;
        if (top != null) {
            // a screen that started the next one and finished hands its result on all the same
            if (top.activity().isFinishing()) {
                deliverResult(top);
                destroy(top);
            } else {
                toState(top, STOPPED);
            }
        }
    }

    /** Whether the activity started one already on the stack with CLEAR_TOP or a single-task launch mode. */
    private boolean bringsRunningToFront(Activity a) {
        ShadowActivity.IntentForResult next = shadowOf(a).peekNextStartedActivityForResult();
        Class<? extends Activity> cls = next == null ? null : resolve(next.intent);
        if (cls == null) return false;
        boolean toFront = (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode(cls) == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode(cls) == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        for (Entry e : stack) if (toFront && e.activity().getClass() == cls) return true;
        return false;
    }

    /** Moves an activity down its lifecycle (pause, stop) as far as asked. */
    private void toState(Entry e, int state) {
        guard(() -> {
            if (e.state == RESUMED && state < RESUMED) e.controller.pause();
            if (e.state >= PAUSED && state < PAUSED) e.controller.stop();
        });
        e.state = Math.min(e.state, state);
    }

    /** Removes every finishing activity; a finished top hands its result back and uncovers the one below. */
    private boolean finishFinishing(boolean uncover) {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i >= stack.size()) continue;
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            any = true;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) toState(e, PAUSED);
            deliverResult(e);
            if (wasTop && stack.size() > 1 && uncover) bringBack(stack.get(stack.size() - 2));
            destroy(e);
        }
        return any;
    }

    /** The caller gets the result when it comes back to the front, as on Android. */
    private void deliverResult(Entry e) {
        if (e.caller == null || !stack.contains(e.caller) || e.requestCode < 0) return;
        ShadowActivity shadow = shadowOf(e.activity());
        Activity caller = e.caller.activity();
        int code = shadow.getResultCode();
        Intent data = shadow.getResultIntent();
        e.caller.results.add(() -> shadowOf(caller).receiveResult(e.intent, code, data));
    }

    /**
     * A stopped activity comes back to the front: its results, then onRestart, onStart, onResume
     * (the order Android keeps for apps that target API 31 or lower, as this one does).
     */
    private void bringBack(Entry e) {
        List<Runnable> results = new ArrayList<>(e.results);
        e.results.clear();
        for (Runnable r : results) guard(r::run);
        guard(() -> {
            if (e.state == STOPPED) e.controller.restart();
            if (e.state < RESUMED) e.controller.resume();
        });
        e.state = RESUMED;
    }

    private void destroy(Entry e) {
        stack.remove(e);
        toState(e, STOPPED);
        guard(() -> e.controller.destroy());
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        String name = null;
        if (component != null) {
            if (component.getPackageName().equals(app.getPackageName())) name = component.getClassName();
        } else {
            Intent query = new Intent(intent);
            if (query.getCategories() == null || query.getCategories().isEmpty()) {
                query.addCategory(Intent.CATEGORY_DEFAULT);
            }
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(query, 0)) {
                if (info.activityInfo.packageName.equals(app.getPackageName())) {
                    name = info.activityInfo.name;
                    break;
                }
            }
        }
        if (name == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(name, true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private int launchMode(Class<?> cls) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private static String describe(Intent intent) {
        return intent.toUri(0);
    }

    // ---------------------------------------------------------------------------------------------
    // Time

    /**
     * Lets the app's time pass (main looper and Robolectric clock in step with real time) until the
     * screen has not changed for a while, no background task runs and no activity waits to start.
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + SETTLE_LIMIT_MS;
        long quietSince = System.currentTimeMillis();
        String last = null;
        while (System.currentTimeMillis() < end) {
            guard(main::idle);
            guard(this::frame);
            // what the frame started (an animation's end) runs at once, as on a phone
            guard(main::idle);
            // a task due within a second (a debounced load, a short delay) still belongs to this step
            Duration next = main.getNextScheduledTaskTime();
            boolean soon = next.toMillis() > 0 && next.toMillis() - SystemClock.uptimeMillis() <= SOON_MS;
            boolean busy = follow() | RUNNING.get() > 0;
            String now = stack.isEmpty() ? "" : screen(false);
            long quiet = System.currentTimeMillis() - quietSince;
            if (busy || !now.equals(last)) {
                quietSince = System.currentTimeMillis();
                last = now;
            } else if (quiet >= QUIET_MS && !soon || quiet >= QUIET_MS + SOON_MS) {
                // idle; a task that keeps coming back (a focused field's cursor blink) had its
                // second to change something
                return;
            }
            pause(STEP_MS);
        }
    }

    /** Real time passes while the user thinks; the app's clock goes along. */
    public void pass(long millis) {
        pause(millis);
        guard(() -> follow());
    }

    /**
     * Real time passes and the app's clock with it, as on a phone: the main looper runs each task
     * when it comes due, and what a background thread posts (a server's answer) runs as soon as it
     * arrives, in the order the tasks are queued.
     */
    private void pause(long millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long start = System.nanoTime(), from = SystemClock.uptimeMillis();
        for (; ; ) {
            long passed = Math.min(millis, (System.nanoTime() - start) / 1_000_000);
            long behind = Math.max(0, from + passed - SystemClock.uptimeMillis());
            guard(() -> main.idleFor(Duration.ofMillis(behind)));
            if (passed >= millis) return;
            // wait until the next task is due, a little at a time (a background thread may post)
            long next = main.getNextScheduledTaskTime().toMillis();
            long wait = Math.min(millis - passed, WAKE_MS);
            if (next > 0) wait = Math.min(wait, Math.max(0, next - SystemClock.uptimeMillis()));
            try {
                Thread.sleep(Math.max(wait, 0), wait > 0 ? 0 : 200_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void guard(Checked r) {
        try {
            r.run();
        } catch (RuntimeException | Error e) {
            if (rethrow) throw e;
            System.out.println("!! the app crashed:");
            e.printStackTrace(System.out);
        } catch (Exception e) {
            if (rethrow) throw new RuntimeException(e);
            System.out.println("!! the app crashed:");
            e.printStackTrace(System.out);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The screen

    /** Windows from the bottom up: the top activity, its showing dialogs, then the popup windows over them. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        if (top != null && top.getWindow() != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.addAll(popups(roots));
        return roots;
    }

    /** The showing popup windows (a spinner's list, a popup menu) of these windows, in the order they opened. */
    private static List<View> popups(List<View> owners) {
        List<IBinder> tokens = new ArrayList<>();
        for (View owner : owners) tokens.add(owner.getWindowToken());
        List<View> popups = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = v.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) v.getLayoutParams() : null;
            if (lp != null && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW && lp.token != null
                    && tokens.contains(lp.token) && v.isShown()) {
                popups.add(v);
                tokens.add(v.getWindowToken());
            }
        }
        return popups;
    }

    /**
     * The windows a touch reaches, the top one first: a dialog or a popup takes every touch, so the
     * windows below count only under one that lets touches outside it pass (a popup that isn't modal).
     */
    private List<View> touchable() {
        List<View> roots = windows();
        List<View> reached = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            reached.add(root);
            int flags = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) break;
        }
        return reached;
    }

    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && !showing.contains(d) && !ownerGone(d)) showing.add(d);
        }
        return showing;
    }

    /** A dialog left showing by a finished activity goes with that activity's windows, as on a phone. */
    private static boolean ownerGone(Dialog d) {
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    public String screen() {
        return screen(true);
    }

    private String screen(boolean withNews) {
        StringBuilder out = new StringBuilder();
        Activity top = current();
        if (away != null) {
            out.append(away.permission ? "== system dialog: " : "== left the app: ").append(away.label).append('\n');
            if (away.note != null) out.append("   ").append(away.note).append('\n');
            out.append("   (back returns to the app; behind it:)\n");
        }
        out.append("== activity: ").append(top == null ? "(none)" : top.getClass().getName());
        if (top != null && top.getTitle() != null) out.append("  \"").append(top.getTitle()).append('"');
        out.append('\n');
        if (stack.size() > 1) {
            out.append("   back stack:");
            for (Entry e : stack) out.append(' ').append(e.activity().getClass().getSimpleName());
            out.append('\n');
        }
        if (top != null && top.getWindow() != null) dump(top.getWindow().getDecorView(), out, 1);
        if (top != null) {
            Menu menu = shadowOf(top).getOptionsMenu();
            if (menu != null) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.isVisible()) {
                        out.append("  menu ").append(idName(item.getItemId())).append(" \"")
                                .append(item.getTitle()).append("\"\n");
                    }
                }
            }
        }
        List<View> owners = new ArrayList<>();
        if (top != null && top.getWindow() != null) owners.add(top.getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            out.append("== dialog: ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), out, 1);
            owners.add(d.getWindow().getDecorView());
        }
        for (View popup : popups(owners)) {
            out.append("== popup window\n");
            dump(popup, out, 1);
        }
        if (withNews) {
            int toasts = ShadowToast.shownToastCount();
            if (toasts > toastsSeen) {
                out.append("== toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
                toastsSeen = toasts;
            }
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
                Notification notification = n.getNotification();
                String line = "\"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"";
                out.append(notificationsSeen.add(n.getKey() + line) ? "== new notification: " : "== notification: ")
                        .append(line).append('\n');
            }
        }
        return out.toString();
    }

    private void dump(View v, StringBuilder out, int depth) {
        if (!reachable(v)) return;
        String line = describe(v);
        if (line != null) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(line).append(v.getGlobalVisibleRect(new Rect()) ? "" : " (scroll)").append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out, depth);
        }
    }

    /** One line for a view worth showing: it has an id, a text, a description or takes taps. */
    private String describe(View v) {
        String id = v.getId() == View.NO_ID ? null : idName(v.getId());
        if (id != null && (id.startsWith("@android:") || DECOR_IDS.contains(id))) id = null;
        StringBuilder s = new StringBuilder(v.getClass().getSimpleName());
        if (id != null) s.append(' ').append(id);
        boolean worth = id != null || v.isClickable();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText() != null && t.getText().length() > 0) {
                s.append(" \"").append(t.getText().toString().replace('\n', ' ')).append('"');
                worth = true;
            }
            if (v instanceof EditText && t.getHint() != null) {
                s.append(" hint \"").append(t.getHint()).append('"');
                worth = true;
            }
        }
        if (v.getContentDescription() != null && v.getContentDescription().length() > 0
                && !(v instanceof TextView && ((TextView) v).length() > 0)) {
            s.append(" [").append(v.getContentDescription()).append(']');
            worth |= v instanceof ImageView;
        }
        if (!worth) return null;
        if (v instanceof CompoundButton || v instanceof CheckedTextView) s.append(((Checkable) v).isChecked() ? " (checked)" : " (unchecked)");
        if (v.isClickable()) s.append(" (tap)");
        if (!v.isEnabled()) s.append(" (disabled)");
        return s.toString();
    }

    private String idName(int id) {
        if ((id >>> 24) == 0) return null; // no resource id (generated or none)
        try {
            String pkg = app.getResources().getResourcePackageName(id);
            String name = app.getResources().getResourceEntryName(id);
            return "android".equals(pkg) ? "@android:id/" + name : "#" + name;
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // What a user does

    /** Finds a shown view by id (with or without '#') or by text, in the window that takes touches. */
    public View find(String target) {
        return find(new String[]{target});
    }

    /**
     * Finds a view by a path of targets, each an id ('#name') or a text, with "[n]" for the n-th
     * match from the top (e.g. "#optionSwitch[2]"); every target but the last names a view that holds
     * the next one (e.g. "#marketingSwitch", "#optionSwitch"). "@field" is the focused text field
     * (else the first), "@field[n]" the n-th. A view the user can scroll to counts; a list that makes
     * its rows as they scroll in is scrolled through, as a user would. Only the top window counts
     * (a dialog or popup takes every touch while it shows).
     */
    public View find(String... path) {
        return find(path, 3, false);
    }

    /** The same, the last target matched in the first passes only (id, exact text, part of it), and taking taps if asked. */
    private View find(String[] path, int passes, boolean tappable) {
        View hit = findIn(path, passes, tappable);
        for (View list : lists()) {
            if (hit != null) break;
            hit = scrollThrough(list, path, null, passes, tappable);
        }
        return hit;
    }

    /** The view a tap on this path means: an id or exact text that takes taps, else a part of a text that does, else any. */
    private View findToTap(String[] path) {
        View hit = null;
        if (!INDEXED.matcher(path[path.length - 1]).matches()) {
            hit = find(path, 2, true);
            if (hit == null) hit = find(path, 3, true);
        }
        return hit != null ? hit : find(path, 3, false);
    }

    private View findIn(String[] path, int passes, boolean tappable) {
        List<View> scopes = touchable();
        View hit = null;
        for (int step = 0; step < path.length; step++) {
            boolean last = step == path.length - 1;
            hit = findStep(scopes, path[step], step > 0, last ? passes : 3, last && tappable);
            if (hit == null) return null;
            scopes = List.of(hit);
        }
        return hit;
    }

    private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d+)]");
    /** A text field named by its place: the focused one, or with [n] the n-th from the top. */
    private static final String FIELD = "@field";

    private View findStep(List<View> scopes, String target, boolean inside, int passes, boolean tappable) {
        int index = 0;
        Matcher m = INDEXED.matcher(target);
        if (m.matches()) {
            target = m.group(1);
            index = Integer.parseInt(m.group(2));
        }
        String key = target.startsWith("#") ? target.substring(1) : target;
        if (key.equals(FIELD) && index == 0) {
            // the focused field, else the first
            for (View scope : scopes) {
                View focused = scope.findFocus();
                if (focused instanceof EditText && focused != scope && reachable(focused)) return focused;
            }
            index = 1;
        }
        for (int pass = 0; pass < passes; pass++) {
            for (View scope : scopes) {
                List<View> starts = new ArrayList<>();
                if (inside && scope instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) scope).getChildCount(); i++) starts.add(((ViewGroup) scope).getChildAt(i));
                } else if (!inside) {
                    starts.add(scope);
                }
                if (index == 0) {
                    for (int i = starts.size() - 1; i >= 0; i--) {
                        View hit = find(starts.get(i), key, pass, tappable);
                        if (hit != null) return hit;
                    }
                } else {
                    List<View> all = new ArrayList<>();
                    for (View start : starts) collect(start, key, pass, all);
                    if (all.size() >= index) return all.get(index - 1);
                }
            }
        }
        return null;
    }

    private View find(View v, String key, int pass, boolean tappable) {
        if (!reachable(v)) return null;
        if (matches(v, key, pass) && (!tappable || tappable(v))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), key, pass, tappable);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Whether a tap on this view does something: it or a parent takes taps, or it is a list's row. */
    private static boolean tappable(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable() || x.getParent() instanceof AbsListView) return true;
        }
        return false;
    }

    /** Every match, in the order of the screen (top to bottom). */
    private void collect(View v, String key, int pass, List<View> into) {
        if (!reachable(v)) return;
        if (matches(v, key, pass)) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), key, pass, into);
        }
    }

    /** Shown and on the screen, or in a scrolling view on the screen that the user can scroll it into. */
    private static boolean reachable(View v) {
        if (!v.isShown()) return false;
        if (v.getGlobalVisibleRect(new Rect())) return true;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View g = (View) p;
            if (g.canScrollVertically(1) || g.canScrollVertically(-1)) return g.getGlobalVisibleRect(new Rect());
        }
        return false;
    }

    /** The top window's lists that make their rows as they scroll in, and can scroll. */
    private List<View> lists() {
        List<View> lists = new ArrayList<>();
        List<View> roots = windows();
        if (!roots.isEmpty()) lists(roots.get(roots.size() - 1), lists);
        return lists;
    }

    private static void lists(View v, List<View> into) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if ((v instanceof RecyclerView || v instanceof AbsListView)
                && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /**
     * Scrolls a list down to its end and up to its start, a page at a time: stops where the path is
     * found, else goes back to where it was. Without a path, notes each page's new lines.
     */
    private View scrollThrough(View list, String[] path, Set<String> lines, int passes, boolean tappable) {
        int at = 0, top = 0;
        if (list instanceof AbsListView) {
            AbsListView l = (AbsListView) list;
            at = l.getFirstVisiblePosition();
            top = l.getChildCount() > 0 ? l.getChildAt(0).getTop() - l.getPaddingTop() : 0;
        }
        int offset = list instanceof RecyclerView ? ((RecyclerView) list).computeVerticalScrollOffset() : 0;
        for (int dir : new int[]{1, -1}) {
            for (int i = 0; i < 100 && list.canScrollVertically(dir); i++) {
                int dy = dir * Math.max(1, list.getHeight() * 3 / 4);
                guard(() -> {
                    if (list instanceof RecyclerView) ((RecyclerView) list).scrollBy(0, dy);
                    else ((AbsListView) list).scrollListBy(dy);
                });
                guard(shadowOf(Looper.getMainLooper())::idle);
                if (path != null) {
                    View hit = findIn(path, passes, tappable);
                    if (hit != null) return hit;
                } else {
                    StringBuilder page = new StringBuilder();
                    dump(list, page, 1);
                    lines.addAll(List.of(page.toString().replace(" (scroll)\n", "\n").split("\n")));
                }
            }
        }
        int pos = at, y = top;
        guard(() -> {
            if (list instanceof RecyclerView) {
                RecyclerView r = (RecyclerView) list;
                r.scrollBy(0, offset - r.computeVerticalScrollOffset());
            } else {
                ((AbsListView) list).setSelectionFromTop(pos, y);
            }
        });
        return null;
    }

    /** The rows of the top window's lists that a user sees only after scrolling (the lists go back). */
    public String scrollable() {
        StringBuilder out = new StringBuilder();
        for (View list : lists()) {
            StringBuilder now = new StringBuilder();
            dump(list, now, 1);
            Set<String> seen = new LinkedHashSet<>(List.of(now.toString().replace(" (scroll)\n", "\n").split("\n")));
            Set<String> lines = new LinkedHashSet<>();
            scrollThrough(list, null, lines, 3, false);
            lines.removeAll(seen);
            if (lines.isEmpty()) continue;
            String id = list.getId() == View.NO_ID ? null : idName(list.getId());
            out.append("== scroll ").append(id != null ? id : list.getClass().getSimpleName()).append(" to see:\n");
            for (String line : lines) out.append(line).append('\n');
        }
        settle();
        return out.toString();
    }

    /** Scrolls a view fully into sight, as a user does before touching it. */
    private void reveal(View v) {
        Rect r = new Rect();
        if (v.getGlobalVisibleRect(r) && r.width() >= v.getWidth() && r.height() >= v.getHeight()) return;
        guard(() -> v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true));
        guard(shadowOf(Looper.getMainLooper())::idle);
    }

    private boolean matches(View v, String key, int pass) {
        if (pass == 0) {
            if (key.equals(FIELD)) return v instanceof EditText;
            String id = v.getId() == View.NO_ID ? null : idName(v.getId());
            return id != null && id.equals("#" + key);
        }
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText() != null && t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? t.getHint().toString() : null;
        }
        if (text == null && v.getContentDescription() != null) {
            // a view without text, by what it says to accessibility (e.g. a map marker without a title)
            text = v.getContentDescription().toString();
        }
        if (text == null) return false;
        text = text.trim().toLowerCase(Locale.ROOT);
        String k = key.trim().toLowerCase(Locale.ROOT);
        return pass == 1 ? text.equals(k) : text.contains(k);
    }

    /** Taps a view (or its nearest tappable parent), or a menu item of the options menu. */
    public boolean tap(String target) {
        return tap(new String[]{target});
    }

    /**
     * Taps a view found by its path (see find), scrolled into sight first: the view or its nearest
     * tappable parent, a list's row (the list's item click), else an item of the options menu. An id
     * or the exact text comes before a part of a text, and a view that takes taps before one that
     * doesn't; a disabled view takes the tap and does nothing.
     */
    public boolean tap(String... path) {
        View v = findToTap(path);
        if (v != null) reveal(v);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) v.getParent();
                View row = v;
                int position = list.getPositionForView(row);
                guard(() -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                settle();
                return true;
            }
            v = (View) v.getParent();
        }
        if (v != null && v.isClickable()) {
            // a disabled view takes the tap and does nothing
            View clicked = v;
            if (clicked.isEnabled()) guard(clicked::performClick);
            settle();
            return true;
        }
        // the options menu, while the activity's window takes touches
        Activity top = current();
        boolean reached = top != null && top.getWindow() != null && touchable().contains(top.getWindow().getDecorView());
        Menu menu = !reached || path.length != 1 ? null : shadowOf(top).getOptionsMenu();
        if (menu != null) {
            String target = path[0];
            String key = target.startsWith("#") ? target : "#" + target;
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (key.equals(idName(item.getItemId()))
                        || String.valueOf(item.getTitle()).equalsIgnoreCase(target.trim())) {
                    guard(() -> top.onOptionsItemSelected(item));
                    settle();
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into a text field found by id, hint or text. */
    public boolean type(String target, String text) {
        return type(new String[]{target}, text);
    }

    /** Types into a text field found by its path (see find), scrolled into sight first. */
    public boolean type(String[] path, String text) {
        View v = find(path);
        if (!(v instanceof EditText)) return false;
        reveal(v);
        EditText field = (EditText) v;
        guard(() -> {
            field.requestFocus();
            field.setText(text);
            field.setSelection(field.getText().length());
        });
        settle();
        return true;
    }

    /**
     * A finger on a view (found by its path, scrolled into sight) at points given in percent of
     * the view's width and height (x1 y1 [x2 y2 ...]): down at the first, moving through the
     * others, held for holdMs, up at the last; a long press holds it past the long-press time.
     */
    public boolean touch(String[] path, float[] points, long holdMs) {
        View v = find(path);
        if (v == null || points.length < 2) return false;
        reveal(v);
        View root = v.getRootView();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        List<float[]> at = new ArrayList<>();
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = loc[0] + v.getWidth() * points[i] / 100f, y = loc[1] + v.getHeight() * points[i + 1] / 100f;
            if (!at.isEmpty()) {
                // a finger moves in small steps
                float[] from = at.get(at.size() - 1);
                for (int s = 1; s < 10; s++) at.add(new float[]{from[0] + (x - from[0]) * s / 10, from[1] + (y - from[1]) * s / 10});
            }
            at.add(new float[]{x, y});
        }
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < at.size(); i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            finger(root, down, action, new float[][]{at.get(i)});
            pause(i == 0 && at.size() == 1 ? holdMs : STEP_MS);
        }
        if (at.size() > 1) pause(holdMs);
        finger(root, down, MotionEvent.ACTION_UP, new float[][]{at.get(at.size() - 1)});
        settle();
        return true;
    }

    /**
     * Two fingers pinch a view (found by its path) about its middle: apart to zoom in by the factor,
     * together to zoom out; a large factor takes several pinches, as on a phone.
     */
    public boolean pinch(String[] path, float factor) {
        View v = find(path);
        if (v == null || !(factor > 0)) return false;
        reveal(v);
        View root = v.getRootView();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float cx = loc[0] + v.getWidth() / 2f, cy = loc[1] + v.getHeight() / 2f;
        // the fingers' distance stays above the least a scale gesture needs, and the fingers keep
        // 32dp off the edges (a drawer takes a finger held at the edge)
        float least = ViewConfiguration.get(v.getContext()).getScaledMinimumScalingSpan() * 1.1f;
        float margin = 64 * v.getResources().getDisplayMetrics().density
                + ViewConfiguration.get(v.getContext()).getScaledTouchSlop() * 2 + 2;
        float most = Math.max(least * 1.2f, Math.min(v.getWidth(), v.getHeight()) - margin);
        // Robolectric splits a second finger's events off without the parents' offsets, so a finger
        // on v would land on a neighbour: v's parents keep both fingers together while it pinches
        List<ViewGroup> parents = new ArrayList<>();
        for (ViewParent p = v.getParent(); p instanceof ViewGroup; p = p.getParent()) {
            if (((ViewGroup) p).isMotionEventSplittingEnabled()) parents.add((ViewGroup) p);
        }
        for (ViewGroup p : parents) p.setMotionEventSplittingEnabled(false);
        // the factor in equal pinches, each within what the fingers span
        int pinches = (int) Math.ceil(Math.abs(Math.log(factor)) / Math.log(most / least) - 1e-9);
        double step = Math.pow(factor, 1.0 / Math.max(1, pinches));
        for (int i = 0; i < pinches; i++) {
            float from = step >= 1 ? least : most, to = (float) (from * step);
            // the gesture counts from where the fingers have moved past the touch slop
            float start = from + (step >= 1 ? -1 : 1) * (ViewConfiguration.get(v.getContext()).getScaledTouchSlop() * 2 + 2);
            float y = clearLine(v, cx, cy, Math.min(start, to) / 2, Math.max(start, to) / 2);
            long down = SystemClock.uptimeMillis();
            finger(root, down, MotionEvent.ACTION_DOWN, new float[][]{{cx - start / 2, y}});
            finger(root, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    new float[][]{{cx - start / 2, y}, {cx + start / 2, y}});
            for (int s = 0; s <= 10; s++) {
                pause(STEP_MS);
                float d = from + (to - from) * s / 10;
                finger(root, down, MotionEvent.ACTION_MOVE, new float[][]{{cx - d / 2, y}, {cx + d / 2, y}});
            }
            finger(root, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    new float[][]{{cx - to / 2, y}, {cx + to / 2, y}});
            finger(root, down, MotionEvent.ACTION_UP, new float[][]{{cx - to / 2, y}});
            settle();
        }
        for (ViewGroup p : parents) p.setMotionEventSplittingEnabled(true);
        return true;
    }

    /**
     * A height near cy where the fingers, lo to hi away from cx on either side, touch v itself (or
     * what it holds), not a button or panel over it.
     */
    private static float clearLine(View v, float cx, float cy, float lo, float hi) {
        for (int k = 0; k <= 16; k++) {
            float y = cy + (k % 2 == 0 ? 1 : -1) * ((k + 1) / 2) * v.getHeight() / 20f;
            boolean clear = true;
            for (int s = 0; s <= 10 && clear; s++) {
                float d = lo + (hi - lo) * s / 10;
                clear = holds(v, takes(v.getRootView(), cx - d, y)) && holds(v, takes(v.getRootView(), cx + d, y));
            }
            if (clear) return y;
        }
        return cy;
    }

    /** The view a touch at this window point goes to: the topmost one there that takes taps. */
    private static View takes(View v, float x, float y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains((int) x, (int) y)) return null;
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            // the highest, then the one drawn last, is touched first
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = takes(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean holds(View v, View hit) {
        for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
            if (h == v) return true;
        }
        return false;
    }

    /** One touch event with these fingers (window coordinates) to a window's root view. */
    private void finger(View root, long down, int action, float[][] at) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[at.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[at.length];
        for (int i = 0; i < at.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.length, props, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        guard(() -> root.dispatchTouchEvent(event));
        event.recycle();
    }

    /** The user allows or denies location access: in the system's dialog while the app asks, else in settings. */
    public String permitLocation(boolean allow) {
        return permit(Phone.permissions("location"), allow);
    }

    /** The same for these permissions (Phone.permissions: location, storage, camera). */
    public String permit(String[] which, boolean allow) {
        phone.permission(which, allow);
        if (away == null || !away.permission) {
            settle();
            return null;
        }
        // the system's dialog closes with its answer, which reaches the asking activity as its result
        String[] asked = awayIntent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (asked == null) asked = new String[0];
        int[] results = new int[asked.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked[i]);
        comeBack(Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle();
        return (allow ? "allowed " : "denied ") + String.join(", ", asked);
    }

    /** The PIN typed on the system's credential screen; right, the screen closes with RESULT_OK. */
    public String pin(String typed) {
        if (away == null || !away.credential) return "no screen asks for a PIN";
        if (!phone.pinMatches(typed)) {
            away.note = "Wrong PIN. Try again (back cancels)";
            return "wrong PIN";
        }
        comeBack(Activity.RESULT_OK, null);
        settle();
        return "PIN accepted";
    }

    /**
     * Another app of the phone comes to the front and the app goes to the background; a camera
     * returns at once with its photo, a browser redirected to a link of the app hands it back in.
     */
    private void leave(Phone.Screen other, Intent intent, int requestCode, Entry caller) {
        if (away != null) comeBack(Activity.RESULT_CANCELED, null);
        if (!stack.isEmpty()) toState(stack.get(stack.size() - 1), other.permission ? PAUSED : STOPPED);
        away = other;
        awayIntent = intent;
        awayCaller = caller;
        awayRequest = requestCode;
        if (!other.permission) {
            System.out.println("(left the app: " + other.label + (other.note == null ? "" : "; " + other.note) + ")");
        }
        if (other.into != null) {
            // the link comes into the app while it is still in the background
            away = null;
            start(new Intent(other.into).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
        } else if (other.done) {
            comeBack(other.resultCode, other.resultData);
        }
    }

    /** The other app closes: its result waits for the caller, the app's top comes back. */
    private void comeBack(int resultCode, Intent data) {
        Entry caller = awayCaller;
        Intent intent = awayIntent;
        away = null;
        if (caller != null && awayRequest >= 0 && stack.contains(caller)) {
            Activity a = caller.activity();
            caller.results.add(() -> shadowOf(a).receiveResult(intent, resultCode, data));
        }
        if (!stack.isEmpty()) bringBack(stack.get(stack.size() - 1));
    }

    /** The back key, pressed and released on the top window (a popup, a dialog, else the activity). */
    public void back() {
        if (away != null) {
            comeBack(Activity.RESULT_CANCELED, null);
            settle();
            return;
        }
        List<View> roots = windows();
        if (!roots.isEmpty()) {
            View decor = roots.get(roots.size() - 1);
            guard(() -> {
                decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            });
        }
        settle();
    }

    // ---------------------------------------------------------------------------------------------
    // What the system delivers

    /** A link opened from outside the app (browser, e-mail, SMS). */
    public boolean openLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (resolve(intent) == null) return false;
        // the app goes to the background while the link's app is in front
        if (!stack.isEmpty()) toState(stack.get(stack.size() - 1), STOPPED);
        start(intent, -1, null);
        settle();
        return true;
    }

    /** A push message from the messaging service, with its data. */
    public void push(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        RemoteMessage message = new RemoteMessage(bundle);
        guard(() -> {
            PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
            service.onMessageReceived(message);
        });
        settle();
    }

    public void bootCompleted() {
        guard(() -> app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)));
        settle();
    }

    /** Taps a notification whose title or text holds these words: its content intent is sent. */
    public String tapNotification(String text) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String k = text.trim().toLowerCase(Locale.ROOT);
        for (StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
            Notification notification = n.getNotification();
            String line = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (!line.toLowerCase(Locale.ROOT).contains(k)) continue;
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(n.getTag(), n.getId());
            if (notification.contentIntent == null) return line + " (it opens nothing)";
            guard(notification.contentIntent::send);
            settle();
            return line;
        }
        return null;
    }

    /** Shakes the phone: the accelerometer reports strong back-and-forth movement for half a second. */
    public void shake() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        long start = SystemClock.elapsedRealtimeNanos();
        for (int i = 0; i < 25; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{i % 2 == 0 ? 20f : -20f, SensorManager.GRAVITY_EARTH, 0f})
                    .setTimestamp(start + i * 20_000_000L).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                    .build();
            guard(() -> shadowOf(sm).sendSensorEventToListeners(event));
        }
        settle();
    }

    /** Fires the next alarm the app set; false if none is set. */
    public String alarm() {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        if (alarm == null || alarm.operation == null) return null;
        ShadowPendingIntent pending = shadowOf(alarm.operation);
        Intent intent = pending.getSavedIntent();
        guard(() -> {
            if (pending.isBroadcast() && intent.getComponent() != null) {
                // an explicit broadcast goes to the named receiver, filters or not
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName(),
                        true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                receiver.onReceive(app, intent);
            } else {
                alarm.operation.send();
            }
        });
        settle();
        return intent.getAction() + " " + intent.getDataString();
    }

    private interface Checked {
        void run() throws Exception;
    }

    /** The screen draws a frame of each window that changed (views animate as they draw: a drawer slides). */
    private void frame() {
        for (View root : windows()) {
            if (!root.isDirty() || root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private Bitmap frame;

    // ---------------------------------------------------------------------------------------------
    // Screenshot

    /** Draws the top activity and its dialogs (dimmed behind them) into a PNG file. */
    public File screenshot(File file) throws IOException {
        Activity top = current();
        if (top == null) throw new IllegalStateException("no activity");
        View decor = top.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // where each window's top left corner is on the screen, by its token (a popup is placed within its window)
        Map<IBinder, int[]> corners = new java.util.HashMap<>();
        corners.put(decor.getWindowToken(), new int[]{0, 0});
        List<View> owners = new ArrayList<>(List.of(decor));
        for (Dialog d : dialogs()) {
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            View dv = d.getWindow().getDecorView();
            int gravity = d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // a window placed from the top or left edge stands at its x / y offset
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            int x = (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? lp.x : (w - dv.getWidth()) / 2;
            int y = gravity == Gravity.BOTTOM ? h - dv.getHeight() : gravity == Gravity.TOP ? lp.y : (h - dv.getHeight()) / 2;
            corners.put(dv.getWindowToken(), new int[]{x, y});
            owners.add(dv);
            canvas.save();
            canvas.translate(x, y);
            dv.draw(canvas);
            canvas.restore();
        }
        for (View popup : popups(owners)) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) popup.getLayoutParams();
            int[] corner = corners.getOrDefault(lp.token, new int[]{0, 0});
            int x = corner[0] + lp.x, y = corner[1] + lp.y;
            corners.put(popup.getWindowToken(), new int[]{x, y});
            canvas.save();
            canvas.translate(x, y);
            popup.draw(canvas);
            // its edge, where a phone draws the popup's shadow
            android.graphics.Paint edge = new android.graphics.Paint();
            edge.setStyle(android.graphics.Paint.Style.STROKE);
            edge.setColor(Color.GRAY);
            canvas.drawRect(0, 0, popup.getWidth() - 1, popup.getHeight() - 1, edge);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
