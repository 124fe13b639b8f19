/*
 * Click handler that closes the AudioSelectActivity it was built with by calling finish on it.
 */
package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.AudioSelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSelectBackClickListener implements View.OnClickListener {
    public final AudioSelectActivity activity;

    public AudioSelectBackClickListener(AudioSelectActivity audioSelectActivity) {
        this.activity = audioSelectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioSelectActivity audioSelectActivity = this.activity;
        // This is a Kotlin null check on the captured activity; a null activity throws here before
        // finish is reached.
        Intrinsics.checkNotNullParameter(audioSelectActivity, "this$0");
        audioSelectActivity.finish();
    }
}
