/*
 * Shows a short toast through ActivityHost.appContext, which a screen's onCreate must have set.
 */
package mobile.clean;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(ActivityHost.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
