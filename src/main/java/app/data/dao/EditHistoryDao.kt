package app.data.dao

import androidx.room.Dao

/**
 * Room generates the implementation of this interface at build time.
 */
@Dao
interface EditHistoryDao
