/*
 * Serves as a callback whose two arguments are ignored; it clears the view model's loading event
 * only for a DISMISS_NUDGE action.
 */
package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.models.CTAAction
import org.json.JSONObject

class NudgeDismissHandler(
    private val action: CTAAction,
    private val viewModel: HPCreditPaymentVM
) : (String?, JSONObject?) -> Unit {
    override fun invoke(code: String?, response: JSONObject?) {
        if (action.actionType == "DISMISS_NUDGE") {
            viewModel.loadingEvent.value = null
        }
    }
}
