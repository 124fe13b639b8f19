/*
 * Handles splash ad loading. Navigation to the main screen starts as soon as loading begins, and a
 * successful load shows the splash view.
 */
package app.ui.listener2

import android.view.View
import com.ys.autoqsy.ui.activity.LauncherActivity
import app.ad.listener.AdLoadListener

/**
 * 开屏广告加载监听器
 */
class LauncherLoadCallback(
    private val activity: LauncherActivity
) : AdLoadListener {
    override fun onLoadStart() {
        activity.startMain()
    }

    override fun onLoadSuccess() {
        activity.binding.splashView.visibility = View.VISIBLE
        // Passing null removes every pending callback and message on the activity's handler.
        activity.handler.removeCallbacksAndMessages(null)
    }
}
