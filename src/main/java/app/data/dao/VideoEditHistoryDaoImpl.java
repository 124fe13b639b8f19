/*
 * Builds the Room adapters for the video_edit_history table: an INSERT OR REPLACE over id,
 * videoName and videoPath, and a DELETE keyed by id. No method here runs them. getInsertionAdapter
 * and getDeletionAdapter hand them to callers, who decide whether to wrap them in a transaction on
 * the database returned by getDb.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.VideoEditHistory;

@SuppressWarnings("unchecked")
public final class VideoEditHistoryDaoImpl implements VideoEditHistoryDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VideoEditHistory> __insertionAdapterOfVideoEditHistory;
    public final EntityDeletionOrUpdateAdapter<VideoEditHistory> __deletionAdapterOfVideoEditHistory;

    public VideoEditHistoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfVideoEditHistory = new EntityInsertionAdapter<VideoEditHistory>(database) {
            @Override
            public String createQuery() {
                // Bind positions follow this column list: id 1, videoName 2, videoPath 3. A row
                // with a clashing key is replaced instead of raising an error.
                return "INSERT OR REPLACE INTO `video_edit_history` (`id`,`videoName`,`videoPath`) VALUES (?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement statement, VideoEditHistory videoEditHistory) {
                // id always goes through bindLong, while the two string columns turn a null getter
                // result into SQL NULL.
                statement.bindLong(1, videoEditHistory.getId());
                if (videoEditHistory.getVideoName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, videoEditHistory.getVideoName());
                }
                if (videoEditHistory.getVideoPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, videoEditHistory.getVideoPath());
                }
            }
        };

        this.__deletionAdapterOfVideoEditHistory = new EntityDeletionOrUpdateAdapter<VideoEditHistory>(database) {
            @Override

            public String createQuery() {
                // Only getId is read, so the other fields of the object passed in do not affect
                // which row is deleted.
                return "DELETE FROM `video_edit_history` WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement statement, VideoEditHistory videoEditHistory) {
                statement.bindLong(1, videoEditHistory.getId());
            }
        };
    }

    public RoomDatabase getDb() {
        return __db;
    }

    public EntityInsertionAdapter<VideoEditHistory> getInsertionAdapter() {
        return __insertionAdapterOfVideoEditHistory;
    }

    public EntityDeletionOrUpdateAdapter<VideoEditHistory> getDeletionAdapter() {
        return __deletionAdapterOfVideoEditHistory;
    }
}
