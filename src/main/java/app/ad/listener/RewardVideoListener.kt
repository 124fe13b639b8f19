/*
 * Listens to an express reward video. Loading sets AdCache.loaded, and a reward marks this
 * instance. Closing notifies AdCache.callback only if the reward arrived, while errors report
 * onAdClosed instead.
 */
package app.ad.listener

import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener
import com.qq.e.comm.util.AdError

class RewardVideoListener() : ExpressRewardVideoAdListener {
    private var rewarded = false

    override fun onAdLoaded() {
        AdCache.loaded = true
    }

    override fun onVideoCached() {}

    override fun onShow() {
    }

    override fun onExpose() {
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        // 标记是否获得奖励
        rewarded = true
    }

    override fun onClick() {

        // 点击广告，可选择处理漏斗数据
    }

    override fun onVideoComplete() {
        // 视频播放完成，可选择处理漏斗数据
    }

    override fun onClose() {

        // 只有当用户观看足够时间后才调用回调
        if (rewarded) {
            AdCache.callback?.onAdShown()
        }

    }

    override fun onError(error: AdError?) {
        // An error is reported as a close, so the caller sees an unrewarded end.
        AdCache.callback?.onAdClosed()
    }
}
