/*
 * Gson maps a login response into LoginResult, with the account in the nested UserInfo and a
 * session token beside it. Both classes write out value equality, hashing and text by hand over
 * every field. Their lateinit strings throw UninitializedPropertyAccessException when read unset,
 * so a response missing one of those keys breaks equals, hashCode and toString.
 */
package app.model.user

import com.google.gson.annotations.SerializedName

class LoginResult {
	@SerializedName("userBody")
	lateinit var info:UserInfo
	@SerializedName("token")
	lateinit var token:String
	/**
	 * Gson builds the object through its no-arg constructor, so this stays false when the key is
	 * absent.
	 */
	@SerializedName("is_newUser")
	var isNewUser:Boolean = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LoginResult) return false
		if (info != other.info) return false
		if (token != other.token) return false
		if (isNewUser != other.isNewUser) return false
		return true
	}

	/**
	 * Each field is folded in with the factor 31; info hash 2 and token hash 3 give 31*2+3 = 65,
	 * then 31*65+1 = 2016 when isNewUser is true.
	 */
	override fun hashCode(): Int {
		var result = info.hashCode()
		result = 31 * result + token.hashCode()
		result = 31 * result + if (isNewUser) 1 else 0
		return result
	}

	override fun toString(): String {
		return "LoginResult(info=$info, accessToken=$token, isNewUser=$isNewUser)"
	}

	/**
	 * Here sex is an Int, not a Byte as in LoginInfo. id and audioTime default to 0 when their
	 * keys are missing.
	 */
	class UserInfo{
		@SerializedName("openid")
		lateinit var openid: String
		@SerializedName("app_openid")
		lateinit var appOpenid: String
		@SerializedName("app_code")
		lateinit var appCode: String
		@SerializedName("id")
		var id:Long = 0L
		@SerializedName("nickname")
		lateinit var nickname:String
		@SerializedName("user_phone")
		lateinit var userPhone:String
		@SerializedName("headimgurl")
		lateinit var headImgUrl:String
		@SerializedName("sex")
		var sex: Int = 0
		@SerializedName("audio_time")
		var audioTime:Long = 0

		/**
		 * Compares all nine fields, which matches the set hashCode uses, so equal objects hash
		 * alike.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is UserInfo) return false
			if (openid != other.openid) return false
			if (appOpenid != other.appOpenid) return false
			if (appCode != other.appCode) return false
			if (id != other.id) return false
			if (nickname != other.nickname) return false
			if (userPhone != other.userPhone) return false
			if (headImgUrl != other.headImgUrl) return false
			if (sex != other.sex) return false
			if (audioTime != other.audioTime) return false
			return true
		}

		override fun hashCode(): Int {
			var result = openid.hashCode()
			result = 31 * result + appOpenid.hashCode()
			result = 31 * result + appCode.hashCode()
			result = 31 * result + id.hashCode()
			result = 31 * result + nickname.hashCode()
			result = 31 * result + userPhone.hashCode()
			result = 31 * result + headImgUrl.hashCode()
			// sex is already an Int, so it is added without hashCode().
			result = 31 * result + sex
			result = 31 * result + audioTime.hashCode()
			return result
		}

		override fun toString(): String {
			return "UserInfo(openid=$openid, appOpenid=$appOpenid, appCode=$appCode, id=$id, nickname=$nickname, userPhone=$userPhone, headImgUrl=$headImgUrl, sex=$sex, audioTime=$audioTime)"
		}
	}
}
