package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Outer "response" envelope shared by fetchPaymentMethods and the bottom sheet call.
 */
data class PaymentOptionsPageResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: PaymentOptionsPageResponse? = null

) : Serializable
