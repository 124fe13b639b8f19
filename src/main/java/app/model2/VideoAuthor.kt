/*
 * A video author held in one immutable data class that is both a Room row of video_author and a
 * Gson-parsed object. uid is the primary key, so two authors with the same uid share one row.
 */
package app.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Column names match the JSON keys except follower, focus and likes, which are read from keys
 * ending in _str and stored without the suffix; every count is kept as a String.
 */
@Entity(tableName = "video_author")
data class VideoAuthor (
	@PrimaryKey
	@ColumnInfo(name = "uid")
	@SerializedName("uid")
	val uid: String,
	
	@ColumnInfo(name = "url")
	@SerializedName("url")
	val url: String,
	
	@ColumnInfo(name = "platform")
	@SerializedName("platform")
	val platform: String,
	
	@ColumnInfo(name = "platform_str")
	@SerializedName("platform_str")
	val platformStr: String,
	
	@ColumnInfo(name = "short_id")
	@SerializedName("short_id")
	val shortId: String,
	
	@ColumnInfo(name = "name")
	@SerializedName("name")
	val name: String,
	
	@ColumnInfo(name = "number")
	@SerializedName("number")
	val number: String,
	
	@ColumnInfo(name = "avatar")
	@SerializedName("avatar")
	val avatar: String,
	
	@ColumnInfo(name = "desc")
	@SerializedName("desc")
	val desc: String,
	
	@ColumnInfo(name = "follower")
	@SerializedName("follower_str")
	val follower: String,
	
	@ColumnInfo(name = "focus")
	@SerializedName("focus_str")
	val focus: String,
	
	@ColumnInfo(name = "likes")
	@SerializedName("likes_str")
	val likes: String,
	
	@ColumnInfo(name = "works")
	@SerializedName("works")
	val works: String
)
