// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config): Firebase
// can't be had on these machines, so there is no server side. The values are the in-app defaults
// (setDefaultsAsync with a <defaultsMap> XML resource, as the real one reads it), and over them the
// console's values: the properties file the JVM property firebase.remote-config names (e.g.
// stubs/firebase/remote-config.properties), read and activated by fetchAndActivate. Without the
// property a fetch succeeds with nothing new to activate. Missing keys give "", false and 0 like
// the real library.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return done(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            Map<String, String> read = new HashMap<>();
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) read.put(key, value != null ? value : "");
                    tag = null;
                }
            }
            synchronized (this) {
                defaults.putAll(read);
            }
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Fetches the console's values (the file of -Dfirebase.remote-config) and activates them; true when any changed. */
    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("firebase.remote-config");
        if (file == null || file.isEmpty()) return done(false);
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Properties fetched = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            fetched.load(in);
            Map<String, String> read = new HashMap<>();
            for (String key : fetched.stringPropertyNames()) read.put(key, fetched.getProperty(key).trim());
            synchronized (this) {
                boolean changed = !read.equals(activated);
                activated.clear();
                activated.putAll(read);
                source.setResult(changed);
            }
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public synchronized String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
