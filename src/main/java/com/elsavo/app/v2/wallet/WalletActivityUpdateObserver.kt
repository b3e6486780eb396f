/*
 * Routes four WalletActivityV2 update streams by type code. Code 0 sets or hides the label title,
 * 1 fills the secondary adapter, 2 binds wallet data, and any other code starts a payment. Each
 * handler casts the untyped value, so a code wired to the wrong stream throws.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.beans.Wallet

class WalletActivityUpdateObserver(private val activity: WalletActivityV2, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> Companion.title(value, activity)
            1 -> Companion.content(value, activity)
            2 -> Companion.wallet(value, activity)
            else -> Companion.initiatePayment(value, activity)
        }
    }

    companion object {
        fun title(value: Any, activity: WalletActivityV2) {
            with(activity) {
                val titleText = value as String?
                if (titleText.isNullOrBlank().not()) {
                    binding.labelText.text = titleText
                    binding.labelText.visibility = View.VISIBLE
                } else
                    binding.labelText.visibility = View.GONE
            }
        }

        fun content(value: Any, activity: WalletActivityV2) {
            val sections = value as List<Any>
             // While the secondary adapter is null, the list is dropped.
             activity.secondaryAdapter?.submitList(sections)
        }

        fun wallet(value: Any, activity: WalletActivityV2) {
            val walletData = value as Wallet
            activity.binding.setWallet(walletData)
        }

        fun initiatePayment(value: Any, activity: WalletActivityV2) {
            val startPaymentInfo = value as StartPaymentInfo

            with(activity) {
                // Clears the amount field and sets isPaymentInitiated before starting the payment.
                // With no payment controller, no payment starts, but the flag stays set.
                binding.inputField.setText("")
                isPaymentInitiated = true
                paymentController?.let {
                    with(startPaymentInfo) {
                        it.startPayment(amount, amountStr, phoneNo, paymentGuid)
                    }
                }
                // The trigger event is tracked with source "wallet" whether or not a controller
                // was present.
                viewModel.trackEvent(
                    "hp_payment_kit_trigger",
                    mapOf("source" to "wallet")
                )
            }
        }
    }
}
