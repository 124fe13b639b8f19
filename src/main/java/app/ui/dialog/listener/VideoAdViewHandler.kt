/*
 * Puts a native express ad view into VideoAnalysisLoadingDialog's container, either when the ad
 * data arrives or when a rendered view is delivered. Both paths make the container visible, act
 * only while the dialog is showing, clear any earlier ad, detach the view from a former parent,
 * then add it. Any exception while swapping views is swallowed, so the loading dialog keeps
 * running without the ad.
 */
package app.ui.dialog.listener

import android.view.View
import android.view.ViewGroup
import app.ad.listener.NativeAdCallback
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.ys.autoqsy.ui.dialog.VideoAnalysisLoadingDialog

class VideoAdViewHandler(private val dialog: VideoAnalysisLoadingDialog) : NativeAdCallback{

    override fun onAdLoaded(adData: NativeExpressADData2) {
        // The container becomes visible even when the dialog is not showing or the ad has no view.
        dialog.binding.container.visibility = View.VISIBLE
        if (dialog.dialog?.isShowing == true) {
            val adView = adData.adView
            if (adView != null) {
                try {
                    // Clearing first keeps at most one ad in the container when both callbacks
                    // fire.
                    if (dialog.binding.container.childCount > 0) {
                        dialog.binding.container.removeAllViews()
                    }
                    // A view can have only one parent; adding it while still attached elsewhere
                    // would throw IllegalStateException.
                    val parent = adView.parent
                    if (parent != null) {
                        val viewGroup = parent as ViewGroup
                        viewGroup.removeView(adView)
                    }
                    dialog.binding.container.addView(adView)
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onAdRendered(view: View?) {
        dialog.binding.container.visibility = View.VISIBLE
        // A null rendered view is ignored, as is any view arriving after the dialog closed.
        if (dialog.dialog?.isShowing == true && view != null) {
            try {
                if (dialog.binding.container.childCount > 0) {
                    dialog.binding.container.removeAllViews()
                }
                // The view is detached from any former parent before it is added, as in
                // onAdLoaded.
                val parent = view.parent
                if (parent != null) {
                    val viewGroup = parent as ViewGroup
                    viewGroup.removeView(view)
                }
                dialog.binding.container.addView(view)
            } catch (e: Exception) {

            }
        }
    }

}
