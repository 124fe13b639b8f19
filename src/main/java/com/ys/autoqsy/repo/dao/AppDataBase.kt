/*
 * Declares the Room database of three tables and hands out one shared instance per process.
 * getInstance builds it lazily under a lock, and later callers get the same object whatever
 * context they pass.
 */
package com.ys.autoqsy.repo.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.VideoAuthorDao
import app.data.dao.VideoHistoryDao
import app.data.dao.VideoEditHistoryDao
import app.model.VideoEditHistory
import app.model2.VideoAuthor
import app.model2.VideoHistory
import com.ys.autoqsy.base.BaseApplication

/**
 * The app's one database. AppDataBase_Impl is hand-written in Room's generated style and hands out
 * the hand-written *DaoImpl classes, which callers cast to.
 */
@Database(
    entities = [VideoAuthor::class, VideoHistory::class, VideoEditHistory::class],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    /** video_author, as VideoAuthorDaoImpl. */
    abstract fun videoAuthorDao(): VideoAuthorDao

    /** video_history, as VideoHistoryDaoImpl. */
    abstract fun videoHistoryDao(): VideoHistoryDao

    /** video_edit_history, as VideoEditHistoryDaoImpl. */
    abstract fun videoEditHistoryDao(): VideoEditHistoryDao

    companion object {
        /**
         * The SQLite file name, stored in the app's database directory.
         */
        private const val DB_NAME = "autoqsy.db"

        @Volatile
        private var instance: AppDataBase? = null

        /**
         * One instance per process, built on the application context. Callers pass the top
         * activity, which may be null; the application context is used then.
         */
        fun getInstance(context: Context?): AppDataBase {
            // The check is done twice. The first read skips the lock once the database is built,
            // and the second read inside synchronized stops two threads that both saw null from
            // building it twice. If context is null, BaseApplication.appContext is used, and it
            // must already be set or !! throws.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    (context ?: BaseApplication.appContext!!).applicationContext,
                    AppDataBase::class.java,
                    DB_NAME
                ).build().also { instance = it }
            }
        }
    }
}
