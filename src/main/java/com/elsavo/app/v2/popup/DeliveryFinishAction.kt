/*
 * A no-argument callback that launches the delayed close coroutine on the delivery popup activity.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch

class DeliveryFinishAction(
    private val activity: com.elsavo.app.v2.popup.HPDeliveryProductsPopupActivity
): () -> Unit {
    override fun invoke() {
        activity.launch {
            deliveryFinishActivityCoroutine(activity)
        }
    }
}
