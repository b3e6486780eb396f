package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * Common supertype of the saved payment options (cards, wallets, banks, UPI, pay on delivery...):
 * the parameters the server wants posted back with the chosen option, and whether the option is
 * to be kept as the user's choice.
 */
abstract class PaymentMethodType : Serializable {

    @SerializedName("post_params")
    @Expose
    var postParams: String? = null

    @SerializedName("additional_params")
    @Expose
    var additionalParams: String? = null

    @SerializedName("should_retain_payment_method")
    @Expose
    var shouldRetainPaymentMethod: Boolean? = null

    @SerializedName("accessibility_info")
    @Expose
    var contentDescription: AccessibilityVoiceOverData? = null
}
