/*
 * Room database implementation for a single RECENTSEARCHES table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the table, checks the on-disk schema against the expected
 * columns, and passes create, open and destructive-migration events to the registered callbacks.
 * clearAllTables empties the table in one transaction, then checkpoints the WAL and compacts the
 * file. The remaining overrides declare no auto-migrations and register one type-converter entry.
 */
package com.zomato.android.zcommons.search.db;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentSearchesDB_Impl extends RecentSearchesDB {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only RECENTSEARCHES, with empty maps because no shadow tables or
        // views exist.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RECENTSEARCHES");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's schema version is 1, and the two hashes passed after it are what Room
        // checks against the stored identity hash on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every data column is NOT NULL, while id is an autoincrementing integer primary
                // key that SQLite fills in on insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps the schema identity hash in a fixed row with id 42, and
                // Room reads it back on later opens to detect a changed schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // This drop runs during a destructive migration, and each registered callback is
                // then told so it can react to the data loss.
                db.execSQL("DROP TABLE IF EXISTS `RECENTSEARCHES`");
                List list = RecentSearchesDB_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = RecentSearchesDB_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database handle is stored and the invalidation tracker is set up before the
                // callbacks run, so code in onOpen can already query and observe.
                RecentSearchesDB_Impl.this.mDatabase = db;
                RecentSearchesDB_Impl.this.internalInitInvalidationTracker(db);
                List list = RecentSearchesDB_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are dropped before a migration so they cannot fire while
                // the tables change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected column map mirrors the CREATE statement: the data columns are
                // not-null and are not part of the key, while id is nullable and is primary-key
                // column 1.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                columns.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
                columns.put("Deeplink", new TableInfo.Column("Deeplink", "TEXT", true, 0, null, 1));
                columns.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, 1));
                columns.put("UserID", new TableInfo.Column("UserID", "INTEGER", true, 0, null, 1));
                columns.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                columns.put("PrefixIconCode", new TableInfo.Column("PrefixIconCode", "TEXT", true, 0, null, 1));
                columns.put("TrackingTableName", new TableInfo.Column("TrackingTableName", "TEXT", true, 0, null, 1));
                columns.put("TrackingPayload", new TableInfo.Column("TrackingPayload", "TEXT", true, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                TableInfo expected = new TableInfo("RECENTSEARCHES", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "RECENTSEARCHES");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message lists the expected and the found table.
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "RECENTSEARCHES(com.zomato.android.zcommons.search.db.RecentSearches).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "34c3d321af5a7e626bbd07eaffdb3741", "cdb50252bcf9d64a8fed787db57b1ade");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        // The helper is built with the configured database name and this open helper as its
        // callback, using whichever factory the configuration supplies.
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // A new empty list means no auto-migrations run.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // RecentSearchesMarker is registered with an empty converter list, so it needs no type
        // converters.
        hashMap.put(RecentSearchesMarker.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // This throws if called on the main thread, because the delete and the VACUUM block on
        // disk I/O.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `RECENTSEARCHES`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The WAL checkpoint runs after the transaction ends, whether the delete succeeded or
            // failed. VACUUM runs only when no transaction is open, because SQLite rejects VACUUM
            // inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
