/*
 * Refreshes MineFragment's user info whenever the login dialog reports its result.
 */
package app.ui.callback

import com.ys.autoqsy.ui.dialog.LoginDialog
import com.ys.autoqsy.ui.fragment.MineFragment

class LoginCallbackHandler(private val fragment: MineFragment) : LoginDialog.ResultCallback {
    override fun onAction() {
        fragment.refreshUserInfo()
    }
}
