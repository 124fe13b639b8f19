/*
 * Fits the crop frame to the player once the video size is known. It stores the video dimensions,
 * scales them down to fit the player view while keeping the aspect ratio, and sizes the crop
 * rectangle and crop view to match.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoSizeCutActivity
import kotlin.math.ceil

/**
 * 视频尺寸裁剪更新器
 */
class VideoSizeCutUpdater(
    private val activity: VideoSizeCutActivity
) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        activity.videoWidth = width
        activity.videoHeight = height

        val playerWidth = activity.binding.videoPlayer.width
        val playerHeight = activity.binding.videoPlayer.height

        val widthScale = width.toFloat() / playerWidth
        val heightScale = height.toFloat() / playerHeight

        // Using the larger ratio makes both sides fit. A 1920x1080 video in a 960x960 player gives
        // scales of 2.0 and 1.125, so the crop becomes 960x540.
        val scale = maxOf(widthScale, heightScale)

        // ceil rounds up any fractional pixel, so the crop side is never shorter than the scaled
        // size.
        activity.cropWidth = ceil(width / scale).toInt()
        activity.cropHeight = ceil(height / scale).toInt()

        activity.cropRect.apply {
            left = 0F
            top = 0F
            right = activity.cropWidth.toFloat()
            bottom = activity.cropHeight.toFloat()
        }

        activity.binding.cropView.layoutParams.apply {
            this.width = activity.cropWidth
            this.height = activity.cropHeight
        }.let { activity.binding.cropView.layoutParams = it }

        activity.binding.cropView.applyRatio(activity.cropRect, -1F)
    }
}
