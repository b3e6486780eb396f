package payments.zomato.paymentkit.models.completePayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.common.PaymentUtils

/**
 * The answer to completing a payment after the bank or app step: the API status with its message,
 * the transaction's track id and, on failure, the message to show the user.
 */
data class CompletePaymentApiResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("track_id")
    @Expose
    val trackId: String? = null,

    @SerializedName("display_error_message")
    @Expose
    val displayErrorMessage: String? = null
) : Serializable {

    /** 0 success, 1 failure, 2 pending. */
    val paymentStatus: Int
        get() = PaymentUtils.getPaymentStatus(status)

    /** The outer "response" envelope. */
    data class Container(
        @SerializedName("response")
        @Expose
        val response: CompletePaymentApiResponse? = null
    ) : Serializable
}
