/*
 * Runs the DAO's shared update statement for one story id, with the flag parameter bound to true,
 * inside a Room transaction, and returns Unit so Kotlin callers get no value back.
 */
package com.zomato.android.zcommons.zStories.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StoryUpdateCallable implements Callable<Object> {

    public final ZStoriesDaoImpl database;
    public final boolean enabled;
    public final String storyId;

    public StoryUpdateCallable(ZStoriesDaoImpl database, String storyId) {

        this.database = database;
        // This is fixed to true, so parameter 1 is always bound as 1.
        this.enabled = true;
        this.storyId = storyId;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedStatement = database.getUpdateWatchedStatement();
        final RoomDatabase roomDatabase = database.getDb();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the shared statement even if the update or the commit throws.
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, enabled ? 1L : 0L);
        String str = storyId;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call, endTransaction rolls the update back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

}
