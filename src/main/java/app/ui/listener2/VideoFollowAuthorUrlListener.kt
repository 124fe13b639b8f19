/*
 * On confirmation from the URL-check dialog, writes the text captured at construction into the
 * follow-author input field.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoFollowAuthorActivity

class VideoFollowAuthorUrlListener(private val activity: VideoFollowAuthorActivity, private val text: String) : com.ys.autoqsy.ui.dialog.CheckVideoUrlDialog.CheckVideoUrlCallback {
    override fun onConfirm() {
        activity.binding.inputEdit.setText(text)
    }
}
