// Stand-in for Pangle's TTAdNative (TT ad SDK, not served here): each load answers onError ("no ad") unless
// TTAdSdk.hasAd is set; then plain local ads are delivered.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Unlike the SDK, which fetches ads from its server, no request is made here: the answer is
     * posted to the main looper, onError unless willFill passes.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!TTAdSdk.willFill(slot)) {
            int code = TTAdSdk.errorCode();
            String msg = TTAdSdk.errorMsg();
            TTAdSdk.post(() -> listener.onError(code, msg));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            ads.add(new TTNativeExpressAd(context, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight()));
        }
        TTAdSdk.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!TTAdSdk.willFill(slot)) {
            int code = TTAdSdk.errorCode();
            String msg = TTAdSdk.errorMsg();
            TTAdSdk.post(() -> listener.onError(code, msg));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot.getRewardName());
        TTAdSdk.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    /**
     * timeout is ignored and onTimeout never called here, unlike the SDK, which calls it when
     * loading outruns the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!TTAdSdk.willFill(slot)) {
            int code = TTAdSdk.errorCode();
            String msg = TTAdSdk.errorMsg();
            TTAdSdk.post(() -> listener.onError(code, msg));
            return;
        }
        TTSplashAd ad = new TTSplashAd(context);
        TTAdSdk.post(() -> listener.onSplashAdLoad(ad));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
