/*
 * Click handler for the show screen's more button; it opens the download history screen on top of
 * the current one.
 */
package app.ui.listener2

import android.content.Intent
import android.view.View
import com.ys.autoqsy.ui.activity.HistoryActivity
import com.ys.autoqsy.ui.activity.VideoExtractShowActivity

/**
 * 更多：打开下载历史
 */
class VideoExtractMoreListener(private val activity: VideoExtractShowActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, HistoryActivity::class.java))
    }
}
