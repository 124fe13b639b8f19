/*
 * Binds one followed author per row and exposes the base adapter's row and child click listeners
 * as properties. Setting itemClickListener or fragmentListener writes straight through to the base
 * adapter, so reading either returns whatever was last set there, by either route.
 */
package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import app.model2.VideoAuthor
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

/**
 * Followed authors: avatar, name, platform and description, the counts, and the cancel-follow
 * button (id follow_item_cancel) reported as a child click.
 */
class FollowAdapter : BaseQuickAdapter<VideoAuthor, BaseViewHolder>(R.layout.adapter_item_follow) {

    init {
        // Without this registration, taps on the cancel button would not reach fragmentListener.
        addChildClickViewIds(R.id.follow_item_cancel)
    }

    /**
     * The row tap listener, kept by BRVAH's own item click.
     */
    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    /**
     * The child view tap listener (cancel follow), kept by BRVAH's own item child click.
     */
    var fragmentListener: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    override fun convert(holder: BaseViewHolder, item: VideoAuthor) {
        val avatar = holder.getView<ImageView>(R.id.adapter_item_follow_avatar)
        // Loading into the view replaces any earlier request on it, so a reused row does not end
        // up with the previous author's picture.
        Glide.with(avatar).load(item.avatar).into(avatar)
        holder.setText(R.id.adapter_item_follow_name, item.name)
        // Two spaces separate platform and description; a missing description still leaves the
        // spaces.
        holder.setText(R.id.adapter_item_follow_desc, "${item.platformStr}  ${item.desc}")
        // The four counts are printed as they are, without formatting, in the order fans,
        // following, likes, works.
        holder.setText(
            R.id.adapter_item_follow_count,
            "粉丝 ${item.follower}  关注 ${item.focus}  获赞 ${item.likes}  作品 ${item.works}"
        )
    }
}
