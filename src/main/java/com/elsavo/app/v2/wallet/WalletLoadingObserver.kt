/*
 * Enables the detail activity's button on true and disables it on false.
 */
package com.elsavo.app.v2.wallet

class WalletLoadingObserver(private val activity: HPWalletDetailActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.binding.button.isEnabled = value
    }
}
