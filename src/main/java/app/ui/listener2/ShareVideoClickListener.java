package app.ui.listener2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ys.autoqsy.ui.activity.VideoExtractShowActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shares a local video file through the system chooser. videoUrl is used as a file path, not a web
 * address.
 */
public final class ShareVideoClickListener implements View.OnClickListener {
    public final VideoExtractShowActivity activity;
    public final String videoUrl;

    public ShareVideoClickListener(VideoExtractShowActivity activity, String str) {
        this.activity = activity;
        this.videoUrl = str;
    }

    @Override 
    public final void onClick(View view) {
        Context context = this.activity;
        String str = this.videoUrl;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(str, "$videoUrl");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "videoPath");
        File file = new File(str);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(268435456);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.ys.autoqsy.fileprovider", file));
        } else {
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        }
        // The type is always video/mp4, whatever the file holds.
        intent.setType("video/mp4");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
