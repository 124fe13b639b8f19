/*
 * Handles the confirm button of VideoAnalysisLoadingDialog. It reads the callback through
 * getListener(), calls onAction when one is returned, then dismisses, so the callback runs before
 * the dialog closes.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog;

public final class VideoAnalysisLoadingConfirmClickListener implements View.OnClickListener {
    public final VideoAnalysisLoadingDialog dialog;

    public VideoAnalysisLoadingConfirmClickListener(VideoAnalysisLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = VideoAnalysisLoadingDialog.defaultValue;
        VideoAnalysisLoadingDialog.ResultCallback callback = dialog.getListener();
        if (callback != null) {
            callback.onAction();
        }
        dialog.dismiss();
    }
}
