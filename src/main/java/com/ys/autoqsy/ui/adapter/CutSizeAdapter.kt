/*
 * Shows each ratio's icon and frames the one at checkedPosition; whoever moves it must notify the
 * old and new rows so their frames redraw.
 */
package com.ys.autoqsy.ui.adapter

import app.model.CutSize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * The crop ratio list of the size-cut screen (AspectRatioHolder.aspectRatios); the checked row is framed.
 */
class CutSizeAdapter : BaseQuickAdapter<CutSize, BaseViewHolder>(R.layout.adapter_item_cut_size) {

    /**
     * The first entry (free ratio) starts checked; CutSizeItemClickListener moves it.
     */
    @JvmField
    var checkedPosition = 0

    override fun convert(holder: BaseViewHolder, item: CutSize) {
        holder.setImageResource(R.id.adapter_item_cut_size_image, item.cutSizeResId)
        // The frame is the image view's background, so it surrounds the icon rather than the whole
        // row.
        holder.setBackgroundResource(
            R.id.adapter_item_cut_size_image,
            if (holder.adapterPosition == checkedPosition) R.drawable.blue_rect_frame else R.drawable.transparent_rect
        )
    }
}
