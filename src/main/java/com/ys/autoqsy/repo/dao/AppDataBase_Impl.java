/*
 * Supplies what Room needs to open the database: an open helper that creates the three tables and
 * stamps the schema hash, an invalidation tracker over those tables, a bulk clear, and one lazily
 * built DAO per table. Room calls createOpenHelper and createInvalidationTracker during
 * initialisation. onOpen then records the SQLite handle and starts the tracker before user
 * callbacks run.
 */
package com.ys.autoqsy.repo.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.VideoAuthorDao;
import app.data.dao.VideoHistoryDao;
import app.data.dao.VideoAuthorDaoImpl;
import app.data.dao.VideoEditHistoryDao;
import app.data.dao.VideoEditHistoryDaoImpl;
import app.data.dao.VideoHistoryDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Written by hand in the style of Room 2.6's generated code (no annotation processor runs).
 * Room.databaseBuilder finds this class by the name AppDataBase_Impl. The DAOs it hands out are the
 * hand-written *DaoImpl classes, because callers cast to them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    // Each DAO field is volatile, so a DAO built under the lock in one thread is seen fully formed
    // by the unlocked read in another.
    private volatile VideoAuthorDao _videoAuthorDao;

    private volatile VideoHistoryDao _videoHistoryDao;

    private volatile VideoEditHistoryDao _videoEditHistoryDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) matches the declared version 1. RoomOpenHelper uses it to run
        // createAllTables on a new file, and it compares the stored identity hash with the one
        // passed at the end.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // String columns stay nullable: the DAOs bind NULL for null fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_author` (`uid` TEXT NOT NULL, `url` TEXT, `platform` TEXT, `platform_str` TEXT, `short_id` TEXT, `name` TEXT, `number` TEXT, `avatar` TEXT, `desc` TEXT, `follower` TEXT, `focus` TEXT, `likes` TEXT, `works` TEXT, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_history` (`id` INTEGER NOT NULL, `source` TEXT, `url` TEXT, `title` TEXT, `cover_url` TEXT, `localPath` TEXT, `video_url` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_edit_history` (`id` INTEGER NOT NULL, `videoName` TEXT, `videoPath` TEXT, PRIMARY KEY(`id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // The hash written here must equal the identity hash given to RoomOpenHelper
                // below; on every later open the stored value is checked against it, and a
                // mismatch makes the open fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dc200906b7d487edde408dacf178c86')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when Room drops the schema for a destructive migration; after the tables
                // go, each registered callback is told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `video_author`");
                db.execSQL("DROP TABLE IF EXISTS `video_history`");
                db.execSQL("DROP TABLE IF EXISTS `video_edit_history`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks added on the builder and may be null, so it is
                // checked before the loop.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The handle is stored and the invalidation tracker set up first, so callbacks
                // running in onOpen can already use the database and its change tracking.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Only version 1 exists, so there is no migrated schema to check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9dc200906b7d487edde408dacf178c86", "9dc200906b7d487edde408dacf178c86");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty. Change tracking covers
        // exactly the three names listed, which must match the tables created above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_author", "video_history", "video_edit_history");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction: either every table is emptied, or, if a
            // statement throws, endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video_author`");
            _db.execSQL("DELETE FROM `video_history`");
            _db.execSQL("DELETE FROM `video_edit_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failure. A full WAL checkpoint writes the log back
            // into the main file. VACUUM runs only outside any transaction, because SQLite refuses
            // it inside one, so a call nested in an outer transaction skips it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VideoAuthorDao videoAuthorDao() {
        // This is the fast path without the lock once the DAO exists; the synchronized block
        // re-checks, so two first callers still share one VideoAuthorDaoImpl.
        if (_videoAuthorDao != null) {
            return _videoAuthorDao;
        } else {
            synchronized (this) {
                if (_videoAuthorDao == null) {
                    _videoAuthorDao = new VideoAuthorDaoImpl(this);
                }
                return _videoAuthorDao;
            }
        }
    }

    @Override
    public VideoHistoryDao videoHistoryDao() {
        // Same double-checked creation: the first call builds VideoHistoryDaoImpl with this
        // database, and every later call returns that instance.
        if (_videoHistoryDao != null) {
            return _videoHistoryDao;
        } else {
            synchronized (this) {
                if (_videoHistoryDao == null) {
                    _videoHistoryDao = new VideoHistoryDaoImpl(this);
                }
                return _videoHistoryDao;
            }
        }
    }

    @Override
    public VideoEditHistoryDao videoEditHistoryDao() {
        // The same holds for VideoEditHistoryDaoImpl; the lock is this database object, shared
        // with the other two getters.
        if (_videoEditHistoryDao != null) {
            return _videoEditHistoryDao;
        } else {
            synchronized (this) {
                if (_videoEditHistoryDao == null) {
                    _videoEditHistoryDao = new VideoEditHistoryDaoImpl(this);
                }
                return _videoEditHistoryDao;
            }
        }
    }
}
