package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The outer "response" envelope of the make-payment endpoint.
 */
data class MakePayment(
    @SerializedName("response")
    @Expose
    val response: MakePaymentResponse? = null
) : Serializable
