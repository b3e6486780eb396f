package com.library.zomato.jumbo2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.zomato.jumbo2.structure.NamedThread;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the cached events in batches of 50 through the JumboContext and deletes the rows it sent.
 * lastSyncTime is the time of the last sync; thread runs the sync tasks.
 */
public class JCacheSyncManager {

    public static JCacheSyncManager instance;

    private static final int BATCH_SIZE = 50;

    public long lastSyncTime;
    public NamedThread thread;

    /**
     * Returns false when sending failed, so the events stay cached for a later sync. With no
     * JumboContext set, nothing is sent and the events stay cached.
     */
    public synchronized boolean sync() {
        lastSyncTime = System.currentTimeMillis();
        JumboContext context = Jumbo.context;
        if (context == null) {
            return true;
        }
        try {
            SQLiteDatabase db = JumboEventManager.getInstance().getCacheManager().getWritableDatabase();
            List<String> ids = new ArrayList<>();
            JSONArray events = new JSONArray();
            try (Cursor cursor = db.rawQuery("SELECT id, cache_data FROM cache LIMIT " + BATCH_SIZE, null)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                    events.put(new JSONObject(cursor.getString(1)));
                }
            }
            if (ids.isEmpty()) {
                return true;
            }
            if (!context.sendEvents(events)) {
                return false;
            }
            for (String id : ids) {
                db.delete("cache", "id = ?", new String[]{id});
            }
            return true;
        } catch (Exception e) {
            Jumbo.logException(e);
            return false;
        }
    }
}
