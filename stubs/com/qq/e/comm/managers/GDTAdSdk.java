// Stand-in for the GDT/优量汇 ad SDK entry class (com.qq.e.union:union, not served by any registry here).
// No ads are fetched: every request answers "no ad" unless a test sets hasAd, then a plain local ad view is served.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {
    /** Stand-in switch (not in the real SDK): true serves a plain ad, false (default) answers "no ad". */
    public static volatile boolean hasAd = false;

    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    /** The error a request gets when no ad can be served: not initialised, or no fill. */
    public static AdError noAdError() {
        return isInitialized() ? new AdError(5004, "没有广告") : new AdError(2003, "SDK未初始化");
    }

    public static boolean willFill() {
        return hasAd && isInitialized();
    }

    /** SDK callbacks arrive on the main thread after the call that asked for them. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public static View plainAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
