// Stand-in for the QQ open SDK's com.tencent.open.TDialog (a web dialog), not served by any registry here. It shows
// the page address as text instead of loading it; closing it reports a cancel to the listener.
package com.tencent.open;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class TDialog extends Dialog {
    public TDialog(Context context, String action, String url, IUiListener listener, QQToken token) {
        super(context);
        TextView text = new TextView(context);
        text.setText("请先安装QQ: " + url);
        setContentView(text);
        setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
    }
}
