package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo

/**
 * The make-payment answer: its status ("success", "failed", "pending"...) and message, the
 * transaction to continue with, and the pop-ups and premium checkout data that go with it.
 */
data class MakePaymentResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("transaction")
    @Expose
    val transaction: MakePaymentTransaction? = null,

    @SerializedName("popup")
    @Expose
    val popup: Popup? = null,

    @SerializedName("tokenisation_popup")
    @Expose
    val tokenisationPopup: TokenisationPopupWrapper? = null,

    @SerializedName("premium_checkout_info")
    @Expose
    val premiumCheckoutInfo: PremiumCheckoutInfo? = null
) : Serializable
