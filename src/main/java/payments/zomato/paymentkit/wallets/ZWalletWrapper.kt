package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's wallets as listed by the wallets endpoints.
 */
data class ZWalletWrapper(
    @SerializedName("wallets")
    @Expose
    var walletContainers: ArrayList<ZWallet.Container> = ArrayList()
) : Serializable {

    /** The outer "response" envelope of the wallets endpoints. */
    data class Container(
        @SerializedName("response")
        @Expose
        var walletWrapper: ZWalletWrapper = ZWalletWrapper()
    ) : Serializable
}
