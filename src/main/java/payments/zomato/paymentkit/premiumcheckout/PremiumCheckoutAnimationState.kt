package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * One state of the premium checkout animation: its type and, for the types that carry one, the
 * payload that [PremiumCheckoutJsonDeserializer] read for it.
 */
@JsonAdapter(PremiumCheckoutJsonDeserializer::class)
data class PremiumCheckoutAnimationState(
    val type: String? = null,
    val data: Any? = null
) : Serializable
