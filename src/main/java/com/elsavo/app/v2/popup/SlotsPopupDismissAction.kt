/*
 * Dismiss callback whose only action is to start a fresh fetch of delivery times for the slots
 * activity.
 */
package com.elsavo.app.v2.popup

class SlotsPopupDismissAction(private val activity: HPDeliverySlotsPopupActivity) : () -> Unit {
    override fun invoke() {
        HPDeliverySlotsPopupActivity.fetchDeliveryTimes(activity)
    }
}
