package app.model.user

import com.google.gson.annotations.SerializedName

/**
 * 登录用户
 */
data class LoginUser(
    @SerializedName("id") private var id: Long? = null,
    @SerializedName("thirdType") val thirdType: String,
    @SerializedName("thirdIdPrimary") val thirdIdPrimary: String,
    @SerializedName("thirdIdSecondary") val thirdIdSecondary: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("province") val province: String,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("headImage") val headImage: String,
    @SerializedName("isVip") var isVip: Byte,
    @SerializedName("accessToken") var accessToken: String
)
