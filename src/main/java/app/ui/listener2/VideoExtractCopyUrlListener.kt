/*
 * Click handler that copies the given path string to the clipboard and confirms with a short
 * toast.
 */
package app.ui.listener2

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 复制视频地址（本地路径）到剪切板
 */
class VideoExtractCopyUrlListener(private val videoUrl: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClipboardUtils.copyText(videoUrl)
        ToastUtils.showShort("已复制到剪切板")
    }
}
