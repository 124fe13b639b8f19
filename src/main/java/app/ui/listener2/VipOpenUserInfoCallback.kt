/*
 * Fills the VIP activity's header once user and VIP info arrive. It loads the avatar with Glide,
 * shows the nickname, and shows either a description or an expiry date depending on the VIP flag.
 */
package app.ui.listener2

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.ys.autoqsy.ui.activity.VipOpenActivity
import app.model.user.LoginResult
import app.model.user.UserVipInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * VIP开通页面用户信息监听器
 */
class VipOpenUserInfoCallback(
    private val activity: VipOpenActivity
) : (LoginResult.UserInfo, UserVipInfo) -> Unit {
    override fun invoke(user: LoginResult.UserInfo, vipInfo: UserVipInfo) {
        "initData: $user"
        "initData: $vipInfo"
        Glide.with(activity.binding.avatarImage).load(user.headImgUrl)
            .into(activity.binding.avatarImage)
        activity.binding.nameText.text = user.nickname

        // An isVip of 0 shows the server-provided description. Any other value shows the expiry
        // date instead.
        if (vipInfo.isVip == 0) {
            activity.binding.vipText.setText(vipInfo.vipDesc)
        } else {
            val newVipTime = vipInfo.vipTime
            val outFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // vipTime is parsed by TimeUtils.string2Millis with its default pattern, then
            // reformatted as year-month-day in the device locale.
            val format: String = outFormat.format(TimeUtils.string2Millis(newVipTime))
            activity.binding.vipText.text = "会员到期时间：$format"
        }
    }
}
