package com.elsavo.app.v2.popup

import kotlinx.coroutines.launch

class DeliveryProductsFinishAction(private val activity: HPDeliveryProductsPopupActivity) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Runs the finish coroutine on the activity's own scope.
        activity.launch { DeliveryFinishActivityCoroutine(activity) }
    }
}
