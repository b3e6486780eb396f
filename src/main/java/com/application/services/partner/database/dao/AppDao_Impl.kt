package com.application.services.partner.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * The app-wide tables of MxAppDatabase: [clearData] empties the stored orders, [clearCache] the
 * order ids cached per tab.
 */
class AppDao_Impl(val database: RoomDatabase) : AppDao {

    override suspend fun clearData() {
        deleteAllFrom("DELETE FROM `order_items`")
    }

    override suspend fun clearCache() {
        deleteAllFrom("DELETE FROM `order_ids`")
    }

    private suspend fun deleteAllFrom(sql: String) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            val statement = database.compileStatement(sql)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
