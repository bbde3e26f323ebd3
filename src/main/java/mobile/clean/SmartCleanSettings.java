/*
 * Each call reads or writes the "smartclean" key, false when absent, so every instance sees the
 * same value and it survives a restart.
 */
package mobile.clean;

/**
 * Whether smart clean is on, kept in PreferenceStore so that it survives a restart.
 */
public class SmartCleanSettings {

    private static final String KEY = "smartclean";

    public boolean isEnabled() {
        return PreferenceStore.getInstance().getBoolean(KEY, false);
    }

    public void setEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean(KEY, enabled);
    }
}
