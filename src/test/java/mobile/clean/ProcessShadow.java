/*
 * Robolectric shadow for ActivityManager that lets tests fix the running processes and record
 * kills. run() installs one process per package and empties killed. getProcessMemoryInfo then
 * reports each pid as its memory, and killBackgroundProcesses only records the name.
 */
package mobile.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Gives each process as many KiB of memory as its pid, and records every package killed. */
@Implements(ActivityManager.class)
public class ProcessShadow extends ShadowActivityManager {

    /**
     * Static, so it outlives each test; only run() clears it, so call run() before the code under
     * test.
     */
    static final List<String> killed = new ArrayList<>();

    /** Runs one process for each package, the n-th with 512 << n KiB. */
    static void run(String... packages) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            // For packages a, b and c the pids are 512, 1024 and 2048; from the 23rd package on,
            // 512 << 22 overflows to a negative pid.
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 512 << i, new String[]{packages[i]}));
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        killed.clear();
    }

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        // Only the first pid is read and one entry is always returned; an empty array throws.
        info.dalvikPss = pids[0];
        return new Debug.MemoryInfo[]{info};
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        killed.add(packageName);
    }
}
