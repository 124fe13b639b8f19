/*
 * Handles the confirm button of DownloadNumHintDialog. It calls onConfirm on the dialog's callback
 * if one is set, then dismisses the dialog. With no callback set, a click only closes it.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.DownloadNumHintDialog;

public final class DownloadNumHintConfirmClickListener implements View.OnClickListener {
    public final DownloadNumHintDialog dialog;

    public DownloadNumHintConfirmClickListener(DownloadNumHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = DownloadNumHintDialog.DEFAULT_FLAG;
        DownloadNumHintDialog.DownloadNumHintCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
