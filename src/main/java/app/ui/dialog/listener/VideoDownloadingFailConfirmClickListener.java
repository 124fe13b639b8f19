/*
 * Handles the retry button of VideoDownloadingFailDialog. It fetches the FailListener with
 * getListener(), calls onRetry when one is set, then dismisses, so the retry starts while the
 * dialog is still showing.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog;

public final class VideoDownloadingFailConfirmClickListener implements View.OnClickListener {
    public final VideoDownloadingFailDialog dialog;

    public VideoDownloadingFailConfirmClickListener(VideoDownloadingFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = VideoDownloadingFailDialog.DEFAULT_VALUE;
        VideoDownloadingFailDialog.FailListener callback = dialog.getListener();
        if (callback != null) {
            callback.onRetry();
        }
        dialog.dismiss();
    }
}
