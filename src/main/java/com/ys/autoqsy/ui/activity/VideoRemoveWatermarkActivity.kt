/*
 * Takes a pasted share link, sends it to be parsed and downloads the result, with each attempt
 * gated on membership and the daily allowance. A tap on rightContainer goes to
 * startRemoveWatermark, which either posts WatermarkUrlRunnable or shows one of two dialogs whose
 * callbacks get the typed link. The view model's LiveData drive the rest: clipboardUrl and
 * videoHistory go to their observers, downloadProgress updates the downloading dialog's hint, and
 * downloadResult moves between the downloading dialog, a failure dialog with retry and the result
 * screen. onResume compares the clipboard with the field's current text.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.event.StateData
import app.ui.listener2.CheckVideoUrlObserver
import app.ui.listener2.DownloadNumHintListener
import app.ui.listener2.DownloadNumNoHaveListener
import app.ui.listener2.RemoveWatermarkStateObserver
import app.ui.listener2.VideoAnalysisLoadingListener
import app.ui.listener2.WatermarkUrlRunnable
import app.user.model.UserStore
import com.blankj.utilcode.util.ClipboardUtils
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoRemoveWatermarkBinding
import com.ys.autoqsy.ui.dialog.DownloadNumHintDialog
import com.ys.autoqsy.ui.dialog.DownloadNumNoHaveDialog
import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingDialog
import com.ys.autoqsy.ui.dialog.VideoDownloadingFailDialog
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel

/**
 * 视频去水印：粘贴分享链接 → 服务端解析 → 下载到相册（非会员每日 5 次）
 */
class VideoRemoveWatermarkActivity : BaseActivity() {

    companion object {
        const val FLAG = 0
    }

    lateinit var binding: ActivityVideoRemoveWatermarkBinding

    /**
     * Scoped to this activity, so it outlives configuration changes and its LiveData hand their
     * last value to the new observers.
     */
    val viewModel by viewModels<VideoRemoveWatermarkViewModel>()

    //解析中弹窗，取消时取消解析任务
    val loadingDialog by lazy {
        // The label on this is needed because inside apply, this is the dialog.
        VideoAnalysisLoadingDialog().apply { listener = VideoAnalysisLoadingListener(this@VideoRemoveWatermarkActivity) }
    }

    //下载中弹窗
    val downloadingDialog by lazy { VideoDownloadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoRemoveWatermarkBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.closeImage.setOnClickListener { binding.inputEdit.setText("") }
        // The field is replaced by the clipboard text, not appended to.
        binding.leftContainer.setOnClickListener { binding.inputEdit.setText(ClipboardUtils.getText()) }
        binding.rightContainer.setOnClickListener { startRemoveWatermark() }

        viewModel.clipboardUrl.observe(this, CheckVideoUrlObserver(this))
        viewModel.videoHistory.observe(this, RemoveWatermarkStateObserver(this))
        viewModel.downloadProgress.observe(this) {
            // The hint is only set while the dialog's view exists; progress arriving before or
            // after that is dropped. A value of 42 shows as "42%".
            if (downloadingDialog.view != null) downloadingDialog.setDisposeHint("$it%")
        }
        viewModel.downloadResult.observe(this) { showDownloadResult(it) }
    }

    override fun onResume() {
        super.onResume()
        //检查剪切板里的新链接
        viewModel.checkClipboardContent(binding.inputEdit.text.toString())
    }

    //会员直接解析；非会员今日还有次数先提示，没有次数则提示开通会员或看激励视频
    private fun startRemoveWatermark() {
        // The text is read now for the dialog callbacks; the VIP path gets only the activity
        // through WatermarkUrlRunnable.
        val videoUrl = binding.inputEdit.text.toString()
        if (UserStore.isVip()) {
            binding.inputEdit.post(WatermarkUrlRunnable(this))
        } else if (UserStore.canDownloadToday()) {
            val downloadNumHintDialog = DownloadNumHintDialog()
            downloadNumHintDialog.show(supportFragmentManager, "DownloadNumHintDialog")
            // Setting the callback after show still works because show only commits a fragment
            // transaction, so the dialog is not on screen before this line runs.
            downloadNumHintDialog.callback = DownloadNumHintListener(this, videoUrl)
        } else {
            val downloadNumNoHaveDialog = DownloadNumNoHaveDialog()
            downloadNumNoHaveDialog.show(supportFragmentManager, "DownloadNumNoHaveDialog")
            downloadNumNoHaveDialog.callback = DownloadNumNoHaveListener(this, videoUrl)
        }
    }

    //下载中显示进度；失败可重试；成功打开结果页
    private fun showDownloadResult(stateData: StateData<Triple<String, String, String>>) {
        when (stateData.state) {
            StateData.State.LOADING -> downloadingDialog.show(supportFragmentManager, "VideoDownloadingDialog")
            StateData.State.ERROR -> {
                // The downloading dialog goes away before the failure dialog is shown, so the two
                // never stack.
                downloadingDialog.dismiss()
                val failDialog = VideoDownloadingFailDialog()
                failDialog.show(supportFragmentManager, "VideoDownloadingFailDialog")
                // A new dialog and listener are made on each error; retry reads videoHistory at
                // tap time, so it downloads whichever video was parsed last and does nothing if
                // there is none.
                failDialog.listener = object : VideoDownloadingFailDialog.FailListener {
                    override fun onRetry() {
                        // 重新下载最近一次解析出的视频
                        viewModel.videoHistory.value?.data?.let { viewModel.downloadVideo(it.videoUrl, it.title, it.title, it) }
                    }
                }
            }
            StateData.State.SUCCESS -> {
                downloadingDialog.dismiss()
                // Only the first and second values of the Triple reach the result screen; a null
                // data dismisses the dialog and opens nothing.
                stateData.data?.let { VideoExtractShowActivity.start(this, it.first, it.second) }
            }
        }
    }
}
