/*
 * Styles a tappable stretch of LoginDialog text as a link and, on tap, opens the privacy policy
 * page in a MineMenuDetailsDialog.
 */
package app.ui.dialog.listener

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ys.autoqsy.ui.dialog.LoginDialog
import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog

class PrivacyPolicySpan(private val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        //跳转隐私政策
        val dialog = MineMenuDetailsDialog().newInstance("http://app.example//html/yinsi.html", "隐私政策")
        // Using the login dialog's child fragment manager ties the new dialog's lifetime to the
        // login dialog.
        dialog.show(this.dialog.childFragmentManager, "MineMenuDetailsDialog")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The orange colour and removed underline override the default link styling applied by
        // super.
        ds.color = Color.parseColor("#FF8400")
        ds.isUnderlineText = false//去除超链接的下划线
    }
}
