/*
 * Turns an express native ad load into one outcome for the listener. A successful load stores the
 * first item in AdCache, attaches an event listener and starts rendering. Only the render result
 * (success or failure) or a no-ad load reports back.
 */
package app.ad.listener

import com.qq.e.ads.nativ.express2.AdEventListener
import com.qq.e.ads.nativ.express2.NativeExpressAD2
import com.qq.e.ads.nativ.express2.NativeExpressADData2
import com.qq.e.comm.util.AdError

class NativeAdLoader(private val listener: NativeAdLoadListener?) : NativeExpressAD2.AdLoadListener {
    override fun onLoadSuccess(list: List<NativeExpressADData2?>?) {
        if (list == null) {
            return
        }
        // Only the first returned item is kept; any later items are ignored.
        AdCache.nativeAdData = list[0]
        AdCache.nativeAdData?.apply {
            // 设置广告事件监听回调
            this.setAdEventListener(object : AdEventListener {
                override fun onClick() {}
                override fun onExposed() {}
                override fun onRenderFail() {
                    listener?.onError()
                }
                override fun onRenderSuccess() {
                    // Hands over the cached object that was just rendered.
                    listener?.onAdLoaded(AdCache.nativeAdData)
                }

                override fun onAdClosed() {

                }
            })
        }

        AdCache.nativeAdData?.render() // 调用render开始渲染广告
    }

    override fun onNoAD(error: AdError?) {
        listener?.onError()
    }
}
