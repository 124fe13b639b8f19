/*
 * Acts as a function object that the extract-show activity calls with a video URL and name to
 * attach click listeners to its toolbar buttons. The copy and share listeners are built around the
 * URL passed in; back, edit and more receive the activity instead.
 */
package app.ui.listener2

import com.ys.autoqsy.ui.activity.VideoExtractShowActivity

class VideoExtractShowClickBinder(private val activity: VideoExtractShowActivity) : (String, String) -> Unit {
    override fun invoke(_videoUrl: String, _videoName: String) {
        activity.binding.backButton.setOnClickListener(ExtractBackClickListener(activity))
        activity.binding.copyButton.setOnClickListener(VideoExtractCopyUrlListener(_videoUrl))
        // noOpButton and placeholderButton share the single NoOpClickListener.INSTANCE rather than
        // each getting a new listener.
        activity.binding.noOpButton.setOnClickListener(NoOpClickListener.INSTANCE)
        activity.binding.shareButton.setOnClickListener(ShareVideoClickListener(activity, _videoUrl))
        activity.binding.editButton.setOnClickListener(VideoExtractEditListener(activity))
        activity.binding.placeholderButton.setOnClickListener(NoOpClickListener.INSTANCE)
        activity.binding.moreButton.setOnClickListener(VideoExtractMoreListener(activity))
    }
}
