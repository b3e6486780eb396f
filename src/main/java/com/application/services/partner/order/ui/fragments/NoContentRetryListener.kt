package com.application.services.partner.order.ui.fragments

/**
 * The timeline sheet's no-content retry: a tap on the button, whatever the view type, loads the
 * order's timeline again.
 */
class NoContentRetryListener(private val sheet: OrderTimelineBottomSheet) : (Int) -> Unit {
    override fun invoke(viewType: Int) {
        sheet.loadTimeline()
    }
}
