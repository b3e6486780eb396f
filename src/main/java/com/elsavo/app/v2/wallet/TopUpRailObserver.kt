/*
 * Tracks a tapped top-up rail, then adds its amount to the number typed in the input and stores
 * the sum as the recharge amount. It writes the sum back as a whole number with the cursor at the
 * end.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.utilities.AnalyticsTracker

class TopUpRailObserver(private val activity: HPWalletDetailActivity) : (WalletTopUpRail) -> Unit {
    override fun invoke(rail: WalletTopUpRail) {
        rail.trackingParams?.let { trackingParams ->
            AnalyticsTracker.trackActionAsync(trackingParams)
        }

        // An empty input counts as 0. For example, input "500" and amount 100 give 600.0, which is
        // stored as is and shown as "600".
        rail.amount?.let { amount ->
            val newBalance =
                (if (activity.binding.input.text.toString().trim()
                        .isNotEmpty()
                ) activity.binding.input.text.toString().trim()
                    .toDouble() else 0.00) + amount.toDouble()

            activity.viewModel.rechargeAmount = newBalance

            activity.binding.input.setText(newBalance.toInt().toString())

            activity.binding.input.setSelection(newBalance.toInt().toString().length)
        }
    }
}
