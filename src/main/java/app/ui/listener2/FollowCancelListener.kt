/*
 * When the cancel-follow dialog is confirmed, this unfollows the author through the view model and
 * removes that author's row from the list.
 */
package app.ui.listener2

import app.model2.VideoAuthor
import com.ys.autoqsy.ui.activity.FollowActivity
import com.ys.autoqsy.ui.dialog.CancelFollowDialog

/**
 * 关注取消监听器
 */
class FollowCancelListener(
    private val activity: FollowActivity,
    private val followUser: VideoAuthor,
    private val position: Int
) : CancelFollowDialog.CancelFollowCallback {
    override fun onConfirm() {
        // 取消关注用户
        activity.viewModel().unFollowVideoAuthor(followUser)
        // The row is removed by the index captured at construction, so the list must not have
        // shifted since the dialog opened.
        activity.adapter().removeAt(position)
    }
}
