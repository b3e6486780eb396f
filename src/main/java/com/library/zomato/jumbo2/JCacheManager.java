package com.library.zomato.jumbo2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.library.zomato.jumbo2.structure.NamedThread;

/**
 * The event cache database: one table "cache" of (id, cache_data, device_id_present). Writes run
 * on thread.
 */
public class JCacheManager extends SQLiteOpenHelper {

    public static volatile JCacheManager instance;

    public NamedThread thread;

    public JCacheManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cache (id TEXT PRIMARY KEY, cache_data TEXT, device_id_present INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cache");
        onCreate(db);
    }
}
