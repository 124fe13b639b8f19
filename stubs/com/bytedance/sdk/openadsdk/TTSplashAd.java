// Stand-in for Pangle's TTSplashAd (TT ad SDK, not served here): a plain local view that times out after SHOW_MS.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    static final long SHOW_MS = 5000L;

    private final View splashView;

    TTSplashAd(Context context) {
        this.splashView = TTAdSdk.plainAdView(context);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdSdk.post(() -> listener.onAdShow(splashView, 0));
        TTAdSdk.postDelayed(listener::onAdTimeOver, SHOW_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
