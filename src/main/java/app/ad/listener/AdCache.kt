/*
 * Shared mutable slots: RewardVideoListener sets loaded and uses callback, and NativeAdLoader
 * stores the native ad.
 */
package app.ad.listener

import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD

object AdCache {
    var rewardVideoAd: ExpressRewardVideoAD? = null
    var callback: AdActionListener? = null
    var loaded = false
    var nativeAdData: NativeExpressADData2? = null
}
