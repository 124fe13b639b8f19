/*
 * Shared slots that RewardVideoLoader sets, reads and clears: the loaded reward ad and the
 * callback.
 */
package app.ad.listener

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

object AdHolder {
    var rewardVideoAd: TTRewardVideoAd? = null
    var callback: AdActionListener? = null
}
