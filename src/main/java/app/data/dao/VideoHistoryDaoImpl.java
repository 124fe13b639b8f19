/*
 * Stores VideoHistory objects in the video_history table through Room. The constructor builds
 * three adapters over one RoomDatabase: an INSERT OR REPLACE of all seven columns, a DELETE by id
 * and an UPDATE OR ABORT keyed by id. delete and update run their adapter inside a transaction
 * that commits only if the statements finish. getAll maps every row into a VideoHistory through a
 * pooled query, and the insert adapter is handed out unwrapped through getInsertionAdapter.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.VideoHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoHistoryDaoImpl implements VideoHistoryDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VideoHistory> __insertionAdapterOfVideoHistory;

    public final EntityDeletionOrUpdateAdapter<VideoHistory> __deletionAdapterOfVideoHistory;

    /**
     * Rewrites every column of the row whose id matches the id of the object passed in.
     */
    public final EntityDeletionOrUpdateAdapter<VideoHistory> __updateAdapterOfVideoHistory;

    public VideoHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoHistory = new EntityInsertionAdapter<VideoHistory>(__db) {
            @Override

            public String createQuery() {
                // Columns are bound by position in this order, from id at 1 to video_url at 7. A
                // clash on a unique or primary key deletes the old row and inserts the new one.
                return "INSERT OR REPLACE INTO `video_history` (`id`,`source`,`url`,`title`,`cover_url`,`localPath`,`video_url`) VALUES (?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, VideoHistory value) {
                // id is bound as a long with no null check, while each of the six string columns
                // turns a null getter result into SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCoverUrl());
                }
                if (value.getLocalPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocalPath());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVideoUrl());
                }
            }
        };
        this.__deletionAdapterOfVideoHistory = new EntityDeletionOrUpdateAdapter<VideoHistory>(__db) {
            @Override

            public String createQuery() {
                return "DELETE FROM `video_history` WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, VideoHistory value) {
                // Only the id is bound, so the other fields of the object do not affect which row
                // is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfVideoHistory = new EntityDeletionOrUpdateAdapter<VideoHistory>(__db) {
            @Override

            public String createQuery() {
                // OR ABORT makes a constraint violation stop this one statement, undo its changes
                // and throw; in update(), that skips setTransactionSuccessful, so the transaction
                // rolls back.
                return "UPDATE OR ABORT `video_history` SET `id` = ?,`source` = ?,`url` = ?,`title` = ?,`cover_url` = ?,`localPath` = ?,`video_url` = ? WHERE `id` = ?";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, VideoHistory value) {
                stmt.bindLong(1, value.getId());
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCoverUrl());
                }
                if (value.getLocalPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocalPath());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVideoUrl());
                }
                // The id is bound twice, once as the new value at 1 and once in the WHERE clause
                // at 8. For an item with id 5 the statement becomes SET id = 5 ... WHERE id = 5,
                // so the key is unchanged, and if no row has id 5 nothing changes.
                stmt.bindLong(8, value.getId());
            }
        };
    }

    public RoomDatabase getDatabase() {
        return __db;
    }

    /**
     * Nothing in this class wraps insertion in a transaction; callers that use this adapter decide
     * that.
     */
    public EntityInsertionAdapter<VideoHistory> getInsertionAdapter() {
        return __insertionAdapterOfVideoHistory;
    }

    @Override
    public void delete(List<VideoHistory> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per list element inside this single transaction,
            // so if one throws, none of the deletes are kept. An empty list runs nothing and
            // commits an empty transaction, and an id that matches no row is passed over without
            // error.
            __deletionAdapterOfVideoHistory.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VideoHistory> getAll() {
        final String _sql = "select * from video_history";
        // A zero-argument query taken from Room's pool; the release in finally returns it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order of select * is irrelevant; a missing
            // column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            // Presized to the row count; an empty table gives an empty list, not null.
            final List<VideoHistory> _result = new ArrayList<VideoHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoHistory _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCoverUrl;
                _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                final String _tmpLocalPath;
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                // Constructor arguments follow the column order: id, source, url, title, cover
                // url, local path, video url.
                _item = new VideoHistory(_tmpId, _tmpSource, _tmpUrl, _tmpTitle, _tmpCoverUrl, _tmpLocalPath, _tmpVideoUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(VideoHistory item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle is discarded, so updating an item whose id is absent
            // returns normally and inserts nothing.
            __updateAdapterOfVideoHistory.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
