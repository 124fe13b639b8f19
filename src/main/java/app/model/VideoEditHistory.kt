package app.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * 视频编辑历史记录
 */
@Keep
@Entity(tableName = "video_edit_history")
data class VideoEditHistory(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Long,

    @ColumnInfo(name = "videoName")
    @SerializedName("videoName")
    val videoName: String,

    @ColumnInfo(name = "videoPath")
    @SerializedName("videoPath")
    val videoPath: String
)
