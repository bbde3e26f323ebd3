/*
 * A static field holds the monitor of the uninstall screen last made active, so PackageReceiver
 * can reach that screen's host.
 */
package mobile.clean;

/**
 * Lets PackageReceiver reach the uninstall screen that is open.
 */
public class UninstallMonitor {

    static UninstallMonitor active;

    final ActivityHost host;

    public UninstallMonitor(ActivityHost host) {
        this.host = host;
    }

    public void setActive(boolean isActive) {
        if (isActive) {
            active = this;
        } else if (active == this) {
            active = null;
        }
    }
}
