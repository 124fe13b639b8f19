// Stand-in for GSYVideoPlayer's GSYStateUiListener under the obfuscated name the app's code uses
// (b.m.a.f.b_2, method a(int) = onStateChanged(int)); it is that listener, so the player takes it.
package b.m.a.f;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public interface b_2 extends GSYStateUiListener {
    void a(int state);

    @Override
    default void onStateChanged(int state) {
        a(state);
    }
}
