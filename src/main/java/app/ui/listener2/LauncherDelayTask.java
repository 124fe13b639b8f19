/*
 * Runnable that, when run, advances the captured LauncherActivity by calling its goNext method.
 */
package app.ui.listener2;

import com.ys.autoqsy.ui.activity.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherDelayTask implements Runnable {
    public final LauncherActivity activity;

    public LauncherDelayTask(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LauncherActivity launcherActivity = this.activity;
        // A null activity throws here instead of reaching goNext.
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        launcherActivity.goNext();
    }
}
