package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The default-payment endpoint's answer: the preferred method, the credits wallets and the
 * checkout flags.
 */
data class GetUserDefaultPaymentResponse(
    @SerializedName("user_preferred_payment")
    @Expose
    val userPreferredPayment: UserPreferredPayment? = null,

    @SerializedName("zomato_money")
    @Expose
    val zomatoMoney: ZWallet? = null,

    @SerializedName("zomato_wallet")
    @Expose
    val zomatoWallet: ZWallet? = null,

    @SerializedName("show_loader_before_order")
    @Expose
    val showLoaderBeforeOrder: Boolean? = null,

    @SerializedName("should_change_payment_method")
    @Expose
    val shouldChangePaymentMethod: Boolean? = null
) : Serializable {

    /** The outer "response" envelope. */
    data class GetUserDefaultPayment(
        @SerializedName("response")
        @Expose
        val response: GetUserDefaultPaymentResponse? = null
    ) : Serializable
}
