/*
 * Listener for a QQ SDK call that reads five string fields from the JSON result; errors, cancels
 * and warnings are ignored.
 */
package app.qq.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import com.ys.autoqsy.ui.qqapi.QqEnterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginCallback implements IUiListener {

	/**
	 * The activity argument is not stored.
	 */
	public QqLoginCallback(QqEnterActivity qqEnterActivity) {
	}

	@Override
	public void onComplete(Object response) {
		//解析获取数据
		try {
			JSONObject jsonObject = new JSONObject(response.toString());
			// getString throws JSONException when a key is missing, which skips the remaining
			// keys; a null response fails earlier with an uncaught NullPointerException on
			// toString.
			String city = jsonObject.getString("city");
			String province = jsonObject.getString("province");
			String nickname = jsonObject.getString("nickname");
			String figureUrl = jsonObject.getString("figureurl_qq");
			String gender = jsonObject.getString("gender");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(UiError uiError) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onWarning(int code) {
	}
}
