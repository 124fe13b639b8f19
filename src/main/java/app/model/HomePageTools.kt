package app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 首页功能
 * @param toolsName 功能模块名称
 * @param drawableId 本地图片功能
 */
@Keep
data class HomePageTools(
    @SerializedName("drawableId") val drawableId: Int,
    @SerializedName("toolsName") val toolsName: String
)
