/*
 * Handles confirmation of the out-of-downloads dialog by showing a rewarded ad, or by granting the
 * download directly when no ad unit ID is set. It always tries the "tx" (Tencent) ad first and
 * falls back to "tt" (Pangle). RewardAdCallback carries the activity and URL, so whichever ad is
 * shown ends in the same view-model fetch. After an ad is requested, the platform stored in shared
 * preferences is flipped.
 */
package app.ui.listener2

import app.ad.listener.AdActionListener
import app.ad.splash.RewardAdManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.ys.autoqsy.R
import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity

class DownloadNumNoHaveListener(private val activity: VideoRemoveWatermarkActivity, private val videoUrl: String) : com.ys.autoqsy.ui.dialog.DownloadNumNoHaveDialog.DownloadNumNoHaveCallback {
    override fun onConfirm() {
        // 显示激励广告（固定优先使用腾讯平台）
        val adManager = RewardAdManager
        val adCallback = RewardAdCallback(activity, videoUrl)
        val rewardAdPlatform = "tx"
        when (rewardAdPlatform) {
            "tx" -> {
                if (StringUtils.isEmpty("YOUR_TX_REWARD_VIDEO_ID")) {
                    // 腾讯广告为空，使用穿山甲
                    if (StringUtils.isEmpty("YOUR_TT_REWARD_VIDEO_ID")) {
                        // Neither ad unit ID is set, so the reward is granted at once. The early
                        // return also skips the preference flip below.
                        adCallback.onAdShown()
                        return
                    } else {
                        adManager.showTtRewardAd(activity, adCallback)
                    }
                } else {
                    // 使用腾讯激励
                    adManager.showTxRewardAd(activity, adCallback)
                }
            }
            "tt" -> {
                if (StringUtils.isEmpty("YOUR_TT_REWARD_VIDEO_ID")) {
                    // 穿山甲广告为空，使用腾讯
                    if (StringUtils.isEmpty("YOUR_TX_REWARD_VIDEO_ID")) {
                        adCallback.onAdShown()
                        return
                    } else {
                        adManager.showTxRewardAd(activity, adCallback)
                    }
                } else {
                    // 使用穿山甲激励
                    adManager.showTtRewardAd(activity, adCallback)
                }
            }
        }

        // 广告展示后切换下平台
        val sp = SPUtils.getInstance()
        // An unset key reads as "tt", so the first pass writes "tx". Any stored value other than
        // "tx" or "tt" is left unchanged.
        if (sp.getString("ad_platform_reward_video", "tt") == "tx") {
            sp.put("ad_platform_reward_video", "tt")
        } else if (sp.getString("ad_platform_reward_video", "tt") == "tt") {
            sp.put("ad_platform_reward_video", "tx")
        }
    }

    /**
     * 激励广告统一回调
     */
    class RewardAdCallback(
        private val activity: VideoRemoveWatermarkActivity,
        private val videoUrl: String
    ) : AdActionListener {
        /**
         * The video fetch starts as soon as the ad reports it is shown. This is the same call the
         * no-ad fallback uses.
         */
        override fun onAdShown() {
            activity.viewModel.getRemoveWatermarkVideo(videoUrl, activity)
        }

        /**
         * Closing the ad only shows a toast. The fetch itself is triggered by onAdShown.
         */
        override fun onAdClosed() {
            ToastUtils.showShort(R.string.watch_full_video_to_get_reward)
        }
    }
}
