/*
 * Slot-selection callback that launches SubmitDeliverySlotCoroutine with the chosen slot string in
 * the activity's scope and returns at once.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch

class DeliverySlotSelectedHandler(private val activity: HPDeliverySlotsPopupActivity) : (String) -> Unit {
    override fun invoke(deliverySlotStr: String) {
        activity.launch { SubmitDeliverySlotCoroutine(activity, deliverySlotStr) }
    }
}
