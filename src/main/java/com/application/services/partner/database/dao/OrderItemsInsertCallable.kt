/*
 * Inserts an array of OrderItem rows inside one Room transaction, using the DAO's insertion
 * adapter, for callers that run it as a Callable. If any insert throws, setTransactionSuccessful
 * is skipped and endTransaction rolls back the whole batch.
 */
package com.application.services.partner.database.dao

import androidx.room.RoomDatabase
import com.application.services.partner.data.model.order.OrderItem
import java.util.concurrent.Callable

class OrderItemsInsertCallable(
    private val dao: OrderDaoImpl,
    private val entities: Array<OrderItem>
) :
    Callable<Unit> {
    override fun call() {
        val _db: RoomDatabase = dao.database

        _db.beginTransaction()

        try {
            val _stmt  = dao.insertionAdapter.acquire()
            try {
                for (obj in entities) {
                    dao.insertionAdapter.bind(_stmt, obj)
                    _stmt.executeInsert()
                }
            } finally {
                dao.insertionAdapter.release(_stmt)
            }
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }
}
