/*
 * Gson model for an add-card button's title and the text below it, with each field null when the
 * JSON omits it.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddCardButtonData(
    @Expose @SerializedName("title") val buttonTitle: String? = null,
    @Expose @SerializedName("bottom_text") val bottomTitle: String? = null
): Serializable
