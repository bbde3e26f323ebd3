/*
 * Robolectric tests of the battery saver flow, with ProcessShadow supplying three running apps.
 * One test chooses two apps, optimizes, and checks that the completed screen kills exactly those,
 * sets the interval flag, shows its result after three seconds, clears the flag after five minutes
 * and logs its events. Another follows the header icon and optimize button as rows are tapped, and
 * the last shows that a set flag sends the scan screen straight to the completed screen.
 */
package mobile.clean;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.enyayamagishi.mobile.clean.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessShadow.class)
public class BatteryTest {

    private static final String INTERVAL = "batterysaverinterval";

    private static BatteryScanActivity scan() {
        ProcessShadow.run("com.a", "com.b", "com.c");
        return Robolectric.buildActivity(BatteryScanActivity.class).setup().get();
    }

    /** A row of the list: 0 is the header, 1 to 3 the apps. */
    private static View row(BatteryScanActivity scan, int position) {
        return ((RecyclerView) scan.findViewById(R.id.la)).getChildAt(position);
    }

    private static void tap(View view) {
        view.performClick();
        // Selection messages go through the host handler with delay 0, so the looper must run
        // before the state is checked.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean logged(String event) {
        // Matches the exact text ActivityHost.logEvent builds: category, action and label joined
        // by spaces.
        return ShadowLog.getLogsForTag(TaggedPresenter.TAG).stream().anyMatch(log -> log.msg.equals(event));
    }

    @Test
    public void chosenAppsAreOptimized() {
        BatteryScanActivity scan = scan();
        tap(row(scan, 1));
        tap(row(scan, 2));
        tap(scan.findViewById(R.id.lb));
        Intent next = shadowOf(scan).getNextStartedActivity();
        // Rows 1 and 2 hold com.a and com.b, so the extra carries just those two.
        assertEquals(new HashSet<>(Arrays.asList("com.a", "com.b")), next.getSerializableExtra("selectmemorychooseset"));
        assertTrue(scan.isFinishing());

        // Lottie loads the animation in an AsyncTask and times its frames with the Choreographer.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowChoreographer.setPaused(true);
        BatteryCompletedActivity done = Robolectric.buildActivity(BatteryCompletedActivity.class, next).setup().get();
        // The completed screen must kill exactly the chosen packages.
        assertEquals(next.getSerializableExtra("selectmemorychooseset"), new HashSet<>(ProcessShadow.killed));
        assertTrue(PreferenceStore.getInstance().getBoolean(INTERVAL, false));
        assertEquals(View.GONE, done.findViewById(R.id.g1).getVisibility());
        assertTrue(((ViewGroup) done.findViewById(R.id.b1)).getChildAt(0) instanceof AdView);
        // Three seconds of looper time must show the result views.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int id : new int[]{R.id.g1, R.id.scrollView, R.id.gi}) {
            assertEquals(View.VISIBLE, done.findViewById(id).getVisibility());
        }
        assertTrue(logged("fun complete battery_saver_completed"));
        // Five more minutes of looper time must clear the flag; the default true shows it is
        // really stored as false.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(PreferenceStore.getInstance().getBoolean(INTERVAL, true));

        // Enabling smart clean must hide R.id.es and log the click.
        done.findViewById(R.id.on).performClick();
        assertEquals(View.GONE, done.findViewById(R.id.es).getVisibility());
        assertTrue(logged("fun click battery_saver_smart_clean_enable"));
    }

    @Test
    public void headerIconAndOptimizeFollowTheSelection() {
        BatteryScanActivity scan = scan();
        View icon = scan.findViewById(R.id.ew);
        View optimize = scan.findViewById(R.id.lb);
        // Nothing chosen: the icon is neither selected nor enabled, and optimize is off.
        assertFalse(icon.isSelected() || icon.isEnabled() || optimize.isEnabled());
        tap(row(scan, 1));
        assertTrue(!icon.isSelected() && icon.isEnabled() && optimize.isEnabled());
        // Row 0 toggles the header: the first tap selects the icon and disables it, the second
        // returns to the starting state.
        tap(row(scan, 0));
        assertTrue(icon.isSelected() && !icon.isEnabled());
        tap(row(scan, 0));
        assertFalse(icon.isSelected() || icon.isEnabled() || optimize.isEnabled());
    }

    @Test
    public void recentOptimizationOpensCompletedScreenAtOnce() {
        // Set by hand because no screen exists yet and PreferenceStore.getInstance reads this
        // field.
        ActivityHost.appContext = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance().putBoolean(INTERVAL, true);
        BatteryScanActivity scan = scan();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BatteryCompletedActivity.class.getName(), next.getComponent().getClassName());
        // BatteryIntentHandler's intent carries no chosen set.
        assertNull(next.getSerializableExtra("selectmemorychooseset"));
        assertTrue(scan.isFinishing());
    }
}
