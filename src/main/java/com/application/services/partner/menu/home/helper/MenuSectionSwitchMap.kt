package com.application.services.partner.menu.home.helper

/**
 * Branch numbers of the menu sections, indexed by [OrderType2.ordinal]: 1 for the delivery menu,
 * 2 for the single-serve menu.
 */
object MenuSectionSwitchMap {
    @JvmField
    val switchMap: IntArray = IntArray(OrderType2.entries.size).also {
        it[OrderType2.DELIVERY.ordinal] = 1
        it[OrderType2.SINGLE_SERVE.ordinal] = 2
    }
}
