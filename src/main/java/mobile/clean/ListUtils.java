/*
 * Posts list selections to the host's handler with delay 0, so they are handled on the main thread
 * after the current code returns.
 */
package mobile.clean;

import android.os.Message;

import java.util.HashSet;
import java.util.List;

public class ListUtils {

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Rebuilds the name set from the items' selected flags and posts it under what.
     */
    public static void postSelection(ActivityHost host, int what, HashSet<String> names, List<CleanItem> items) {
        // The caller's set is cleared and refilled, and that same object is sent, so a later call
        // changes what an earlier unhandled message holds.
        names.clear();
        for (CleanItem item : items) {
            if (item.isSelected()) {
                names.add(item.getPackageName());
            }
        }
        host.sendMessageDelayed(Message.obtain(null, what, names), 0);
    }

    public static void postSelectAll(ActivityHost host, int what, boolean allSelected) {
        // allSelected is boxed into a Boolean as message.obj.
        host.sendMessageDelayed(Message.obtain(null, what, allSelected), 0);
    }
}
