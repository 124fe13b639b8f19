// Stand-in for GSYVideoPlayer's GSYVideoProgressListener under the obfuscated name the app's code uses
// (b.m.a.f.d_2, method a(int,int,int,int) = onProgress(progress, secProgress, currentPosition, duration)).
package b.m.a.f;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public interface d_2 extends GSYVideoProgressListener {
    void a(int progress, int secProgress, int currentPosition, int duration);

    @Override
    default void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        a(progress, secProgress, currentPosition, duration);
    }
}
