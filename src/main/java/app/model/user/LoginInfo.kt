/*
 * A Gson-mapped login request whose properties serialize under the keys named in their
 * annotations, which are not their Kotlin names.
 */
package app.model.user

import com.google.gson.annotations.SerializedName

/**
 * appCode is the only nullable field and the only var, so it alone can be left null or set after
 * construction.
 */
data class LoginInfo (

	@SerializedName("headimgurl") val headImgUrl: String,
	@SerializedName("nickname") val nickname: String,
	@SerializedName("device_info") val deviceInfo: String,
	@SerializedName("device_id") val deviceId: String,
	@SerializedName("imei") val iMei: String,
	@SerializedName("user_from") val userFrom: String,
	@SerializedName("openid") val openid: String,
	@SerializedName("access_token") val accessToken: String,
	@SerializedName("unionid") val unionId: String,

	@SerializedName("sex") val sex: Byte,
	@SerializedName("language") val language: String,
	@SerializedName("city") val city: String,
	@SerializedName("province") val province: String,
	@SerializedName("device_brand") val deviceBrand: String,
	@SerializedName("app_code") var appCode: String?

)
