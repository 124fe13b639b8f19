/*
 * Reports the result of loading a batch of TTNativeExpressAd items: the loaded list, or a failure
 * with no detail.
 */
package app.ad.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface AdListLoadListener {

    /** 广告列表加载成功 */
    void onListLoaded(final List<TTNativeExpressAd> ttNativeExpressAds);

    /** 加载失败 */
    void onError();
}
