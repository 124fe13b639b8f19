package app.data.dao

import androidx.room.Dao

/**
 * Room generates the implementation for this DAO at build time.
 */
@Dao
interface VideoDao
