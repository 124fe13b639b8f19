/*
 * Follows an author from a pasted share link. On every resume the clipboard is checked, and a link
 * found there is offered in CheckVideoUrlDialog. The paste button copies the clipboard into the
 * input, and the follow button starts AuthorInfoJob on the IO dispatcher while a loading dialog
 * shows. FollowViewModel holds the launched job, while VideoRemoveWatermarkViewModel carries the
 * clipboard link and the author result back. A success shows the author's name and opens
 * FollowActivity; an error shows a failure toast.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.event.StateData
import app.model2.VideoAuthor
import app.task.AuthorInfoJob
import app.ui.listener2.VideoFollowAuthorLoadingListener
import app.ui.listener2.VideoFollowAuthorUrlListener
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoFollowAuthorBinding
import com.ys.autoqsy.ui.dialog.CheckVideoUrlDialog
import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog
import com.ys.autoqsy.viewmodel.FollowViewModel
import com.ys.autoqsy.viewmodel.VideoRemoveWatermarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 关注作者：粘贴作者主页分享链接 → 服务端获取作者信息（GetAuthorInfo）→ 保存到关注列表
 */
class VideoFollowAuthorActivity : BaseActivity() {

    lateinit var binding: ActivityVideoFollowAuthorBinding

    //关注任务（job），解析中弹窗取消时取消它
    val viewModel by viewModels<FollowViewModel>()

    //剪切板检查与作者信息结果（AuthorInfoJob 写入 downloadState）
    val authorViewModel by viewModels<VideoRemoveWatermarkViewModel>()

    val loadingDialog by lazy {
        // Built on first use; its listener receives this activity.
        VideoAnalysisLoadingDialog().apply { listener = VideoFollowAuthorLoadingListener(this@VideoFollowAuthorActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoFollowAuthorBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.closeImage.setOnClickListener { binding.inputEdit.setText("") }
        binding.leftContainer.setOnClickListener { binding.inputEdit.setText(ClipboardUtils.getText()) }
        binding.rightContainer.setOnClickListener { followAuthor() }

        authorViewModel.clipboardUrl.observe(this) { showClipboardUrl(it) }
        authorViewModel.downloadState.observe(this) { showFollowResult(it) }
    }

    override fun onResume() {
        super.onResume()
        //检查剪切板里的新链接
        authorViewModel.checkClipboardContent(binding.inputEdit.text.toString())
    }

    //剪切板里有链接时询问是否填入
    private fun showClipboardUrl(url: String?) {
        // TextUtils.isEmpty is true for both null and "", so neither case opens a dialog.
        if (TextUtils.isEmpty(url)) return
        val dialog = CheckVideoUrlDialog()
        dialog.arguments = Bundle().apply { putString("VIDEO_SHARE_URL", url) }
        dialog.show(supportFragmentManager, "checkVideoUrlDialog")
        // url is non-null past the isEmpty check, so the !! does not throw.
        dialog.callback = VideoFollowAuthorUrlListener(this, url!!)
    }

    private fun followAuthor() {
        val shareUrl = binding.inputEdit.text.toString()
        // With an empty input the user gets a toast, and neither the dialog nor the job is
        // started.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("请先粘贴作者主页分享链接")
            return
        }
        loadingDialog.show(supportFragmentManager, "VideoAnalysisLoadingDialog")
        //任务读写数据库，并用 post 回传结果，所以在 IO 线程上运行
        viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) { AuthorInfoJob(shareUrl, authorViewModel).run() }
    }

    private fun showFollowResult(stateData: StateData<VideoAuthor>) {
        // Runs for every state, LOADING included, so any update closes the loading dialog.
        if (loadingDialog.isAdded) loadingDialog.dismiss()
        when (stateData.state) {
            StateData.State.SUCCESS -> {
                ToastUtils.showShort("已关注 ${stateData.data?.name}")
                //关注成功后打开已关注作者列表
                startActivity(Intent(this, FollowActivity::class.java))
            }
            StateData.State.ERROR -> ToastUtils.showShort("获取作者信息失败")
            else -> {}
        }
    }
}
