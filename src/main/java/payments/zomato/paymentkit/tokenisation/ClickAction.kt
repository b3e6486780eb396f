/*
 * Gson model of a click action: a type string plus optional card tokenization details, each null
 * when its key is absent.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClickAction(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("card_tokenization_details")
    val cardTokenisationData: CardTokenisationData?
) : Serializable
