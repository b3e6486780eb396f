/*
 * Supplies a reusable Room statement that deletes the failed_message_entity rows whose messageId
 * equals its single bound argument; deleteConversation binds and runs it.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMessageIdStatement extends SharedSQLiteStatement {
    public DeleteByMessageIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM failed_message_entity WHERE messageId == ?";
    }
}
