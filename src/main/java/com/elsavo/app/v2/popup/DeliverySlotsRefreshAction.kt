/*
 * Callback that makes the slots popup activity fetch its delivery times again.
 */
package com.elsavo.app.v2.popup

class DeliverySlotsRefreshAction(
    private val activity: HPDeliverySlotsPopupActivity
) : () -> Unit {
    override fun invoke() {
         HPDeliverySlotsPopupActivity.fetchDeliveryTimes(activity)
    }
}
