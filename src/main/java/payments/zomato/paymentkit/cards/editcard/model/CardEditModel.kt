/*
 * Gson model of a card's id, last four digits and name under underscore-prefixed keys; each may be
 * null.
 */
package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardEditModel(
    @Expose
    @SerializedName("_cardID")
    val cardID: Int?,
    @Expose
    @SerializedName("_cardLastFourDigits")
    val cardLastFourDigits: String?,
    @Expose
    @SerializedName("_cardName")
    val cardName: String?
)
