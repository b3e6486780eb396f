/*
 * Carries the launch arguments for the payment options screen. It is Serializable so it can go
 * into an Intent or Bundle, and headerMap is its only mutable field.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

data class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    var headerMap: Map<String, String>? = null,
    val isFromRetryFlow: Boolean? = null,
    val endpoint: String? = null,
    val showDashboard: Boolean? = null
) : Serializable
