package payments.zomato.paymentkit.makePayment

import android.content.Intent

/**
 * The result of a make-payment call: its status, the server's message and, when the payment has
 * to continue on another screen, the intent for it.
 */
data class PaymentCompleteInfo(
    val status: PaymentCompleteStatus,
    val message: String? = null,
    val intent: Intent? = null
)
