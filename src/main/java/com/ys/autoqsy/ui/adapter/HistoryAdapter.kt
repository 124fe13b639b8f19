/*
 * Binds a history row and, in edit mode, a check box showing whether the item is in selectedItems.
 * editMode and selectedItems are plain fields: changing them redraws nothing, so the caller has to
 * notify the adapter afterwards.
 */
package com.ys.autoqsy.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.model2.VideoHistory
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * Rows of video_history: cover, title and source. In edit mode each row shows a check box that
 * tells whether the row is in selectedItems.
 */
class HistoryAdapter : BaseQuickAdapter<VideoHistory, BaseViewHolder>(R.layout.adapter_item_history) {

    var editMode = false

    /**
     * contains compares with equals, so a match depends on how VideoHistory defines equality.
     */
    val selectedItems = ArrayList<VideoHistory>()

    /**
     * The row tap listener, kept by BRVAH's own item click.
     */
    var onItemListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: BaseViewHolder, item: VideoHistory) {
        val cover = holder.getView<ImageView>(R.id.adapter_item_history_cover)
        Glide.with(cover).load(item.coverUrl).into(cover)
        holder.setText(R.id.adapter_item_history_title, item.title)
        holder.setText(R.id.adapter_item_history_source, item.source)
        val check = holder.getView<CheckBox>(R.id.adapter_item_history_check)
        check.visibility = if (editMode) View.VISIBLE else View.GONE
        // Set on every bind because rows are reused; otherwise a reused row would keep the
        // previous item's check.
        check.isChecked = selectedItems.contains(item)
    }
}
