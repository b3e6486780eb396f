/*
 * Shows the timeline sheet's empty or error state for the given string resource type and wires
 * retries back to the same sheet.
 */
package com.application.services.partner.order.ui.fragments

class OrderTimelineSheetLambda(
    val timelineSheet: OrderTimelineBottomSheet,
) : Function1<Int?, Unit> {

    override fun invoke(stringRes: Int?) {
        val sheet = timelineSheet
        sheet.binding?.noContentView?.updateContent(
            viewType = stringRes,
            retryCallback = NoContentRetryListener(sheet),
        )
        // Posted, so visibility is recalculated on a later main-thread pass after the content
        // update above.
        sheet.binding?.rootContainer?.post { sheet.updateVisibility() }
    }
}
