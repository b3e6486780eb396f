/*
 * Clears the view model's nudge only when the bound action type is DISMISS_NUDGE. Both invocation
 * arguments are ignored.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTAAction

class DismissNudgeHandler(
    private val action: CTAAction,
    private val viewModel: HPPaymentV2VM
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        if (action.actionType == "DISMISS_NUDGE") {
            viewModel.nudgeLiveData.value = null
        }
    }
}
