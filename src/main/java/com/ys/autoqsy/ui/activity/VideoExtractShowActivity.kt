/*
 * Result screen for a saved file. start builds the intent with the path and name extras. onCreate
 * passes both extras, with a click binder that receives this activity, to SafeLet.ifBothNotNull.
 */
package com.ys.autoqsy.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.listener2.VideoExtractShowClickBinder
import app.util.SafeLet
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityVideoExtractShowBinding

/**
 * 结果页：复制地址、分享文件、编辑、更多
 */
class VideoExtractShowActivity : BaseActivity() {

    companion object {
        const val FLAG = 0
        const val VIDEO_URL = "videoUrl"
        const val VIDEO_NAME = "videoName"

        //打开结果页：videoUrl 是本地文件路径
        fun start(context: Context, videoUrl: String, videoName: String) {
            // Starts the activity from whatever context is given, carrying the path as VIDEO_URL
            // and the name as VIDEO_NAME.
            context.startActivity(
                Intent(context, VideoExtractShowActivity::class.java)
                    .putExtra(VIDEO_URL, videoUrl)
                    .putExtra(VIDEO_NAME, videoName)
            )
        }
    }

    lateinit var binding: ActivityVideoExtractShowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing null and false gives the same result as the one-argument inflate.
        binding = ActivityVideoExtractShowBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        SafeLet.ifBothNotNull(intent.getStringExtra(VIDEO_URL), intent.getStringExtra(VIDEO_NAME), VideoExtractShowClickBinder(this))
    }
}
