package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a wallet app needs to take over a payment: the wallet and its app package, the order, the
 * amount and price, the merchant id and transaction token, or a pay url for wallets paid through
 * a web page.
 */
data class WalletInvokeFlowData(
    @SerializedName("wallet_type")
    @Expose
    val walletType: String? = null,

    @SerializedName("package_name")
    @Expose
    val packageName: String? = null,

    @SerializedName("order_id")
    @Expose
    val orderId: String? = null,

    @SerializedName("amount")
    @Expose
    val amount: String? = null,

    @SerializedName("price")
    @Expose
    val price: String? = null,

    @SerializedName("mid")
    @Expose
    val mid: String? = null,

    @SerializedName("txn_token")
    @Expose
    val txnToken: String? = null,

    @SerializedName("pay_url")
    @Expose
    val payUrl: String? = null
) : Serializable
