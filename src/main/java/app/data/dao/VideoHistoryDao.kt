/*
 * Room-style contract for video_history rows: read every row through all, write back edited rows,
 * and delete a batch at once.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update
import app.model2.VideoHistory

/**
 * Implemented by the hand-written VideoHistoryDaoImpl (no Room annotation processor runs).
 */
@Dao
interface VideoHistoryDao {
    /** select * from video_history; read as `dao.all`. */
    val all: List<VideoHistory>

    @Update
    fun update(item: VideoHistory)

    @Delete
    fun delete(list: List<VideoHistory>)
}
