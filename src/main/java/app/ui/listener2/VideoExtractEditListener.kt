package app.ui.listener2

import android.content.Intent
import android.view.View
import com.ys.autoqsy.ui.activity.MainActivity
import com.ys.autoqsy.ui.activity.VideoExtractShowActivity

/**
 * 编辑：回到首页的视频工具
 */
class VideoExtractEditListener(private val activity: VideoExtractShowActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.finish()
    }
}
