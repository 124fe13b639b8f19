/*
 * Closes the CheckVideoUrlDialog on click. Its callback is not consulted, so dismissing never
 * triggers the confirm action.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.CheckVideoUrlDialog;

public final class CheckVideoUrlDismissClickListener implements View.OnClickListener {
    public final CheckVideoUrlDialog dialog;

    public CheckVideoUrlDismissClickListener(CheckVideoUrlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = CheckVideoUrlDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
