package com.application.services.partner.database.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.database.model.OrderIdEntity
import java.util.concurrent.Callable

/**
 * Room access to `order_items` (each order as its JSON, keyed by id) and `order_ids` (the ids
 * cached per tab tag). Writes run in a transaction on the database's coroutine executor; every
 * value is a bound parameter.
 */
class OrderDaoImpl(val database: RoomDatabase) : OrderItemDao {
    val insertionAdapter: OrderItemInsertAdapter = OrderItemInsertAdapter(database)
    private val orderIdInsertionAdapter: OrderIdInsertAdapter = OrderIdInsertAdapter(database)

    override suspend fun insertAll(vararg orderItems: OrderItem?) {
        val entities = orderItems.filterNotNull().toTypedArray()
        CoroutinesRoom.execute(database, true, OrderItemsInsertCallable(this, entities))
    }

    override suspend fun insert(orderItem: OrderItem) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            inTransaction { insertionAdapter.insert(orderItem) }
        })
    }

    override suspend fun deleteAll() {
        executeUpdate("DELETE FROM `order_items`", emptyList())
    }

    override suspend fun deleteByIds(orderIds: List<String>) {
        if (orderIds.isEmpty()) return
        executeUpdate("DELETE FROM `order_items` WHERE `id` IN (${placeholders(orderIds.size)})", orderIds)
    }

    /** A null [orderType] reads the cached ids of every tag. */
    override suspend fun getOrderIds(orderType: String?): List<OrderIdEntity> {
        val statement = if (orderType == null) {
            RoomSQLiteQuery.acquire("SELECT `orderId`, `orderIdTag` FROM `order_ids`", 0)
        } else {
            RoomSQLiteQuery.acquire("SELECT `orderId`, `orderIdTag` FROM `order_ids` WHERE `orderIdTag` = ?", 1)
                .also { it.bindString(1, orderType) }
        }
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<List<OrderIdEntity>> {
            val cursor = query(database, statement, false, null)
            try {
                val orderIdIndex = getColumnIndexOrThrow(cursor, "orderId")
                val tagIndex = getColumnIndexOrThrow(cursor, "orderIdTag")
                val result = ArrayList<OrderIdEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                    result.add(OrderIdEntity(cursor.getString(orderIdIndex), tag?.takeIf { it.isNotEmpty() }))
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun insertOrderIds(orderIdEntities: List<OrderIdEntity>) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            inTransaction { orderIdInsertionAdapter.insert(orderIdEntities) }
        })
    }

    override suspend fun insertOrderId(orderIdEntity: OrderIdEntity) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            inTransaction { orderIdInsertionAdapter.insert(orderIdEntity) }
        })
    }

    override suspend fun deleteOrderIds(orderIds: List<String>) {
        if (orderIds.isEmpty()) return
        executeUpdate("DELETE FROM `order_ids` WHERE `orderId` IN (${placeholders(orderIds.size)})", orderIds)
    }

    override suspend fun deleteById(orderId: String) {
        executeUpdate("DELETE FROM `order_items` WHERE `id` = ?", listOf(orderId))
    }

    override suspend fun getOrderById(orderId: String): OrderItem? {
        val statement = RoomSQLiteQuery.acquire("SELECT `data` FROM `order_items` WHERE `id` = ?", 1)
        statement.bindString(1, orderId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<OrderItem?> {
            val cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    OrderItemInsertAdapter.gson.fromJson(cursor.getString(0), OrderItem::class.java)
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /** Empties both tables: the stored orders and their cached ids. */
    override suspend fun clearOrders() {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            inTransaction {
                database.compileStatement("DELETE FROM `order_items`").executeUpdateDelete()
                database.compileStatement("DELETE FROM `order_ids`").executeUpdateDelete()
            }
        })
    }

    /** Deletes every stored order whose id is not in [orderIds] (all of them for an empty list). */
    override suspend fun clearOrdersExcept(orderIds: List<String>) {
        if (orderIds.isEmpty()) {
            deleteAll()
        } else {
            executeUpdate("DELETE FROM `order_items` WHERE `id` NOT IN (${placeholders(orderIds.size)})", orderIds)
        }
    }

    /** Deletes every cached order id that is not in [orderIds] (all of them for an empty list). */
    override suspend fun clearOrderIdsExcept(orderIds: List<String>) {
        if (orderIds.isEmpty()) {
            executeUpdate("DELETE FROM `order_ids`", emptyList())
        } else {
            executeUpdate("DELETE FROM `order_ids` WHERE `orderId` NOT IN (${placeholders(orderIds.size)})", orderIds)
        }
    }

    private fun placeholders(count: Int): String =
        StringBuilder().also { appendPlaceholders(it, count) }.toString()

    /** Runs one UPDATE/DELETE with [args] bound in order, inside a transaction. */
    private suspend fun executeUpdate(sql: String, args: List<String>) {
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            val statement = database.compileStatement(sql)
            args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
            inTransaction { statement.executeUpdateDelete() }
        })
    }

    /** Commits only when [block] returns; a throw rolls the change back. */
    private inline fun inTransaction(block: () -> Unit) {
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
