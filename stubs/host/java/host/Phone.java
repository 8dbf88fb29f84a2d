// The phone around the app (host driver and tests): its state (location access, location on/off,
// screen lock with a PIN, SIM card) and the other apps on it that take the intents the app sends
// out: a browser, an app store, a mail app, a camera, the system settings with the credential
// screen, and the system's permission dialog. They are registered with the package manager, so the
// app finds them as it would on a phone. It does none of the app's work.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

public final class Phone {

    static final String BROWSER = "org.example.browser", STORE = "org.example.store",
            MAIL = "org.example.mail", CAMERA = "org.example.camera", SETTINGS = "com.android.settings";
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final long HOUR_MS = 3_600_000;

    private final Application app;
    private double latitude, longitude;
    private String pin;

    /** Another app's screen in front of the app. */
    static final class Screen {
        final String label;
        final Intent intent;
        /** what the app gets back when the screen closes (RESULT_CANCELED unless set) */
        int resultCode = Activity.RESULT_CANCELED;
        Intent resultData;
        /** the screen closes at once (e.g. the camera took its photo) */
        boolean done;
        /** the credential screen waits for the PIN */
        boolean credential;
        /** the system's permission dialog (over the app) waits for the user's answer */
        boolean permission;
        String note;
        /** a link the browser hands back into the app */
        Intent into;

        Screen(String label, Intent intent) {
            this.label = label;
            this.intent = intent;
        }
    }

    public Phone(Application app) {
        this.app = app;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        IntentFilter web = filter(Intent.ACTION_VIEW, "http", "https");
        install(pm, BROWSER, "Browser", web);
        install(pm, STORE, "Store", filter(Intent.ACTION_VIEW, "market"));
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        IntentFilter mailto = filter(Intent.ACTION_SENDTO, "mailto");
        install(pm, MAIL, "Mail", send, mailto, filter(Intent.ACTION_VIEW, "mailto"));
        install(pm, CAMERA, "Camera", filter(MediaStore.ACTION_IMAGE_CAPTURE));
        install(pm, SETTINGS, "Settings", filter(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL),
                filter(Settings.ACTION_SECURITY_SETTINGS), filter(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"), filter(Settings.ACTION_SETTINGS));
        // one shared storage: its Pictures folder is where the FileProvider's external-path looks
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("phone-storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // a SIM of Telekom Germany, unless a ready one with its operator is in already
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY || tm.getSimOperator().isEmpty()) sim("26201");
        // the phone has been on for an hour at least, as a phone in use has (the app compares uptimes)
        long uptime = SystemClock.uptimeMillis();
        if (uptime < HOUR_MS) ShadowSystemClock.advanceBy(Duration.ofMillis(HOUR_MS - uptime));
    }

    private static IntentFilter filter(String action, String... schemes) {
        IntentFilter f = new IntentFilter(action);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (schemes.length > 0) f.addCategory(Intent.CATEGORY_BROWSABLE);
        for (String s : schemes) f.addDataScheme(s);
        return f;
    }

    private static void install(ShadowPackageManager pm, String pkg, String label, IntentFilter... filters) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.signatures = new Signature[]{new Signature(pkg.getBytes(StandardCharsets.UTF_8))};
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        for (IntentFilter f : filters) pm.addIntentFilterForActivity(main, f);
    }

    // ---------------------------------------------------------------------------------------------
    // The phone's state

    /** Location access allowed, location on, and a fix at this place. */
    public void locateAt(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        shadowOf(app).grantPermissions(LOCATION);
        gps(true);
    }

    /** Location (GPS and network) on or off in the phone's settings; on, it has a fix. */
    public void gps(boolean on) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(on);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, on);
            if (!on) continue;
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
        }
    }

    /** The user allows or denies the app location access in the phone's settings. */
    public void location(boolean allow) {
        permission(LOCATION, allow);
    }

    /** The permissions a user means by location, storage or camera; null for another word. */
    static String[] permissions(String what) {
        switch (what) {
            case "location":
                return LOCATION;
            case "storage":
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            case "camera":
                return new String[]{Manifest.permission.CAMERA};
            default:
                return null;
        }
    }

    /** The same for these permissions (the system's dialog, when it asks, answers with them: Device.permit). */
    public void permission(String[] which, boolean allow) {
        if (allow) shadowOf(app).grantPermissions(which);
        else shadowOf(app).denyPermissions(which);
    }

    /** A secure screen lock with this PIN, or none (null). */
    public void lock(String pin) {
        this.pin = pin;
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(km).setIsKeyguardSecure(pin != null);
        shadowOf(km).setIsDeviceSecure(pin != null);
        shadowOf(km).setIsDeviceSecure(android.os.Process.myUserHandle().getIdentifier(), pin != null);
    }

    /** A ready SIM card of this operator (MCC and MNC, e.g. 26201), or none (null). */
    public void sim(String mccMnc) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(mccMnc == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator(mccMnc == null ? "" : mccMnc);
        shadowOf(tm).setNetworkOperator(mccMnc == null ? "" : mccMnc);
        String country = mccMnc != null && mccMnc.startsWith("262") ? "de" : "";
        shadowOf(tm).setSimCountryIso(country);
        shadowOf(tm).setNetworkCountryIso(country);
    }

    // ---------------------------------------------------------------------------------------------
    // The other apps

    /** The app an intent goes to when no activity of the app takes it; null when none on the phone. */
    Screen open(Intent intent) {
        Intent target = intent;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            // the user picks the first app in the chooser
            target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            Screen s = new Screen("the system's permission dialog", intent);
            s.permission = true;
            String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            s.note = "Allow the app " + (asked == null ? "" : String.join(", ", asked))
                    + "? (permission location|storage|camera allow|deny)";
            return s;
        }
        String pkg = packageFor(target);
        if (pkg == null) return null;
        Uri uri = target.getData();
        switch (pkg) {
            case BROWSER:
                return browse(target);
            case STORE:
                return new Screen("the store app at " + uri, target);
            case MAIL:
                Screen mail = new Screen("the mail app, new message" + (uri != null ? " to " + uri.getSchemeSpecificPart() : ""), target);
                mail.note = "subject \"" + target.getStringExtra(Intent.EXTRA_SUBJECT) + "\", text \""
                        + String.valueOf(target.getStringExtra(Intent.EXTRA_TEXT)).replace('\n', ' ') + "\"";
                return mail;
            case CAMERA:
                return photo(target);
            default:
                return settings(target);
        }
    }

    private String packageFor(Intent intent) {
        if (intent.getComponent() != null) {
            String pkg = intent.getComponent().getPackageName();
            return Arrays.asList(BROWSER, STORE, MAIL, CAMERA, SETTINGS).contains(pkg) ? pkg : null;
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            if (Arrays.asList(BROWSER, STORE, MAIL, CAMERA, SETTINGS).contains(pkg)
                    && (intent.getPackage() == null || intent.getPackage().equals(pkg))) {
                return pkg;
            }
        }
        return null;
    }

    /** The settings app: the credential screen, or a settings page the user leaves with back. */
    private Screen settings(Intent intent) {
        if (KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL.equals(intent.getAction())) {
            Screen s = new Screen("the system's screen-lock check \""
                    + intent.getCharSequenceExtra(KeyguardManager.EXTRA_TITLE) + "\"", intent);
            s.credential = true;
            s.note = "enter the phone's PIN: pin <digits>";
            return s;
        }
        Screen s = new Screen("the system settings (" + intent.getAction() + ")", intent);
        s.note = "e.g. gps on, lock <PIN>, permission location allow; back returns to the app";
        return s;
    }

    /** The PIN typed on the credential screen; true when it is the phone's PIN. */
    boolean pinMatches(String typed) {
        return pin != null && pin.equals(typed);
    }

    /** The camera takes a photo into the file the app named and returns to it. */
    private Screen photo(Intent intent) {
        Screen s = new Screen("the camera app", intent);
        s.done = true;
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            if (out != null) {
                try (OutputStream o = open(out)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 80, o);
                }
                s.note = "took a photo into " + out;
            } else {
                s.resultData = new Intent().putExtra("data", Bitmap.createScaledBitmap(picture, 160, 120, false));
                s.note = "took a photo";
            }
            s.resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            s.note = "could not save the photo: " + e;
        }
        return s;
    }

    /**
     * Opens the file behind a content URI for writing. Robolectric's file descriptors can't be
     * opened on this JVM (java.io isn't open to them), so a FileProvider's URI is mapped to its file
     * by the provider's own paths, as the provider would when it opens the file.
     */
    private OutputStream open(Uri uri) throws IOException {
        try {
            java.lang.reflect.Method paths = androidx.core.content.FileProvider.class
                    .getDeclaredMethod("getPathStrategy", Context.class, String.class);
            paths.setAccessible(true);
            Object strategy = paths.invoke(null, app, uri.getAuthority());
            java.lang.reflect.Method file = strategy.getClass().getMethod("getFileForUri", Uri.class);
            file.setAccessible(true);
            return new java.io.FileOutputStream((java.io.File) file.invoke(strategy, uri));
        } catch (ReflectiveOperationException | RuntimeException notAFileProvider) {
            return app.getContentResolver().openOutputStream(uri);
        }
    }

    /**
     * The browser opens a page. Pages of this machine (the backend stand-in) are fetched, following
     * redirects; a redirect to a link of the app (its own scheme, e.g. the sign-in's redirect URI)
     * goes back into the app, as a phone's browser does. Other hosts can't be reached from here.
     */
    private Screen browse(Intent intent) {
        Uri uri = intent.getData();
        Screen s = new Screen("the browser at " + uri, intent);
        String url = String.valueOf(uri);
        try {
            for (int hops = 0; hops < 10; hops++) {
                URL u = new URL(url);
                String host = u.getHost();
                if (!host.equals("localhost") && !host.startsWith("127.") && !host.equals("[::1]")) {
                    s.note = "the page is not on this machine; the phone has no internet here";
                    return s;
                }
                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                c.setInstanceFollowRedirects(false);
                int code = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (code / 100 == 3 && location != null) {
                    c.disconnect();
                    try {
                        url = new URL(u, location).toString();
                        continue;
                    } catch (java.net.MalformedURLException notWeb) {
                        // another scheme: a link into an app
                    }
                    s.into = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
                    s.note = "redirected to " + location;
                    return s;
                }
                String body;
                try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Matcher title = Pattern.compile("(?is)<title>(.*?)</title>").matcher(body);
                s.note = "HTTP " + code + (title.find() ? " \"" + title.group(1).trim() + "\"" : "") + ", "
                        + body.length() + " characters";
                return s;
            }
            s.note = "too many redirects";
        } catch (IOException | RuntimeException e) {
            s.note = "the page did not load: " + e.getMessage();
        }
        return s;
    }
}
