/*
 * Waits for the given timeout, then sends the view model a dialog event and records an
 * auto-dismiss analytics event.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.delay

internal suspend fun dismissTimeoutCoroutine(
    timeout: Long,
    viewModel: OrderOptionsVM,
    dialogData: DialogData?,
) {
    // delay is cancellable, so if the launching scope is cancelled first, neither event fires.
    delay(timeout)
    // The order slot stays null here, while requestAdditionalHelpCoroutine fills it.
    viewModel.dialogEvent.value = Pair(dialogData, null)

    val analytics = arrayOf(
        "additional_rider_v2_bottomsheet",
        PartnerSettings.resId,
        viewModel.title,
        viewModel.subtitle,
        timeout.toString(),
    )
    AnalyticsEvent("extra_rider_v2_auto_dismiss", analytics).send()
}
