/*
 * Handles the confirm button of VideoDownloadHintDialog. It fetches the HintListener with
 * getListener(), calls onConfirm if it is non-null, then dismisses, so confirmation is reported
 * before the dialog closes.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog;

public final class VideoDownloadHintConfirmClickListener implements View.OnClickListener {
    public final VideoDownloadHintDialog dialog;

    public VideoDownloadHintConfirmClickListener(VideoDownloadHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = VideoDownloadHintDialog.DEFAULT_VALUE;
        VideoDownloadHintDialog.HintListener callback = dialog.getListener();
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
