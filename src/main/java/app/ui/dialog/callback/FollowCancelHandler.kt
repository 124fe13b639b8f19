/*
 * When the cancel-follow dialog is confirmed, the author is unfollowed through the fragment's view
 * model and its row is removed from the adapter.
 */
package app.ui.dialog.callback

import app.model2.VideoAuthor
import com.ys.autoqsy.ui.dialog.CancelFollowDialog
import com.ys.autoqsy.ui.fragment.history.FollowFragment

/**
 * 取消关注回调处理类
 */
class FollowCancelHandler(
    private val fragment: FollowFragment,
    private val entry: VideoAuthor,
    private val index: Int
) : CancelFollowDialog.CancelFollowCallback {

    /**
     * The row is removed by index, not by entry, so index must still match the entry's position
     * when confirmed.
     */
    override fun onConfirm() {
        // 移除关注
        fragment.viewModel.unFollowVideoAuthor(entry)
        // 从 adapter 中移除
        fragment.adapter.removeAt(index)
    }

}
