// Stand-in for GDT's ExpressRewardVideoAD (GDT ad SDK, not served here). loadAD answers onError ("no ad") unless
// GDTAdSdk.hasAd is set; then the ad loads, and showAD plays it through to the reward and close at once.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class ExpressRewardVideoAD {
    /** A loaded ad may be shown for this long (elapsed-realtime clock). */
    private static final long VALID_MS = 30 * 60 * 1000L;

    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean volumeOn = true;
    private long expireTimestamp;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The volume flag is stored but nothing reads it. In the SDK it decides whether the video
     * plays with sound.
     */
    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        if (!GDTAdSdk.willFill() || posId == null || posId.isEmpty()) {
            AdError error = GDTAdSdk.noAdError();
            GDTAdSdk.post(() -> listener.onError(error));
            return;
        }
        GDTAdSdk.post(() -> {
            loaded = true;
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD(Activity activity) {
        if (!loaded || shown || SystemClock.elapsedRealtime() >= expireTimestamp) {
            GDTAdSdk.post(() -> listener.onError(new AdError(4014, "广告未拉取成功或已展示")));
            return;
        }
        shown = true;
        GDTAdSdk.post(() -> {
            listener.onShow();
            listener.onExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + "-" + expireTimestamp);
            listener.onReward(reward);
            listener.onClose();
        });
    }
}
