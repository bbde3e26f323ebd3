/*
 * Maps a clicked id to the screen it starts, and turns on smart clean through the host's
 * Components, where SmartCleanSettings persists the choice in PreferenceStore.
 */
package mobile.clean;

import android.app.Activity;
import android.content.Intent;

import com.enyayamagishi.mobile.clean.R;

public class ViewTracker {

    public static void enable(ActivityHost host) {
        // Written at once; SmartCleanSettings keeps no copy.
        host.getComponents().getSmartCleanSettings().setEnabled(true);
    }

    /**
     * Opens the screen of a card; every other id opens nothing.
     */
    public static void handleClick(Activity activity, int id) {
        Class<?> screen;
        switch (id) {
            case R.id.po:
                screen = UninstallActivity.class;
                break;
            case R.id.jk:
                screen = BatteryScanActivity.class;
                break;
            case R.id.jm:
                screen = AutoCleanActivity.class;
                break;
            case R.id.jh:
                screen = CleanMainActivity.class;
                break;
            default:
                return;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
