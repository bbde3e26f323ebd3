/*
 * Robolectric tests of CleanMainActivity. Each test builds a fresh instance with start(), clicks
 * views by id, and checks visibility, toasts, finishing, and the intents Robolectric records
 * instead of launching. The restart test builds a second instance after the click, so whatever the
 * click sets must outlive the first activity object.
 */
package mobile.clean;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private CleanMainActivity start() {
        // setup() runs create through resume and visible, so listeners are attached before any
        // click.
        return Robolectric.buildActivity(CleanMainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsHeaderAndOfferAndBackCloses() {
        CleanMainActivity home = start();
        // Null when the manifest declares no launchable activity; the next line would then throw
        // instead of failing the assertion.
        Intent launch = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
        assertEquals(CleanMainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(home.getString(R.string.at), ((TextView) home.findViewById(R.id.bk)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.es).getVisibility());
        // performClick runs the listener at once, so a finish() made there shows without idling
        // the looper.
        home.findViewById(R.id.bj).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void enablingSmartCleanHidesOfferAndSurvivesRestart() {
        CleanMainActivity home = start();
        home.findViewById(R.id.on).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.es).getVisibility());
        assertEquals(home.getString(R.string.bo), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, start().findViewById(R.id.es).getVisibility());
    }

    @Test
    public void cardsOpenTheirScreensAndOtherIdsNone() {
        CleanMainActivity home = start();
        int[] cards = {R.id.po, R.id.jk, R.id.jm, R.id.jh};
        // Paired with cards by index; the fourth card is expected to start CleanMainActivity
        // itself.
        Class<?>[] screens = {UninstallActivity.class, BatteryScanActivity.class, AutoCleanActivity.class, CleanMainActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.on).performClick();
        home.findViewById(R.id.bj).performClick();
        // The loop drained the queue, so null means neither click started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
