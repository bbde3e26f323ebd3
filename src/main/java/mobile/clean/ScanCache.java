/*
 * Filled by ScanManager before it posts each event; both fields stay null until their first scan,
 * and the lists are kept as given.
 */
package mobile.clean;

import java.util.List;

/**
 * The latest results of ScanManager's scans.
 */
public class ScanCache {

    private CleanResult runningApps;
    private List<AppItem> installedApps;

    public CleanResult getRunningApps() {
        return runningApps;
    }

    /**
     * Package-private setters keep writes within mobile.clean.
     */
    void setRunningApps(CleanResult runningApps) {
        this.runningApps = runningApps;
    }

    public List<AppItem> getInstalledApps() {
        return installedApps;
    }

    void setInstalledApps(List<AppItem> installedApps) {
        this.installedApps = installedApps;
    }
}
