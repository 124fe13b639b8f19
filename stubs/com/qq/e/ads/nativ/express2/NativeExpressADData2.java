// Stand-in for GDT's NativeExpressADData2 (GDT ad SDK, not served here): one served ad, a plain local view.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * render() posts success and then exposure straight away, though the view has never been shown,
 * unlike GDT's SDK.
 */
public class NativeExpressADData2 {
    private View adView;
    private AdEventListener listener;

    NativeExpressADData2(Context context) {
        this.adView = GDTAdSdk.plainAdView(context);
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            if (adView == null) {
                listener.onRenderFail();
            } else {
                listener.onRenderSuccess();
                listener.onExposed();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }
}
