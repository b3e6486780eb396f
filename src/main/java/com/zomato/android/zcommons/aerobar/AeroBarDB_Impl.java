/*
 * Room database implementation with one table, table_aerobar_cooldown, keyed by aerobar_id and
 * holding impression and tap timestamps and counts plus a session id. createOpenHelper wires a
 * RoomOpenHelper.Delegate that creates that table and Room's master identity row. The delegate
 * also checks the on-disk schema against an expected TableInfo and passes create, open and
 * destructive-migration events on to registered callbacks. The invalidation tracker watches the
 * same table. clearAllTables empties it inside a transaction, then checkpoints and vacuums.
 */
package com.zomato.android.zcommons.aerobar;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AeroBarDB_Impl extends AeroBarDB {
    public static final int VERSION = 0;

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // AerobarMarker is registered with an empty list of required type converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(AerobarMarker.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only table_aerobar_cooldown is observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "table_aerobar_cooldown");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the two strings passed after the delegate are the identity and legacy
        // hashes that RoomOpenHelper compares with room_master_table on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // This schema is what onValidateSchema checks; a column changed here must change
                // there too, or the check fails with the Expected and Found text.
                database.execSQL("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash that later opens compare against; it is the same string
                // passed as the identity hash to RoomOpenHelper below.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // The table is dropped before the callbacks hear of the destructive migration.
                database.execSQL("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
                // mCallbacks may be null when no callbacks were registered, so each relay checks
                // it first.
                List list = AeroBarDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List list = AeroBarDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // Assigned before internalInitInvalidationTracker and the callbacks run, so both can
                // rely on it being set.
                AeroBarDB_Impl.this.mDatabase = database;
                AeroBarDB_Impl.this.internalInitInvalidationTracker(database);
                List list = AeroBarDB_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes FTS sync triggers before any migration; the schema created here has no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap columns = new HashMap(6);
                // Arguments are name, type, not-null, primary-key position, default and origin;
                // aerobar_id alone has position 1, which matches PRIMARY KEY(aerobar_id).
                columns.put("aerobar_id", new TableInfo.Column("aerobar_id", "TEXT", true, 1, null, 1));
                columns.put("imp_timestamp", new TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
                columns.put("tap_timestamp", new TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
                columns.put("imp_count", new TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
                columns.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
                columns.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
                // Empty sets mean no foreign keys and no indices are expected; any found on disk
                // would fail the check.
                TableInfo expected = new TableInfo("table_aerobar_cooldown", columns, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(database, "table_aerobar_cooldown");
                // Any difference in columns, keys or indices returns a failed result whose message
                // shows both schemas.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "table_aerobar_cooldown(com.zomato.android.zcommons.aerobar.AeroBarCoolDownEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
        // The SQLite helper gets the configured database name and this RoomOpenHelper as its
        // callback, so the delegate above runs on create, open and migrate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // Returns a new empty list on every call; getRequiredAutoMigrationSpecs likewise returns a new empty set.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            beginTransaction();
            db.execSQL("DELETE FROM `table_aerobar_cooldown`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally even when the delete failed, flushing the write-ahead log before
            // VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
