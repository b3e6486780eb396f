/*
 * Stores events in the local cache. getCacheManager creates the single JCacheManager on first use
 * along with its DB insert thread. insertEvent turns an EventPayload into a cache row and posts a
 * CacheInsertTask to that thread, whose InsertCallback then schedules syncing.
 */
package com.library.zomato.jumbo2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.library.zomato.jumbo2.structure.NamedThread;

import java.util.Random;

public class JumboEventManager {

    public static JumboEventManager instance;

    public static JumboEventManager getInstance() {
        if (instance == null) {
            instance = new JumboEventManager();
        }
        return instance;
    }

    public final JCacheManager getCacheManager() {
        if (JCacheManager.instance == null) {
            // Double-checked locking on JCacheManager.class ensures that concurrent first calls
            // build only one manager and one insert thread. The app context passed is null when
            // Jumbo.context is not yet set.
            synchronized (JCacheManager.class) {
                if (JCacheManager.instance == null) {
                    JumboContext context = Jumbo.context;
                    JCacheManager tmp = new JCacheManager(context != null ? context.getAppContext() : null, "jumbo", null, 1);
                    tmp.thread = new NamedThread("DB insert thread");
                    JCacheManager.instance = tmp;
                }
            }
        }
        return JCacheManager.instance;
    }

    public final void insertEvent(com.library.zomato.jumbo2.structure.EventPayload eventPayload) {
        JCacheManager cacheManager = getCacheManager();
        InsertCallback callback = new InsertCallback();
        SQLiteDatabase db = cacheManager.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The row id is a random long and the current millis joined by an underscore, such as
        // 42_1000. device_id_present is stored as 1 or 0.
        values.put("id", new Random().nextLong() + "_" + System.currentTimeMillis());
        values.put("cache_data", eventPayload.data.toString());
        values.put("device_id_present", eventPayload.hasDeviceId ? 1 : 0);
        Runnable task = new CacheInsertTask(cacheManager, db, values, callback);
        cacheManager.thread.post(task);
    }
}
