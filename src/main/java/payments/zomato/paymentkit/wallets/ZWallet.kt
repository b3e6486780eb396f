package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A linked wallet as the payments API returns it: its balance (as a number and as display text),
 * whether it can be recharged (rechargeAvailable == 1), and its wallet type ("wallet",
 * "postpaid_wallet", or a third-party wallet).
 */
data class ZWallet(
    @SerializedName("wallet_id")
    @Expose
    var wallet_id: Int = 0,

    @SerializedName("wallet_type")
    @Expose
    private var mWalletType: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("display_text")
    @Expose
    var displayText: String? = null,

    @SerializedName("display_text_with_balance")
    @Expose
    var displayTextWithBalance: String? = null,

    @SerializedName("wallet_image")
    @Expose
    var walletImage: String? = null,

    @SerializedName("balance")
    @Expose
    var balance: Double = 0.0,

    @SerializedName("balance_display")
    @Expose
    var balance_display: String? = null,

    @SerializedName("wallet_currency")
    @Expose
    var wallet_currency: String? = null,

    @SerializedName("max_recharge_amount")
    @Expose
    var maxRechargeAmount: Double = 0.0,

    @SerializedName("is_currency_suffix")
    @Expose
    var isCurrencySuffix: Boolean = false,

    @SerializedName("recharge_available")
    @Expose
    var rechargeAvailable: Int = 0,

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null,

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("description_color")
    @Expose
    var descriptionColor: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int = 0,

    @SerializedName("is_wallet_invoke_flow_enabled")
    @Expose
    var isWalletInvokeFlowEnabled: Boolean = false,

    @SerializedName("cancellation_bottom_sheet")
    @Expose
    var cancellationBottomSheetData: CancellationBottomSheetData? = null
) : PaymentMethodType() {

    fun getmWalletType(): String? = mWalletType

    /** 1 when the wallet's balance is fetched again after the page loads (its row shows a loader until then). */
    @SerializedName("refresh_wallet")
    @Expose
    var refreshWallet: Int? = null

    /** The "wallet" envelope around one wallet in a list response. */
    data class Container(
        @SerializedName("wallet")
        @Expose
        var wallet: ZWallet = ZWallet()
    ) : Serializable
}
