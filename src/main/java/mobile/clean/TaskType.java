/*
 * Keys are the lowercase constant names, e.g. BATTERY_SCANNED gives battery_scanned; Locale.ROOT
 * keeps them the same under any device locale.
 */
package mobile.clean;

import java.util.Locale;

/**
 * The ad placements; a key names each in ad messages.
 */
public enum TaskType {
    AUTO_CLEAN, AUTO_CLEAN_DEFER, BATTERY_COMPLETED_INTERSTITIAL, BATTERY_COMPLETED, BATTERY_SCANNED, INNER_UNINSTALL;

    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
