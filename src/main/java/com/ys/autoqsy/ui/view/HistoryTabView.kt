/*
 * Inflates a three-tab header into this FrameLayout and passes each title's click to a listener
 * object built with this view. A tab shows as selected through its visible cover image and white
 * title, with the other two covers hidden and their titles grey. resetTabs selects the third tab
 * and selectRemove the first.
 */
package com.ys.autoqsy.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ys.autoqsy.R
import com.ys.autoqsy.databinding.ViewHistoryTabBinding
import app.view.click.HistoryTabFirstClickListener
import app.view.click.HistoryTabSecondClickListener
import app.view.click.HistoryTabThirdClickListener

class HistoryTabView : FrameLayout {
    @JvmField
    var listener: HistoryTabListener? = null

    val binding: ViewHistoryTabBinding

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With attachToRoot false, inflate returns the layout root itself, which is then added by
        // hand and bound; the one-argument constructor delegates here.
        val view = LayoutInflater.from(context).inflate(R.layout.view_history_tab, this, false)
        addView(view)
        binding = ViewHistoryTabBinding.bind(view)
        binding.title3Text.setOnClickListener(HistoryTabThirdClickListener(this))
        binding.title1Text.setOnClickListener(HistoryTabFirstClickListener(this))
        binding.title2Text.setOnClickListener(HistoryTabSecondClickListener(this))
    }

    /**
     * Despite its name, this selects the third tab.
     */
    fun resetTabs() {
        binding.cover3Image.visibility = View.VISIBLE
        binding.cover1Image.visibility = View.INVISIBLE
        binding.cover2Image.visibility = View.INVISIBLE
        binding.title3Text.setTextColor(Color.parseColor("#FFFFFF"))
        binding.title1Text.setTextColor(Color.parseColor("#969696"))
        binding.title2Text.setTextColor(Color.parseColor("#969696"))
    }

    /**
     * Marks the first tab (remove-watermark history) as selected, the mirror of resetTabs.
     */
    fun selectRemove() {
        binding.cover1Image.visibility = View.VISIBLE
        binding.cover2Image.visibility = View.INVISIBLE
        binding.cover3Image.visibility = View.INVISIBLE
        binding.title1Text.setTextColor(Color.parseColor("#FFFFFF"))
        binding.title2Text.setTextColor(Color.parseColor("#969696"))
        binding.title3Text.setTextColor(Color.parseColor("#969696"))
    }

    fun setOnViewListener(onViewListener: HistoryTabListener) {
        listener = onViewListener
    }

    interface HistoryTabListener {
        fun onFirstTabSelected()
        fun onSecondTabSelected()
        fun onThirdTabSelected()
    }
}
