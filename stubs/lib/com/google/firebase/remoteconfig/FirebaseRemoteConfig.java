// Stand-in for the remote config service (no network), under the library's names.
// It holds the defaults from an XML resource (<defaultsMap><entry><key/><value/></entry>...); a
// fetch fails when the device has no connection, else completes successfully and serves those
// values, or the values a test set with setServedValue; activateFetched makes the fetched values
// the ones read. Each run of the app (each Application) has its own config.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static Application app;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> served = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The app's one remote config. */
    public static FirebaseRemoteConfig getInstance() {
        if (instance == null || app != ActivityThread.currentApplication()) {
            instance = new FirebaseRemoteConfig();
            app = ActivityThread.currentApplication();
        }
        return instance;
    }

    /** Sets the config settings. */
    public void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    /** Reads the defaults from the app's XML resource. */
    public void setDefaults(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) defaults.put(key, value == null ? "" : value);
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad defaults resource " + resourceId, e);
        }
    }

    /** What the config knows of itself. */
    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /** Fetches: the task fails without a connection, else completes with the served values fetched. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // The fetch completes before returning and ignores the cache expiration, so every call
        // refreshes the values; the SDK fetches asynchronously, honours the cache and may
        // throttle.
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new IOException("No connection"));
        }
        fetched.clear();
        fetched.putAll(defaults);
        fetched.putAll(served);
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the ones read; false when nothing was fetched. */
    public boolean activateFetched() {
        if (fetched.isEmpty()) return false;
        active.clear();
        active.putAll(fetched);
        fetched.clear();
        return true;
    }

    /** For tests only: the value that fetches serve for the key from now on. */
    public void setServedValue(String key, String value) {
        served.put(key, value);
    }

    /** The value as a boolean. */
    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here; the SDK also accepts values such as 1,
        // yes, y and on.
        return Boolean.parseBoolean(getString(key).trim());
    }

    /** The value as a long; 0 when it is no number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as a string: the active one, else the default, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
