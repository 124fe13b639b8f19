/*
 * Lists the device's videos in a three-column grid and opens an editor for the one tapped.
 * QueryVideoListJob runs in the view model's scope and posts to videoList; the observer fills the
 * adapter on success, shows a toast on error and ignores other states. A tap looks up the item by
 * its position and hands it to openEditor, which picks the editor class from the videoType extra.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.event.StateData
import app.model.VideoAlbum
import app.task.QueryVideoListJob
import com.blankj.utilcode.util.GsonUtils
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoSelectBinding
import com.ys.autoqsy.ui.adapter.VideoSelectAdapter
import com.ys.autoqsy.viewmodel.VideoSelectViewModel
import kotlinx.coroutines.launch

/**
 * 选择视频：列出设备上的视频，点选后打开 videoType（首页工具名）对应的编辑页
 */
class VideoSelectActivity : BaseActivity() {

    lateinit var binding: ActivityVideoSelectBinding

    val viewModel: VideoSelectViewModel by viewModels()

    val videoAdapter = VideoSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backImage.setOnClickListener { finish() }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { _, _, position -> openEditor(videoAdapter.getItem(position)) }

        viewModel.videoList.observe(this) {
            when (it.state) {
                StateData.State.SUCCESS -> videoAdapter.setList(it.data)
                StateData.State.ERROR -> Toast.makeText(this, "视频加载失败", Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        // Launched in viewModelScope, so the query is cancelled when the view model is cleared,
        // not when this activity is recreated.
        viewModel.viewModelScope.launch { QueryVideoListJob(viewModel).run() }
    }

    /** Opens the editor of the home tool named by the videoType extra with the chosen video. */
    private fun openEditor(video: VideoAlbum) {
        // A missing or unknown videoType returns before anything starts, so the tap does nothing.
        val editor = when (intent.getStringExtra("videoType")) {
            "更换背景音" -> VideoChangeBackgroundActivity::class.java
            "加速减速" -> VideoSpeedActivity::class.java
            "画面裁剪" -> VideoSizeCutActivity::class.java
            "视频倒放" -> VideoUpendActivity::class.java
            "视频裁剪" -> VideoCutActivity::class.java
            "视频镜像" -> VideoMirrorActivity::class.java
            else -> return
        }
        // The video travels as JSON under EXTRA_VIDEO_ALBUM; the receiving editor has to parse it
        // back as a VideoAlbum from that key.
        startActivity(Intent(this, editor).putExtra(EXTRA_VIDEO_ALBUM, GsonUtils.toJson(video)))
    }
}
