/*
 * Posts the current recharge amount to the detail view model's tracking event, as a string, or
 * null when no amount is set.
 */
package com.elsavo.app.v2.wallet

class AmountAnalyticsAction(private val activity: HPWalletDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackingEvent.value =
            mutableMapOf("payment_option_amount" to activity.viewModel.rechargeAmount?.toString())
    }
}
