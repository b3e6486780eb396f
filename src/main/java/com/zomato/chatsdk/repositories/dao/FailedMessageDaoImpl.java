/*
 * Room data access for the failed_message_entity table, with each operation handed to
 * CoroutinesRoom.execute so that callers get a suspending result. Writes acquire one of the shared
 * delete statements or use the insert adapter, run inside a transaction, and hand the statement
 * back afterwards. Reads build a RoomSQLiteQuery here and pass it to ClientMessageQueryCallable or
 * MessageTypeQueryCallable, which map the rows and release the query. Despite their names,
 * insertMessage and insertMessages only select rows, and deleteConversation deletes by messageId.
 */
package com.zomato.chatsdk.repositories.dao;

import android.os.CancellationSignal;

import androidx.activity.ParcelAndStringHelpers;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;
import com.zomato.chatsdk.repositories.data.FailedMessageEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FailedMessageDaoImpl implements ChatMessageDao {
    /**
     * Shared by every statement built in the constructor and read directly by both query
     * callables.
     */
    public final RoomDatabase __db;
    public final FailedMessageInsertAdapter __insertAdapterOfFailedMessageEntity;
    public final DeleteByMessageIdStatement __deleteByMessageIdStatement;
    public final DeleteOlderThanStatement __deleteOlderThanStatement;

    public FailedMessageDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfFailedMessageEntity = new FailedMessageInsertAdapter(roomDatabase);
        this.__deleteByMessageIdStatement = new DeleteByMessageIdStatement(roomDatabase);
        new DeleteAllStatement(roomDatabase);
        this.__deleteOlderThanStatement = new DeleteOlderThanStatement(roomDatabase);
    }

    @Override
    public Object deleteConversation(final String messageId, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction; the statement is acquired
        // inside call(), so each run gets its own bound copy.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = FailedMessageDaoImpl.this.__deleteByMessageIdStatement.acquire();
                // A null messageId binds NULL, and since messageId == NULL is never true in SQL,
                // that call deletes nothing.
                if (messageId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, messageId);
                }
                Unit result;
                try {
                    // setTransactionSuccessful is reached only if the delete did not throw, so on
                    // failure endTransaction rolls the change back.
                    FailedMessageDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FailedMessageDaoImpl.this.__db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        FailedMessageDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    // The outer finally returns the shared statement even when the transaction
                    // throws; skipping it would keep the statement checked out.
                    FailedMessageDaoImpl.this.__deleteByMessageIdStatement.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertMessage(int clientId, String userId, String conversationId, Continuation<? super List<FailedMessageEntity>> continuation) {
        // Selects the rows that match all three filters at once, for example userId "u1",
        // conversationId "c1" and clientId 7 bound as arguments 1, 2 and 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM failed_message_entity WHERE userId == ? AND conversationId == ? AND clientId == ?", 3);
        // A null userId binds NULL, which == never matches, so the result is then empty.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // conversationId has no null branch, so callers must pass a non-null value.
        query.bindString(2, conversationId);
        query.bindLong(3, clientId);
        // This read runs outside a transaction, and the CancellationSignal lets the query stop
        // when the coroutine is cancelled; the callable takes over the query and releases it.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ClientMessageQueryCallable(this, query), continuation);
    }

    @Override
    public Object insertMessages(List<String> list, Continuation<? super List<FailedMessageEntity>> continuation) {
        // Builds an IN list with one placeholder per entry, so ["text", "image"] gives
        // "message_type in (?,?)" with the values bound as 1 and 2.
        StringBuilder builder = ParcelAndStringHelpers.newStringBuilder("SELECT * FROM failed_message_entity WHERE message_type in (");
        int size = list.size();
        // appends one placeholder per message type
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // SQLite bind indexes start at 1, so the counter starts at 1 and stays in step with the
        // placeholders.
        int i = 1;
        for (String str : list) {
            // A null entry binds NULL, which never matches inside IN, so it adds no rows.
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new MessageTypeQueryCallable(this, query), continuation);
    }

    @Override
    public Object deleteExpired(final long beforeTimestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = FailedMessageDaoImpl.this.__deleteOlderThanStatement.acquire();
                acquire.bindLong(1, beforeTimestamp);
                Unit result;
                try {
                    FailedMessageDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FailedMessageDaoImpl.this.__db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        FailedMessageDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    FailedMessageDaoImpl.this.__deleteOlderThanStatement.release(acquire);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertQueueItem(final FailedMessageEntity failedMessageEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No statement is acquired here, because the insert adapter manages its own
                // statement; the transaction only wraps that single insert.
                FailedMessageDaoImpl.this.__db.beginTransaction();
                try {
                    // The adapter's INSERT OR IGNORE skips a row that breaks a table constraint
                    // instead of throwing, so a duplicate insert completes without adding
                    // anything.
                    FailedMessageDaoImpl.this.__insertAdapterOfFailedMessageEntity.insert(failedMessageEntity);
                    FailedMessageDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FailedMessageDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
