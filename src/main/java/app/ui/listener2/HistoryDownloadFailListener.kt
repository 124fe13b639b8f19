/*
 * Retries a failed history download. It reads the history item at the activity's current position,
 * resets the view model's loaded state, and reruns the watermark-removal task.
 */
package app.ui.listener2

import androidx.lifecycle.viewModelScope
import app.model2.VideoHistory
import app.task.WatermarkRemovalTask
import com.ys.autoqsy.ui.activity.HistoryActivity
import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog
import kotlinx.coroutines.launch

/**
 * 历史下载失败监听器
 */
class HistoryDownloadFailListener(
    private val activity: HistoryActivity
) : VideoDownloadingFailDialog.FailListener {
    override fun onRetry() {
        // The cast throws if the item at that position is not a VideoHistory.
        val current: VideoHistory = activity.adapter().getItem(activity.position) as VideoHistory
        with(activity.viewModel()) {
            this.historyLoaded.reset()
            viewModelScope.launch {
                // this@with is the view model. The task runs in viewModelScope, so it is cancelled
                // when the view model is cleared.
                WatermarkRemovalTask(current, activity, this@with).run()
            }
        }
    }
}
