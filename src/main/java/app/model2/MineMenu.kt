/*
 * Gson model of one menu entry, made of a title, an icon and a target url.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class MineMenu(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val url: String
)
