/*
 * Decides, after each cache insert, whether the cache syncs now or later. It uses the lazily
 * created JCacheSyncManager singleton and its lastSyncTime, counts the rows in the cache table,
 * then posts either a SyncTask straight to the JSync thread or a delayed SyncDispatchTask that
 * posts one later.
 */
package com.library.zomato.jumbo2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.zomato.jumbo2.structure.NamedThread;
import com.library.zomato.jumbo2.structure.SimpleCacheCallback;

public final class InsertCallback extends SimpleCacheCallback {
    @Override
    public final void onComplete() {
        // check the number of events to be flushed
        // if more than some events, do the sync else dispatch delayed sync
        if (JCacheSyncManager.instance == null) {
            JCacheSyncManager.instance = new JCacheSyncManager();
        }
        JCacheSyncManager manager = JCacheSyncManager.instance;
        // More than 50,000 ms since the last sync means a sync is overdue, so it is posted at once
        // without counting rows.
        long t = System.currentTimeMillis() - manager.lastSyncTime;
        if (t > 50000L) {
            if (manager.thread == null) {
                manager.thread = new NamedThread("JSync thread");
            }
            manager.thread.post(new SyncTask(manager));
        } else {
            JCacheManager cacheManager = JumboEventManager.getInstance().getCacheManager();
            if (cacheManager != null) {
                // Stays 0 when the count query fails or returns no row, which leads to the delayed
                // path below.
                int events = 0;
                SQLiteDatabase db = JumboEventManager.getInstance().getCacheManager().getReadableDatabase();
                String query = "SELECT count (*) as count FROM cache";
                try (Cursor cursor = db.rawQuery(query, null)) {
                    if (cursor.moveToFirst()) {
                        final int index = cursor.getColumnIndex("count");
                        events = cursor.getInt(index);
                    }
                } catch (Exception e) {
                    Jumbo.logException(e);
                }
                // The flush happens whenever the cache manager exists, whether or not a sync
                // follows.
                JumboContext context = Jumbo.context;
                if (context != null) {
                    context.flush();
                }
                // More than 50 rows forces an immediate sync even inside the 50-second window; the
                // return skips the delayed dispatch.
                if (events > 50) {
                    if (manager.thread == null) {
                        manager.thread = new NamedThread("JSync thread");
                    }
                    manager.thread.post(new SyncTask(manager));
                    return;
                }
            }
            if (manager.thread == null) {
                manager.thread = new NamedThread("JSync thread");
            }
            NamedThread namedThread = manager.thread;
            Runnable runnable = new SyncDispatchTask(manager);
            // Waits only for the rest of the window: 20,000 ms after the last sync gives a 30,000
            // ms delay, and the max with 0 keeps the delay from going negative.
            long time = System.currentTimeMillis() - manager.lastSyncTime;
            long delay = Math.max(50000L - time, 0L);
            namedThread.handler.postDelayed(runnable, delay);
        }
    }
}
