/*
 * Implements ZStoriesDao directly over a RoomDatabase, turning each suspend call into raw SQL run
 * through CoroutinesRoom. The story column holds JSON: the same Gson instance from
 * ZStoriesDBTypeConverter writes it in the insertion adapter and parses it back in getStoryById.
 * The update statements are SharedSQLiteStatement instances made once in init; each call acquires
 * and then releases them. Reads run outside a transaction and can be cancelled, while the updates
 * run as transactional work.
 */
package com.zomato.android.zcommons.zStories.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zomato.android.zcommons.zStories.ZStoriesCollectionTypeToken
import com.zomato.android.zcommons.zStories.ZStoriesDBTypeConverter
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import java.util.concurrent.Callable

class ZStoriesDaoImpl(val db: RoomDatabase) : ZStoriesDao {
    /**
     * Its gson is the single serializer for the story column, so the write path and the read path
     * stay in the same JSON shape.
     */
    private val typeConverter = ZStoriesDBTypeConverter()
    private val updateCurrentIndexStatement: UpdateCurrentIndexStatement
    val updateWatchedStatement: UpdateWatchedStatement

    init {
        object : EntityInsertionAdapter<ZStoriesEntity>(db) {
            /**
             * Binds the four columns in the order of the INSERT column list; a null storyId is
             * bound as SQL NULL.
             */
            override fun bind(statement: SupportSQLiteStatement, value: ZStoriesEntity) {
                if (value.storyId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value.storyId)
                }
                val gson = typeConverter.gson
                statement.bindString(2, gson.toJson(value.story))
                statement.bindLong(3, value.currentStoryIndex.toLong())
                // The boolean is stored as 1 or 0, and getStoryById reads any non-zero value back
                // as true.
                statement.bindLong(4, if (value.isWatched) 1L else 0L)
            }

            override fun createQuery(): String {
                // INSERT OR REPLACE replaces an existing row that has the same primary key storyId
                // instead of failing.
                return "INSERT OR REPLACE INTO `Z_STORIES` (`storyId`,`story`,`currentStoryIndex`,`isWatched`) VALUES (?,?,?,?)"
            }
        }
        updateCurrentIndexStatement = UpdateCurrentIndexStatement(db)
        updateWatchedStatement = UpdateWatchedStatement(db)
    }


    /**
     * Runs on Room's query executor with no transaction; the cancellation signal aborts the cursor
     * query if the calling coroutine is cancelled.
     */
    override suspend fun getStoryById(storyId: String): ZStoriesEntity? {
        val _sql = "SELECT * FROM Z_STORIES WHERE storyId = ?"
        // The query object comes from Room's pool and is returned in the finally block below,
        // together with closing the cursor.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, storyId)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, Callable<ZStoriesEntity?> {
            val _cursor = query(db, _statement, false, _cancellationSignal)
            try {
                // Each lookup throws if the column is missing from the result, so a schema
                // mismatch fails before any row is read.
                val _cursorIndexOfStoryId = getColumnIndexOrThrow(_cursor, "storyId")
                val _cursorIndexOfStory = getColumnIndexOrThrow(_cursor, "story")
                val _cursorIndexOfCurrentStoryIndex =
                    getColumnIndexOrThrow(_cursor, "currentStoryIndex")
                val _cursorIndexOfIsWatched = getColumnIndexOrThrow(_cursor, "isWatched")
                val _result: ZStoriesEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpStoryId: String?
                    if (_cursor.isNull(_cursorIndexOfStoryId)) {
                        _tmpStoryId = null
                    } else {
                        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId)
                    }
                    val _tmpStory: com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfStory)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStory)
                    }
                    // The stored JSON must be present; a null value fails here.
                    val _json: String = _tmp!!
                    // The type token supplies the full generic type that Gson needs to rebuild
                    // ZStoriesCollectionData.
                    val _type = ZStoriesCollectionTypeToken().getType()
                    _tmpStory =
                        typeConverter.gson.fromJson<ZStoriesCollectionData>(
                            _json,
                            _type
                        )
                    val _tmpCurrentStoryIndex: Int
                    _tmpCurrentStoryIndex = _cursor.getInt(_cursorIndexOfCurrentStoryIndex)
                    val _tmpIsWatched: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched)
                    _tmpIsWatched = _tmp_1 != 0
                    _result = ZStoriesEntity(
                        _tmpStoryId!!,
                        _tmpStory,
                        _tmpCurrentStoryIndex,
                        _tmpIsWatched
                    )
                } else {
                    // No matching row gives null rather than an exception.
                    _result = null
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Runs as transactional work, with index bound to placeholder 1 and storyId to placeholder 2,
     * matching the UPDATE text in UpdateCurrentIndexStatement.
     */
    override suspend fun updateCurrentStoryIndex(storyId: String?, index: Int) {
        return CoroutinesRoom.execute(db, true, Callable<Unit> {
            val _stmt = updateCurrentIndexStatement.acquire()
            var _argIndex = 1
            _stmt.bindLong(_argIndex, index.toLong())
            _argIndex = 2
            // A null storyId is bound as NULL, and in SQL "storyId = NULL" matches no row, so the
            // update changes nothing.
            if (storyId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, storyId)
            }
            try {
                // setTransactionSuccessful is reached only if executeUpdateDelete returns
                // normally; if it throws, endTransaction rolls the update back.
                db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // Returning the statement lets later calls reuse the compiled SQL instead of
                // preparing it again.
                updateCurrentIndexStatement.release(_stmt)
            }
        })
    }

    override suspend fun deleteStory(storyId: String?) {
        // Hands StoryUpdateCallable this DAO and the id, and runs it as transactional work on
        // Room's executor.
        CoroutinesRoom.execute(db, true, StoryUpdateCallable(this, storyId))
    }

    private class UpdateCurrentIndexStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            val _query = "UPDATE Z_STORIES SET currentStoryIndex = ? WHERE storyId = ?"
            return _query
        }
    }

    /**
     * Both the isWatched value and the storyId are bound at call time, as placeholders 1 and 2.
     */
    class UpdateWatchedStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            val _query = "UPDATE Z_STORIES SET isWatched = ? WHERE storyId = ?"
            return _query
        }
    }

}
