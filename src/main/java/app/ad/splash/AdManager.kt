/*
 * Loads one native express feed ad from either of two ad SDKs and, when a load fails, retries once
 * with the other SDK. loadTtAd and loadTxAd each wrap the caller's NativeAdCallback in a platform
 * listener. A listener's onError marks its platform failed in the shared flags and calls the other
 * loader unless that platform's flag is already set. So once both flags are true, a failure
 * triggers no further loads. Success goes straight to the callback: onAdLoaded with the ad data
 * for one SDK, or onAdRendered with the ad's view for the other.
 */
package app.ad.splash

import android.content.Context
import app.ad.listener.AdListLoadListener
import app.ad.listener.NativeAdCallback
import app.ad.listener.NativeAdLoadListener
import app.ad.listener.NativeAdLoader
import app.ad.listener.NativeExpressAdLoader
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2

object AdManager {
    // 对应平台加载失败后置为 true；两边都失败时不再互相回退
    var txFailed: Boolean = false
    var ttFailed: Boolean = false
    /**
     * Keeps a reference to the first ad from the latest successful TT list load after its view has
     * been passed to the callback.
     */
    var ttAd: TTNativeExpressAd? = null

    /**
     * 加载穿山甲信息流广告，失败时改用广点通
     */
    fun loadTtAd(
        context: Context,
        callback: NativeAdCallback?
    ) {
        val listener = TtAdListener(callback, context)
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Requests exactly one ad, which is why onListLoaded reads only index 0.
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_TT_NATIVE_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(640, 320)
            .setExpressViewAcceptedSize(204f, 0f)
            .setAdCount(1).build()
        adNative.loadNativeExpressAd(adSlot, NativeExpressAdLoader(listener))
    }

    /**
     * 加载广点通信息流广告，失败时改用穿山甲
     */
    fun loadTxAd(
        context: Context,
        callback: NativeAdCallback?
    ) {
        val dataListener = TxAdListener(callback, context)
        val nativeExpressAd = NativeExpressAD2(
            context,
            "YOUR_GDT_NATIVE_POS_ID",
            NativeAdLoader(dataListener)
        )
        // Uses the same width, 204, as the TT slot, so either SDK's ad fills the same space;
        // loadAd(1) requests a single ad.
        nativeExpressAd.setAdSize(204, 0)
        nativeExpressAd.loadAd(1,)
    }

    class TxAdListener(
        private val callback: NativeAdCallback?,
        private val context: Context) : NativeAdLoadListener {
        override fun onError() {
            txFailed = true
            if (ttFailed) {
                return
            }
            // The fallback to TT runs only when both the app id and the code id are non-empty; the
            // TT-failure path in TtAdListener makes no such check.
            if (!StringUtils.isEmpty("YOUR_TT_APP_ID") && !StringUtils.isEmpty("YOUR_TT_NATIVE_CODE_ID")) {
                loadTtAd(context, callback)
            }
        }

        override fun onAdLoaded(nativeAdData: NativeExpressADData2) {
            callback?.onAdLoaded(nativeAdData)
        }
    }

    class TtAdListener(
        private val callback: NativeAdCallback?,
        private val context: Context) : AdListLoadListener {

        override fun onError() {
            ttFailed = true
            if (txFailed) {
                return
            }
            loadTxAd(context, callback)
        }

        override fun onListLoaded(ttNativeExpressAds: MutableList<out TTNativeExpressAd>) {
            // An empty list throws IndexOutOfBoundsException here.
            ttAd = ttNativeExpressAds[0]
            ttAd?.let { callback?.onAdRendered(it.expressAdView) }
        }
    }
}
