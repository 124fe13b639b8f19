/*
 * Loads a splash ad through TTAdSdk and relays the outcome to an AdLoadListener. loadSplashAd
 * builds an AdSlot and starts the load, with a TtSplashLoadListener that holds the caller's
 * listener and container. When an ad arrives, its view goes into the container and a
 * TtSplashInteractionListener is attached to it. Errors, timeouts, a null ad, a skipped ad and a
 * finished ad all call onLoadStart. The caller therefore gets the same signal whether the ad
 * failed or has ended.
 */
package app.ad.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.listener.AdLoadListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd

object TtSplashLoader {
    fun loadSplashAd(activity: Activity, container: ViewGroup, listener: AdLoadListener?) {
        val adListener = TtSplashLoadListener(listener, container)
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_TT_SPLASH_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(2)
            .setImageAcceptedSize(1080, 1920)
            .setUserID("")
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediaExtra("media_extra")
            .build()
        // The last argument is the load timeout; if it runs out, onTimeout below reports
        // onLoadStart.
        ttAdNative.loadSplashAd(adSlot, adListener, 3000)
    }

    class TtSplashLoadListener(
        private val listener: AdLoadListener?,
        private val container: ViewGroup
    ) : TTAdNative.SplashAdListener {
        override fun onError(code: Int, message: String?) {
            listener?.onLoadStart()
        }

        override fun onSplashAdLoad(ad: TTSplashAd?) {
            if (ad == null) {
                listener?.onLoadStart()
                return
            }
            // Success is reported before the view is attached, so the listener hears of it even
            // though the ad has not yet been shown.
            listener?.onLoadSuccess()
            val splashView = ad.splashView
            container.addView(splashView)
            // Without this listener, a skip or the end of the countdown would never reach the
            // caller.
            ad.setSplashInteractionListener(TtSplashInteractionListener(listener))
        }

        override fun onTimeout() {
            listener?.onLoadStart()
        }

        class TtSplashInteractionListener(private val listener: AdLoadListener?) :
            TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onAdSkip() {
                listener?.onLoadStart()
            }

            override fun onAdTimeOver() {
                listener?.onLoadStart()
            }
        }
    }
}
