/*
 * Reacts to a new video share URL on the watermark-removal screen by opening CheckVideoUrlDialog
 * for it. The URL goes into the dialog's arguments under VIDEO_SHARE_URL. A
 * VideoRemoveWatermarkUrlListener bound to the same activity and URL becomes the dialog's
 * callback.
 */
package app.ui.listener2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.ui.activity.VideoRemoveWatermarkActivity;
import com.ys.autoqsy.ui.dialog.CheckVideoUrlDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CheckVideoUrlObserver implements Observer {
    public final VideoRemoveWatermarkActivity activity;

    public CheckVideoUrlObserver(VideoRemoveWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        VideoRemoveWatermarkActivity activity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Null or empty values are ignored. Every non-empty value delivered opens a new dialog, so
        // a redelivered URL shows the dialog again.
        if (!TextUtils.isEmpty(str)) {
            Intrinsics.checkNotNullExpressionValue(str, "videoUrl");
            Intrinsics.checkNotNullParameter(str, "videoShareUrl");
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_SHARE_URL", str);
            CheckVideoUrlDialog checkVideoUrlDialog = new CheckVideoUrlDialog();
            checkVideoUrlDialog.setArguments(bundle);
            checkVideoUrlDialog.show(activity.getSupportFragmentManager(), "checkVideoUrlDialog");
            VideoRemoveWatermarkUrlListener videoRemoveWatermarkUrlListener = new VideoRemoveWatermarkUrlListener(activity, str);
            Intrinsics.checkNotNullParameter(videoRemoveWatermarkUrlListener, "listener");
            checkVideoUrlDialog.callback = videoRemoveWatermarkUrlListener;
        }
    }
}
