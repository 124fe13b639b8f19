/*
 * A Room row of video_history, parsed from JSON under keys equal to its column names.
 */
package app.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key. Only coverUrl, localPath and videoUrl are vars, so only they can change
 * on a loaded row.
 */
@Entity(tableName = "video_history")
data class VideoHistory (
	@PrimaryKey
	@ColumnInfo(name = "id")
	@SerializedName("id")
	val id: Long,
	
	@ColumnInfo(name = "source")
	@SerializedName("source")
	val source: String,
	
	@ColumnInfo(name = "url")
	@SerializedName("url")
	val url: String,
	
	@ColumnInfo(name = "title")
	@SerializedName("title")
	val title: String,
	
	@ColumnInfo(name = "cover_url")
	@SerializedName("cover_url")
	var coverUrl: String,
	
	@ColumnInfo(name = "localPath")
	@SerializedName("localPath")
	var localPath: String,
	
	@ColumnInfo(name = "video_url")
	@SerializedName("video_url")
	var videoUrl: String
)
