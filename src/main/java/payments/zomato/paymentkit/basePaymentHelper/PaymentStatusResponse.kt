package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The answer to a cart's payment status request: its message, and on a failed payment what to
 * show and the action the failure offers.
 */
open class PaymentStatusResponse(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("payment_failure_data") val paymentFailureData: CartPaymentFailureData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null,
) : Serializable
