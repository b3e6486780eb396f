/*
 * Supplies a reusable Room statement that deletes the failed_message_entity rows whose timestamp
 * is strictly below its one bound value; deleteExpired binds and runs it.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThanStatement extends SharedSQLiteStatement {
    public DeleteOlderThanStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM failed_message_entity WHERE timestamp < ?";
    }
}
