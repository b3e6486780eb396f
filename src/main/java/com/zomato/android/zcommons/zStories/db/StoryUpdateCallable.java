package com.zomato.android.zcommons.zStories.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StoryUpdateCallable implements Callable<Object> {

    public final StoryDatabase database;
    public final boolean enabled;
    public final String storyId;

    public StoryUpdateCallable(StoryDatabase database, String storyId) {

        this.database = database;
        this.enabled = true;
        this.storyId = storyId;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedStatement = database.statementHolder;
        final RoomDatabase roomDatabase = database.roomDatabase;
        final SupportSQLiteStatement statement = sharedStatement.a();
        statement.bindLong(1, enabled ? 1L : 0L);
        String str = storyId;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        try {
            roomDatabase.c();
            try {
                statement.E();
                roomDatabase.q();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.g();
            }
        } finally {
            // The shared statement goes back to its holder even when the update throws, so the
            // next caller can reuse it.
            sharedStatement.release(statement);
        }
    }

}
