/*
 * Shares a webpage link to a WeChat chat when its view is clicked, taking the title and the
 * launcher-icon thumbnail from the share dialog's context. The WeChat API comes from the shared
 * WeChatHelper.wxApi field, so that field must be set first. If WeChat is not installed, only a
 * toast is shown and nothing is sent. The dialog is not dismissed after sending.
 */
package app.ui.dialog.listener;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ys.autoqsy.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ys.autoqsy.ui.dialog.AppShareDialog;

import app.media2.WeChatHelper;

public final class AppShareSessionClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public AppShareSessionClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = AppShareDialog.DEFAULT_FLAG;
        Context context = dialog.requireContext();
        IWXAPI api = WeChatHelper.wxApi;
        // WeChatHelper.wxApi must be set before the first click. A null api throws instead of
        // showing a toast.
        if (api == null) {
            throw new RuntimeException("\u5fae\u4fe1SDK\u672a\u521d\u59cb\u5316");
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.wechat_not_installed);
        } else {
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = "http://share.example/html/download.html";
            WXMediaMessage message = new WXMediaMessage(object);
            message.title = context.getString(R.string.app_name);
            message.description = "\u7ed9\u4f60\u63a8\u8350\u4e00\u6b3e\u53ef\u4ee5\u514d\u8d39\u53bb\u9664\u6296\u97f3\u5feb\u624b\u5fae\u89c6\u7b4950\u591a\u4e2a\u77ed\u89c6\u9891\u6c34\u5370\u7684\u795e\u5668\u3002";
            // The launcher icon is decoded from resources again on every click and passed in as
            // the message thumbnail.
            message.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timeline listener uses the same fixed tag, so this tag alone does not tell a
            // chat share from a timeline share.
            req.transaction = "webpage";
            req.message = message;
            // share to a WeChat chat session
            req.scene = 0;
            api.sendReq(req);
        }
    }
}
