/*
 * Shares the same webpage link, title, description and thumbnail as the chat-session listener, but
 * to the WeChat timeline. It differs from that listener only in the scene value.
 * WeChatHelper.wxApi must be set before the first click. If WeChat is missing, a toast replaces
 * the share, and the dialog stays open either way.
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

public final class AppShareTimelineClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public AppShareTimelineClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = AppShareDialog.DEFAULT_FLAG;
        Context context = dialog.requireContext();
        IWXAPI api = WeChatHelper.wxApi;
        // Throws when WeChatHelper.wxApi was never set, before the installed check could dereference
        // it.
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
            // The thumbnail is decoded from the launcher icon resource on each click, not cached
            // between shares.
            message.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The chat-session listener sends the same tag, so only the scene value below
            // separates the two requests.
            req.transaction = "webpage";
            req.message = message;
            // share to the WeChat timeline (Moments)
            req.scene = 1;
            api.sendReq(req);
        }
    }
}
