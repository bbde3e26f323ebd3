/*
 * Holds what a list row needs from an ApplicationInfo, loading label and icon once through the
 * PackageManager when constructed, so later reads need no lookup.
 */
package mobile.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * An app as a list shows it: label, icon and package name.
 */
public class AppItem {

    private final String name;
    private final Drawable icon;
    private final String packageName;

    public AppItem(PackageManager packageManager, ApplicationInfo info) {
        this.name = info.loadLabel(packageManager).toString();
        this.icon = info.loadIcon(packageManager);
        this.packageName = info.packageName;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
