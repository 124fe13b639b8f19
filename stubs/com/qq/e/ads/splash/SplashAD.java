// Stand-in for GDT's SplashAD (GDT ad SDK, not served here). fetchAndShowIn answers onNoAD unless GDTAdSdk.hasAd is
// set; then a plain ad view is put in the container and dismissed after SHOW_MS.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    static final long SHOW_MS = 5000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    /**
     * The fetchDelay argument is ignored here, whereas the SDK uses it as the time limit for
     * fetching the ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (!GDTAdSdk.willFill() || posId == null || posId.isEmpty()) {
            AdError error = GDTAdSdk.noAdError();
            GDTAdSdk.post(() -> listener.onNoAD(error));
            return;
        }
        GDTAdSdk.post(() -> {
            View adView = GDTAdSdk.plainAdView(context);
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            // The tick arrives only once, with the full time, while the SDK calls onADTick again
            // as the countdown runs.
            listener.onADTick(SHOW_MS);
            GDTAdSdk.postDelayed(() -> {
                container.removeView(adView);
                listener.onADDismissed();
            }, SHOW_MS);
        });
    }
}
