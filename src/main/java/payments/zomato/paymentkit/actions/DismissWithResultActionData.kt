/*
 * Carries the payment instrument a page was closed with; Gson maps it to payment_method_data, and
 * the field is null when absent.
 */
package payments.zomato.paymentkit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

data class DismissWithResultActionData(
    @Expose
    @SerializedName("payment_method_data") var paymentInstrument: PaymentInstrument? = null
): Serializable
