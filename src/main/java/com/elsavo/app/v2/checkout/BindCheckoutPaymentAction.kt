/*
 * Fills the payment activity's summary card from a checkout payment response and makes the card
 * visible. Total-amount heading, value and subtext and the to-pay heading and amount are copied as
 * text. The savings view gets its text, a 12 dp square icon and a visibility flag. The binding is
 * read from the activity on each call.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.databinding.HpCheckoutPaymentActivityBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.CheckoutPaymentResponse
import com.elsavo.app.v2.utilities.dpToPx

class BindCheckoutPaymentAction(private val activity: HpCheckoutPaymentActivity) :
    Function1<CheckoutPaymentResponse, Unit> {
    override fun invoke(it: CheckoutPaymentResponse) {
        val binding: HpCheckoutPaymentActivityBinding = activity.binding
        binding.cardView.visibility = true.toVisibility()
        // A missing totalAmount or toPayObject does not skip these fields; each one is passed null
        // text instead.
        binding.totalAmountTitle.setText(it.totalAmount?.heading)
        binding.totalAmountValue.setText(it.totalAmount?.amountString)
        binding.totalAmountSubtitle.setText(it.totalAmount?.amountSubString)
        binding.toPayTitle.setText(it.toPayObject?.heading)
        binding.toPayAmount.setText(it.toPayObject?.amountString)
        // Savings text with its icon, visible only when there is savings text
        binding.savingsView.setData(
            text = it.toPayObject?.savingsString,
            iconUrl = it.toPayObject?.savingsImg,
            iconWidth = dpToPx(12f),
            iconHeight = dpToPx(12f),
            isVisible = !it.toPayObject?.savingsString.isNullOrEmpty()
        )
    }

}
