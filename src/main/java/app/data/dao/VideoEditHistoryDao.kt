package app.data.dao

import androidx.room.Dao

/**
 * Implemented by the hand-written VideoEditHistoryDaoImpl (no Room annotation processor runs).
 */
@Dao
interface VideoEditHistoryDao
