// Stand-in for GSYVideoPlayer's GSYVideoManager under the obfuscated name the app's code uses:
// b.m.a.c.d() = GSYVideoManager.instance(), b(boolean) = setNeedMute(boolean).
package b.m.a;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public void b(boolean needMute) {
        GSYVideoManager.instance().setNeedMute(needMute);
    }
}
