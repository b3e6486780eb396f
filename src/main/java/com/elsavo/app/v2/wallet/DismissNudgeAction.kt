/*
 * Clears the wallet's refresh event when its CTA action type is DISMISS_NUDGE, and ignores the
 * click index and data.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.hpuikit.models.CTAAction

class DismissNudgeAction(val action: CTAAction, private val walletVM: WalletVM) : (Int, Any?) -> Unit {
    override fun invoke(index: Int, data: Any?) {
        when (action.actionType) {
            "DISMISS_NUDGE" -> walletVM.refreshEvent.value = null
        }
    }
}
