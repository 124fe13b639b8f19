// Stand-in for the Pangle/穿山甲 (TT) ad SDK entry class (com.pangle.cn:ads-sdk-pro, not served by any registry here).
// No ads are fetched: every request answers onError ("no ad") unless a test sets hasAd, then plain local ads are served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdSdk {
    /** Stand-in switch (not in the real SDK): true serves plain ads, false (default) answers "no ad". */
    public static volatile boolean hasAd = false;

    static final int NO_AD = 20001;
    static final int NOT_INIT = 4000;

    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Only stores config here, unlike the SDK, which starts its own setup; isInitSuccess then just
     * checks for a non-empty app id.
     */
    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static boolean isInitSuccess() {
        return config != null && config.getAppId() != null && !config.getAppId().isEmpty();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean willFill(AdSlot slot) {
        return hasAd && isInitSuccess() && slot.getCodeId() != null && !slot.getCodeId().isEmpty();
    }

    static int errorCode() {
        return isInitSuccess() ? NO_AD : NOT_INIT;
    }

    static String errorMsg() {
        return isInitSuccess() ? "没有广告" : "SDK未初始化";
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    static View plainAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
