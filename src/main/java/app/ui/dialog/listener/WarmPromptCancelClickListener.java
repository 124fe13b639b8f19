/*
 * Handles the cancel button of WarmPromptDialog. It calls onDisagree on the dialog's listener if
 * one is set, then dismisses, so the choice is reported before the dialog closes.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.WarmPromptDialog;

public final class WarmPromptCancelClickListener implements View.OnClickListener {
    public final WarmPromptDialog dialog;

    public WarmPromptCancelClickListener(WarmPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = WarmPromptDialog.DEFAULT_VALUE;
        WarmPromptDialog.WarmPromptListener callback = dialog.listener;
        if (callback != null) {
            callback.onDisagree();
        }
        dialog.dismiss();
    }
}
