/*
 * Fills the header from the payment details. The total amount's heading, amount and sub-amount go
 * into the first three views, and the to-pay heading, amount and savings line go into the next
 * three. A null response leaves the header untouched: it neither hides it nor clears its text.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class PaymentDetailsBinder(private val activity: HPPaymentV2Activity) : (PaymentDetailsResponse?) -> Unit {

    override fun invoke(details: PaymentDetailsResponse?) {
        if (details != null) {

            activity.binding.headerContainer.visibility = true.toVisibility()

            activity.binding.profileIcon.setText(details.totalAmount?.heading)

            activity.binding.helpIcon.setText(details.totalAmount?.amountString)

            activity.binding.menuIcon.setText(details.totalAmount?.amountSubString)

            activity.binding.cartIcon.setText(details.toPayObject?.heading)

            activity.binding.searchIcon.setText(details.toPayObject?.amountString)

            // The savings line gets 12dp horizontal padding, converted to pixels, and is tappable
            // only when the string is non-empty. savingsImg becomes its left drawable.
            activity.binding.backIcon.setData(
                text = details.toPayObject?.savingsString,
                paddingStart = dpFloatToPxInt(12f),
                paddingEnd = dpFloatToPxInt(12f),
                isTapAllowed = details.toPayObject?.savingsString.isNullOrEmpty().not(),
                leftDrawable = details.toPayObject?.savingsImg
            )
        }
    }
}
