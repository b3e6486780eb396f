package payments.zomato.paymentkit.wallets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.wallets.ZTransaction
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * One page of the wallet screen: the wallet with its balance, the page's transactions, whether
 * more pages follow and whether the referral prompt may be shown.
 */
data class WalletHistoryResponse(
    @SerializedName("wallet")
    @Expose
    var wallet: ZWallet? = null,
    @SerializedName("transactions")
    @Expose
    var transactions: ArrayList<ZTransaction>? = null,
    @SerializedName("has_more")
    @Expose
    var hasMore: Boolean = false,
    @SerializedName("can_apply_referral_promo")
    @Expose
    var canApplyReferralPromo: Boolean = false
) : Serializable {

    /** The outer "response" envelope of the endpoint. */
    data class Container(
        @SerializedName("response")
        @Expose
        var response: WalletHistoryResponse? = null
    ) : Serializable
}
