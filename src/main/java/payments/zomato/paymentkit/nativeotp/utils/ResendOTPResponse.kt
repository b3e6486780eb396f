package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to resending the OTP: a message for the user and the server's retry count, sent back
 * with the next resend.
 */
data class ResendOTPResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("retry_count")
    @Expose
    val retryCount: Int? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: ResendOTPResponse? = null
    ) : Serializable
}
