/*
 * Removes the top nudge from the delivery info widget after the given delay and republishes the
 * widget configs; cancellation during the delay leaves both untouched.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpdeliveryinfo.HPDeliveryInfoWidgetConfig
import kotlinx.coroutines.delay

suspend fun topNudgeDismissCoroutine(
    delayMillis: Long,
    widgetConfig: HPDeliveryInfoWidgetConfig?,
    viewModel: HPCartV4VM
) {
    delay(delayMillis)
    widgetConfig?.deliveryInfoPOJO?.clearTopNudge()
    viewModel.widgetConfigsLiveData.value = extractWidgetConfigs(viewModel.widgetConfigs)
}
