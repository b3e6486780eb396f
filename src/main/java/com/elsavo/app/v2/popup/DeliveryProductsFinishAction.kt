/*
 * Completion callback that starts deliveryFinishActivityCoroutine in the activity's coroutine
 * scope and returns without waiting for it.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch

class DeliveryProductsFinishAction(private val activity: HPDeliveryProductsPopupActivity) : () -> Unit {
    override fun invoke() {
        activity.launch { deliveryFinishActivityCoroutine(activity) }
    }
}
