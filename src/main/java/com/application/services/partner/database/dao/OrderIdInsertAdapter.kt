package com.application.services.partner.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.application.services.partner.database.model.OrderIdEntity

/**
 * Stores one cached order id under its tab tag; an id without a tag is stored under the empty tag
 * (and read back as null), so the pair (orderId, orderIdTag) stays a key.
 */
class OrderIdInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<OrderIdEntity>(db) {

    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `order_ids` (`orderId`,`orderIdTag`) VALUES (?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: OrderIdEntity) {
        statement.bindString(1, entity.orderId)
        statement.bindString(2, entity.orderIdTag.orEmpty())
    }
}
