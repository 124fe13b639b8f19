package app.ui.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.AudioSelectActivity;
import com.ys.autoqsy.ui.adapter.AudioSelectAdapter;

import i.q.c.j_2;

/**
 * Records the tapped audio item as selected and moves the check mark.
 */
public final class AudioSelectItemClickListener implements b.a.a.a.a.o.b_2 {
    public final AudioSelectActivity activity;

    public AudioSelectItemClickListener(AudioSelectActivity audioSelectActivity) {
        this.activity = audioSelectActivity;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AudioSelectActivity audioSelectActivity = this.activity;
        j_2.e(audioSelectActivity, "this$0");
        j_2.e(baseQuickAdapter, "$noName_0");
        j_2.e(view, "$noName_1");
        // selectedIndex and checkedPosition are both set to the same position and must stay equal.
        audioSelectActivity.selectedIndex = position;
        AudioSelectAdapter adapter = audioSelectActivity.getAudioAdapter();
        // The old index is read before it is overwritten so that the old row gets unchecked.
        int oldLastCheckIndex = adapter.checkedPosition;
        adapter.checkedPosition = position;
        adapter.notifyItemChanged(oldLastCheckIndex);
        adapter.notifyItemChanged(adapter.checkedPosition);
    }
}
