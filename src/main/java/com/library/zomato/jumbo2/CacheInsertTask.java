/*
 * Writes one prepared row into the cache table on whatever thread it is posted to, which
 * JumboEventManager.insertEvent makes the insert thread, then runs the completion callback that
 * decides on syncing. A SQLiteException from the transaction is logged and skips the callback.
 */
package com.library.zomato.jumbo2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.library.zomato.jumbo2.structure.SimpleCacheCallback;

public final class CacheInsertTask implements Runnable {

    public final JCacheManager cacheManager;
    public final SQLiteDatabase database;
    public final ContentValues values;
    public final SimpleCacheCallback callback;

    public CacheInsertTask(JCacheManager cacheManager, SQLiteDatabase database, ContentValues values,
                    InsertCallback callback) {
        this.cacheManager = cacheManager;
        this.database = database;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public final void run() {

        try {
            database.beginTransaction();
            try {
                database.insert("cache", null, values);
                database.setTransactionSuccessful();
            } finally {
                // Ending in finally closes the transaction even if insert throws; without the
                // success mark the row is rolled back.
                database.endTransaction();
            }
            if (callback != null) {
                callback.onComplete();
            }
        } catch (SQLiteException e) {
            Jumbo.logException(e);
        }
    }
}
