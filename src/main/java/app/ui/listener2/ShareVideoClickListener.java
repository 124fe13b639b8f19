/*
 * Shares a local video file through the system chooser. The videoUrl given at construction is used
 * as a file path. The file is attached as the stream extra of a SEND intent typed video/mp4.
 */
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

public final class ShareVideoClickListener implements View.OnClickListener {
    public final VideoExtractShowActivity activity;
    public final String videoUrl;

    public ShareVideoClickListener(VideoExtractShowActivity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    @Override 
    public final void onClick(View view) {
        Context context = this.activity;
        String videoPath = this.videoUrl;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(videoPath, "$videoUrl");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        File file = new File(videoPath);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24, file URIs may not be handed to other apps, so a content URI is built
        // through FileProvider. The authority string must match a declared provider, and the file
        // must lie under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "com.ys.autoqsy.fileprovider", file));
        } else {
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        }
        intent.setType("video/mp4");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
