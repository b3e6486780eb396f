/*
 * Runs a prepared Room query against the DAO's database and maps every returned
 * failed_message_entity row to a FailedMessageEntity. FailedMessageDaoImpl.insertMessages builds
 * the message_type IN query and passes this callable to CoroutinesRoom.execute, which invokes
 * call(). The callable then owns the query, reading every row before closing the cursor and
 * releasing the query.
 */
package com.zomato.chatsdk.repositories.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageTypeQueryCallable implements Callable<List<FailedMessageEntity>> {
    public final RoomSQLiteQuery _statement;
    public final FailedMessageDaoImpl dao;

    public MessageTypeQueryCallable(FailedMessageDaoImpl failedMessageDaoImpl, RoomSQLiteQuery query) {
        this.dao = failedMessageDaoImpl;
        this._statement = query;
    }

    @Override
    public List<FailedMessageEntity> call() throws Exception {
        // The database comes from the DAO's shared field, so rows written through the DAO's
        // statements are visible here.
        RoomDatabase database = this.dao.__db;
        RoomSQLiteQuery query = this._statement;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Column positions are found by name once, before any row is read, so the mapping
            // works whatever order SELECT * returns; a missing column throws rather than shifting
            // fields.
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int replyMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessage");
            int clientInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendMessageClientInfo");
            int clientImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientImage");
            int clientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
            // The list is sized from the cursor's row count; when no message type matches, the
            // result is an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull so a SQL NULL maps to Java null,
                // while clientId, version and timestamp are read as plain numbers; the argument
                // order must match the FailedMessageEntity constructor.
                arrayList.add(new FailedMessageEntity(cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.getInt(clientIdIndex), cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex), cursor.getInt(versionIndex), cursor.isNull(messageTypeIndex) ? null : cursor.getString(messageTypeIndex), cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getLong(timestampIndex), cursor.isNull(replyMessageIndex) ? null : cursor.getString(replyMessageIndex), cursor.isNull(clientInfoIndex) ? null : cursor.getString(clientInfoIndex), cursor.isNull(clientImageIndex) ? null : cursor.getString(clientImageIndex), cursor.isNull(clientNameIndex) ? null : cursor.getString(clientNameIndex)));
            }
            return arrayList;
        } finally {
            // This finally runs even if a row fails to map, and releasing returns the query to
            // Room's pool, so the same instance must not be run again.
            cursor.close();
            query.release();
        }
    }
}
