/*
 * Item click handler for the audio list: it records the tapped position on the activity as
 * selectedIndex and moves the adapter's single checked marker to that row.
 */
package app.ui.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.AudioSelectActivity;
import com.ys.autoqsy.ui.adapter.AudioSelectAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSelectItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final AudioSelectActivity activity;

    public AudioSelectItemClickListener(AudioSelectActivity audioSelectActivity) {
        this.activity = audioSelectActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AudioSelectActivity audioSelectActivity = this.activity;
        Intrinsics.checkNotNullParameter(audioSelectActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        audioSelectActivity.selectedIndex = position;
        AudioSelectAdapter adapter = audioSelectActivity.getAudioAdapter();
        int oldLastCheckIndex = adapter.checkedPosition;
        adapter.checkedPosition = position;
        // Both the old and the new rows are redrawn so the previous check disappears and the new
        // one appears; for example, moving from 3 to 5 refreshes rows 3 and 5, and tapping the
        // checked row refreshes it twice.
        adapter.notifyItemChanged(oldLastCheckIndex);
        adapter.notifyItemChanged(adapter.checkedPosition);
    }
}
