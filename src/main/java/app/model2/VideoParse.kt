/*
 * Gson fills a parsed video record with an id, source, page url, title, cover and video url. It
 * has the fields of VideoHistory except localPath. Equality and hashing are written out over all
 * six fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class VideoParse {
    /**
     * id falls back to 0 when missing, while any string field left unset by the JSON throws on
     * first read.
     */
    @SerializedName("id")
    var id:Long = 0
    @SerializedName("source")
    lateinit var source:String
    @SerializedName("url")
    lateinit var url:String
    @SerializedName("title")
    lateinit var title:String// 视频标题
    @SerializedName("cover_url")
    lateinit var coverUrl:String
    @SerializedName("video_url")
    lateinit var videoUrl:String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoParse) return false
        if (id != other.id) return false
        if (source != other.source) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (coverUrl != other.coverUrl) return false
        if (videoUrl != other.videoUrl) return false
        return true
    }

    /**
     * Folds the fields in the same order equals compares them, with 31 as the multiplier at each
     * step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoParse(id=$id, source=$source, url=$url, title=$title, coverUrl=$coverUrl, videoUrl=$videoUrl)"
    }


}
