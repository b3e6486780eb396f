/*
 * Holds the inputs for starting a retry flow in one Serializable data class with all-nullable
 * fields.
 */
package payments.zomato.paymentkit.retryv2.data

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import java.io.Serializable

/**
 * Only the first four fields lack defaults; several fields are var and can be reassigned after
 * construction.
 */
data class RetryV2InitModel(
    var paymentMethodRequest: PaymentMethodRequest?,
    var paymentInstrument: PaymentInstrument?,
    val message: String?,
    val trackId: String?,
    val flowType: String? = null,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean? = null,
    var headerMap: Map<String, String>? = null,
    var retryFlowVersion: String? = null,
): Serializable
