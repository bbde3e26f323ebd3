/*
 * Robolectric tests of UninstallActivity's package list. open() installs com.a and com.b in the
 * shadow package manager before building the activity, so they are there from the first display.
 * broadcast() sends a package intent and runs the main looper for 100 ms so the screen can react.
 * rows() reads the text of view p8 in each displayed row, in list order.
 */
package mobile.clean;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.enyayamagishi.mobile.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UninstallTest {

    /**
     * Set by open(), which each test calls first.
     */
    private UninstallActivity screen;

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Adds the package to what the shadow package manager reports as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void open() {
        install("com.a");
        install("com.b");
        screen = Robolectric.buildActivity(UninstallActivity.class).setup().get();
    }

    private void broadcast(String action, String packageName) {
        screen.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView list() {
        return (RecyclerView) screen.findViewById(R.id.la);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // getChildCount counts only attached views, so rows scrolled out of the list would be
        // missed.
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(R.id.p8)).getText().toString());
        }
        return names;
    }

    @Test
    public void removedAppLeavesTheListAfterTheDialog() {
        open();
        assertEquals(Arrays.asList("com.a", "com.b"), rows());
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.a");
        // Throws ClassCastException if the latest dialog is of another type.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AdLoader.Interstitial.show() logs "interstitial " plus the type's key, so this first
        // entry means the INNER_UNINSTALL interstitial, key inner_uninstall, was shown.
        assertEquals("interstitial inner_uninstall", ShadowLog.getLogsForTag(TaggedPresenter.TAG).get(0).msg);
        // Four more seconds, 4.1 in all after the broadcast, for the dialog to reach success and
        // the row to go.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ProgressDialog.SUCCESS_TYPE, dialog.getAlerType());
        assertEquals(Arrays.asList("com.b"), rows());
    }

    @Test
    public void installWhileOpenScansAgain() {
        open();
        // Installed before the broadcast so the package manager already lists com.c when the
        // screen reacts.
        install("com.c");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.c");
        assertEquals(Arrays.asList("com.a", "com.b", "com.c"), rows());
    }

    @Test
    public void uninstallButtonAsksTheSystem() {
        open();
        // Child 1 is com.b's row, by the order the first test asserts.
        list().getChildAt(1).findViewById(R.id.lj).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals(Uri.parse("package:com.b"), intent.getData());
    }
}
