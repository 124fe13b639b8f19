/*
 * Audio file record carrying metadata and a convertContent text; the Gson keys equal the property
 * names.
 */
package app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AudioAlbum(
    @SerializedName("id") val id: Long,
    @SerializedName("displayName") var displayName: String,
    @SerializedName("title") var title: String,
    @SerializedName("album") val album: String,
    @SerializedName("artist") val artist: String,
    @SerializedName("filePath") var filePath: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("size") val size: String,
    @SerializedName("type") val type: String,
    @SerializedName("lastModified") var lastModified: Long,
    @SerializedName("parentPath") val parentPath: String,
    @SerializedName("convertContent") var convertContent: String
)
