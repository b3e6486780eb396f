package com.application.services.partner.database.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.utils.JsonUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson

/**
 * Stores one order as its JSON, keyed by the order id; a later copy of the same order replaces the
 * earlier one. bind is public so a batch insert can bind and execute the shared statement itself.
 */
class OrderItemInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<OrderItem>(db) {

    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `order_items` (`id`,`data`) VALUES (?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: OrderItem) {
        statement.bindString(1, entity.id)
        statement.bindString(2, gson.toJson(entity))
    }

    companion object {
        /**
         * The app's Gson, less OrderItem's `by lazy` delegates and its card event LiveData: those
         * belong to the card on screen (a stored Lazy could not be read back); a read order gets
         * fresh ones from its constructor.
         */
        val gson: Gson by lazy {
            JsonUtils.getGson().newBuilder().setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean =
                    f.declaredClass == Lazy::class.java || LiveData::class.java.isAssignableFrom(f.declaredClass)

                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
            }).create()
        }
    }
}
