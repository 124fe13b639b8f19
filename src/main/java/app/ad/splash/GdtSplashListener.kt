/*
 * Receives splash-ad callbacks from the com.qq.e SDK and forwards them to an AdLoadListener: a
 * load calls onLoadSuccess, and a dismissal calls onLoadStart. A no-ad result hands the same
 * activity, container and callback to TtSplashLoader, or calls onLoadStart when either string
 * checked is empty. Present, click, exposure and tick callbacks do nothing.
 */
package app.ad.splash

import android.app.Activity
import android.view.ViewGroup
import app.ad.listener.AdLoadListener
import com.blankj.utilcode.util.StringUtils
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class GdtSplashListener(
    private val callback: AdLoadListener?,
    private val activity: Activity,
    private val container: ViewGroup
) : SplashADListener {
    override fun onADLoaded(loadTime: Long) {
        callback?.onLoadSuccess()
    }

    override fun onADPresent() {
    }

    override fun onADClicked() {
    }

    override fun onADExposure() {
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun onADDismissed() {
        callback?.onLoadStart()
    }

    override fun onNoAD(adError: AdError) {

        // Fallback to Pangle
        if (!StringUtils.isEmpty("YOUR_TT_APP_ID") && !StringUtils.isEmpty("YOUR_TT_SPLASH_CODE_ID")) {
            loadPangleSplash()
        } else {
            callback?.onLoadStart()
        }
    }

    private fun loadPangleSplash() {
        TtSplashLoader.loadSplashAd(activity, container, callback)
    }
}
