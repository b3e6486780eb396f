package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to linking a wallet (after its OTP): status, message and the linked wallet.
 */
data class GsonGenericLinkWalletResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("wallet")
    @Expose
    val wallet: ZWallet? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class GsonGenericLinkWalletResponseContainer(
        @SerializedName("response")
        @Expose
        val linkWalletResponse: GsonGenericLinkWalletResponse? = null
    ) : Serializable
}
