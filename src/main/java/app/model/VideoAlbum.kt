/*
 * Immutable video entry for listing, with size as text and duration and updateTime as Long; the
 * Gson keys match the property names.
 */
package app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoAlbum(
    @SerializedName("name") val name: String,
    @SerializedName("groupName") val groupName: String,
    @SerializedName("size") val size: String,
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("updateTime") val updateTime: Long
)
