// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (the library is not served here):
// the singleton that knows the player last started and the mute flag. It plays nothing itself.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private boolean needMute;
    private GSYVideoControlView currentPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** The player that started last; another player's start replaces (and resets) it. */
    public void setCurrentPlayer(GSYVideoControlView player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.onVideoReset();
        }
        currentPlayer = player;
    }

    /** Resets the current player to its normal state, as an activity does when it goes away. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.currentPlayer != null) {
            GSYVideoControlView player = manager.currentPlayer;
            manager.currentPlayer = null;
            player.onVideoReset();
        }
    }
}
