package com.elsavo.app.v2.wallet

import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Runs when the screen opened by the wallet tooltip's [action] reports success: the wallet is
 * loaded again, so a change made there (a top-up, a payment method) shows.
 */
class WalletActionCallback(
    val action: CTAAction,
    private val viewModel: WalletVM
) : (Any?, Any?) -> Unit {

    override fun invoke(result: Any?, data: Any?) {
        viewModel.loadWallet(false)
    }
}
