/*
 * Extends GSY's standard player with the app's own control layout and a mirrored preview. The base
 * class inflates whatever getLayoutId returns while it is being built. setMirror then scales the
 * texture container and the thumbnail layout that come from that inflated layout.
 */
package com.ys.autoqsy.ui.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.ys.autoqsy.R

/**
 * The editors' player: GSY's standard player on the app's own control layout, with a mirror preview.
 */
class CustomStandardGSYVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The layout is inflated by StandardGSYVideoPlayer itself, so it must still contain the view
     * ids the base class looks up.
     */
    override fun getLayoutId(): Int = R.layout.custom_video_layout_standard

    /**
     * Flips the picture for the preview: 2 mirrors left-right (scale -1, 1), 3 upside-down (scale 1, -1),
     * anything else shows it as it is. The picture and its cover are flipped about their centre.
     */
    fun setMirror(mode: Int) {
        val scaleX = if (mode == 2) -1f else 1f
        val scaleY = if (mode == 3) -1f else 1f
        // Both axes are set on every call, so a later mode clears an earlier flip. For example,
        // mode 2 followed by mode 0 sets scaleX back to 1.
        for (view in listOf(mTextureViewContainer, mThumbImageViewLayout)) {
            view.scaleX = scaleX
            view.scaleY = scaleY
        }
    }
}
