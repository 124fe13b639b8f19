/*
 * Binds each "mine" menu entry's title and icon into its cell, with the icon fetched by Glide.
 */
package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.model2.MineMenu
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

class MineMenuAdapter :
    BaseQuickAdapter<MineMenu, BaseViewHolder>(R.layout.adapter_item_mine_menu) {

    override fun convert(holder: BaseViewHolder, item: MineMenu) {
        val iconImage = holder.getView<ImageView>(R.id.adapter_item_mine_menu_icon)
        val titleText = holder.getView<TextView>(R.id.adapter_item_mine_menu_title)
        // The icon is a URL from the back end's menu list.
        Glide.with(iconImage).load(item.icon).into(iconImage)
        // The title is set directly; an empty title leaves the cell with only the icon.
        titleText.text = item.title
    }
}
