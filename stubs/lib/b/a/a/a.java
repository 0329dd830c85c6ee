// Stand-in for a preference helper library, under the shortened names the app calls: ints kept
// in the app's default SharedPreferences.
package b.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a {
    private final SharedPreferences preferences;

    private a(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The helper over the app's default preferences. */
    public static a a(Context context) {
        return new a(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** Reads an int, or the default when it was never written. */
    public int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /** Writes an int. */
    public void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
