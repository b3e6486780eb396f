/*
 * Handles only DISMISS_NUDGE actions, which clear the nudge on every checkout payment-item widget
 * whose option type matches the config's. The whole widget list, including widgets of other kinds,
 * is then reposted so observers redraw.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig

class NudgeDismissAction(
    private val action: CTAAction,
    private val viewModel: HPPaymentV2VM,
    private val config: HPCheckoutPaymentItemWidgetConfig?
) : (Any?, Any?) -> Unit {
    override fun invoke(trackingData: Any?, baseData: Any?) {
        if (action.actionType == "DISMISS_NUDGE") {
            val allWidgets = viewModel.widgetConfigs.extractWidgetConfigs()
            val widgets = allWidgets
                .filterIsInstance<HPCheckoutPaymentItemWidgetConfig>()
            for (item in widgets) {
                // A null config or option makes the right side null, which then matches items
                // whose option type is null.
                if (item.paymentOption?.paymentOptionType == config?.paymentOption?.paymentOptionType) {
                    item.paymentOption?.clearNudge()
                }
            }

            viewModel.widgetsLiveData.value = allWidgets
        }
    }
}
