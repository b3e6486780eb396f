package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the premium checkout page is opened with: the order it tracks, and the animation states it
 * steps through, each picked by its type.
 */
data class PremiumCheckoutConfig(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("play_order_success_sound") val playOrderSuccessSound: Boolean? = null,
    @Expose @SerializedName("animation_states") val animationStates: List<PremiumCheckoutAnimationState>? = null
) : Serializable
