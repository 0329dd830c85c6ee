/*
 * Null-tolerant readers for org.json values: each getter returns the caller's default when the
 * object is null, the key is absent, or the stored value cannot be read as the requested type, so
 * callers never handle JSONException. The two is-checks test whether a text parses as a JSON array
 * or a JSON object.
 */
package com.alrozo.musicplayer.mp3player.freemusic.l;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * For example, getString(obj, "name", "x") returns "x" when obj is null or has no "name" key.
     */
    public static String getString(JSONObject object, String key, String defaultValue) {
        if (object != null && object.has(key)) {
            try {
                return object.getString(key);
            } catch (JSONException unused) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(JSONObject object, String key, boolean defaultValue) {
        if (object != null && object.has(key)) {
            try {
                return object.getBoolean(key);
            } catch (JSONException unused) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int getInt(JSONObject object, String key, int defaultValue) {
        if (object == null || !object.has(key)) {
            return defaultValue;
        }
        try {
            return object.getInt(key);

        } catch (JSONException unused) {
            return defaultValue;
        }
    }

    public static float getFloat(JSONObject object, String key, float defaultValue) {
        if (object == null || !object.has(key)) {
            return defaultValue;
        }
        try {
            // The value is read as a double and then narrowed, so precision beyond float is lost;
            // 0.1 becomes the nearest float value.
            return (float) object.getDouble(key);

        } catch (JSONException unused) {
            return defaultValue;
        }
    }

    public static boolean isJsonArray(String text) {
        try {
            // The parsed array is thrown away, so the check costs a full parse; object text such
            // as {} returns false here.
            new JSONArray(text);
            return true;
        } catch (JSONException unused) {
            return false;
        }
    }

    public static boolean isJsonObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException unused) {
            return false;
        }
    }
}
