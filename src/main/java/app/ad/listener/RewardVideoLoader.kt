/*
 * Receives a TT reward video load result and stores the ad in AdHolder so it can be shown
 * elsewhere. Its interaction listener records the reward verification. On close it calls
 * AdHolder.callback.onAdShown only if the reward was verified, then clears the callback. Finishing
 * or skipping the video starts a fresh load with a new loader, so the next ad is ready.
 */
package app.ad.listener

import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoLoader(private val context: Context) : TTAdNative.RewardVideoAdListener {

    /**
     * Held per instance; each preload creates a new loader, so the flag starts false for every ad.
     */
    private var rewarded = false

    override fun onError(code: Int, message: String) {
        // A failed load clears the held ad, and no callback is notified.
        AdHolder.rewardVideoAd = null
    }

    override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
        AdHolder.rewardVideoAd = ttRewardVideoAd
        ttRewardVideoAd.setShowDownLoadBar(true)
        ttRewardVideoAd.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {

                if (AdHolder.callback != null && rewarded) {
                    // 只有当用户观看足够时间后才调用回调
                    AdHolder.callback?.onAdShown()
                }
                // Cleared on every close, rewarded or not, so the next show needs a new callback
                // set.
                AdHolder.callback = null
            }

            override fun onVideoComplete() {
                // Requests two ads at 1080x1920 for the next show. The result goes to a fresh
                // RewardVideoLoader, which replaces AdHolder.rewardVideoAd.
                val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setImageAcceptedSize(1080, 1920)
                    .setUserID("") // 用户id,必传参数
                    .setRewardName("") // 奖励的名称
                    .build()
                // 预加载广告
                TTAdSdk.getAdManager()
                    .createAdNative(context)
                    .loadRewardVideoAd(adSlot,
                        RewardVideoLoader(
                            context,
                        ),
                    )
            }

            override fun onVideoError() {
                AdHolder.callback?.onAdClosed()
                // A playback error ends the show as unrewarded and drops the callback.
                AdHolder.callback = null
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                code: Int,
                msg: String?
            ) {
                rewarded = rewardVerify
            }

            // Skipping triggers the same preload as completion.
            override fun onSkippedVideo() {
                val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setImageAcceptedSize(1080, 1920)
                    .setUserID("") // 用户id,必传参数
                    .setRewardName("") // 奖励的名称
                    .build()
                // 预加载广告
                TTAdSdk.getAdManager()
                    .createAdNative(context)
                    .loadRewardVideoAd(adSlot,
                        RewardVideoLoader(
                            context,
                        ),
                    )
            }
        })
    }

    override fun onRewardVideoCached() {
    }
}
