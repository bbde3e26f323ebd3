/*
 * Each scan runs synchronously on the calling thread, asks the PackageManager and ActivityManager
 * about apps, stores the result in the ScanCache and then posts an event to the sink. Because the
 * cache is filled before the post, a sink handling DataReadyEvent or ScanFinishedEvent can read
 * getCache() at once. cleanApps kills background processes and posts CleanDoneEvent the same way.
 */
package mobile.clean;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Scans and cleans apps through the system, keeps each result in its ScanCache and delivers each
 * event to the asking ResultSink on the main thread.
 */
public class ScanManager {

    private final Context context;
    /**
     * Main looper, so events always reach the sink on the main thread after the current
     * main-thread work returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanCache cache = new ScanCache();

    public ScanManager(Context context) {
        this.context = context;
    }

    public ScanCache getCache() {
        return cache;
    }

    public void scanRunningApps(Activity activity) {
        PackageManager packageManager = context.getPackageManager();
        ActivityManager activityManager = activityManager();
        List<CleanItem> items = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null answer counts as no processes: the cache then holds an empty list and
        // DataReadyEvent is still posted.
        if (processes == null) {
            processes = Collections.emptyList();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            // The app never lists itself.
            if (packageName.equals(context.getPackageName())) {
                continue;
            }
            ApplicationInfo info;
            try {
                info = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package still gets a row, from a bare ApplicationInfo holding only
                // its name.
                info = new ApplicationInfo();
                info.packageName = packageName;
            }
            Debug.MemoryInfo[] memory = activityManager.getProcessMemoryInfo(new int[]{process.pid});
            // Total PSS is in kilobytes: 1536 KB becomes 1,572,864 bytes, and the long multiplier
            // avoids int overflow; missing memory info gives 0.
            long size = memory == null || memory.length == 0 ? 0 : memory[0].getTotalPss() * 1024L;
            items.add(new CleanItem(packageManager, info, size));
        }
        cache.setRunningApps(new CleanResult(items));
        // The activity must be a ResultSink, as every ActivityHost is, or the cast throws.
        deliver((ResultSink) activity, new DataReadyEvent(0));
    }

    public void scanInstalledApps(Activity activity) {
        PackageManager packageManager = context.getPackageManager();
        List<AppItem> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Keeps only non-system apps other than this one.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                apps.add(new AppItem(packageManager, info));
            }
        }
        cache.setInstalledApps(apps);
        deliver((ResultSink) activity, new ScanFinishedEvent(0));
    }

    /**
     * Kills the background processes of each named package; a null set cleans nothing.
     */
    public void cleanApps(ResultSink sink, HashSet<String> packageNames) {
        if (packageNames != null) {
            for (String packageName : packageNames) {
                activityManager().killBackgroundProcesses(packageName);
            }
        }
        // Posted even for a null or empty set, after the kill requests return.
        deliver(sink, new CleanDoneEvent(0));
    }

    private ActivityManager activityManager() {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    private void deliver(ResultSink sink, PresenterEvent event) {
        // Extra and object are always null.
        handler.post(() -> sink.onEvent(event, null, null));
    }
}
