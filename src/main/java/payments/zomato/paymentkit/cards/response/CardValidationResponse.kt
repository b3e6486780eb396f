/*
 * Gson wrapper whose "response" key holds the card validation model, null if missing.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(@Expose @SerializedName("response")
    val cardValidationModel: CardValidationModel?)
