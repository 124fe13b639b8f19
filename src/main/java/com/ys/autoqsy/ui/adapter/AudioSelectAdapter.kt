/*
 * Binds each audio's title and formatted duration and draws two separate markers from row indices:
 * the play icon from selectedPosition and the frame from checkedPosition. Both are compared with
 * holder.adapterPosition while binding, so after either index changes the old and new rows must be
 * notified to redraw.
 */
package com.ys.autoqsy.ui.adapter

import app.media2.formatSmart
import app.model.AudioAlbum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * The device's audio files on the audio picker: the checked row (the chosen one) is framed, and the row
 * being previewed shows the pause icon.
 */
class AudioSelectAdapter : BaseQuickAdapter<AudioAlbum, BaseViewHolder>(R.layout.adapter_item_audio_select) {

    /**
     * The chosen row, kept equal to AudioSelectActivity.selectedIndex; -1 = none.
     */
    @JvmField
    var checkedPosition = -1

    /**
     * The row being previewed; -1 = none.
     */
    var selectedPosition = -1

    init {
        // Taps on the play button arrive as child clicks, not as row clicks.
        addChildClickViewIds(R.id.adapter_item_audio_play)
    }

    override fun convert(holder: BaseViewHolder, item: AudioAlbum) {
        holder.setText(R.id.adapter_item_audio_name, item.title)
        holder.setText(R.id.adapter_item_audio_duration, formatSmart(item.duration))
        holder.setImageResource(
            R.id.adapter_item_audio_play,
            if (holder.adapterPosition == selectedPosition) R.drawable.ic_pause else R.drawable.ic_play
        )
        // The two markers can sit on the same row or on different rows.
        holder.setBackgroundResource(
            R.id.adapter_item_audio_root,
            if (holder.adapterPosition == checkedPosition) R.drawable.blue_rect_frame else R.drawable.transparent_rect
        )
    }
}
