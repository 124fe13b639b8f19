// Stand-in for Pangle's TTNativeExpressAd (TT ad SDK, not served here): one served ad, a plain local view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.view = TTAdSdk.plainAdView(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here onAdShow follows onRenderSuccess at once, unlike the SDK, which reports a show once the
     * view is displayed; onAdClicked is never called.
     */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener == null) return;
            if (view == null) {
                listener.onRenderFail(null, "广告已销毁", 107);
            } else {
                listener.onRenderSuccess(view, width, height);
                listener.onAdShow(view, 0);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
