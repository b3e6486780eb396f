/*
 * Sorts map entries in ascending sortTimeStamp of their OrderUIData values, for ordering the order
 * pool.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.order.models.orders.OrderUIData

class OrderPoolSortComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Each element must be a Map.Entry whose value is an OrderUIData or null, else the cast
        // throws; a null value gives a null timestamp.
        val o1Time = ((o as Map.Entry<*,*>).value as OrderUIData?)?.sortTimeStamp
        val o2Time = ((o1 as Map.Entry<*,*>).value as OrderUIData?)?.sortTimeStamp
        // compareValues ranks a null timestamp before any non-null one, so entries without a time
        // sort first.
        return compareValues(o1Time, o2Time)
    }
}
