/*
 * Reacts to each change of the amount text by posting false under the pay-bill enable action,
 * showing the Done button only for non-empty text, and then posting the text parsed as a Double.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import android.view.View

class AmountTextChangeListener(private val view: CreditCustomPaymentOptionView): (String) -> Unit {
    override fun invoke(data: String) {
        view.run {
            config?.run {
                viewModel?.postAction(false, "action_pay_bill_enable_status")
            }
            when (data.length == 0) {
                true -> {
                    binding.changeDoneCtaHitv.visibility = View.GONE
                }
                else -> {
                    binding.changeDoneCtaHitv.visibility = View.VISIBLE
                }
            }

            this.config?.run {
                // Text that does not parse, such as an empty field, posts null as the amount.
                viewModel?.postAction(data.toDoubleOrNull(), "action_custom_payment_amount_update")
            }
        }
    }
}
