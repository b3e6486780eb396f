package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem

/**
 * Orders (order, list position) pairs by the position; [direction] 1 sorts ascending, -1
 * descending. Pairs at the same position are told apart by the order id.
 */
class OrderIndexComparator(private val direction: Int) : Comparator<Pair<OrderItem, Int>> {
    override fun compare(o1: Pair<OrderItem, Int>, o2: Pair<OrderItem, Int>): Int {
        val byIndex = o1.second.compareTo(o2.second)
        return direction * (if (byIndex != 0) byIndex else o1.first.id.compareTo(o2.first.id))
    }
}
