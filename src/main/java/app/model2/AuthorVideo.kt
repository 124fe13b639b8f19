/*
 * Gson model of one page of an author's video list: the author's uid and platform, a Page block
 * for paging, and the videos, each holding a nested VideoInfo with description, cover and video
 * URL.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AuthorVideo(
@SerializedName("uid")val uid: String,
@SerializedName("platform")val platform: String,
@SerializedName("page")val page: Page,
@SerializedName("list")val videoList: List<Video>

) {

    /**
     * Cursor pair for paging; hasMore says whether a further page exists past this one.
     */
    data class Page(
        @SerializedName("current_cursor")val currentCursor: String,
        @SerializedName("next_cursor")val nextCursor: String,
        @SerializedName("has_more")val hasMore: Boolean
    )

    /**
     * Like, comment and share counts are typed as strings, unlike duration, which is an Int.
     */
    data class Video(
        @SerializedName("vid")val vid: String,
        @SerializedName("aweme_id")val awemeId: String,
        @SerializedName("video_info")val videoInfo: VideoInfo,
        @SerializedName("share_url")val shareUrl: String,
        @SerializedName("duration")val duration: Int,
        @SerializedName("like_count")val likeCount: String,
        @SerializedName("comment_count")val commentCount: String,
        @SerializedName("share_count")val shareCount: String,
        @SerializedName("to_parse")val toParse: String
    )

    data class VideoInfo(
        @SerializedName("desc")val desc: String,
        @SerializedName("cover")val cover: String,
        @SerializedName("video_url")val videoUrl: String
    )


}
