package app.model.user

import com.google.gson.annotations.SerializedName

/**
 * 用户VIP信息
 */
data class UserVipInfo(
    @SerializedName(value = "id") var id: Int = 0,
    @SerializedName(value = "nickname") var nickname: String,
    @SerializedName(value = "headimgurl") var headImgUrl: String,
    @SerializedName(value = "vip_number") var vipNumber: Int = 0,
    @SerializedName(value = "create_time") var createTime: String,
    @SerializedName(value = "is_vip") var isVip: Int = 0,
    @SerializedName(value = "vip_time") var vipTime: String,
    @SerializedName(value = "vip_desc") var vipDesc: String,
    @SerializedName(value = "daysFreeNumber") var daysFreeNumber: Int = 0,
    @SerializedName(value = "isFreeUse") var isFreeUse: Boolean = false,
    @SerializedName(value = "notFreeUseErrorMsg") var notFreeUseErrorMsg: String
)
