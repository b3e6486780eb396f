package payments.zomato.paymentkit.common

import android.content.Context

/**
 * Headers every payments request of a screen carries: the installed apps that can take a UPI
 * payment (see [PaymentUtils.getThirdPartyAppList]).
 */
object PaymentHeaders {

    fun getPaymentSpecificHeaders(context: Context): HashMap<String, String> = hashMapOf(
        "X-PAYMENTS-APPS" to PaymentUtils.getThirdPartyAppList(context)
    )
}
