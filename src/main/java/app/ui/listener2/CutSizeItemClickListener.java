package app.ui.listener2;

import android.view.View;

import app.model.CutSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.databinding.ActivityVideoSizeCutBinding;
import com.ys.autoqsy.ui.activity.VideoSizeCutActivity;
import com.ys.autoqsy.ui.adapter.CutSizeAdapter;

import i.q.c.j_2;

/**
 * Applies the tapped crop size to the crop view and moves the adapter's checked mark.
 */
public final class CutSizeItemClickListener implements b.a.a.a.a.o.b_2 {
    public final VideoSizeCutActivity activity;

    public CutSizeItemClickListener(VideoSizeCutActivity videoSizeCutActivity) {
        this.activity = videoSizeCutActivity;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoSizeCutActivity videoSizeCutActivity = this.activity;
        j_2.e(videoSizeCutActivity, "this$0");
        j_2.e(baseQuickAdapter, "$noName_0");
        j_2.e(view, "$noName_1");

        final CutSize cutSize =(CutSize)videoSizeCutActivity.getCutSizeAdapter().a_4.get(position);
        CutSizeAdapter adapter = videoSizeCutActivity.getCutSizeAdapter();
        // The old position is read before it is overwritten, so both the old row and the new row
        // get redrawn.
        int oldCheckedPosition = adapter.checkedPosition;
        adapter.checkedPosition = position;
        adapter.notifyItemChanged(oldCheckedPosition);
        adapter.notifyItemChanged(adapter.checkedPosition);
        // a size of 0 x 0 means a free crop ratio
        if ((cutSize.getWidth() == 0.0F ? 1 : 0) != 0 && (cutSize.getHeight() == 0.0F ? 1 : 0) != 0) {
            ActivityVideoSizeCutBinding binding = videoSizeCutActivity.binding;
            if (binding != null) {
                binding.cropView.setCropRatio(videoSizeCutActivity.videoRect, -1.0F);
            } else {
                j_2.m("binding");
                throw null;
            }
        } else {
            // Width over height, e.g. 16 x 9 gives about 1.78 and 9 x 16 gives 0.5625.
            final float ratio = (float)(cutSize.getWidth() / cutSize.getHeight());
            ActivityVideoSizeCutBinding binding = videoSizeCutActivity.binding;
            if (binding != null) {
                // The ratio is applied against the activity's videoRect.
                binding.cropView.setCropRatio(videoSizeCutActivity.videoRect, ratio);
            } else {
                j_2.m("binding");
                throw null;
            }
        }
    }
}
