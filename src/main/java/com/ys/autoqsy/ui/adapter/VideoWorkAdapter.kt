package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.model2.AuthorVideo
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R
import java.util.Locale

class VideoWorkAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_item_video_work), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val v = item as AuthorVideo.Video
        val authorVideoCover = holder.getView<ImageView>(R.id.adapter_item_author_video_cover)
        val authorVideoLikeCount = holder.getView<TextView>(R.id.adapter_item_author_video_like_count_tv)
        val authorVideoDuration = holder.getView<TextView>(R.id.adapter_item_author_video_duration_tv)
        val url = v.videoInfo.cover
        Glide.with(authorVideoCover).load(url).into(authorVideoCover)

        // v.duration is split into minutes and seconds, for example 125 gives "02:05". Minutes
        // never roll into hours, so 3725 gives "62:05".
        val s = v.duration
        val m = s / 60
        val seconds = s % 60
        val durationText = String.format(Locale.getDefault(), "%02d:%02d", m, seconds)
        authorVideoDuration.text = durationText

        // A likeCount that is empty, not numeric or beyond Int range is shown as it came. The
        // tenths digit is truncated, not rounded: 12999 shows "1.2w".
        val i = v.likeCount.toIntOrNull()
        // Counts above 9999 are shown in units of ten thousand with one decimal
        val likeText: String = if (i == null) v.likeCount else if (i > 9999) "${i / 10000}.${i % 10000 / 1000}w" else i.toString()

        authorVideoLikeCount.text = likeText
    }
}
