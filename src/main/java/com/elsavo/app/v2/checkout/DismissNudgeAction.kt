/*
 * Handles a call-to-action from a payment item widget, and both invoke arguments are ignored. For
 * a dismiss-nudge action it clears the nudge on every payment item whose option type matches this
 * widget's, then republishes the list. Any other action type does nothing.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig

class DismissNudgeAction(
    private val action: CTAAction,
    private val viewModel: HPCheckoutPaymentVM,
    private val config: HPCheckoutPaymentItemWidgetConfig?
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        if (action.actionType == "DISMISS_NUDGE") {
            val widgetList = viewModel.widgetConfigs.value.extractWidgetConfigs()
            widgetList
                .filterIsInstance<HPCheckoutPaymentItemWidgetConfig>()
                .forEach {
                    // With a null config the compared type is null, so only items whose option or
                    // type is null match.
                    if (it.paymentOption?.paymentOptionType == config?.paymentOption?.paymentOptionType) {
                        it.paymentOption?.clearNudge()
                    }
                }
            // Setting the list back notifies the config observers of the cleared nudges.
            viewModel.widgetConfigs.setValue(widgetList)
        }
    }
}
