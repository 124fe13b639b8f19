/*
 * Item click handler for the crop-size list in VideoSizeCutActivity: it reads the tapped CutSize,
 * moves the adapter's checked marker to that row, and applies the matching aspect ratio to the
 * crop view against the activity's cropRect. Only a size with both sides zero takes the free
 * branch.
 */
package app.ui.listener2;

import android.view.View;

import app.model.CutSize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.databinding.ActivityVideoSizeCutBinding;
import com.ys.autoqsy.ui.activity.VideoSizeCutActivity;
import com.ys.autoqsy.ui.adapter.CutSizeAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CutSizeItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final VideoSizeCutActivity activity;

    public CutSizeItemClickListener(VideoSizeCutActivity videoSizeCutActivity) {
        this.activity = videoSizeCutActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoSizeCutActivity videoSizeCutActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoSizeCutActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");

        // The item is read before the adapter changes; a position outside the data list throws
        // from get.
        final CutSize cutSize =(CutSize)videoSizeCutActivity.getCutSizeAdapter().getData().get(position);
        CutSizeAdapter adapter = videoSizeCutActivity.getCutSizeAdapter();
        int oldCheckedPosition = adapter.checkedPosition;
        adapter.checkedPosition = position;
        // Redrawing the old and new rows swaps the visible check; tapping the already checked row
        // redraws it twice.
        adapter.notifyItemChanged(oldCheckedPosition);
        adapter.notifyItemChanged(adapter.checkedPosition);
        // a size of 0 x 0 means a free crop ratio
        if ((cutSize.getWidth() == 0.0F ? 1 : 0) != 0 && (cutSize.getHeight() == 0.0F ? 1 : 0) != 0) {
            ActivityVideoSizeCutBinding binding = videoSizeCutActivity.binding;
            if (binding != null) {
                // Here -1 is passed to applyRatio in place of a width over height quotient.
                binding.cropView.applyRatio(videoSizeCutActivity.cropRect, -1.0F);
            } else {
                // A null binding means it was never initialized; the Kotlin helper throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // The ratio is width over height, so landscape sizes give larger values than portrait
            // ones; a size with just one zero side still reaches this division.
            final float ratio = (float)(cutSize.getWidth() / cutSize.getHeight());
            ActivityVideoSizeCutBinding binding = videoSizeCutActivity.binding;
            if (binding != null) {
                // The ratio is applied against the activity's cropRect.
                binding.cropView.applyRatio(videoSizeCutActivity.cropRect, ratio);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
