/*
 * Carries the text of a consent line and whether its checkbox starts ticked, both parsed from JSON
 * by Gson.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardConsentToken(
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("pretick") val pretick: Boolean? = false
): Serializable
