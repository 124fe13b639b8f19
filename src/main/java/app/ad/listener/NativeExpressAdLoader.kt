/*
 * Adapts the TT express native load callback to AdListLoadListener. Load errors and render
 * failures both call onError. A loaded list is reported only after its first ad finishes
 * rendering.
 */
package app.ad.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class NativeExpressAdLoader(private val callback: AdListLoadListener) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {
        callback.onError()
    }

    override fun onNativeExpressAdLoad(ttNativeExpressAds: List<TTNativeExpressAd>) {
        // An empty list returns without calling the callback, so the caller gets neither success
        // nor error.
        if (ttNativeExpressAds.isEmpty()) return
        with(ttNativeExpressAds[0]) {

            // 设置广告互动监听回调
            setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                }

                override fun onAdShow(view: View, type: Int) {
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    callback.onError()
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    // Passes the whole list, though only the first ad was rendered here.
                    callback.onListLoaded(ttNativeExpressAds)
                }
            })
            render() // 调用render开始渲染广告
        }
    }
}
