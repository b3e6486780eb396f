/*
 * Groups the current payment instrument and the original payment request with optional retry
 * details, order id and fallback flag into one Serializable value that can be passed around whole.
 */
package payments.zomato.paymentkit.retry.request

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

open class RetryPaymentMethodRequest(
  val currentPaymentInstrument: PaymentInstrument,
  val paymentMethodRequest: PaymentMethodRequest,
  val retryPaymentRequest: RetryPaymentRequest? = null,
  val orderId: String? = null,
  val isFallbackPaymentMethod: Boolean? = null
) : Serializable
