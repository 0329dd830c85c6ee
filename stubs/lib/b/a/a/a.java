// Stand-in for the preference helper b.a.a.a: ints kept in the app's default SharedPreferences.
// Only the members the sleep timer dialog calls.
package b.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a {
    private final SharedPreferences prefs;

    private a(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** The helper for this context. */
    public static a a(Context context) {
        return new a(context);
    }

    /** The int stored under key, or def when none is. */
    public int a(String key, int def) {
        return prefs.getInt(key, def);
    }

    /** Stores value under key. */
    public void b(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
