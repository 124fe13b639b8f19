/*
 * Closes the AppShareDialog it was built with whenever its view is clicked, and does nothing else:
 * no callback runs and no share is sent.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.AppShareDialog;

public final class AppShareDismissClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public AppShareDismissClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = AppShareDialog.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
