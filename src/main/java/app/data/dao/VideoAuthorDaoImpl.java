/*
 * Maps VideoAuthor objects to rows of the video_author table through Room. The constructor builds
 * two statement adapters over one shared RoomDatabase: one writes all thirteen columns with INSERT
 * OR REPLACE, and the other deletes by uid. delete runs the delete adapter inside a transaction.
 * getAll and getByUid run pooled read queries, map each cursor row by column name into a
 * VideoAuthor, and close the cursor and release the query in finally. The insertion adapter has no
 * wrapping method here and is handed out through getInsertionAdapter, so any caller using it
 * decides on its own transaction.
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

import app.model2.VideoAuthor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoAuthorDaoImpl implements VideoAuthorDao {

    /**
     * Database that both adapters and both queries run against, so the transaction opened in
     * delete covers the statement issued by the deletion adapter.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor so its statement can be shared across calls, and writes one
     * VideoAuthor per execution with the statement from createQuery.
     */
    public final EntityInsertionAdapter<VideoAuthor> __insertionAdapterOfVideoAuthor;

    /**
     * Deletes by uid only, so every other field of the VideoAuthor passed in is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<VideoAuthor> __deletionAdapterOfVideoAuthor;

    public VideoAuthorDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoAuthor = new EntityInsertionAdapter<VideoAuthor>(__db) {
            @Override

            public String createQuery() {
                // This column list fixes the bind positions used in bind below: uid is 1 and works
                // is 13, so a new column needs a new ? and a bind at the matching index. With OR
                // REPLACE, a clash on a unique or primary-key constraint makes SQLite delete the
                // old row and insert this one instead of throwing.
                return "INSERT OR REPLACE INTO `video_author` (`uid`,`url`,`platform`,`platform_str`,`short_id`,`name`,`number`,`avatar`,`desc`,`follower`,`focus`,`likes`,`works`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, VideoAuthor value) {
                // Each getter is checked for null first, so a null field is stored as SQL NULL and
                // bindString only ever receives a non-null string; the read methods then get null
                // back from getString for that column.
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUid());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getPlatform() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlatform());
                }
                if (value.getPlatformStr() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPlatformStr());
                }
                if (value.getShortId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShortId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNumber());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAvatar());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDesc());
                }
                if (value.getFollower() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFollower());
                }
                if (value.getFocus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFocus());
                }
                if (value.getLikes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLikes());
                }
                if (value.getWorks() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWorks());
                }
            }
        };
        this.__deletionAdapterOfVideoAuthor = new EntityDeletionOrUpdateAdapter<VideoAuthor>(__db) {
            @Override

            public String createQuery() {
                // uid is compared with =, so an object whose uid is null binds `uid = NULL`, which
                // is never true in SQL and deletes nothing.
                return "DELETE FROM `video_author` WHERE `uid` = ?";
            }


            // Binds only position 1, matching the single ? in the DELETE statement above.
            @Override
            public void bind(SupportSQLiteStatement stmt, VideoAuthor value) {
                if (value.getUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUid());
                }
            }
        };
    }

    /**
     * Returns the database this DAO was constructed with.
     */
    public RoomDatabase getDatabase() {
        return __db;
    }

    /**
     * Hands out the insert adapter; nothing in this class wraps its use in a transaction.
     */
    public EntityInsertionAdapter<VideoAuthor> getInsertionAdapter() {
        return __insertionAdapterOfVideoAuthor;
    }

    @Override
    public void delete(VideoAuthor videoAuthor) {
        // Room's guard before blocking database work; every query and write method here calls it
        // before touching the database.
        __db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the delete back; without endTransaction, the transaction would stay open on this
        // database.
        __db.beginTransaction();
        try {
            // handle returns the count of deleted rows, which is dropped, so deleting an author
            // whose uid matches no row is not an error.
            __deletionAdapterOfVideoAuthor.handle(videoAuthor);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VideoAuthor> getAll() {
        final String _sql = "select * from video_author";
        // acquire with 0 arguments takes a query object from Room's shared pool; the release in
        // finally returns it, so it must not be used once the method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed and the cursor is not copied, so it has to be closed
        // here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name once before the loop, so the column order of
            // select * does not matter; a missing column throws IllegalArgumentException before
            // any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformStr = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_str");
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "follower");
            final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "works");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<VideoAuthor> _result = new ArrayList<VideoAuthor>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                final VideoAuthor _item;
                final String _tmpUid;
                // getString gives null for a NULL column, so fields that bind stored as NULL come
                // back as null.
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpPlatform;
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                final String _tmpPlatformStr;
                _tmpPlatformStr = _cursor.getString(_cursorIndexOfPlatformStr);
                final String _tmpShortId;
                _tmpShortId = _cursor.getString(_cursorIndexOfShortId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpFollower;
                _tmpFollower = _cursor.getString(_cursorIndexOfFollower);
                final String _tmpFocus;
                _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
                final String _tmpLikes;
                _tmpLikes = _cursor.getString(_cursorIndexOfLikes);
                final String _tmpWorks;
                _tmpWorks = _cursor.getString(_cursorIndexOfWorks);
                // Arguments must follow the VideoAuthor constructor order, from uid first to works
                // last, all as strings.
                _item = new VideoAuthor(_tmpUid, _tmpUrl, _tmpPlatform, _tmpPlatformStr, _tmpShortId, _tmpName, _tmpNumber, _tmpAvatar, _tmpDesc, _tmpFollower, _tmpFocus, _tmpLikes, _tmpWorks);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both steps run
            // even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VideoAuthor getByUid(String uid) {
        final String _sql = "select * from video_author where uid = ?";
        // One argument slot, filled at index 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uid is bound as NULL, and since `uid = NULL` matches no row, the method then
        // returns null.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based index lookup as getAll, so the two read paths stay consistent with
            // each other.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformStr = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_str");
            final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfFollower = CursorUtil.getColumnIndexOrThrow(_cursor, "follower");
            final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfWorks = CursorUtil.getColumnIndexOrThrow(_cursor, "works");
            final VideoAuthor _result;
            // Only the first row is read: extra rows with the same uid are ignored, and an empty
            // result makes the method return null.
            if (_cursor.moveToFirst()) {
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpPlatform;
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                final String _tmpPlatformStr;
                _tmpPlatformStr = _cursor.getString(_cursorIndexOfPlatformStr);
                final String _tmpShortId;
                _tmpShortId = _cursor.getString(_cursorIndexOfShortId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                final String _tmpFollower;
                _tmpFollower = _cursor.getString(_cursorIndexOfFollower);
                final String _tmpFocus;
                _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
                final String _tmpLikes;
                _tmpLikes = _cursor.getString(_cursorIndexOfLikes);
                final String _tmpWorks;
                _tmpWorks = _cursor.getString(_cursorIndexOfWorks);
                _result = new VideoAuthor(_tmpUid, _tmpUrl, _tmpPlatform, _tmpPlatformStr, _tmpShortId, _tmpName, _tmpNumber, _tmpAvatar, _tmpDesc, _tmpFollower, _tmpFocus, _tmpLikes, _tmpWorks);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
