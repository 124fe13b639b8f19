/*
 * Closes the VideoDownloadHintDialog on click. The HintListener is not fetched, so dismissing
 * never reports a confirmation.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.VideoDownloadHintDialog;

public final class VideoDownloadHintDismissClickListener implements View.OnClickListener {
    public final VideoDownloadHintDialog dialog;

    public VideoDownloadHintDismissClickListener(VideoDownloadHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = VideoDownloadHintDialog.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
