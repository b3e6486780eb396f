/*
 * Gson model for a card recache reply that keeps the server's message and status as plain strings,
 * each null when absent.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardRecacheResponse(@Expose @SerializedName("message")
val message: String? = null,
                               @Expose @SerializedName("status")
                               val status: String? = null) : Serializable
