/*
 * Bridges one history row to the history activity's download manager and reports whether the
 * hand-off worked through the history view model.
 */
package app.task

import app.model2.VideoHistory
import com.ys.autoqsy.ui.activity.HistoryActivity
import com.ys.autoqsy.viewmodel.HistoryViewModel

/**
 * Retries a failed history download: the row's video is downloaded again through
 * activity.downloadManager().downloadVideo, the watermark screen's download (new file in
 * DCIM/Camera, localPath updated in video_history, progress and result on that view model's
 * downloadProgress/downloadResult).
 */
class WatermarkRemovalTask(
    private val videoHistory: VideoHistory,
    private val activity: HistoryActivity,
    private val viewModel: HistoryViewModel
) {

    /**
     * Must run on the main thread (downloadVideo sets its loading state there). historyLoaded gets
     * true once the download has been handed on, or an error state if that fails.
     */
    suspend fun run() {
        // The row's URL, title and cover are passed along with the row itself.
        try {
            activity.downloadManager().downloadVideo(
                videoHistory.videoUrl,
                videoHistory.title,
                videoHistory.coverUrl,
                videoHistory
            )
            // post* goes through postValue, so observers get the state on a later main-thread
            // pass, not during run. Any exception from the hand-off becomes an ERROR state
            // instead.
            viewModel.historyLoaded.postSuccess(true)
        } catch (e: Exception) {
            viewModel.historyLoaded.postError(Throwable())
        }
    }
}
