/*
 * Handles a tap on a video row of the author screen and picks one of four outcomes: a toast, a
 * direct download, or one of two download-limit dialogs. The row position indexes the view model's
 * videoList, which must stay in step with the adapter rows. VIP users download at once through the
 * activity's download helper. All other users go through UserStore's daily allowance.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model2.AuthorVideo;
import app.user.model.UserStore;
import com.ys.autoqsy.R;
import com.ys.autoqsy.ui.activity.AuthorInfoActivity;
import com.ys.autoqsy.ui.dialog.DownloadNumHintDialog;
import com.ys.autoqsy.ui.dialog.DownloadNumNoHaveDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorInfoItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final AuthorInfoActivity activity;

    public AuthorInfoItemClickListener(AuthorInfoActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AuthorInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The position is not range-checked here, so a videoList shorter than the adapter throws
        // IndexOutOfBoundsException.
        AuthorVideo.Video video = activity.getViewModel().videoList.get(position);
        Intrinsics.stringPlus("initView: ", video);
        if (TextUtils.isEmpty(video.getVideoInfo().getVideoUrl())) {
            ToastUtils.showShort(R.string.video_url_empty);
        } else if (UserStore.INSTANCE.isVip()) {
            // The description fills both arguments after the URL, and the last argument is null.
            activity.getDownloadHelper().downloadVideo(video.getVideoInfo().getVideoUrl(), video.getVideoInfo().getDesc(), video.getVideoInfo().getDesc(), null);
        } else if (UserStore.INSTANCE.canDownloadToday()) {
            DownloadNumHintDialog downloadNumHintDialog = new DownloadNumHintDialog();
            downloadNumHintDialog.show(activity.getSupportFragmentManager(), "DownloadNumHintDialog");
            // Non-VIP users with allowance left start no download here. The dialog's callback is
            // AuthorInfoDownloadListener, which holds this activity and the tapped video.
            downloadNumHintDialog.callback = new AuthorInfoDownloadListener(activity, video);
        } else {
            // With no allowance left, only the no-quota dialog shows and nothing is downloaded.
            DownloadNumNoHaveDialog downloadNumNoHaveDialog = new DownloadNumNoHaveDialog();
            downloadNumNoHaveDialog.show(activity.getSupportFragmentManager(), "DownloadNumNoHaveDialog");
        }
    }
}
