package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain status-and-message answer of the payments API.
 */
data class GSONGenericResponseObject(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class GsonGenericResponseContainer(
        @SerializedName("response")
        @Expose
        val responseContainer: GSONGenericResponseObject? = null
    ) : Serializable
}
