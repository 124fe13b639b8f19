package app.ad.listener;

import android.view.View;

import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * Callbacks for a native express ad: the loaded ad data first, then its rendered view.
 */
public interface NativeAdCallback {

    /**
     * 原生广告加载完成
     *
     * @param nativeAdData: 原生广告对象
     */
    void onAdLoaded(final NativeExpressADData2 nativeAdData);

    /**
     * 原生广告广告渲染完成
     *
     * @param adView: 原生广告渲染完成的View
     */
    void onAdRendered(final View adView);
}
