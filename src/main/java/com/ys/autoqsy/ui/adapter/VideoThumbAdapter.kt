/*
 * Shows one cell per frame image path in the list, loading each one with Glide.
 */
package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * The frame strip under an editor's player: one cell per frame image path that
 * VideoOperationViewModel.getVideoFrameImageByPath posts, in the order they arrive.
 */
class VideoThumbAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_video_thumb) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val thumbImage = holder.getView<ImageView>(R.id.adapter_item_video_thumb_image)
        // Loading into the view replaces any earlier request on it, so a reused cell does not keep
        // an older frame.
        Glide.with(thumbImage).load(item).into(thumbImage)
    }
}
