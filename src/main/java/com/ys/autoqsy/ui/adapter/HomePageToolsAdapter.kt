/*
 * Binds each home tool's icon and name into its grid cell.
 */
package com.ys.autoqsy.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.model.HomePageTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

class HomePageToolsAdapter :
    BaseQuickAdapter<HomePageTools, BaseViewHolder>(R.layout.adapter_item_home_page_tools) {

    override fun convert(holder: BaseViewHolder, item: HomePageTools) {
        val iconImage = holder.getView<ImageView>(R.id.adapter_item_home_page_tools_icon)
        val nameText = holder.getView<TextView>(R.id.adapter_item_home_page_tools_name)
        // drawableId is a local resource id, so it is set directly without an image loader.
        iconImage.setImageResource(item.drawableId)
        nameText.text = item.toolsName
    }
}
