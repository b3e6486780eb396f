package com.application.services.partner.order.repos

import com.application.services.partner.order.models.OrderItem2

/**
 * Holds the restaurant id used for its order queries.
 */
class NewOrdersRepo(val resId: String) {

    private object OrderIdSelector : Function1<OrderItem2, String?> {
        override fun invoke(orderItem2: OrderItem2): String? = orderItem2.id
    }
}
