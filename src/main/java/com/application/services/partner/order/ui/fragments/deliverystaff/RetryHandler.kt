/*
 * Error-view retry callback that ignores the click id and reloads staff through the sheet's view
 * model.
 */
package com.application.services.partner.order.ui.fragments.deliverystaff

class RetryHandler(private val sheet: AssignDeliveryStaffBottomSheet) : Function1<Int, Unit?> {

    override fun invoke(clickId: Int): Unit? {
        return sheet.viewModel?.getDeliverStaff()
    }
}
