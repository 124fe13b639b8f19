/*
 * Binds each device video into a grid cell: a frame loaded from its url, its name, its length as
 * minutes and seconds, and its size text.
 */
package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.model.VideoAlbum
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R
import java.util.Locale

/**
 * The device's videos on the pick screen: a frame of the video, its name, length and size.
 */
class VideoSelectAdapter : BaseQuickAdapter<VideoAlbum, BaseViewHolder>(R.layout.adapter_item_video_select) {

    override fun convert(holder: BaseViewHolder, item: VideoAlbum) {
        val cover = holder.getView<ImageView>(R.id.adapter_item_video_select_cover)
        // Glide reads a frame of a local video file.
        Glide.with(cover).load(item.url).into(cover)
        holder.setText(R.id.adapter_item_video_select_name, item.name)
        // duration is in ms, e.g. 125000 gives "02:05".
        val seconds = item.duration / 1000
        holder.setText(
            R.id.adapter_item_video_select_duration,
            String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        )
        // size is already text and is shown as it is.
        holder.getView<TextView>(R.id.adapter_item_video_select_size).text = item.size
    }
}
