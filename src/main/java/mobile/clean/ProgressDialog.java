/*
 * A SweetAlertDialog subclass taking the context and alert type and adding nothing.
 */
package mobile.clean;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ProgressDialog extends SweetAlertDialog {

    public ProgressDialog(Context context, int alertType) {
        super(context, alertType);
    }
}
