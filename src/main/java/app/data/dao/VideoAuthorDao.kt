/*
 * Room-style query contract for video_author rows: list every author, find one by uid, and delete
 * a given row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import app.model2.VideoAuthor

/**
 * Implemented by the hand-written VideoAuthorDaoImpl (no Room annotation processor runs).
 */
@Dao
interface VideoAuthorDao {
    @Query("select * from video_author")
    fun getAll(): List<VideoAuthor>

    /**
     * Returns null when no row has that uid.
     */
    @Query("select * from video_author where uid = :uid")
    fun getByUid(uid: String?): VideoAuthor?

    @Delete
    fun delete(videoAuthor: VideoAuthor)
}
