package app.ui.dialog.listener;

import android.view.View;

import com.ys.autoqsy.ui.dialog.AppShareDialog;

import app.media2.QqShare;

public final class AppShareHelperClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every click and delegates to QqShare.shareToQq.
     */
    public static final AppShareHelperClickListener INSTANCE = new AppShareHelperClickListener();

    @Override
    public final void onClick(View it) {
        int i = AppShareDialog.DEFAULT_FLAG;
        QqShare.INSTANCE.shareToQq();
    }
}
