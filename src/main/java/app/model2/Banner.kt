/*
 * Gson model of one carousel entry, with its name, image, link, type, enabled flag, sort order,
 * linked app id and creation time as the server sends them.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("id")
    val id: Int,//轮播ID
    @SerializedName("banner_name")
    val bannerName: String,//轮播标题
    @SerializedName("banner_img")
    val bannerImg: String,//轮播图片
    @SerializedName("banner_href")
    val bannerHref: String,//轮播链接地址
    @SerializedName("is_enabled")
    val isEnabled: Int,//是否启用
    @SerializedName("banner_type")
    val bannerType: Int,//轮播类型
    @SerializedName("sort_id")
    val sortId: Int,//排序ID
    @SerializedName("app_id")
    val appId: Int,//关联appId
    @SerializedName("create_time")
    val createTime: String//创建时间
)
