/*
 * When the logout dialog's action fires, wipes the saved user info and then closes the settings
 * screen.
 */
package app.ui.listener2

import app.user.model.UserStore
import com.ys.autoqsy.ui.activity.SettingActivity
import com.ys.autoqsy.ui.dialog.LoginOutHintDialog

class SettingLogoutListener(private val activity: SettingActivity) : LoginOutHintDialog.ResultCallback {
    override fun onAction() {
        UserStore.clearUserInfo()
        activity.finish()
    }
}
