package payments.zomato.paymentkit.upicollect.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

/**
 * The answer to verifying and saving a UPI id: the status ("success"...), a message, and the
 * saved UPI id on success.
 */
data class AddVPAResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("vpa")
    @Expose
    val upiCollect: ZUPICollect? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: AddVPAResponse? = null
    ) : Serializable
}
