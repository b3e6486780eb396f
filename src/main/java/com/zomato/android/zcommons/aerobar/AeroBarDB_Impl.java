package com.zomato.android.zcommons.aerobar;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table, table_aerobar_cooldown, keyed by aerobar_id; every column is NOT
 * NULL.
 */
public final class AeroBarDB_Impl extends AeroBarDB {
    public static final int VERSION = 0;

    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(AeroBarCoolDownDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final androidx.room.m e() {
        return new androidx.room.m(this, new HashMap(0), new HashMap(0), "table_aerobar_cooldown");
    }

    @Override
    public final androidx.sqlite.db.d_2 f(androidx.room.h_2 configuration) {
        androidx.room.t openHelper = new androidx.room.t(configuration, new androidx.room.t.b_2(1) {

            @Override
            public final void a(androidx.sqlite.db.framework.c_2 database) {
                // This schema is what g() checks; a column changed here must change there too, or
                // the check fails with the Expected and Found text.
                database.C("CREATE TABLE IF NOT EXISTS `table_aerobar_cooldown` (`aerobar_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`aerobar_id`))");
                database.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash string is passed to the open helper below; change both together.
                database.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
            }

            @Override
            public final void b(androidx.sqlite.db.framework.c_2 database) {
                database.C("DROP TABLE IF EXISTS `table_aerobar_cooldown`");
                List list = AeroBarDB_Impl.this.g;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void c(androidx.sqlite.db.framework.c_2 database) {
                List list = AeroBarDB_Impl.this.g;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                }
            }

            @Override
            public final void d(androidx.sqlite.db.framework.c_2 database) {
                // Assigned before m() and the callbacks run, so both can rely on it being set.
                AeroBarDB_Impl.this.a = database;
                AeroBarDB_Impl.this.m(database);
                List list = AeroBarDB_Impl.this.g;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).a(database);
                    }
                }
            }

            @Override
            public final void e(androidx.sqlite.db.framework.c_2 database) {
            }

            @Override
            public final void f(androidx.sqlite.db.framework.c_2 database) {
                androidx.room.util.b_2.a(database);
            }

            @Override
            public final androidx.room.t.c_2 g(androidx.sqlite.db.framework.c_2 database) {
                // One entry per column of the CREATE statement; aerobar_id alone has primary-key
                // position 1, the others 0.
                HashMap columns = new HashMap(6);
                columns.put("aerobar_id", new androidx.room.util.c_2.a_2("aerobar_id", "TEXT", true, 1, null, 1));
                columns.put("imp_timestamp", new androidx.room.util.c_2.a_2("imp_timestamp", "INTEGER", true, 0, null, 1));
                columns.put("tap_timestamp", new androidx.room.util.c_2.a_2("tap_timestamp", "INTEGER", true, 0, null, 1));
                columns.put("imp_count", new androidx.room.util.c_2.a_2("imp_count", "INTEGER", true, 0, null, 1));
                columns.put("tap_count", new androidx.room.util.c_2.a_2("tap_count", "INTEGER", true, 0, null, 1));
                columns.put("session_id", new androidx.room.util.c_2.a_2("session_id", "TEXT", true, 0, null, 1));
                androidx.room.util.c_2 expected = new androidx.room.util.c_2("table_aerobar_cooldown", columns, new HashSet(0), new HashSet(0));
                androidx.room.util.c_2 found = androidx.room.util.c_2.a(database, "table_aerobar_cooldown");
                // On a mismatch the result carries false plus a message holding both table
                // descriptions.
                if (expected.equals(found)) {
                    return new androidx.room.t.c_2(true, null);
                }
                return new androidx.room.t.c_2(false, "table_aerobar_cooldown(com.zomato.android.zcommons.aerobar.AeroBarCoolDownEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
        androidx.sqlite.db.d_2.b_2.a_2 builder = androidx.sqlite.db.d_2.b_2.b_3.a(configuration.a);
        builder.b = configuration.b;
        builder.c = openHelper;
        return configuration.c.a(builder.a());
    }

    @Override
    public final List h(LinkedHashMap linkedHashMap) {
        // Returns a new empty list on every call; j() likewise returns a new empty set.
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> j() {
        return new HashSet();
    }
}
