/*
 * Binds each product row with its name, price and a struck-through old price, and marks one row as
 * selected by swapping text colors and the cover background. The selected row is tracked by
 * adapter position: it starts at index 2, and setList moves it to the last item of each new list.
 */
package com.ys.autoqsy.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.model2.Product
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ys.autoqsy.R

class VipProductAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_item_vip_product) {

    /**
     * Read only at bind time, so changing it redraws nothing until the affected rows are rebound.
     */
    var selectedPosition = 2

    override fun convert(holder: BaseViewHolder, item: Any) {
        val v = item as Product
        val coverLayout = holder.getView<ImageView>(R.id.adapter_item_product_cover_iv)
        val priceText = holder.getView<TextView>(R.id.adapter_item_product_price)
        val oldPriceText = holder.getView<TextView>(R.id.adapter_item_product_old_price)
        val nameText = holder.getView<TextView>(R.id.adapter_item_product_name)

        nameText.text = v.productName
        priceText.text = v.price.toString()
        oldPriceText.text = "原价¥${v.oldPrice}"
        oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        when {
            holder.adapterPosition == selectedPosition -> {
                oldPriceText.setTextColor(Color.parseColor("#121212"))
                nameText.setTextColor(Color.parseColor("#121212"))
                coverLayout.setBackgroundResource(R.drawable.white_bg)
            }
            else -> {
                oldPriceText.setTextColor(Color.parseColor("#FFFFFF"))
                nameText.setTextColor(Color.parseColor("#FFFFFF"))
                coverLayout.setBackgroundResource(R.drawable.black_bg)
            }
        }
    }

    /**
     * An empty list gives -1, so no row matches and every row uses the unselected style.
     */
    override fun setList(newData: Collection<Any>?) {
        // The last product of a new list is the selected one
        selectedPosition = newData!!.size - 1
        super.setList(newData)
    }

}
