package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a cart's make-order request: whether the order was made, its id and payment hash
 * (which the payment step sends back), the payment config params, and what to show when it failed.
 */
open class PlaceOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderID: String? = null,
    @Expose @SerializedName("payment_hash") val paymentHash: String? = null,
    @Expose @SerializedName("payments_config_params") val paymentsConfigParams: String? = null,
    @Expose @SerializedName("payment_failure_data") val paymentFailureData: CartPaymentFailureData? = null,
) : Serializable
