/*
 * Room implementation of ActiveOrderDB that backs a single ACTIVE_ORDER table. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, validates and opens the schema, and hands
 * it to the configured SQLite open-helper factory. onOpen stores the opened database and starts
 * the invalidation tracker from createInvalidationTracker, which watches only ACTIVE_ORDER.
 * Registered RoomDatabase callbacks are forwarded from the create, open and destructive-migration
 * hooks. clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.zomato.android.zcommons.aerobar.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActiveOrderDB_Impl extends ActiveOrderDB {
    public static final int VERSION = 0;

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so Room gets an empty list here and an empty spec set
        // below.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // OrderDatabaseMarker is registered with an empty converter list, so Room needs no type
        // converter instances for it.
        map.put(OrderDatabaseMarker.class, Collections.emptyList());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or view-to-table mappings, and the
        // tracker reports changes for ACTIVE_ORDER alone.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ACTIVE_ORDER");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 1, and the two trailing strings are the identity
        // hash and legacy hash that RoomOpenHelper checks against the value stored in
        // room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `ACTIVE_ORDER` (`Title` TEXT, `ImageURL` TEXT, `OrderId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `Data` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper, so a later open
                // of this file finds a matching hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a45f420b63d545690333dba6bccd08d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only ACTIVE_ORDER is dropped, and the callbacks are then told of the destructive
                // migration with the emptied database.
                db.execSQL("DROP TABLE IF EXISTS `ACTIVE_ORDER`");
                List<? extends RoomDatabase.Callback> list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored first, so the tracker setup and the callbacks that follow
                // see this instance as the open one.
                ActiveOrderDB_Impl.this.mDatabase = db;
                ActiveOrderDB_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = ActiveOrderDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Any FTS sync triggers are dropped before a migration runs, and onPostMigrate has
                // nothing to restore afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Columns follow TableInfo.Column(name, type, notNull, primaryKeyPosition,
                // default, createdFrom). Only OrderId and Timestamp are NOT NULL, and id is the
                // sole primary-key column at position 1, which matches the CREATE TABLE statement.
                HashMap map = new HashMap(6);
                map.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                map.put("ImageURL", new TableInfo.Column("ImageURL", "TEXT", false, 0, null, 1));
                map.put("OrderId", new TableInfo.Column("OrderId", "TEXT", true, 0, null, 1));
                map.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                map.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, 1));
                map.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // No foreign keys or indices are expected, so a live table that has an index fails
                // the equality check.
                TableInfo expected = new TableInfo("ACTIVE_ORDER", map, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "ACTIVE_ORDER");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A mismatch returns false along with both table descriptions, so the failure
                // shows which column differs.
                return new RoomOpenHelper.ValidationResult(false, "ACTIVE_ORDER(com.zomato.android.zcommons.aerobar.database.ActiveOrderTable).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1a45f420b63d545690333dba6bccd08d", "5329b051820d71451b6df4dd2330cbcf");
        // The framework helper gets the file name and this RoomOpenHelper as its callback, so
        // every create, upgrade and open event goes through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM all block on disk
        // I/O.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `ACTIVE_ORDER`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally, so the checkpoint and VACUUM happen even if the delete threw.
            // The FULL checkpoint first moves the write-ahead log into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside an open transaction, so it is skipped while a
            // caller's transaction is still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
