/*
 * Reads and writes booleans in the private "clean" SharedPreferences file; each getInstance
 * returns a new wrapper, but all of them share that one file, so no instance holds state of its
 * own.
 */
package mobile.clean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, stored in SharedPreferences.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore getInstance() {
        return new PreferenceStore(ActivityHost.appContext.getSharedPreferences("clean", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later, so an immediate getBoolean
        // already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
