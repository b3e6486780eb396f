package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * The payload of the animation states that carry one ("order_success_state",
 * "crystal_polling_state"): the center texts and animation, and the overlay animation.
 */
data class PremiumCheckoutAnimationStateData(
    @Expose @SerializedName("center_container") val centerContainerData: PremiumCheckoutCenterContainerData? = null,
    @Expose @SerializedName("overlay_animation") val overlayAnimationData: AnimationData? = null
) : Serializable
