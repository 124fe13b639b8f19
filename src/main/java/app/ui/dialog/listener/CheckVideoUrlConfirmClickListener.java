/*
 * Handles the confirm button of CheckVideoUrlDialog. It calls the callback's onConfirm when a
 * callback is set, then dismisses, so the callback runs before the dialog closes.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.CheckVideoUrlDialog;

public final class CheckVideoUrlConfirmClickListener implements View.OnClickListener {
    public final CheckVideoUrlDialog dialog;

    public CheckVideoUrlConfirmClickListener(CheckVideoUrlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = CheckVideoUrlDialog.DEFAULT_FLAG;
        CheckVideoUrlDialog.CheckVideoUrlCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
