package app.data.dao

import androidx.room.Dao

/**
 * Room generates the implementation for this interface at build time.
 */
@Dao
interface AudioDao
