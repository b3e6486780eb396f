package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to removing a wallet: its status and message.
 */
data class GsonGenericRemoveWalletResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class GsonGenericRemoveWalletResponseContainer(
        @SerializedName("response")
        @Expose
        val removeWalletResponse: GsonGenericRemoveWalletResponse? = null
    ) : Serializable
}
