package com.zomato.android.zcommons.search.db;

import androidx.room.RoomDatabase;
import androidx.room.h_2;
import androidx.room.m;
import androidx.room.t;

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

    @Override // androidx.room.RoomDatabase
    public final m e() {
        // Registers only the RECENTSEARCHES table for invalidation tracking, with no views or
        // shadow tables.
        return new m(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RECENTSEARCHES");
    }

    @Override // androidx.room.RoomDatabase
    public final androidx.sqlite.db.d_2 f(h_2 config) {
        // Schema version 1. The identity hash passed below must match the value written into
        // room_master_table, otherwise Room rejects the database when it opens.
        t openHelper = new t(config, new t.b_2(1) {
            @Override // androidx.room.t.b_2
            public final void a(androidx.sqlite.db.framework.c_2 db) {
                // All columns are NOT NULL except id, which SQLite assigns automatically on
                // insert.
                db.C("CREATE TABLE IF NOT EXISTS `RECENTSEARCHES` (`Title` TEXT NOT NULL, `Deeplink` TEXT NOT NULL, `CityID` INTEGER NOT NULL, `UserID` INTEGER NOT NULL, `Timestamp` INTEGER NOT NULL, `PrefixIconCode` TEXT NOT NULL, `TrackingTableName` TEXT NOT NULL, `TrackingPayload` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash that Room checks on each open.
                db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34c3d321af5a7e626bbd07eaffdb3741')");
            }

            @Override // androidx.room.t.b_2
            public final void b(androidx.sqlite.db.framework.c_2 db) {
                // Drops the table so it can be recreated, which discards all stored recent
                // searches.
                db.C("DROP TABLE IF EXISTS `RECENTSEARCHES`");
                List list = RecentSearchesDB_Impl.this.g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override // androidx.room.t.b_2
            public final void c(androidx.sqlite.db.framework.c_2 db) {
                List list = RecentSearchesDB_Impl.this.g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override // androidx.room.t.b_2
            public final void d(androidx.sqlite.db.framework.c_2 db) {
                // The database handle is stored before the registered callbacks run, so those
                // callbacks can already use the open database.
                RecentSearchesDB_Impl.this.a = db;
                RecentSearchesDB_Impl.this.m(db);
                List list = RecentSearchesDB_Impl.this.g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override // androidx.room.t.b_2
            public final void e(androidx.sqlite.db.framework.c_2 db) {
            }

            @Override // androidx.room.t.b_2
            public final void f(androidx.sqlite.db.framework.c_2 db) {
                // Runs before validation to clean up any leftover state before the schema is
                // checked.
                androidx.room.util.b_2.a(db);
            }

            @Override // androidx.room.t.b_2
            public final t.c_2 g(androidx.sqlite.db.framework.c_2 db) {
                // This map must list exactly the columns from the create statement, with the same
                // types, nullability and primary-key position. Any difference makes validation
                // fail.
                HashMap<String, androidx.room.util.c_2.a_2> columns = new HashMap<>(9);
                columns.put("Title", new androidx.room.util.c_2.a_2("Title", "TEXT", true, 0, null, 1));
                columns.put("Deeplink", new androidx.room.util.c_2.a_2("Deeplink", "TEXT", true, 0, null, 1));
                columns.put("CityID", new androidx.room.util.c_2.a_2("CityID", "INTEGER", true, 0, null, 1));
                columns.put("UserID", new androidx.room.util.c_2.a_2("UserID", "INTEGER", true, 0, null, 1));
                columns.put("Timestamp", new androidx.room.util.c_2.a_2("Timestamp", "INTEGER", true, 0, null, 1));
                columns.put("PrefixIconCode", new androidx.room.util.c_2.a_2("PrefixIconCode", "TEXT", true, 0, null, 1));
                columns.put("TrackingTableName", new androidx.room.util.c_2.a_2("TrackingTableName", "TEXT", true, 0, null, 1));
                columns.put("TrackingPayload", new androidx.room.util.c_2.a_2("TrackingPayload", "TEXT", true, 0, null, 1));
                columns.put("id", new androidx.room.util.c_2.a_2("id", "INTEGER", false, 1, null, 1));
                androidx.room.util.c_2 expected = new androidx.room.util.c_2("RECENTSEARCHES", columns, new HashSet<androidx.room.util.c_2.c_3>(0), new HashSet<androidx.room.util.c_2.e_2>(0));
                androidx.room.util.c_2 existing = androidx.room.util.c_2.a(db, "RECENTSEARCHES");
                // On a mismatch, both the expected and the found schema are included in the
                // message to help diagnosis.
                return !expected.equals(existing) ? new t.c_2(false, "RECENTSEARCHES(com.zomato.android.zcommons.search.db.RecentSearches).\n Expected:\n" + expected + "\n Found:\n" + existing) : new t.c_2(true, null);
            }
        }, "34c3d321af5a7e626bbd07eaffdb3741", "cdb50252bcf9d64a8fed787db57b1ade");
        androidx.sqlite.db.d_2.b_2.f.getClass();
        // The helper factory from the config builds the SQLite helper, using the configured
        // database name and the open-helper callbacks defined above.
        androidx.sqlite.db.d_2.b_2.a_2 builder = androidx.sqlite.db.d_2.b_2.b_3.a(config.a);
        builder.b = config.b;
        builder.c = openHelper;
        return config.c.a(builder.a());
    }

    @Override // androidx.room.RoomDatabase
    public final List h(LinkedHashMap linkedHashMap) {
        // No auto-migrations are defined.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<Object>> j() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> k() {
        HashMap hashMap = new HashMap();
        // RecentSearchesMarker is registered with no type converters.
        hashMap.put(RecentSearchesMarker.class, Collections.emptyList());
        return hashMap;
    }

}
