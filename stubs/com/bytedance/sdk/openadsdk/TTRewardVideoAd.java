// Stand-in for Pangle's TTRewardVideoAd (TT ad SDK, not served here): a served ad plays through at once when shown
// (show, complete, reward verified, close); it can be shown once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Unlike the SDK, which plays a real video in the given activity, this stub ignores the activity
 * and its download-bar setting. It always reports a reward amount of 1 and an error code of 0.
 */
public class TTRewardVideoAd {
    private final String rewardName;
    private boolean showDownLoadBar;
    private boolean shown;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setShowDownLoadBar(boolean show) {
        this.showDownLoadBar = show;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        TTAdSdk.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, rewardName == null ? "" : rewardName, 0, "");
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }
}
