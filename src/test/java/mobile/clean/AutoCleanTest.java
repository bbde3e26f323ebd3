/*
 * Robolectric tests of the auto clean screen, run against ProcessShadow's fake running processes:
 * opening the screen must kill every listed app but mobile.clean, show the freed size after
 * R.string.eq's text and load an ad, and an empty process list shows 0.0MB.
 */
package mobile.clean;

import android.view.ViewGroup;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessShadow.class)
public class AutoCleanTest {

    private static AutoCleanActivity open(String summary) {
        AutoCleanActivity screen = Robolectric.buildActivity(AutoCleanActivity.class).setup().get();
        // The view R.id.bi must read R.string.eq's text followed directly by the size.
        assertEquals(screen.getString(R.string.eq) + summary, ((TextView) screen.findViewById(R.id.bi)).getText().toString());
        return screen;
    }

    @Test
    public void cleansRunningAppsButItsOwnAndShowsTheirSize() {
        // mobile.clean is listed too but must not appear among the killed packages.
        ProcessShadow.run("com.a", "com.b", "mobile.clean");
        AutoCleanActivity screen = open("1.5MB");
        assertEquals(new HashSet<>(Arrays.asList("com.a", "com.b")), new HashSet<>(ProcessShadow.killed));
        assertTrue(((ViewGroup) screen.findViewById(R.id.a7)).getChildAt(0) instanceof AdView);
        // Clicking R.id.ca must finish the screen.
        screen.findViewById(R.id.ca).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyScanShowsZero() {
        ProcessShadow.run();
        open("0.0MB");
    }
}
