/*
 * Top-level reply for the payment methods and bottom sheet calls, with the page content under
 * response and an optional popup beside it.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import payments.zomato.paymentkit.models.Response.Popup

data class PaymentOptionsPageResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: PaymentOptionsPageResponse? = null,

    @SerializedName("popup")
    @Expose
    val popup: Popup? = null

) : Serializable
