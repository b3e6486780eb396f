package com.application.services.partner.database.dao

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.database.model.OrderIdEntity

interface OrderItemDao {

    /**
     * Entries may be null; the nullable vararg lets callers pass a partly filled array as is.
     */
    suspend fun insertAll(vararg orderItems: OrderItem?)

    suspend fun insert(orderItem: OrderItem)

    suspend fun deleteAll()

    suspend fun deleteByIds(orderIds:List<String>)

    /**
     * A null orderType is accepted, so callers need not pick a type to query.
     */
    suspend fun getOrderIds(orderType: String?): List<OrderIdEntity>

    suspend fun insertOrderIds(orderIdEntities: List<OrderIdEntity>)

    suspend fun insertOrderId(orderIdEntity: OrderIdEntity)

    suspend fun deleteOrderIds(orderIds: List<String>)

    suspend fun deleteById(orderId:String)

    suspend fun getOrderById(orderId: String): OrderItem?

    suspend fun clearOrders()

    /** Deletes the stored orders whose ids are not in [orderIds]. */
    suspend fun clearOrdersExcept(orderIds: List<String>)

    /** Deletes the cached order ids that are not in [orderIds]. */
    suspend fun clearOrderIdsExcept(orderIds: List<String>)
}
