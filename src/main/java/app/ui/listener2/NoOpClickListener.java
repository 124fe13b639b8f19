/*
 * Shared stateless click listener. onClick only reads VideoExtractShowActivity.FLAG into a local
 * and returns, so a tap has no visible effect.
 */
package app.ui.listener2;

import android.view.View;

import com.ys.autoqsy.ui.activity.VideoExtractShowActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flag = VideoExtractShowActivity.FLAG;
    }
}
