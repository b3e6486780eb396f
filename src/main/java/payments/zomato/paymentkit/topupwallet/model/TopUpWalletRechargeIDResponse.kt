package payments.zomato.paymentkit.topupwallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to starting a wallet top-up: its status and message, and the recharge order to pay.
 */
data class TopUpWalletRechargeIDResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("recharge_order_id")
    @Expose
    val rechargeOrderID: String? = null
) : Serializable
