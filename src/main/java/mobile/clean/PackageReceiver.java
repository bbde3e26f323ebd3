/*
 * Ignores every broadcast while no UninstallMonitor is active. A removal with EXTRA_REPLACING
 * false reaches that screen's handler as a MessagePayload, passing to its presenter and then its
 * view; any other broadcast received, including the removal half of an update, makes ScanManager
 * rescan installed apps for that screen.
 */
package mobile.clean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.enyayamagishi.mobile.clean.R;

/**
 * Tells the open uninstall screen of a removed package (R.id.i2), and scans the installed apps
 * again when a package is installed or replaced.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UninstallMonitor monitor = UninstallMonitor.active;
        if (monitor == null) {
            return;
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // The data URI is package:com.a for com.a, so the scheme-specific part is the bare
            // package name.
            MessagePayload payload = new MessagePayload(intent.getData().getSchemeSpecificPart());
            monitor.host.sendMessageDelayed(Message.obtain(null, R.id.i2, payload), 0);
        } else {
            monitor.host.getScanManager().scanInstalledApps(monitor.host);
        }
    }
}
