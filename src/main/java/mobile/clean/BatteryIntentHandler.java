/*
 * Skips the battery scan when the stored flag is set: the completed screen starts with no
 * chosen-apps extra, and the calling screen finishes.
 */
package mobile.clean;

import android.content.Intent;

public class BatteryIntentHandler {

    /**
     * When the battery was optimized less than five minutes ago, opens the battery-completed
     * screen at once, with no chosen apps, and finishes the scan screen.
     */
    public static void handle(ActivityHost host, Intent intent) {
        // An absent key counts as false, so the scan goes on.
        if (PreferenceStore.getInstance().getBoolean("batterysaverinterval", false)) {
            host.startActivity(new Intent(host, BatteryCompletedActivity.class));
            host.finish();
        }
    }
}
