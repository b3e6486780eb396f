// Stand-in for Firebase Remote Config, which is not served here. It keeps the defaults and the
// fetched and active values in memory and answers from them; there is no backend, so fetch and
// activate complete at once with what it already holds.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.e_2;
import com.google.firebase.remoteconfig.internal.g_2;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    /** Values that a fetch brought in and that are not active yet. */
    protected final ConfigCacheClient fetchedConfigs = new ConfigCacheClient();
    /** Values that getters answer from, ahead of the defaults. */
    protected final ConfigCacheClient activeConfigs = new ConfigCacheClient();
    /** Runs continuations on the calling thread, so every task here completes at once. */
    protected final Executor executor = Runnable::run;
    protected final g_2 fetchHandler = new g_2(fetchedConfigs);

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    /** The active value when there is one, else the default, else the static empty value. */
    public FirebaseRemoteConfigValue getValue(String key) {
        e_2 active = activeConfigs.peek();
        if (active != null && active.a.containsKey(key)) {
            return new FirebaseRemoteConfigValue(active.a.get(key));
        }
        String fallback = defaults.get(key);
        return new FirebaseRemoteConfigValue(fallback);
    }

    /** The name the code also calls getLong by. */
    public long g(String key) {
        return getLong(key);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads a defaults XML resource made of entry elements, each holding a key and a value
     * element.
     */
    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        try {
            XmlResourceParser parser = applicationContext().getResources().getXml(xmlResourceId);
            try {
                String element = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        element = parser.getName();
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(element)) {
                            key = parser.getText();
                        } else if ("value".equals(element)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName())) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        element = null;
                    }
                }
            } finally {
                parser.close();
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            Log.w(TAG, "Could not read the defaults resource " + xmlResourceId, e);
            return Tasks.forException(e);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** There is no backend to ask: the fetch succeeds at once and brings nothing new. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetchHandler
                .c(minimumFetchIntervalInSeconds, Tasks.forResult(null), Collections.emptyMap())
                .onSuccessTask(executor, response -> Tasks.forResult(null));
    }

    /**
     * Makes the fetched values the active ones. The result is true when something new was
     * activated, false when nothing was fetched or it matches what is active.
     */
    public Task<Boolean> activate() {
        e_2 fetched = fetchedConfigs.peek();
        e_2 active = activeConfigs.peek();
        if (fetched == null || (active != null && fetched.c.equals(active.c))) {
            return Tasks.forResult(false);
        }
        return activeConfigs.e(fetched).continueWith(executor, new c_2(this));
    }

    /** The name the code also calls activate by. */
    public Task<Boolean> a() {
        return activate();
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    /** Kept for real-time updates, which never arrive here since there is no backend. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
    }

    private static Context applicationContext() throws ReflectiveOperationException {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            // Without a FirebaseApp the process's Application still holds the resources.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        }
    }
}
