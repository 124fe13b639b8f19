/*
 * Shows a video-analysis progress dialog. For users who are not VIP and have ads turned on, it
 * also starts loading a native ad through AdManager with a VideoAdViewHandler bound to this
 * dialog. AdManager's failure flags are reset before each load, and each ad request flips the
 * stored "adPlatform_native" preference between "tt" and "tx". onDismiss reverses the ad work by
 * hiding the container, destroying the ad objects held in AdManager and AdCache and clearing those
 * references before the base dismissal runs.
 */
package com.ys.autoqsy.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ad.splash.AdManager
import app.ad.listener.AdCache
import app.ui.dialog.listener.VideoAdViewHandler
import app.ui.dialog.listener.VideoAnalysisLoadingConfirmClickListener
import app.user.model.UserStore

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseDialogFragment
import com.ys.autoqsy.databinding.DialogVideoAnalysisLoadingBinding

/**
 * 视频解析进度弹窗
 */
class VideoAnalysisLoadingDialog : BaseDialogFragment() {

    lateinit var binding: DialogVideoAnalysisLoadingBinding

    companion object {
        const val defaultValue = 0
    }

    interface ResultCallback {
        fun onAction()
    }

    var listener: ResultCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_video_analysis_loading, container, false)
        // Each required view throws with its resource name when absent, and the root must be a
        // FrameLayout.
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancelButton))
        val icon1View = view.findViewById<FrameLayout>(R.id.icon1View)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon1View))
        val icon2View = view.findViewById<ImageView>(R.id.icon2View)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon2View))
        val pathTitleView = view.findViewById<TextView>(R.id.pathTitleView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pathTitleView))
        binding = DialogVideoAnalysisLoadingBinding(
            view as FrameLayout,
            cancelButton,
            icon1View,
            icon2View,
            pathTitleView
        )
        cancelButton.setOnClickListener(VideoAnalysisLoadingConfirmClickListener(this))

        //检查广告位配置
        if (TextUtils.isEmpty("CSJ_CODE_ID_PLACEHOLDER") && TextUtils.isEmpty("GDT_POS_ID_PLACEHOLDER")) {
            // When both ad slot ids are empty, the bare view is returned, and the failure flags
            // and the stored platform preference are left untouched.
            return binding.root
        }
        val mAdManager = AdManager
        val context = requireContext()
        val listener = VideoAdViewHandler(this)
        //重置广告状态
        AdManager.txFailed = false
        // Both failure flags start from false for this dialog, whatever an earlier show left in
        // the shared AdManager.
        AdManager.ttFailed = false
        //无会员且广告开启则弹出广告
        if (!UserStore.isVip() && UserStore.isAdOpen()) {
            //当前固定按穿山甲平台加载
            val string = "tt"
            // Each branch falls back to the other platform when its own slot id is empty, so an ad
            // request still goes out when only one id is configured.
            if (string == "tx") {
                //加载广点通广告
                if (StringUtils.isEmpty("GDT_POS_ID_PLACEHOLDER")) {
                    //加载穿山甲广告
                    mAdManager.loadTtAd(context, listener)
                } else {
                    mAdManager.loadTxAd(context, listener)
                }
            } else if (string == "tt") {
                //加载穿山甲广告
                if (StringUtils.isEmpty("CSJ_CODE_ID_PLACEHOLDER")) {
                    //加载广点通广告
                    mAdManager.loadTxAd(context, listener)
                } else {
                    mAdManager.loadTtAd(context, listener)
                }
            }
            //交替记录广告平台
            val spUtils = SPUtils.getInstance()
            // With the default "tt", the first run stores "tx"; any other stored value is left as
            // it is. Example: a stored "tx" becomes "tt", and the next ad request flips it back to
            // "tx".
            val adPlatform = spUtils.getString("adPlatform_native", "tt")
            if (adPlatform == "tx") {
                spUtils.put("adPlatform_native", "tt")
            } else if (adPlatform == "tt") {
                spUtils.put("adPlatform_native", "tx")
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        //释放广告资源
        binding.container.visibility = View.GONE
        if (AdManager.ttAd != null) {
            // AdManager and AdCache outlive this dialog, so the references are cleared after
            // destroy; a later dialog then never finds an ad already released here.
            AdManager.ttAd!!.destroy()
            AdManager.ttAd = null
        }
        val ad = AdCache.nativeAdData
        // A null nativeAdData is skipped safely; the field is cleared either way.
        ad?.destroy()
        AdCache.nativeAdData = null
        super.onDismiss(dialog)
    }

}
