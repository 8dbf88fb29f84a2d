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
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.talvabex.app.travipay.push.PushMessagingService;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

public final class Device {

    /** Background (Rx) tasks running right now; the screen is not settled while one runs. */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final long STEP_MS = 20;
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

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Entry caller;
        /** RESUMED, PAUSED or STOPPED */
        int state = RESUMED;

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
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
        }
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
            boolean finished = finishFinishing();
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
        guard(controller::setup);
        entry.state = RESUMED;
        if (top != null) {
            if (top.activity().isFinishing()) destroy(top);
            else toState(top, STOPPED);
        }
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
    private boolean finishFinishing() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i >= stack.size()) continue;
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            any = true;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) toState(e, PAUSED);
            deliverResult(e);
            if (wasTop && stack.size() > 1) bringBack(stack.get(stack.size() - 2));
            destroy(e);
        }
        return any;
    }

    private void deliverResult(Entry e) {
        if (e.caller == null || !stack.contains(e.caller) || e.requestCode < 0) return;
        ShadowActivity shadow = shadowOf(e.activity());
        Activity caller = e.caller.activity();
        guard(() -> shadowOf(caller).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent()));
    }

    /** A stopped activity comes back to the front: onRestart, onStart, onResume. */
    private void bringBack(Entry e) {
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
            // a task due within a second (a debounced load, a short delay) still belongs to this step
            Duration next = main.getNextScheduledTaskTime();
            boolean soon = next.toMillis() > 0 && next.toMillis() - SystemClock.uptimeMillis() <= SOON_MS;
            boolean busy = follow() | RUNNING.get() > 0 | soon;
            String now = stack.isEmpty() ? "" : screen(false);
            if (busy || !now.equals(last)) {
                quietSince = System.currentTimeMillis();
                last = now;
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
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

    private void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        guard(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)));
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

    /** Windows from the bottom up: the top activity, then its showing dialogs. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        if (top != null && top.getWindow() != null) roots.add(top.getWindow().getDecorView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && !showing.contains(d)) showing.add(d);
        }
        return showing;
    }

    public String screen() {
        return screen(true);
    }

    private String screen(boolean withNews) {
        StringBuilder out = new StringBuilder();
        Activity top = current();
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
        for (Dialog d : dialogs()) {
            out.append("== dialog: ").append(d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), out, 1);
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
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        String line = describe(v);
        if (line != null) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(line).append('\n');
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
                && !(v instanceof TextView)) {
            s.append(" [").append(v.getContentDescription()).append(']');
            worth |= v instanceof ImageView;
        }
        if (!worth) return null;
        if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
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

    /** Finds a shown view by id (with or without '#') or by text, the top window first. */
    public View find(String target) {
        String key = target.startsWith("#") ? target.substring(1) : target;
        List<View> roots = windows();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View hit = find(roots.get(i), key, pass);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private View find(View v, String key, int pass) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        if (matches(v, key, pass)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), key, pass);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private boolean matches(View v, String key, int pass) {
        if (pass == 0) {
            String id = v.getId() == View.NO_ID ? null : idName(v.getId());
            return id != null && id.equals("#" + key);
        }
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText() != null && t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? t.getHint().toString() : null;
        } else if (v.getContentDescription() != null) {
            text = v.getContentDescription().toString();
        }
        if (text == null) return false;
        text = text.trim().toLowerCase(Locale.ROOT);
        String k = key.trim().toLowerCase(Locale.ROOT);
        return pass == 1 ? text.equals(k) : text.contains(k);
    }

    /** Taps a view (or its nearest tappable parent), or a menu item of the options menu. */
    public boolean tap(String target) {
        View v = find(target);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v != null && v.isClickable()) {
            View clicked = v;
            guard(clicked::performClick);
            settle();
            return true;
        }
        Activity top = current();
        Menu menu = top == null ? null : shadowOf(top).getOptionsMenu();
        if (menu != null) {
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
        View v = find(target);
        if (!(v instanceof EditText)) return false;
        EditText field = (EditText) v;
        guard(() -> {
            field.requestFocus();
            field.setText(text);
            field.setSelection(field.getText().length());
        });
        settle();
        return true;
    }

    /** The back key, pressed and released on the top window (a dialog, else the activity). */
    public void back() {
        List<Dialog> showing = dialogs();
        Window window = !showing.isEmpty() ? showing.get(showing.size() - 1).getWindow()
                : current() != null ? current().getWindow() : null;
        if (window != null) {
            View decor = window.getDecorView();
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
        for (Dialog d : dialogs()) {
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            View dv = d.getWindow().getDecorView();
            int gravity = d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = (w - dv.getWidth()) / 2;
            int y = gravity == Gravity.BOTTOM ? h - dv.getHeight() : gravity == Gravity.TOP ? 0 : (h - dv.getHeight()) / 2;
            canvas.save();
            canvas.translate(x, y);
            dv.draw(canvas);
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
