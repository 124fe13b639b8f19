/*
 * Binds a grid cell of edit history and, in multi-select mode, a check box showing whether the
 * item is in selectedItems. multiSelect and selectedItems are plain fields: changing them redraws
 * nothing, so the caller has to notify the adapter afterwards.
 */
package com.ys.autoqsy.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.model.VideoEditHistory
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * Grid cells of video_edit_history: a frame of the edited video and its name. In multi-select
 * mode each cell shows a check box that tells whether it is in selectedItems.
 */
class VideoEditHistoryAdapter :
    BaseQuickAdapter<VideoEditHistory, BaseViewHolder>(R.layout.adapter_item_video_edit_history) {

    var multiSelect = false

    /**
     * contains compares with equals, so a match depends on how VideoEditHistory defines equality.
     */
    val selectedItems = ArrayList<VideoEditHistory>()

    /**
     * The cell tap listener, kept by BRVAH's own item click.
     */
    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: BaseViewHolder, item: VideoEditHistory) {
        val cover = holder.getView<ImageView>(R.id.adapter_item_video_edit_history_cover)
        // Glide reads a frame of the local video file.
        Glide.with(cover).load(item.videoPath).into(cover)
        holder.setText(R.id.adapter_item_video_edit_history_name, item.videoName)
        val check = holder.getView<CheckBox>(R.id.adapter_item_video_edit_history_check)
        check.visibility = if (multiSelect) View.VISIBLE else View.GONE
        // Set on every bind because cells are reused; otherwise a reused cell would keep the
        // previous item's check.
        check.isChecked = selectedItems.contains(item)
    }
}
