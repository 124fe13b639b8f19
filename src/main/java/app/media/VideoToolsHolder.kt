/*
 * Lazily creates, on first access, a shared mutable list of seven HomePageTools entries. Each
 * entry pairs an icon drawable with a Chinese label, and callers can change the list.
 */
package app.media

import app.model.HomePageTools
import com.ys.autoqsy.R

object VideoToolsHolder {
    val videoTools by lazy {
        mutableListOf(
            HomePageTools(R.drawable.ic_sp_ssicon2, "视频裁剪"),
            HomePageTools(R.drawable.ic_minside, "加速减速"),
            HomePageTools(R.drawable.ic_sp_ssicon4, "视频倒放"),
            HomePageTools(R.drawable.ic_sp_ssicon6, "视频镜像"),
            HomePageTools(R.drawable.ic_addmusic, "更换背景音"),
            HomePageTools(R.drawable.ic_screenclip, "画面裁剪"),
            HomePageTools(R.drawable.ic_sp_ssicon7, "图片去水印")
        )
    }
}
