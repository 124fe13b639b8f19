// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (the library is not
// served here): the standard player view. Without the library's own layout it builds a bare one in code;
// a subclass names its layout with getLayoutId(). All behaviour is GSYVideoControlView's.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public class StandardGSYVideoPlayer extends GSYVideoControlView {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning 0 makes the base class build a bare layout in code, whereas the library's standard
     * player inflates its own standard layout here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
