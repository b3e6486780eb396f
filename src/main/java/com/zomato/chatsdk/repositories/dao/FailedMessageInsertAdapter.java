/*
 * Maps one FailedMessageEntity onto the twelve placeholders of an INSERT OR IGNORE into
 * failed_message_entity. Room's EntityInsertionAdapter builds the statement from createQuery and
 * calls bind before executing it. insertQueueItem drives this adapter inside a transaction.
 */
package com.zomato.chatsdk.repositories.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

public final class FailedMessageInsertAdapter extends EntityInsertionAdapter<FailedMessageEntity> {
    public FailedMessageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The column list fixes placeholder positions 1 to 12, and bind uses the same numbers, so
        // adding or reordering a column means changing both in step; OR IGNORE makes a row that
        // breaks a constraint a silent no-op.
        return "INSERT OR IGNORE INTO `failed_message_entity` (`message`,`clientId`,`conversationId`,`version`,`message_type`,`messageId`,`userId`,`timestamp`,`replyMessage`,`sendMessageClientInfo`,`clientImage`,`clientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FailedMessageEntity failedMessageEntity) {
        String message = failedMessageEntity.getMessage();
        if (message == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, message);
        }
        statement.bindLong(2, failedMessageEntity.getClientId());
        String conversationId = failedMessageEntity.getConversationId();
        if (conversationId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, conversationId);
        }
        // Position 4 is version, so it sits between conversationId and message_type as the column
        // list requires.
        statement.bindLong(4, failedMessageEntity.getVersion());
        String messageType = failedMessageEntity.getMessage_type();
        if (messageType == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, messageType);
        }
        String messageId = failedMessageEntity.getMessageId();
        if (messageId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, messageId);
        }
        String userId = failedMessageEntity.getUserId();
        if (userId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, userId);
        }
        statement.bindLong(8, failedMessageEntity.getTimestamp());
        String replyMessage = failedMessageEntity.getReplyMessage();
        if (replyMessage == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, replyMessage);
        }
        // The getter is named getSendingMessageClientInfo but it fills the sendMessageClientInfo
        // column, at position 10.
        String clientInfo = failedMessageEntity.getSendingMessageClientInfo();
        if (clientInfo == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, clientInfo);
        }
        String clientImage = failedMessageEntity.getClientImage();
        if (clientImage == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, clientImage);
        }
        // Position 12, clientName, is the last placeholder; a thirteenth bind would fall outside
        // the statement.
        String clientName = failedMessageEntity.getClientName();
        if (clientName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, clientName);
        }
    }
}
