package payments.zomato.paymentkit.cancellation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to cancelling a payment: its status ("success" when cancelled) and message.
 */
data class CancellationResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable
