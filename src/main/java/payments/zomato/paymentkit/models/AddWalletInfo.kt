package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a wallet is linked when it needs the wallet's own page: whether to open it in a web view,
 * and the page's checkout and response urls.
 */
data class AddWalletInfo(
    @SerializedName("is_add_wallet_web_view")
    @Expose
    val isAddWalletWebView: Boolean = false,

    @SerializedName("checkout_url")
    @Expose
    val checkoutURL: String? = null,

    @SerializedName("response_url")
    @Expose
    val responseURL: String? = null
) : Serializable
