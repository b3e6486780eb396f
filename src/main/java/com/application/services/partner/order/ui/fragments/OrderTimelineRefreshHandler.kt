/*
 * Ignores the Int argument and reloads the given bottom sheet's timeline.
 */
package com.application.services.partner.order.ui.fragments

class OrderTimelineRefreshHandler(private val sheet: OrderTimelineBottomSheet) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        sheet.loadTimeline()
    }
}
