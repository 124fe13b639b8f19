/*
 * Reports one loaded NativeExpressADData2 object, or a failure that carries no detail.
 */
package app.ad.listener;

import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * 广告原生加载监听
 */
public interface NativeAdLoadListener {

    void onAdLoaded(final NativeExpressADData2 nativeAdData);

    /** 加载失败 */
    void onError();
}
