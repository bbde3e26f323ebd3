/*
 * Empties the container, then adds the view, first removing it from any parent it has.
 */
package mobile.clean;

import android.view.View;
import android.view.ViewGroup;

public class ViewSwapper {

    /**
     * Replaces the container's content with the view, detached from any earlier parent.
     */
    public static void swap(ViewGroup container, View view) {
        container.removeAllViews();
        // A View may have only one parent; addView throws IllegalStateException for a view still
        // attached elsewhere.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
