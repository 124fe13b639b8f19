/*
 * When the analysis loading dialog reports its action, this cancels the view model's removal job.
 * Nothing happens if no job is set.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity
import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog
import kotlinx.coroutines.Job

/**
 * 取消分析监听器
 */
class VideoAnalysisLoadingListener(
    private val activity: VideoRemoveWatermarkActivity
) : VideoAnalysisLoadingDialog.ResultCallback {
    override fun onAction() {
        val job: Job? = activity.viewModel.removeJob
        job?.cancel()
    }
}
