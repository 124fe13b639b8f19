// Stand-in for GDT's NativeExpressAD2 loader (GDT ad SDK, not served here): answers onNoAD, or plain ads when
// GDTAdSdk.hasAd is set.
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width;
    private int height;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The width and height are stored but never read, whereas the SDK sizes the rendered ad with
     * them.
     */
    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadAd(int count) {
        if (!GDTAdSdk.willFill() || posId == null || posId.isEmpty() || count <= 0) {
            AdError error = GDTAdSdk.noAdError();
            GDTAdSdk.post(() -> listener.onNoAD(error));
            return;
        }
        List<NativeExpressADData2> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new NativeExpressADData2(context));
        GDTAdSdk.post(() -> listener.onLoadSuccess(ads));
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError error);
    }
}
