/*
 * Adds the memory ScanManager measured, in bytes, and a selection flag, false at start, that
 * ListUtils.postSelection reads to build the chosen names.
 */
package mobile.clean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * A running app that can be cleaned, with its memory size in bytes.
 */
public class CleanItem extends AppItem {

    private final long size;
    private boolean selected;

    public CleanItem(PackageManager packageManager, ApplicationInfo info, long size) {
        super(packageManager, info);
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
