/*
 * Shows a rewarded video from either of two SDKs, using an ad held in AdHolder or AdCache when one
 * is ready and otherwise starting a load. showTxRewardAd registers a RewardListenerFallback as
 * AdCache.callback. That listener's onAdClosed runs the same TT path as showTtRewardAd, which
 * installs a RewardListenerWrapper as AdHolder.callback before showing. Both wrappers report to
 * the caller's AdActionListener only through its onAdShown.
 */
package app.ad.splash

import android.app.Activity
import android.os.SystemClock
import app.ad.listener.AdActionListener
import app.ad.listener.AdCache
import app.ad.listener.AdHolder
import app.ad.listener.RewardVideoListener
import app.ad.listener.RewardVideoLoader
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD
import com.ys.autoqsy.R

object RewardAdManager {

    /**
     * 展示激励全屏广告
     */
    fun showTtRewardAd(activity: Activity, listener: AdActionListener) {
        val listener = RewardListenerWrapper(listener)
        // When nothing is held, this call shows no ad: it notifies the caller at once and hands
        // the two-ad load result to RewardVideoLoader.
        if (AdHolder.rewardVideoAd == null) {
            // 暂无缓存的广告：先回调，再预加载
            listener.onAdClosed()
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                AdSlot.Builder().setCodeId("YOUR_TT_REWARD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setImageAcceptedSize(1080, 1920)
                    .setUserID("")
                    .setRewardName("")
                    .build(),
                RewardVideoLoader(activity)
            )
        } else {
            // The callback is set before showing so that events from this showing reach this
            // caller's wrapper. This replaces any earlier caller's callback.
            AdHolder.callback = listener
            AdHolder.rewardVideoAd?.showRewardVideoAd(activity)
        }
    }

    /**
     * 展示广点通激励视频广告
     */
    fun showTxRewardAd(activity: Activity, listener: AdActionListener) {
        val listener = RewardListenerFallback(listener, activity)
        // The callback is assigned on every path, before any show or reload, so it is always this
        // caller's fallback listener.
        AdCache.callback = listener
        if (AdCache.loaded) {
            // The ad is shown only if it was not shown yet and more than 1000 ms remain before
            // expiry. For example, with expireTimestamp 50000 and a current time of 49500, 49500 <
            // 49000 is false, so it reloads. The !! assumes that loaded implies rewardVideoAd is
            // non-null.
            if (!AdCache.rewardVideoAd!!.hasShown() && (SystemClock.elapsedRealtime() < (AdCache.rewardVideoAd!!.expireTimestamp - 1000))) {
                AdCache.rewardVideoAd!!.showAD(activity)
            } else {
                // 已展示过或即将过期：重新加载
                AdCache.rewardVideoAd = ExpressRewardVideoAD(
                    activity,
                    "YOUR_GDT_REWARD_POS_ID",
                    RewardVideoListener()
                )
                // The reload is muted like the first load, but only this path also shows the
                // switching toast.
                AdCache.rewardVideoAd?.setVolumeOn(false)
                AdCache.rewardVideoAd?.loadAD()
                ToastUtils.showShort(R.string.changing_over)
            }
        } else {
            // On the first request, this only starts a load and shows nothing in this call.
            AdCache.rewardVideoAd = ExpressRewardVideoAD(
                activity,
                "YOUR_GDT_REWARD_POS_ID",
                RewardVideoListener()
            )
            AdCache.rewardVideoAd?.setVolumeOn(false)
            AdCache.rewardVideoAd?.loadAD()
        }
    }

    class RewardListenerFallback(
        private val listener: AdActionListener,
        private val activity: Activity) : AdActionListener {
        override fun onAdShown() {
            listener.onAdShown()
        }

        override fun onAdClosed() {
            // If either id is empty, the caller is notified at once and no TT ad is tried.
            if (StringUtils.isEmpty("YOUR_TT_APP_ID") || StringUtils.isEmpty("YOUR_TT_REWARD_CODE_ID")) {
                listener.onAdShown()
                return
            }
            // 转用穿山甲激励视频
            val listener = RewardListenerWrapper(listener)
            // Repeats showTtRewardAd's logic with the original listener wrapped.
            if (AdHolder.rewardVideoAd == null) {
                listener.onAdClosed()
                TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                    AdSlot.Builder().setCodeId("YOUR_TT_REWARD_CODE_ID")
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setUserID("")
                        .setRewardName("")
                        .build(),
                    RewardVideoLoader(activity)
                )
            } else {
                AdHolder.callback = listener
                AdHolder.rewardVideoAd?.showRewardVideoAd(activity)
            }
        }
    }

    /**
     * Forwards both events to the wrapped listener's onAdShown.
     */
    class RewardListenerWrapper(private val listener: AdActionListener) :
        AdActionListener {
        override fun onAdShown() {
            listener.onAdShown()
        }

        override fun onAdClosed() {
            listener.onAdShown()
        }
    }
}
